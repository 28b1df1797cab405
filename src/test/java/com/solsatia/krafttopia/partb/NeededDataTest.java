package com.solsatia.krafttopia.partb;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.stubserver.Shapes;
import com.solsatia.krafttopia.ui.dialogs.LoginDialog;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterBirthDateFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterGenderFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterProfileImageFragment;

import org.junit.Test;

/** An account that misses its birth date or gender gives them before it goes on. */
public class NeededDataTest extends PartBTest {

    @Test
    public void giveTheMissingBirthDateAndGenderAtLogIn() {
        JsonObject lina = newUser("9", "lina@mail.example", true, "", null);
        openGuestMenu();
        click(R.id.back_sign_In);
        LoginDialog login = dialog(LoginDialog.class);
        type(login, R.id.et_email, "lina@mail.example");
        type(login, R.id.et_password, "lina-pass");
        click(login, R.id.login_btn);
        RegisterBirthDateFragment birthDate = waitForScreen(RegisterBirthDateFragment.class);
        activity.onBackPressed();
        assertEquals(birthDate, current());
        click(R.id.btn_4th_next);
        assertEquals(string(R.string.please_enter_your_birth_date), toast());
        click(R.id.cv_birth_date);
        pickDate(2001, 0, 15);
        click(R.id.btn_4th_next);
        waitForScreen(RegisterGenderFragment.class);
        assertEquals("2001-01-15", Shapes.str(lina, "birth_date"));
        click(R.id.rb_male);
        click(R.id.btn_5th_next);
        waitForScreen(RegisterProfileImageFragment.class);
        assertEquals(0, lina.get("gender").getAsInt());
        assertEquals(0, PreferencesHelper.getUserGender());
    }

    /**
     * The session restore at start routes to the missing gender; later, when the server finds the
     * birth date missing, a reply with status 409 (NetworkUtil → MainActivity.forceNeededData)
     * makes the app ask it what is missing.
     */
    @Test
    public void giveTheMissingGenderAtStartThenANeedDataReply() {
        JsonObject lina = newUser("9", "lina@mail.example", true, "1990-02-02", null);
        signIn("9");
        launch(RegisterGenderFragment.class);
        click(R.id.rb_other);
        click(R.id.btn_5th_next);
        waitForScreen(HomeFragment.class);
        assertEquals(2, lina.get("gender").getAsInt());

        lina.addProperty("birth_date", "");
        activity.forceNeededData();
        waitForScreen(RegisterBirthDateFragment.class);
    }
}
