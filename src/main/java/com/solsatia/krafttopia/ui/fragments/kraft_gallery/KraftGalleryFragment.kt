/*
 * Shows the device's videos once read permission is granted, so the user can pick one and go on to
 * the filter screen or switch to the camera. The permission launcher is registered in onCreate and
 * launched whenever the view is created, from the retry button, and on return from app settings.
 * Its callback either loads MediaStore videos into the adapter or swaps the gallery for a retry
 * button, offering a settings dialog when no rationale is due. The adapter's selection callback
 * writes selectedVideo, which onNextClick reads.
 */
package com.solsatia.krafttopia.ui.fragments.kraft_gallery

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.solsatia.krafttopia.R
import com.solsatia.krafttopia.databinding.FragmentKraftGalleryBinding
import com.solsatia.krafttopia.domain.models.beans.VideoBean
import com.solsatia.krafttopia.ui.adapters.KraftGalleryAdapter
import com.solsatia.krafttopia.ui.base.BaseFragment
import com.solsatia.krafttopia.ui.fragments.kraft_camera.KraftCameraFragment
import com.solsatia.krafttopia.ui.fragments.kraft_filter.KraftFilterFragment

class KraftGalleryFragment : BaseFragment() {
    private lateinit var binding: FragmentKraftGalleryBinding
    private lateinit var kraftGalleryAdapter: KraftGalleryAdapter
    /**
     * Starts empty so Next does nothing before a selection; the adapter callback overwrites it
     * with the chosen address, including null when the selection is cleared.
     */
    private var selectedVideo: String? = ""
    private lateinit var requestImagesPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Set just before leaving for app settings so onResume knows to ask for the permission again
     * when the user returns.
     */
    private var isSettingsOpened = false

    override fun onCreateFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding survives view recreation, for example on return from the back stack, so
        // inflation and listener setup run once while the permission request below runs each time.
        if (!::binding.isInitialized) {
            binding = FragmentKraftGalleryBinding.inflate(inflater, container, false)
            init()
        }
        // Works only because onCreate has already registered the launcher before any view is
        // created.
        requestImagesPermissionLauncher.launch(getImagesPermission())

        return binding.root
    }

    private fun init() {
        binding.actionBar.setNavigationOnClickListener { popFragment() }

        kraftGalleryAdapter = KraftGalleryAdapter(object : KraftGalleryAdapter.GalleySelectedListener {
            override fun onVideoSelect(address: String?) {
                selectedVideo = address
                // A null address means nothing is selected, so the action bar returns and Next is
                // disabled and grayed; a non-null one hides the action bar and enables Next in the
                // primary color.
                if (address == null) {
                    binding.actionBar.visibility = View.VISIBLE
                    binding.btnNext.isEnabled = false
                    binding.btnNext.setBackgroundColor(requireContext().getColor(R.color.gray))
                } else {
                    binding.actionBar.visibility = View.GONE
                    binding.btnNext.isEnabled = true
                    binding.btnNext.setBackgroundColor(requireContext().getColor(R.color.colorPrimary))
                }

            }
        })
        binding.rvGallery.adapter = kraftGalleryAdapter

        binding.btnNext.setOnClickListener {
            onNextClick()
        }

        binding.btnRequestPermission.setOnClickListener{
            requestImagesPermissionLauncher.launch(getImagesPermission())
        }
        binding.btnCamera.setOnClickListener { pushFragmentReplacement(KraftCameraFragment()) }
    }

    override fun onResume() {
        super.onResume()
        // Re-requesting only after a settings visit keeps ordinary resumes from prompting again.
        if (isSettingsOpened) {
            isSettingsOpened = false
            requestImagesPermissionLauncher.launch(getImagesPermission())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Register the permission Launcher
        requestImagesPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                videosPaths()
                binding.btnRequestPermission.visibility = View.GONE
                binding.llGalleryContainer.visibility = View.VISIBLE
            } else {
                // After a denial with no rationale due, the system may no longer show the prompt,
                // so the user is pointed to settings; otherwise the retry button replaces the
                // gallery.
                if (!shouldShowRequestPermissionRationale(getImagesPermission())) {
                    showPermissionSettingsDialog()
                } else {
                    binding.btnRequestPermission.visibility = View.VISIBLE
                    binding.llGalleryContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Reads video IDs newest first by DATE_ADDED and turns each into a content URI, e.g. id 42
     * gives EXTERNAL_CONTENT_URI followed by /42. Rows with no _ID column or a null ID are
     * skipped. A failed query is only printed, and whatever was collected, possibly nothing, still
     * goes to the adapter.
     */
    private fun videosPaths() {
        val paths = ArrayList<VideoBean>()
        val collection =
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media._ID
        )

        val sortOrder = "${MediaStore.Video.Media.DATE_ADDED} DESC"

        try {
            requireContext().contentResolver.query(
                collection,
                projection,
                null,
                null,
                sortOrder
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val columnIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                    if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
                        val id = cursor.getLong(columnIndex)
                        val contentUri = Uri.withAppendedPath(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            "$id"
                        )
                        // Each entry stores the URI string with false as its second field.
                        paths.add(VideoBean(contentUri.toString(), false))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        kraftGalleryAdapter.addData(paths)
    }

    /**
     * Back opens the camera screen in place of this one instead of popping the stack.
     */
    override fun onBackPressed(view: View?) {
        pushFragmentReplacement(KraftCameraFragment())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher registered in onCreate.
        requestImagesPermissionLauncher.unregister()
    }

    private fun getImagesPermission(): String {
        // API 33 and later use the video-specific media permission; earlier versions use the
        // general storage read permission.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_VIDEO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE

        }
    }

    private fun showPermissionSettingsDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.permission_required))
        builder.setMessage(getString(R.string.to_use_this_app_you_must_grant_storage_permission_please_go_to_app_settings_and_enable_the_storage_permission))
        builder.setPositiveButton(getString(R.string.open_settings)) { dialog, which ->
            openAppSettings()
        }
        // Cancelling leaves the retry button as the only way to ask again.
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
            binding.btnRequestPermission.visibility = View.VISIBLE
            binding.llGalleryContainer.visibility = View.GONE

        }
        builder.show()
    }

    private fun openAppSettings() {
        isSettingsOpened = true
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package-scheme URI with this app's package name opens its own details page in
        // settings.
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    fun onNextClick() {
        // Moves to the filter screen only while a non-empty URI is held, passing that URI along.
        if (selectedVideo!!.isNotEmpty())
            pushFragment(KraftFilterFragment(selectedVideo!!))
    }

}
