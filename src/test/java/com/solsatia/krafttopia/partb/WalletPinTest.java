package com.solsatia.krafttopia.partb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.stubserver.Shapes;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.wallet_password.WalletPasswordDialog;
import com.solsatia.krafttopia.ui.fragments.forget_pin_code.ForgetPinCodeFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.menu.MenuFragment;
import com.solsatia.krafttopia.ui.fragments.reset_pin_code.ResetPinCodeFragment;
import com.solsatia.krafttopia.ui.fragments.set_pin_code.SetPinCodeFragment;
import com.solsatia.krafttopia.ui.fragments.wallet.WalletFragment;

import org.junit.Test;

/** The wallet PIN: activate the wallet, change the PIN, a forgotten PIN; each by national ID and an SMS code. */
public class WalletPinTest extends PartBTest {

    private WalletPasswordDialog pinSheet(String userId, String pin) {
        openMenu(userId);
        clickText(string(R.string.wallet));
        WalletPasswordDialog sheet = dialog(WalletPasswordDialog.class);
        enterPin(sheet, pin);
        return sheet;
    }

    /** The national-ID step of a PIN reset, then its SMS code, up to the new PIN step. */
    private void verifyTheNationalId() {
        type(R.id.et_national_id, "29504121234567");
        click(R.id.btn_national_id_next);
        waitUntil("code step", () -> shown(current(), R.id.ll_verify_national_id_container));
        BaseFragment verify = current();
        type(R.id.et_verification_code, code("wallet:users:1"));
        waitUntil("PIN step", () -> current() != verify && shown(current(), R.id.ll_set_pin_container));
    }

    private JsonObject wallet(String owner) {
        return records("wallets", "owner", owner).get(0);
    }

    @Test
    public void activateTheWallet() {
        JsonObject wallet = wallet("users:2");
        wallet.addProperty("pin", "");
        WalletPasswordDialog sheet = pinSheet("2", "111111");
        waitUntil("activation", () -> sheet.requireView().findViewById(R.id.btn_wallet_activation).isShown());
        click(sheet, R.id.btn_wallet_activation);
        waitForScreen(SetPinCodeFragment.class);
        type(R.id.et_national_id, "2900130123456");
        assertFalse(view(R.id.btn_national_id_next).isEnabled());
        type(R.id.et_national_id, "29001301234567");
        click(R.id.btn_national_id_next);
        waitUntil("code step", () -> shown(current(), R.id.ll_verify_national_id_container));
        BaseFragment verify = current();
        assertEquals("+20 1007654321", text(current(), R.id.tv_phone_number));
        type(R.id.et_verification_code, code("wallet:users:2").equals("000000") ? "111111" : "000000");
        waitToast("The code is not correct");
        assertEquals("", text(verify, R.id.et_verification_code));
        type(R.id.et_verification_code, code("wallet:users:2"));
        waitUntil("PIN step", () -> current() != verify && shown(current(), R.id.ll_set_pin_container));
        type(R.id.pinPassword, "246810");
        type(R.id.pinConfirmPassword, "246810");
        waitForScreen(MenuFragment.class);
        assertEquals("Your wallet is activated", toast());
        assertEquals("246810", Shapes.str(wallet, "pin"));
        assertEquals("29001301234567", Shapes.str(wallet, "national_id"));
    }

    @Test
    public void changeThePinFromTheWallet() {
        pinSheet("1", "123456");
        waitForScreen(WalletFragment.class);
        click(R.id.card_change_passcode);
        waitForScreen(ResetPinCodeFragment.class);
        type(R.id.et_national_id, "29504121234560");
        click(R.id.btn_national_id_next);
        waitToast("This is not the national ID of your wallet");
        verifyTheNationalId();
        type(R.id.pv_pin, "135790");
        type(R.id.pv_confirm_pin, "135791");
        assertEquals(string(R.string.passwords_not_matching), toast());
        type(R.id.pv_pin, "135790");
        type(R.id.pv_confirm_pin, "135790");
        waitForScreen(WalletFragment.class);
        assertEquals("Your wallet PIN was changed", toast());
        assertEquals("135790", Shapes.str(wallet("users:1"), "pin"));
    }

    @Test
    public void setANewPinAfterForgettingIt() {
        WalletPasswordDialog sheet = pinSheet("1", "999999");
        waitUntil("wrong PIN", () -> sheet.requireView().findViewById(R.id.ll_password_incorrect).isShown());
        click(sheet, R.id.tv_forget_password);
        waitForScreen(ForgetPinCodeFragment.class);
        verifyTheNationalId();
        type(R.id.pv_pin, "999999");
        type(R.id.pv_confirm_pin, "999999");
        waitForScreen(MenuFragment.class);
        assertEquals("Your wallet PIN was changed", toast());
        assertEquals("999999", Shapes.str(wallet("users:1"), "pin"));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ForgetPinCodeFragment && f.isVisible()));
    }

    @Test
    public void turningTheDeviceOnTheWalletActivationStartsOver() {
        wallet("users:2").addProperty("pin", "");
        WalletPasswordDialog sheet = pinSheet("2", "111111");
        waitUntil("activation", () -> sheet.requireView().findViewById(R.id.btn_wallet_activation).isShown());
        click(sheet, R.id.btn_wallet_activation);
        waitForScreen(SetPinCodeFragment.class);
        turnDevice();
        waitForScreen(HomeFragment.class);
    }

    @Test
    public void turningTheDeviceOnThePinChangeStartsOver() {
        pinSheet("1", "123456");
        waitForScreen(WalletFragment.class);
        click(R.id.card_change_passcode);
        waitForScreen(ResetPinCodeFragment.class);
        turnDevice();
        waitForScreen(HomeFragment.class);
    }
}
