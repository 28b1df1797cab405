package com.solsatia.krafttopia.partb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.stubserver.Shapes;
import com.solsatia.krafttopia.ui.dialogs.LoginDialog;
import com.solsatia.krafttopia.ui.fragments.guest_menu.GuestMenuFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterEmailFragment;
import com.solsatia.krafttopia.ui.fragments.verify_email.VerifyEmailFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** An account whose email is not verified, met again at log-in or when the app starts. */
public class VerifyEmailTest extends PartBTest {

    @Test
    public void changeTheEmailThenVerifyTheNewOne() {
        JsonObject lina = newUser("9", "lina@mail.example", false, "1990-02-02", 1);
        openGuestMenu();
        click(R.id.back_sign_In);
        LoginDialog login = dialog(LoginDialog.class);
        type(login, R.id.et_email, "lina@mail.example");
        type(login, R.id.et_password, "lina-pass");
        click(login, R.id.login_btn);
        VerifyEmailFragment verify = waitForScreen(VerifyEmailFragment.class);
        assertTrue(texts(verify.requireView()).contains("lina@mail.example"));
        assertFalse(shown(verify, R.id.tv_edit_email));
        elapse(Duration.ofSeconds(61));
        assertTrue(shown(verify, R.id.ll_resend_container));
        click(R.id.tv_edit_email);
        waitForScreen(RegisterEmailFragment.class);
        type(R.id.et_email, "lina.f@mail.example");
        click(R.id.btn_next);
        waitUntil("the new email", () -> current() == verify && texts(verify.requireView()).contains("lina.f@mail.example"));
        assertEquals("lina.f@mail.example", Shapes.str(lina, "email"));

        type(R.id.et_code, code("emails:90"));
        click(R.id.btn_next);
        waitForScreen(GuestMenuFragment.class);
        assertTrue(server.store.find("emails", "90").get("verified").getAsBoolean());
    }

    @Test
    public void verifyTheEmailWhenTheAppStarts() {
        JsonObject lina = newUser("9", "lina@mail.example", false, "1990-02-02", 1);
        signIn("9");
        launch(VerifyEmailFragment.class);
        type(R.id.et_code, code("emails:90"));
        click(R.id.btn_next);
        waitForScreen(HomeFragment.class);
        assertTrue(server.store.find("emails", "90").get("verified").getAsBoolean());
        assertEquals("lina@mail.example", Shapes.str(lina, "email"));
    }

    @Test
    public void cancelTheAccountCreation() {
        newUser("9", "lina@mail.example", false, "1990-02-02", 1);
        signIn("9");
        launch(VerifyEmailFragment.class);
        activity.onBackPressed();
        assertEquals(string(R.string.are_you_sure_you_want_to_cancel_account_creation),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        confirm();
        waitForScreen(GuestMenuFragment.class);
        assertNull(user("9"));
        assertFalse(PreferencesHelper.isLoggedIn());
    }
}
