/*
 * Shows the device's images in a four-column grid so the user can pick a story picture, after
 * asking for the read-images permission. When the permission is granted, picturePaths queries
 * MediaStore for image IDs, builds content URIs and fills the list the adapter shares, newest
 * first, then previews the first one. Tapping a thumbnail updates selectedPic and the preview, and
 * Next hands that URI to StoryFilterFragment. A refusal with no rationale shows a dialog that
 * opens app settings, and onResume asks again when the user comes back; scale and getOrientation
 * decode a downsampled bitmap turned upright by its EXIF rotation.
 */
package com.solsatia.krafttopia.ui.fragments.story_gallery

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.solsatia.krafttopia.R
import com.solsatia.krafttopia.databinding.FragmentStoryGalleryBinding
import com.solsatia.krafttopia.domain.models.beans.ImageBean
import com.solsatia.krafttopia.ui.adapters.StoryGalleryAdapter
import com.solsatia.krafttopia.ui.base.BaseFragment
import com.solsatia.krafttopia.ui.fragments.story_camera.StoryCameraFragment
import com.solsatia.krafttopia.ui.fragments.story_filter.StoryFilterFragment
import java.io.File
import kotlin.math.max

class StoryGalleryFragment : BaseFragment() {

    private lateinit var requestImagesPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Set just before app settings open, so onResume asks for the permission again only once, on
     * the first resume after returning.
     */
    private var isSettingsOpened = false

    private lateinit var binding: FragmentStoryGalleryBinding

    private var storyGalleryAdapter: StoryGalleryAdapter? = null

    /**
     * The adapter holds this same list, and picturePaths changes it in place and sends
     * notifications, so it has to be the same instance the adapter was given.
     */
    private val data = mutableListOf<ImageBean>()

    /**
     * Content URI string of the current choice; while it is empty, onNextClick does nothing.
     */
    private var selectedPic = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because activity-result launchers must be registered before the
        // fragment is started.
        requestImagesPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            // Handle the result of the permission request here
            if (isGranted) {
                picturePaths()
                binding.btnRequestPermission.visibility = View.GONE
                binding.llGalleryContainer.visibility = View.VISIBLE
            }
            else {
                // A refusal with no rationale to show means the system will not prompt again, so
                // the user is pointed to settings; otherwise the retry button replaces the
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

    override fun onCreateFragmentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding survives view recreation, so init runs once and listeners and the adapter
        // are not built twice when the view comes back.
        if(!this::binding.isInitialized) {
            binding = FragmentStoryGalleryBinding.inflate(inflater, container, false)
            init()
        }

        // Asked each time the view is created; if the permission is already held, the callback
        // receives true and the gallery reloads.
        requestImagesPermissionLauncher.launch(getImagesPermission())

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requestImagesPermissionLauncher.unregister()
    }

    override fun onResume() {
        super.onResume()
        if (isSettingsOpened) {
            isSettingsOpened = false
            requestImagesPermissionLauncher.launch(getImagesPermission())
        }
    }

    private fun init() {
        binding.actionBar.setNavigationOnClickListener {
            popFragment()
        }
        // Four columns, scrolling vertically.
        binding.galleryRecycler.layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        // The selected address is both the Glide source for the large preview and the value Next
        // later turns into a Uri.
        storyGalleryAdapter = StoryGalleryAdapter(data, object : StoryGalleryAdapter.GalleySelectedListener {
            override fun onSingleSelect(address: String) {
                Glide.with(requireContext())
                    .load(address)
                    .into(binding.galleryView)
                this@StoryGalleryFragment.selectedPic = address
            }
        })
        binding.galleryRecycler.adapter = storyGalleryAdapter

        binding.btnNext.setOnClickListener {
            onNextClick()
        }

        binding.btnRequestPermission.setOnClickListener {
            requestImagesPermissionLauncher.launch(getImagesPermission())
        }
        binding.fabCamera.setOnClickListener {
            pushFragmentReplacement(StoryCameraFragment())
        }
    }

