package com.solsatia.krafttopia.ui.fragments.story_camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import com.solsatia.krafttopia.R
import com.solsatia.krafttopia.classes.others.CameraPermissionHandler
import com.solsatia.krafttopia.databinding.FragmentStoryCameraBinding
import com.solsatia.krafttopia.ui.base.BaseFragment
import com.solsatia.krafttopia.ui.fragments.story_filter.StoryFilterFragment
import com.solsatia.krafttopia.ui.fragments.story_gallery.StoryGalleryFragment
import java.io.File

/**
 * Takes a story picture with the camera and hands it to the filter screen, like a gallery pick.
 * The gallery button swaps this screen back for the gallery.
 */
class StoryCameraFragment : BaseFragment() {
    private lateinit var binding: FragmentStoryCameraBinding
    private lateinit var cameraPermissionHandler: CameraPermissionHandler
    private var isSettingsOpened = false
    private var cameraController: LifecycleCameraController? = null
    private var isFlashOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here because its result launcher must be registered before STARTED.
        cameraPermissionHandler = CameraPermissionHandler(this) { isGranted ->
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
            binding = FragmentStoryCameraBinding.inflate(inflater, container, false)
            init()
        }
        cameraPermissionHandler.checkAndRequestPermission()
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        binding.btnRequestPermission.setOnClickListener {
            cameraPermissionHandler.checkAndRequestPermission()
        }
        binding.cCapture.setOnClickListener { onCaptureClick() }
        binding.cChange.setOnClickListener { onSwitchCameraClick() }
        binding.cFlash.setOnClickListener { onFlashClick() }
        binding.cFlash.alpha = FLASH_OFF_ALPHA
        binding.fabGallery.setOnClickListener {
            pushFragmentReplacement(StoryGalleryFragment())
        }
        // The controller focuses where the finder is tapped; the focus mark shows there briefly.
        binding.cViewFinder.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) showFocusMark(event.x, event.y)
            false
        }
    }

    private fun startCamera() {
        if (cameraController != null) return
        cameraController = LifecycleCameraController(requireContext()).apply {
            setEnabledUseCases(CameraController.IMAGE_CAPTURE)
            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            imageCaptureFlashMode = if (isFlashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
            bindToLifecycle(viewLifecycleOwner)
        }
        binding.cViewFinder.controller = cameraController
    }

    private fun onSwitchCameraClick() {
        val controller = cameraController ?: return
        controller.cameraSelector = if (controller.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA)
            CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
    }

    private fun onFlashClick() {
        val controller = cameraController ?: return
        isFlashOn = !isFlashOn
        controller.imageCaptureFlashMode = if (isFlashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
        binding.cFlash.alpha = if (isFlashOn) 1f else FLASH_OFF_ALPHA
    }

    private fun showFocusMark(x: Float, y: Float) {
        binding.cFocus.apply {
            this.x = binding.cViewFinder.x + x - width / 2f
            this.y = binding.cViewFinder.y + y - height / 2f
            visibility = View.VISIBLE
            removeCallbacks(hideFocusMark)
            postDelayed(hideFocusMark, FOCUS_MARK_MILLIS)
        }
    }

    private val hideFocusMark = Runnable { binding.cFocus.visibility = View.INVISIBLE }

    private fun onCaptureClick() {
        val controller = cameraController ?: return
        binding.cCapture.isEnabled = false
        val file = File(requireContext().cacheDir, "story_${System.currentTimeMillis()}.jpeg")
        controller.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    binding.cCapture.isEnabled = true
                    pushFragment(StoryFilterFragment(Uri.fromFile(file)))
                }

                override fun onError(exception: ImageCaptureException) {
                    binding.cCapture.isEnabled = true
                    showMessage(R.string.error_occurred)
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Back from the app settings screen, ask again so a grant made there takes effect.
        if (isSettingsOpened) {
            isSettingsOpened = false
            cameraPermissionHandler.checkAndRequestPermission()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.cViewFinder.controller = null
        cameraController?.unbind()
        cameraController = null
    }

    private fun showPermissionSettingsDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.permission_required))
        builder.setMessage(getString(R.string.to_take_a_story_picture_you_must_grant_camera_permission_please_go_to_app_settings_and_enable_it))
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
        private const val FLASH_OFF_ALPHA = 0.5f
        private const val FOCUS_MARK_MILLIS = 1000L
    }
}
