package com.solsatia.krafttopia.partb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.stubserver.Shapes;
import com.solsatia.krafttopia.ui.dialogs.LoginDialog;
import com.solsatia.krafttopia.ui.fragments.forgot_password.ForgotPasswordFragment;
import com.solsatia.krafttopia.ui.fragments.guest_menu.GuestMenuFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.reset_password.ResetPasswordFragment;
import com.solsatia.krafttopia.ui.fragments.verify_forgot_password.VerifyForgotPasswordFragment;

import org.junit.Test;

/** A code to the account's email, then a new password. */
public class ForgotPasswordTest extends PartBTest {

    @Test
    public void resetAForgottenPassword() {
        openGuestMenu();
        click(R.id.back_sign_In);
        click(dialog(LoginDialog.class), R.id.forgot_password);
        waitForScreen(ForgotPasswordFragment.class);
        type(R.id.et_username, "nobody@mail.example");
        click(R.id.btn_next);
        waitToast("No account uses this email or phone number");
        type(R.id.et_username, "sara@mail.example");
        click(R.id.btn_next);
        VerifyForgotPasswordFragment verify = waitForScreen(VerifyForgotPasswordFragment.class);
        assertEquals("A code was sent to sara@mail.example", toast());
        assertTrue(text(verify, R.id.tv_title).endsWith(string(R.string.email)));
        type(R.id.et_code, "12");
        click(R.id.btn_next);
        waitToast("The code is not correct");
        type(R.id.et_code, code("forgot:1"));
        click(R.id.btn_next);
        waitForScreen(ResetPasswordFragment.class);
        type(R.id.et_password, "new-secret");
        click(R.id.btn_create);
        waitForScreen(GuestMenuFragment.class);
        assertEquals("Your password was changed, log in with the new one", toast());
        assertEquals("new-secret", Shapes.str(user("1"), "password"));
    }

    @Test
    public void turningTheDeviceOnTheNewPasswordScreenStartsOver() {
        openGuestMenu();
        click(R.id.back_sign_In);
        click(dialog(LoginDialog.class), R.id.forgot_password);
        waitForScreen(ForgotPasswordFragment.class);
        type(R.id.et_username, "sara@mail.example");
        click(R.id.btn_next);
        waitForScreen(VerifyForgotPasswordFragment.class);
        type(R.id.et_code, code("forgot:1"));
        click(R.id.btn_next);
        waitForScreen(ResetPasswordFragment.class);
        turnDevice();
        waitForScreen(HomeFragment.class);
    }
}
