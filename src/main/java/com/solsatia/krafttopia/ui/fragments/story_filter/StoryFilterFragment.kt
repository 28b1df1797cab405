/*
 * Shows a chosen photo upright, lets the user crop it, and passes a JPEG copy to the next screen.
 * The view is built once, and init wires the listeners and schedules renderImage. renderImage
 * reads the EXIF rotation through getOrientation, rotates the bitmap and fills the three bitmap
 * fields. Picking the second tab starts a crop whose result comes back through onActivityResult,
 * replaces picAddress and renders again. onNextClick saves finalImage, which only renderImage
 * sets, to a temp file and pushes AddStoryFragment with that file's URI.
 */
package com.solsatia.krafttopia.ui.fragments.story_filter

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.exifinterface.media.ExifInterface

import com.bumptech.glide.Glide
import com.solsatia.krafttopia.R
import com.solsatia.krafttopia.databinding.FragmentStoryFilterBinding
import com.solsatia.krafttopia.ui.base.BaseFragment
import com.solsatia.krafttopia.ui.fragments.add_story.AddStoryFragment
import com.google.android.material.tabs.TabLayout
import com.yalantis.ucrop.UCrop

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StoryFilterFragment(var picAddress: Uri?) : BaseFragment(){
    private var binding: FragmentStoryFilterBinding? = null
    private var originalImage: Bitmap? = null
    private var filteredImage: Bitmap? = null
    private var finalImage: Bitmap? = null

    companion object {

    }

    override fun onCreateFragmentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept across view recreation, so init, and with it the listeners and the
        // delayed render, runs only on the first inflate.
        if (binding == null) {
            binding = FragmentStoryFilterBinding.inflate(inflater, parent, false)
             init()
        }
        return binding!!.root
    }

    private fun init(){
        binding!!.actionBar.setNavigationOnClickListener { popFragment() }

        // Rendering waits 500 ms on this thread's looper. A decode failure is only printed,
        // leaving the preview empty and finalImage null.
        Handler().postDelayed({
            try {
                renderImage(picAddress)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 500)
        binding!!.btnNext.setOnClickListener {
            onNextClick()
        }
        binding!!.btnBack.setOnClickListener {
           onBackPressed(it)
        }
        binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 1 is the crop tab. The output goes to a cache file named by a
                // timestamp, so successive crops do not share a name.
                if (tab.position==1){
                    val options = UCrop.Options()
                    options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
                    options.setToolbarTitle(getString(R.string.instagrampicker_crop_title));

                    UCrop.of(picAddress!!, Uri.fromFile(File(requireActivity().cacheDir, getCurrentDate())))
                        .withOptions(options)
                        .start(requireContext(),this@StoryFilterFragment,UCrop.REQUEST_CROP)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
    }
    /**
     * The millisecond field gives distinct names to calls made at least a millisecond apart.
     */
    fun getCurrentDate(): String {
        return SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Date())
    }

    fun onNextClick() {
        try {
        val filesDir: File? = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFile = File.createTempFile(
            "my_pic",  /* prefix */
            ".jpeg",  /* suffix */
            filesDir /* directory */
        )
        val bytes = ByteArrayOutputStream()
        // The JPEG is written at quality 100. The whole encoded image is buffered in memory before
        // it is written to the file.
        finalImage!!.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val bitmapData = bytes.toByteArray()

        //write the bytes in file
        val fos = FileOutputStream(imageFile)
        fos.use { it.write(bitmapData) }

        // The next screen receives the saved file as a file-scheme URI string, not the picked or
        // cropped URI.
        pushFragment(AddStoryFragment(Uri.fromFile(imageFile).toString()))
        }catch (e:Exception){

        }
    }

    private fun renderImage(imagePath: Uri?) {
        // A result of -1, meaning EXIF could not be read, fails the check below, so the bitmap
        // stays unrotated.
        var orientation: Int = getOrientation(imagePath)
        var bitmap =
            MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, imagePath)

        if (orientation > 0) {
            val matrix = Matrix()
            matrix.postRotate(orientation.toFloat())
            bitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        // Every field holds its own mutable ARGB_8888 copy. This is what lets the decoded or
        // rotated bitmap be recycled at the end of the method.
        originalImage = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        filteredImage = originalImage?.copy(Bitmap.Config.ARGB_8888, true)
        finalImage = originalImage?.copy(Bitmap.Config.ARGB_8888, true)
        Glide.with(this).load(originalImage).into(binding!!.imagePreview)
        bitmap.recycle()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (requestCode == UCrop.REQUEST_CROP){
            if (resultCode == Activity.RESULT_OK && data != null) {
                val resultUri = UCrop.getOutput(data)
                picAddress = resultUri
                try {
                    renderImage(resultUri)
                }catch (e : Exception){
                    e.printStackTrace()
                }
              }
            // Tab 0 is reselected whether the crop succeeded or was cancelled. This lets the crop
            // tab fire onTabSelected again.
            binding!!.tabLayout.getTabAt(0)!!.select()
        }
    }

    /**
     * Returns 90, 180 or 270 for those EXIF rotations. It returns 0 for undefined or any other
     * orientation value, and -1 when EXIF cannot be read. The file path comes from the MediaStore
     * DATA column when the query works.
     */
    private fun getOrientation(filepath: Uri?): Int {
        var media: File
        try {
            val cursor: Cursor? = requireActivity().contentResolver.query(
                filepath!!,
                arrayOf(MediaStore.Images.ImageColumns.DATA),
                null,
                null,
                null
            )
            val imageFilePath: String = cursor!!.use {
                it.moveToFirst()
                it.getString(it.getColumnIndex(MediaStore.Images.ImageColumns.DATA))
            }
            requireActivity().contentResolver.notifyChange(filepath, null)
            media = File(imageFilePath)
        } catch (e: Exception) {
            // For a non-content URI, such as the file URI from the crop, the query gives no
            // cursor. The resulting exception leads here, and the URI's own path is used instead.
            media = File(filepath!!.path)
        }
        val exif: ExifInterface?
        val result: Int
        try {
            exif = ExifInterface(media.absolutePath)
            result =
                exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }
        when (result) {
            ExifInterface.ORIENTATION_ROTATE_90 -> return 90
            ExifInterface.ORIENTATION_ROTATE_180 -> return 180
            ExifInterface.ORIENTATION_ROTATE_270 -> return 270
            ExifInterface.ORIENTATION_UNDEFINED -> return 0
        }
        return 0
    }
}
