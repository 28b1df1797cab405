/*
 * Shows a camera QR scanner once camera permission is granted, and hands the decoded text to a
 * ScanQrListener after closing itself. onCreate sets up a CameraPermissionHandler whose callback
 * either builds the scanner through init and starts the preview, or offers to open the app's
 * system settings page. The first view creation asks for the permission. A flag records the trip
 * to settings so that onResume asks again on return. onResume and onPause start and release the
 * camera preview around the scanner that init builds.
 */
package com.solsatia.krafttopia.ui.fragments.scan_qr;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.budiyev.android.codescanner.CodeScanner;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.CameraPermissionHandler;
import com.solsatia.krafttopia.databinding.FragmentScanQRBinding;
import com.solsatia.krafttopia.ui.base.BaseFragment;

public class ScanQrFragment extends BaseFragment {
    private FragmentScanQRBinding binding;
    private CodeScanner mCodeScanner;
    private ScanQrListener listener;
    private CameraPermissionHandler cameraPermissionHandler;
    /**
     * Set when the user leaves for the app settings page; onResume reads and clears it to re-run
     * the permission check.
     */
    private Boolean isSettingsCameraOpened = false;

    public ScanQrFragment() {
    }

    public ScanQrFragment(ScanQrListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraPermissionHandler = new CameraPermissionHandler(this, isGranted -> {
            if (isGranted) {
                init();
                mCodeScanner.startPreview();
            } else {
                new AlertDialog.Builder(getActivity())
                        .setTitle(requireActivity().getString(R.string.camera_permission_needed))
                        .setMessage(requireActivity().getString(R.string.camera_permission_message2))
                        .setPositiveButton(requireActivity().getString(R.string.open_settings), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Marked before leaving so that the permission is checked again in
                                // onResume when the user comes back from settings.
                                isSettingsCameraOpened = true;
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The "package" URI selects this app's own details page in system
                                // settings.
                                intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(requireActivity().getString(R.string.cancel), null)
                        .create()
                        .show();
            }
            // The callback must return a value, and null is the only value it returns here.
            return null;
        });
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept across view destruction, so a recreated view reuses it and the
        // permission request runs only on first inflation.
        if (binding == null) {
            binding = FragmentScanQRBinding.inflate(inflater, container, false);
            cameraPermissionHandler.checkAndRequestPermission();
        }
        return binding.getRoot();
    }

    private void init() {
        // The null guard keeps a single CodeScanner per fragment, even if permission is granted
        // again after a settings round trip.
        if (mCodeScanner == null) {
            mCodeScanner = new CodeScanner(getContext(), binding.scannerView);
            // Decode results are posted to the UI thread, where the fragment is popped first and
            // only then does the listener, if any, receive the decoded text.
            mCodeScanner.setDecodeCallback(result -> requireActivity().runOnUiThread(() -> {
                popFragment();
                if (listener != null) {
                    listener.onScan(result.getText());
                }
            }));
            mCodeScanner.setErrorCallback(error -> requireActivity().runOnUiThread(() -> {
                showMessage(error.getMessage());
            }));
            // Tapping the scanner view lets the user start the preview again.
            binding.scannerView.setOnClickListener(view -> mCodeScanner.startPreview());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("onDestroyQrCode: ", "DestroyedQrCodeView");
        isSettingsCameraOpened = false;
        cameraPermissionHandler.unregister();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroyQrCode: ", "DestroyedQrCode");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a return from the settings screen re-runs the permission check; any resume restarts
        // the preview if the scanner already exists.
        if (isSettingsCameraOpened) {
            isSettingsCameraOpened = false;
            cameraPermissionHandler.checkAndRequestPermission();
        }
        if (mCodeScanner != null) {
            mCodeScanner.startPreview();
        }

    }

    @Override
    public void onPause() {
        // Frees the camera while the fragment is paused; the scanner stays null until permission
        // has been granted.
        if (mCodeScanner != null) {
            mCodeScanner.releaseResources();
        }
        super.onPause();
    }

    public interface ScanQrListener {
        void onScan(String code);
    }
}