    private fun getImagesPermission(): String {
        // API 33 and later use the media-specific permission; older releases use the broad storage
        // read permission.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }

    private fun showPermissionSettingsDialog() {
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(getString(R.string.permission_required))
        builder.setMessage(getString(R.string.to_use_this_app_you_must_grant_storage_permission_please_go_to_app_settings_and_enable_the_storage_permission))
        builder.setPositiveButton(getString(R.string.open_settings)) { _, _ ->
            openAppSettings()
        }
        builder.setNegativeButton(getString(R.string.cancel)) { _, _ ->
            binding.btnRequestPermission.visibility = View.VISIBLE
            binding.llGalleryContainer.visibility = View.GONE
        }
        builder.show()
    }

    private fun openAppSettings() {
        isSettingsOpened = true
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package URI makes settings open this app's own details page.
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    fun onNextClick() {
        if(selectedPic.isNotEmpty()) {
            // The stored string is a MediaStore content URI, so parsing returns it to the Uri form
            // the filter screen takes.
            val imageUri = Uri.parse(selectedPic)
            pushFragment(StoryFilterFragment(imageUri))
        }
    }

    /**
     * Resolves the content URI to a file path through the DATA column, then reads the EXIF
     * orientation tag as degrees; unknown tags give 0, and an exception while reading gives -1.
     */
    private fun getOrientation(filepath: Uri): Int {
        var orientation = -1
        val colums = arrayOf(MediaStore.Images.Media.DATA)

        val cur: Cursor? = requireContext().contentResolver.query(filepath, colums, null, null, null)

        cur!!.moveToFirst()
        val imagepath = cur.getString(cur.getColumnIndex(colums[0]))

        cur.close()
        try {
            requireContext().contentResolver.notifyChange(filepath, null)
            val file = File(imagepath)

            val attribs = ExifInterface(file.absolutePath)
            val orient = attribs.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            orientation = when (orient) {
                ExifInterface.ORIENTATION_NORMAL -> 0
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return orientation
    }

    /**
     * Two decoding passes: the first reads only the bounds, then the dimensions are swapped for 90
     * or 270 degrees, so the size check uses the upright shape. Example: 4000x3000 rotated 90
     * becomes 3000x4000, the ratios are 3.125 and about 4.17, and the sample size truncates to 4,
     * so it decodes at 1000x750 and then rotates to 750x1000.
     */
    private fun scale(address: String): Bitmap? {
        val fileName = Uri.parse(address)
        var inputStream = requireContext().contentResolver.openInputStream(fileName)
        val dbo: BitmapFactory.Options = BitmapFactory.Options()
        dbo.inJustDecodeBounds = true
        BitmapFactory.decodeStream(inputStream, null, dbo)
        inputStream!!.close()
        var rotatedWidth: Int
        var rotatedHeight: Int
        val orientation = getOrientation(fileName)
        if (orientation == 90 || orientation == 270) {
            rotatedWidth = dbo.outHeight
            rotatedHeight = dbo.outWidth
        } else {
            rotatedWidth = dbo.outWidth
            rotatedHeight = dbo.outHeight
        }
        var bitmap: Bitmap?

        inputStream = requireContext().contentResolver.openInputStream(fileName)
        if (rotatedWidth > 960 || rotatedHeight > 960) {
            val widthRatio = (rotatedWidth / 960.toFloat()).toDouble()
            val heightRatio = (rotatedHeight / 960.toFloat()).toDouble()
            val sampleSize = max(widthRatio, heightRatio)
            val options: BitmapFactory.Options = BitmapFactory.Options()
            options.inSampleSize = sampleSize.toInt()
            bitmap = BitmapFactory.decodeStream(inputStream, null, options)
        } else {
            bitmap = BitmapFactory.decodeStream(inputStream)
        }
        inputStream!!.close()

        //Correcting image orientation
        if(orientation > 0) {
            // The rotation runs only for positive angles, so 0 and the -1 failure value keep the
            // bitmap as decoded.
            val matrix = Matrix()
            matrix.postRotate(orientation.toFloat())
            bitmap = Bitmap.createBitmap(
                bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, true
            )
        }
        return bitmap
    }

    /**
     * Rows come sorted by DATE_ADDED ascending, and each is inserted at index 0, so the newest
     * ends up first: A, B, C in the cursor become C, B, A in the grid.
     */
    private fun picturePaths() {
        val ctx: Context?
        val data: Cursor?

        val filePathColumn = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val columns = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.ImageColumns._ID
        )

        try {
            if(activity != null) {
                ctx = requireActivity()

                data = ctx.contentResolver.query(
                    filePathColumn, columns, null, null,
                    MediaStore.Images.Media.DATE_ADDED
                )

                try {
                // Clearing first stops repeated grants, such as one on each view creation, from
                // adding the images twice.
                this.data.clear()
                storyGalleryAdapter?.notifyDataSetChanged()
                if (data != null && data.moveToFirst()) {
                    do {
                        val uri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            data.getLong(
                                data.getColumnIndex(
                                    MediaStore.Images.ImageColumns._ID
                                )
                            )
                        ).toString()

                        val bean = ImageBean(uri, false)
                        this.data.add(0, bean)
                        storyGalleryAdapter!!.notifyItemInserted(0)

                    } while (data.moveToNext())
                    // Reached only after moveToFirst succeeded, so the list holds at least one
                    // item; the newest image is chosen and shown without a tap.
                    if (this.data[0].address.isNotEmpty()) {
                        selectedPic = this.data[0].address
                        Glide.with(requireContext())
                            .load(selectedPic)
                            .into(binding.galleryView)
                    }
                    data.close()
                }
                } finally {
                    // Closes the cursor even when it has no rows or the loop throws.
                    data?.close()
                }
            }
        } catch (ex: Exception) {
            // Errors are only printed, so the gallery stays as far as it got after being cleared.
            ex.printStackTrace()
        }

    }
}
