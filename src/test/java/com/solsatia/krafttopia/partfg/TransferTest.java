package com.solsatia.krafttopia.partfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.budiyev.android.codescanner.CodeScanner;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.fragments.menu.MenuFragment;
import com.solsatia.krafttopia.ui.fragments.scan_qr.ScanQrFragment;
import com.solsatia.krafttopia.ui.fragments.transfer.TransferFragment;
import com.solsatia.krafttopia.ui.fragments.wallet.WalletFragment;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import androidmads.library.qrgenearator.QRGContents;
import androidmads.library.qrgenearator.QRGEncoder;

/** Jobs 16 and 17: a transfer to a wallet found by its typed or scanned id. */
public class TransferTest extends FGTest {

    /** The balance of the wallet on the server. */
    private double amount(String wallet) {
        return server.store.get("wallets", wallet).get("amount").getAsDouble();
    }

    /** Sara's wallet, unlocked, and its transfer screen. */
    private void openTransfer() {
        openWallet("1", "123456");
        click(R.id.btn_transfer);
        waitForScreen(TransferFragment.class);
    }

    @Test
    public void transfersToAWalletFoundById() {
        openTransfer();
        type(R.id.et_wallet_id, "W502");
        click(R.id.btn_find_wallet);
        waitUntil("found", () -> view(R.id.ll_found_wallet_container).isShown());
        assertEquals("Omar Nabil", ((TextView) view(R.id.tv_wallet_owner_name)).getText().toString());
        type(R.id.et_recharge_amount, "100");
        assertEquals("102.0 EGP", ((TextView) view(R.id.et_amount_to_pay)).getText().toString());
        click(R.id.btn_transfer);
        waitForScreen(WalletFragment.class);
        waitUntil("refreshed", () -> texts(current().requireView()).contains("398"));
        assertEquals("100 EGP sent to Omar Nabil", toast());
        assertEquals(398, amount("W501"), 0.001);
        assertEquals(1300, amount("W502"), 0.001);
        assertTrue(texts(current().requireView()).contains("Transfer to Omar Nabil"));
        // the refreshed last transactions are the wallet's three moves, each shown once
        assertEquals(3, ((RecyclerView) view(R.id.rv_transactions)).getAdapter().getItemCount());
    }

    @Test
    public void refusesUnknownWalletsAndAmountsOutOfRange() {
        openTransfer();
        click(R.id.btn_find_wallet);
        assertEquals(string(R.string.please_enter_your_wallet_id), toast());

        type(R.id.et_wallet_id, "W999");
        click(R.id.btn_find_wallet);
        waitUntil("not found", () -> view(R.id.tv_error).isShown());
        assertEquals("", ((TextView) view(R.id.et_wallet_id)).getText().toString());

        type(R.id.et_wallet_id, "W502");
        click(R.id.btn_find_wallet);
        waitUntil("found", () -> view(R.id.ll_found_wallet_container).isShown());
        // the first key of an amount such as ".5"
        type(R.id.et_recharge_amount, ".");
        assertFalse(view(R.id.btn_transfer).isEnabled());
        type(R.id.et_recharge_amount, "5");
        assertFalse(view(R.id.btn_transfer).isEnabled());
        assertEquals(0xFFFF0000, ((TextView) view(R.id.tv_allowed)).getCurrentTextColor());

        type(R.id.et_recharge_amount, "495");
        click(R.id.btn_transfer);
        waitToast("Your balance is not enough for this transfer");
        assertTrue(current() instanceof TransferFragment);
        assertEquals(500, amount("W501"), 0.001);
    }

    @Test
    public void aPinChangedMeanwhileLeavesTheWallet() {
        openTransfer();
        server.store.get("wallets", "W501").addProperty("pin", "222222");
        type(R.id.et_wallet_id, "W502");
        click(R.id.btn_find_wallet);
        waitForScreen(MenuFragment.class);
    }

    @Test
    public void scansTheWalletIdFromAQrCode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openTransfer();
        click(R.id.iv_scan);
        waitForScreen(ScanQrFragment.class);
        CodeScanner.showToCamera(new QRGEncoder("W502", null, QRGContents.Type.TEXT, 300).getBitmap());
        waitForScreen(TransferFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitUntil("found", () -> view(R.id.ll_found_wallet_container).isShown());
        assertEquals("W502", ((TextView) view(R.id.et_wallet_id)).getText().toString());
        assertEquals("Omar Nabil", ((TextView) view(R.id.tv_wallet_owner_name)).getText().toString());
    }

    @Test
    public void aDeniedCameraOffersTheSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        openTransfer();
        click(R.id.iv_scan);
        waitForScreen(ScanQrFragment.class);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        settle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(string(R.string.camera_permission_needed), shadowOf(dialog).getTitle().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent started = shadowOf(activity).getNextStartedActivity();
        while (started != null && !Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(started.getAction())) started = shadowOf(activity).getNextStartedActivity();
        assertEquals("package:" + activity.getPackageName(), started.getData().toString());
    }
}
