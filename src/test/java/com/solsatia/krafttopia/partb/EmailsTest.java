package com.solsatia.krafttopia.partb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.stubserver.Shapes;
import com.solsatia.krafttopia.ui.fragments.add_email.AddEmailFragment;
import com.solsatia.krafttopia.ui.fragments.emails.EmailsFragment;
import com.solsatia.krafttopia.ui.fragments.settings.SettingsFragment;
import com.solsatia.krafttopia.ui.fragments.success_message.SuccessMessageFragment;
import com.solsatia.krafttopia.ui.fragments.verify_email.VerifyEmailFragment;

import org.junit.Test;

import java.util.List;

/** The emails of Settings: verify one, make it primary, delete one, add one. */
public class EmailsTest extends PartBTest {

    private RecyclerView openEmails() {
        openMenu("1");
        clickText(string(R.string.settings));
        waitForScreen(SettingsFragment.class);
        clickText(string(R.string.email));
        return waitForScreen(EmailsFragment.class).requireView().findViewById(R.id.rv_emails);
    }

    @Test
    public void verifyAnEmailMakeItPrimaryAndDeleteTheOldOne() {
        JsonObject work = contact("emails", "201", "users:1", "sara.work@mail.example", false, false);
        RecyclerView list = openEmails();
        List<View> rows = rows(list, 2);
        assertEquals("sara@mail.example", rowText(rows.get(0), R.id.tv_email));
        assertTrue(rows.get(0).findViewById(R.id.tv_primary).isShown());
        assertFalse(rows.get(0).findViewById(R.id.iv_delete).isShown());
        assertEquals(string(R.string.not_verified), rowText(rows.get(1), R.id.tv_verification_state));

        click(rows.get(1).findViewById(R.id.tv_verify_email));
        VerifyEmailFragment verify = waitForScreen(VerifyEmailFragment.class);
        waitUntil("code sent", () -> texts(verify.requireView()).contains("sara.work@mail.example"));
        type(R.id.et_code, code("emails:201"));
        click(R.id.btn_next);
        waitForScreen(SuccessMessageFragment.class);
        assertTrue(work.get("verified").getAsBoolean());
        activity.onBackPressed();
        waitForScreen(EmailsFragment.class);
        waitUntil("verified row", () -> rowText(rows(list, 2).get(1), R.id.tv_verification_state).equals(string(R.string.verified)));

        click(rows(list, 2).get(1).findViewById(R.id.tv_make_primary));
        confirm();
        waitUntil("new primary", () -> rows(list, 2).get(1).findViewById(R.id.tv_primary).isShown());
        assertEquals("sara.work@mail.example", Shapes.str(user("1"), "email"));
        click(rows(list, 2).get(0).findViewById(R.id.iv_delete));
        confirm();
        assertEquals("sara.work@mail.example", rowText(rows(list, 1).get(0), R.id.tv_email));
        assertNull(server.store.find("emails", "101"));
    }

    @Test
    public void addAnEmailAndVerifyIt() {
        openEmails();
        click(R.id.fab_add);
        waitForScreen(AddEmailFragment.class);
        type(R.id.email, "s@x.io");
        click(R.id.submit_btn);
        assertEquals(string(R.string.email_should_be_more_than_eight_characters), toast());
        type(R.id.email, "sara.shop@mail.example");
        click(R.id.submit_btn);
        VerifyEmailFragment verify = waitForScreen(VerifyEmailFragment.class);
        assertTrue(texts(verify.requireView()).contains("sara.shop@mail.example"));
        JsonObject added = server.store.list("emails").get(server.store.list("emails").size() - 1);
        assertEquals("sara.shop@mail.example", Shapes.str(added, "email"));
        type(R.id.et_code, code("emails:" + added.get("id").getAsString()));
        click(R.id.btn_next);
        waitForScreen(SuccessMessageFragment.class);
        assertTrue(added.get("verified").getAsBoolean());
        click(R.id.backToProfile);
        RecyclerView list = waitForScreen(EmailsFragment.class).requireView().findViewById(R.id.rv_emails);
        assertEquals(string(R.string.verified), rowText(rows(list, 2).get(1), R.id.tv_verification_state));
    }
}
