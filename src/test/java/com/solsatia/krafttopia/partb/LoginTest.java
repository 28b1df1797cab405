package com.solsatia.krafttopia.partb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.ui.dialogs.LoginDialog;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;

import org.junit.Test;

/** Logging in with an email or phone number and a password from the guest menu. */
public class LoginTest extends PartBTest {

    @Test
    public void logInWithEmailAndPassword() throws Exception {
        openGuestMenu();
        click(R.id.back_sign_In);
        LoginDialog login = dialog(LoginDialog.class);
        type(login, R.id.et_email, "sara@mail.example");
        type(login, R.id.et_password, "wrong-password");
        click(login, R.id.login_btn);
        waitToast("The email, phone number or password is not correct");
        assertTrue(showing(login));
        assertFalse(PreferencesHelper.isLoggedIn());

        type(login, R.id.et_password, "secret123");
        click(login, R.id.login_btn);
        waitUntil("home as Sara", () -> current() instanceof HomeFragment && !showing(login));
        assertEquals("1", PreferencesHelper.getUserId());
        assertEquals("Sara Adel", PreferencesHelper.getUserName());
        assertEquals(1, server.store.list("devices").size());
        assertEquals(user("1"), server.store.list("users").get(0));
        assertEquals("1", savedAccounts().get(0).getId());
    }
}
