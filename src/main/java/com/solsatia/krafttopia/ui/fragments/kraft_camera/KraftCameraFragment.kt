package com.solsatia.krafttopia.ui.fragments.kraft_camera

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recording
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.video.AudioConfig
import androidx.core.content.ContextCompat
import com.solsatia.krafttopia.R
import com.solsatia.krafttopia.classes.others.PermissionsHandler
import com.solsatia.krafttopia.databinding.FragmentKraftCameraBinding
import com.solsatia.krafttopia.ui.base.BaseFragment
import com.solsatia.krafttopia.ui.fragments.kraft_filter.KraftFilterFragment
import com.solsatia.krafttopia.ui.fragments.kraft_gallery.KraftGalleryFragment
import com.google.android.material.card.MaterialCardView
import java.io.File

/**
 * Records a kraft with the camera. Recording stops by itself at the chosen duration limit (15, 30
 * or 60 s) or on the stop button, and the clip goes on to the filter screen like a gallery pick.
 */
class KraftCameraFragment : BaseFragment() {
    private lateinit var binding: FragmentKraftCameraBinding
    private lateinit var permissionsHandler: PermissionsHandler
    private var isSettingsOpened = false
    private var cameraController: LifecycleCameraController? = null
    private var recording: Recording? = null
    private var videoFile: File? = null

    /**
     * Seconds; the recording is stopped when it is reached.
     */
    private var durationLimit = 15L
    private val stopHandler = Handler(Looper.getMainLooper())
    private val stopRunnable = Runnable { stopRecording() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here because its result launcher must be registered before STARTED.
        permissionsHandler = PermissionsHandler(this, PERMISSIONS) { isGranted ->
            if (isGranted) {
                startCamera()
                binding.btnRequestPermission.visibility = View.GONE
                binding.llCameraContainer.visibility = View.VISIBLE
            } else {
                // No rationale after a denial means the system prompt will not show again.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    showPermissionSettingsDialog()
                } else {
                    binding.btnRequestPermission.visibility = View.VISIBLE
                    binding.llCameraContainer.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (!::binding.isInitialized) {
            binding = FragmentKraftCameraBinding.inflate(inflater, container, false)
            init()
        }
        permissionsHandler.checkAndRequestPermission()
        return binding.root
    }

    private fun init() {
        binding.actionBar.setNavigationOnClickListener { popFragment() }
        binding.btnRequestPermission.setOnClickListener {
            permissionsHandler.checkAndRequestPermission()
        }
        binding.cameraButton.setOnClickListener { onSwitchCameraClick() }
        binding.ivFlash.setOnClickListener { setTorch(true) }
        binding.ivUnFlash.setOnClickListener { setTorch(false) }
        binding.captureButton.setOnClickListener { startRecording() }
        binding.stopButton.setOnClickListener { stopRecording() }
        binding.ivPickKraft.setOnClickListener { pushFragmentReplacement(KraftGalleryFragment()) }

        binding.tvSelectedSpeed.setOnClickListener { toggle(binding.llSpeedContainer) }
        arrayOf(binding.cv03, binding.cv05, binding.cv10, binding.cv20, binding.cv30)
            .forEach { card -> card.setOnClickListener { onSpeedClick(card) } }

        binding.cvDurationLimitContainer.setOnClickListener { toggle(binding.llDurationsContainer) }
        mapOf(binding.cv15s to 15L, binding.cv30s to 30L, binding.cv60s to 60L)
            .forEach { (card, value) -> card.setOnClickListener { onDurationClick(card, value) } }
    }

    private fun toggle(view: View) {
        view.visibility = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun onSpeedClick(card: MaterialCardView) {
        binding.tvSelectedSpeed.text = (card.getChildAt(0) as TextView).text
        binding.llSpeedContainer.visibility = View.GONE
    }

    private fun onDurationClick(card: MaterialCardView, value: Long) {
        durationLimit = value
        binding.tvSelectedDurationLimit.text = (card.getChildAt(0) as TextView).text
        binding.llDurationsContainer.visibility = View.GONE
    }

    private fun startCamera() {
        if (cameraController != null) return
        cameraController = LifecycleCameraController(requireContext()).apply {
            setEnabledUseCases(CameraController.VIDEO_CAPTURE)
            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            bindToLifecycle(viewLifecycleOwner)
        }
        binding.previewView.controller = cameraController
    }

    private fun onSwitchCameraClick() {
        val controller = cameraController ?: return
        controller.cameraSelector = if (controller.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA)
            CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
    }

    private fun setTorch(on: Boolean) {
        val controller = cameraController ?: return
        controller.enableTorch(on)
        binding.ivFlash.visibility = if (on) View.GONE else View.VISIBLE
        binding.ivUnFlash.visibility = if (on) View.VISIBLE else View.GONE
    }

    private fun startRecording() {
        val controller = cameraController ?: return
        if (recording != null) return
        val file = File(requireContext().cacheDir, "kraft_${System.currentTimeMillis()}.mp4")
        videoFile = file
        recording = controller.startRecording(
            FileOutputOptions.Builder(file).build(),
            AudioConfig.create(true),
            ContextCompat.getMainExecutor(requireContext())
        ) { event ->
            if (event is VideoRecordEvent.Finalize) onRecordingFinished(event)
        }
        binding.captureButton.visibility = View.GONE
        binding.stopButton.visibility = View.VISIBLE
        binding.cvOptionsContainer.visibility = View.GONE
        binding.llSpeedContainer.visibility = View.GONE
        binding.llDurationsContainer.visibility = View.GONE
        stopHandler.postDelayed(stopRunnable, durationLimit * 1000)
    }

    private fun stopRecording() {
        stopHandler.removeCallbacks(stopRunnable)
        recording?.stop()
        recording = null
    }

    private fun onRecordingFinished(event: VideoRecordEvent.Finalize) {
        binding.captureButton.visibility = View.VISIBLE
        binding.stopButton.visibility = View.GONE
        binding.cvOptionsContainer.visibility = View.VISIBLE
        val file = videoFile
        if (event.hasError() || file == null || !file.exists()) {
            showMessage(R.string.error_occurred)
            return
        }
        pushFragment(KraftFilterFragment(file.absolutePath))
    }

    override fun onResume() {
        super.onResume()
        // Back from the app settings screen, ask again so a grant made there takes effect.
        if (isSettingsOpened) {
            isSettingsOpened = false
            permissionsHandler.checkAndRequestPermission()
        }
    }

    override fun onPause() {
        super.onPause()
        stopRecording()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.previewView.controller = null
        cameraController?.unbind()
        cameraController = null
    }

    private fun showPermissionSettingsDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.permission_required))
        builder.setMessage(getString(R.string.to_record_a_kraft_you_must_grant_camera_and_microphone_permissions_please_go_to_app_settings_and_enable_them))
        builder.setPositiveButton(getString(R.string.open_settings)) { _, _ ->
            openAppSettings()
        }
        builder.setNegativeButton(getString(R.string.cancel)) { _, _ ->
            binding.btnRequestPermission.visibility = View.VISIBLE
            binding.llCameraContainer.visibility = View.GONE
        }
        builder.show()
    }

    private fun openAppSettings() {
        isSettingsOpened = true
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity?.packageName, null)
        startActivity(intent)
    }

    companion object {
        private val PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }
}
