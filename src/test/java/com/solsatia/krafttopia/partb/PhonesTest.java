package com.solsatia.krafttopia.partb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.stubserver.Shapes;
import com.solsatia.krafttopia.ui.dialogs.CountriesDialog;
import com.solsatia.krafttopia.ui.fragments.add_phone.AddPhoneFragment;
import com.solsatia.krafttopia.ui.fragments.phones.PhonesFragment;
import com.solsatia.krafttopia.ui.fragments.settings.SettingsFragment;
import com.solsatia.krafttopia.ui.fragments.verify_phone.VerifyPhoneDialog;

import org.junit.Test;

import java.util.List;

/** The mobile numbers of Settings: verify one, make it primary, delete one, add one. */
public class PhonesTest extends PartBTest {

    private RecyclerView openPhones() {
        openMenu("1");
        clickText(string(R.string.settings));
        waitForScreen(SettingsFragment.class);
        clickText(string(R.string.mobile_number));
        return waitForScreen(PhonesFragment.class).requireView().findViewById(R.id.rv_phones);
    }

    @Test
    public void verifyAMobileMakeItPrimaryAndDeleteTheOldOne() {
        JsonObject second = contact("mobiles", "211", "users:1", "1112223334", false, false);
        RecyclerView list = openPhones();
        List<View> rows = rows(list, 2);
        assertEquals("1112223334", rowText(rows.get(1), R.id.tv_phone));
        click(rows.get(1).findViewById(R.id.tv_verify_mobile));
        VerifyPhoneDialog verify = dialog(VerifyPhoneDialog.class);
        waitUntil("code sent", () -> texts(verify.requireView()).contains("1112223334"));
        type(verify, R.id.et_code, "000");
        click(verify, R.id.btn_next);
        waitToast("The code is not correct");
        type(verify, R.id.et_code, code("mobiles:211"));
        click(verify, R.id.btn_next);
        waitUntil("verified row", () -> rowText(rows(list, 2).get(1), R.id.tv_verification_state).equals(string(R.string.verified)));
        assertEquals(string(R.string.your_account_verified_successfully), toast());
        assertTrue(second.get("verified").getAsBoolean());

        click(rows(list, 2).get(1).findViewById(R.id.tv_make_primary));
        confirm();
        waitUntil("new primary", () -> rows(list, 2).get(1).findViewById(R.id.tv_primary).isShown());
        assertEquals("1112223334", Shapes.str(user("1"), "mobile"));
        click(rows(list, 2).get(0).findViewById(R.id.iv_delete));
        confirm();
        assertEquals("1112223334", rowText(rows(list, 1).get(0), R.id.tv_phone));
        assertNull(server.store.find("mobiles", "111"));
    }

    @Test
    public void addAMobileAndVerifyIt() {
        RecyclerView list = openPhones();
        rows(list, 1);
        click(R.id.btn_add_mobile);
        waitForScreen(AddPhoneFragment.class);
        assertEquals("( +20 )", text(current(), R.id.tv_country));
        click(R.id.tv_country);
        CountriesDialog countries = dialog(CountriesDialog.class);
        click(rows(countries.requireView().findViewById(R.id.category_rec), 2).get(1));
        assertEquals("( +966 )", text(current(), R.id.tv_country));
        type(R.id.mobile, "5012");
        click(R.id.submit_btn);
        assertEquals(string(R.string.phone_number_minimum) + " 9", toast());
        type(R.id.mobile, "501234567");
        click(R.id.submit_btn);
        VerifyPhoneDialog verify = dialog(VerifyPhoneDialog.class);
        JsonObject added = server.store.list("mobiles").get(server.store.list("mobiles").size() - 1);
        assertEquals("2", Shapes.str(added, "country"));
        type(verify, R.id.et_code, code("mobiles:" + added.get("id").getAsString()));
        click(verify, R.id.btn_next);
        waitForScreen(PhonesFragment.class);
        waitUntil("the new mobile", () -> rows(list, 2).size() == 2);
        assertTrue(added.get("verified").getAsBoolean());
    }
}
