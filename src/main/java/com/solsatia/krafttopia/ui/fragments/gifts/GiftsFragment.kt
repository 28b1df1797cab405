/*
 * Gifts screen whose scan button leads, through camera permission, to a QR scanner. The scan
 * button asks CameraPermissionHandler to check, and its callback, built in onCreate, does one of
 * three things: it pushes ScanQrFragment when permission is granted, shows the go-to-settings
 * panel when no rationale will be shown, or opens CameraPermissionDialog. That dialog's listener
 * methods lead back into this class. The settings button sets isSettingsOpened, so that onResume
 * repeats the check on return.
 */
package com.solsatia.krafttopia.ui.fragments.gifts

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solsatia.krafttopia.classes.others.CameraPermissionHandler
import com.solsatia.krafttopia.databinding.FragmentGiftsBinding
import com.solsatia.krafttopia.ui.base.BaseFragment
import com.solsatia.krafttopia.ui.dialogs.CameraPermissionDialog
import com.solsatia.krafttopia.ui.fragments.scan_qr.ScanQrFragment

class GiftsFragment : BaseFragment(), CameraPermissionDialog.Listener {
    private var isSettingsOpened = false
    private lateinit var binding: FragmentGiftsBinding
    private lateinit var cameraPermissionHandler: CameraPermissionHandler
    private var isScanClicked = false
    private lateinit var cameraPermissionDialog: CameraPermissionDialog
    override fun onCreateFragmentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates only on the first call; later view creations return the same binding, so init
        // and its click listeners are set up once.
        if (!this::binding.isInitialized) {
            binding = FragmentGiftsBinding.inflate(inflater, container, false)
            init()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Log.e("onResumeGift: ","$isSettingsOpened $isScanClicked")
        // Set only by the settings button, and cleared before re-checking so later resumes don't
        // repeat the check.
        if (isSettingsOpened) {
            isSettingsOpened = false
            cameraPermissionHandler.checkAndRequestPermission()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isSettingsOpened = false
        cameraPermissionHandler.unregister()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate, before any view exists, yet the callback reads binding, so it relies
        // on results arriving only after onCreateFragmentView.
        cameraPermissionHandler = CameraPermissionHandler(this) { isGranted ->
            Log.e("onCreate: ",isGranted.toString())
            if(isGranted)
            {
                pushFragment(ScanQrFragment{
                    onScan(it)
                })
                // Resets the panels behind the scanner: empty-gifts visible, settings prompt
                // hidden.
                binding.clEmptyGifts.visibility = View.VISIBLE
                binding.clGoToSettings.visibility = View.GONE
                return@CameraPermissionHandler
            }


           else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                binding.clGoToSettings.visibility = View.VISIBLE
                binding.clEmptyGifts.visibility = View.GONE
                return@CameraPermissionHandler
            } else {
                binding.clEmptyGifts.visibility = View.GONE
                // The dialog reports back through onCameraPermissionGranted or
                // onCameraPermissionDenied.
                cameraPermissionDialog.show()
                return@CameraPermissionHandler
            }
        }
    }

    private fun onScan(code:String) {
        // Shows the scanned code on the main thread 500 ms after the scanner reports it.
        Handler(Looper.getMainLooper()).postDelayed({
            showMessage(code)
        }, 500)
    }

    private fun init() {
        cameraPermissionDialog = CameraPermissionDialog(requireContext())
        cameraPermissionDialog.setListener(this)
        binding.btnScanNow.setOnClickListener {
            isScanClicked = true
            cameraPermissionHandler.checkAndRequestPermission()
        }
        goToSettings()
    }

    /**
     * Re-runs the check instead of pushing the scanner directly, so the handler's callback decides
     * what happens.
     */
    override fun onCameraPermissionGranted() {
        cameraPermissionHandler.checkAndRequestPermission()
    }

    override fun onCameraPermissionDenied() {
        binding.clEmptyGifts.visibility = View.GONE
        binding.clGoToSettings.visibility = View.VISIBLE
    }

    private fun goToSettings() {
        binding.btnGoToSetting.setOnClickListener {
            isSettingsOpened = true
            // Targets this app's own details page in system settings, identified by a package URI
            // built from the package name.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", requireActivity().packageName, null)
            }
            startActivity(intent)
        }
    }

}
