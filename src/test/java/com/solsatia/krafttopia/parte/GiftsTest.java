package com.solsatia.krafttopia.parte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.budiyev.android.codescanner.CodeScanner;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.fragments.gifts.GiftsFragment;
import com.solsatia.krafttopia.ui.fragments.scan_qr.ScanQrFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import androidmads.library.qrgenearator.QRGContents;
import androidmads.library.qrgenearator.QRGEncoder;

/** Gifts: a gift's QR code scanned with the camera; without the camera, the way to the settings. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftsTest extends PartETest {

    @Test
    public void scanAGiftCode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openFromMenu("Gifts", GiftsFragment.class);
        click(R.id.btn_scan_now);
        waitForScreen(ScanQrFragment.class);
        // the camera is pointed at the gift card's code
        CodeScanner.showToCamera(new QRGEncoder("GIFT-2026-XMAS", null, QRGContents.Type.TEXT, 300).getBitmap());
        waitForScreen(GiftsFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("GIFT-2026-XMAS", toast());
    }

    @Test
    public void cameraRefusedLeadsToSettings() {
        GiftsFragment gifts = openFromMenu("Gifts", GiftsFragment.class);
        click(R.id.btn_scan_now);
        // the system asks; the user refuses for good (no rationale is shown again)
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        assertTrue(view(R.id.cl_go_to_settings).isShown());
        click(R.id.btn_go_to_setting);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
