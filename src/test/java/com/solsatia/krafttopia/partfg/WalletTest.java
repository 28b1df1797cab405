package com.solsatia.krafttopia.partfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.dialogs.wallet_password.WalletPasswordDialog;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.menu.MenuFragment;
import com.solsatia.krafttopia.ui.fragments.recharge.RechargeFragment;
import com.solsatia.krafttopia.ui.fragments.reset_pin_code.ResetPinCodeFragment;
import com.solsatia.krafttopia.ui.fragments.set_pin_code.SetPinCodeFragment;
import com.solsatia.krafttopia.ui.fragments.wallet_qr.WalletQRFragment;

import org.junit.Test;

import java.util.List;

/** Jobs 13, 14, 15, 22 and 23: the wallet opened with its PIN, its cards, QR, recharge and passcode. */
public class WalletTest extends FGTest {

    @Test
    public void opensTheWalletWithThePin() {
        openWallet("1", "123456");
        List<String> shown = texts(current().requireView());
        assertTrue(shown.toString(), shown.contains("500"));
        assertTrue(shown.toString(), shown.contains("Received from Omar Nabil"));
        assertTrue(shown.toString(), shown.contains("Gift code WELCOME"));
        RecyclerView balances = view(R.id.rv_balances);
        assertEquals(2, balances.getAdapter().getItemCount());
    }

    @Test
    public void aWrongPinIsAskedAgainAndAMissingPinLeadsToActivation() {
        WalletPasswordDialog sheet = openPinSheet("1");
        enterPin(sheet, "111111");
        waitUntil("incorrect", () -> sheet.requireView().findViewById(R.id.ll_password_incorrect).isShown());
        assertTrue(current() instanceof MenuFragment);

        server.store.get("wallets", "W501").addProperty("pin", "");
        enterPin(sheet, "123456");
        waitUntil("activation", () -> sheet.requireView().findViewById(R.id.ll_password_needed_container).isShown());
        click(sheet.requireView().findViewById(R.id.btn_wallet_activation));
        waitForScreen(SetPinCodeFragment.class);
    }

    @Test
    public void hidesAndShowsABalance() {
        openWallet("1", "123456");
        View card = ((RecyclerView) view(R.id.rv_balances)).getChildAt(0);
        click(card.findViewById(R.id.iv_invisible_balance));
        assertFalse(card.findViewById(R.id.tv_price).isShown());
        assertTrue(card.findViewById(R.id.tv_hidden_balance).isShown());
        click(card.findViewById(R.id.iv_visible_balance));
        assertTrue(card.findViewById(R.id.tv_price).isShown());
    }

    @Test
    public void showsTheWalletQrAndCopiesTheId() {
        openWallet("1", "123456");
        click(((RecyclerView) view(R.id.rv_balances)).getChildAt(0).findViewById(R.id.cv_wallet_qr));
        waitForScreen(WalletQRFragment.class);
        assertTrue(texts(current().requireView()).toString(), texts(current().requireView()).contains("Wallet id: W501 "));
        view(R.id.tv_wallet_id).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("W501", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(string(R.string.wallet_id_copied), toast());
    }

    @Test
    public void turningTheDeviceOnTheWalletQrStartsOver() {
        openWallet("1", "123456");
        click(((RecyclerView) view(R.id.rv_balances)).getChildAt(0).findViewById(R.id.cv_wallet_qr));
        waitForScreen(WalletQRFragment.class);
        turnDevice();
        waitForScreen(HomeFragment.class);
    }

    @Test
    public void rechargeSwitchesBetweenOwnAndOtherWallet() {
        openWallet("1", "123456");
        click(R.id.btn_recharge);
        waitForScreen(RechargeFragment.class);
        assertFalse(view(R.id.ll_other_wallet_container).isShown());
        click(R.id.cv_other_wallet);
        assertTrue(view(R.id.ll_other_wallet_container).isShown());
        click(R.id.btn_find_wallet);
        assertTrue(view(R.id.ll_found_wallet_container).isShown());
    }

    @Test
    public void changePasscodeOpensThePinReset() {
        openWallet("1", "123456");
        click(R.id.card_change_passcode);
        waitForScreen(ResetPinCodeFragment.class);
    }
}
