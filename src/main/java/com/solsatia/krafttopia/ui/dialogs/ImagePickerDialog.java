/*
 * Offers "take photo" and "upload from gallery" in a bottom sheet and crops a chosen image to a
 * square JPEG. The two buttons only notify the Listener, which is expected to start the camera or
 * gallery itself. That result must then be passed back through onActivityResult, which starts the
 * UCrop screen through the launcher supplied by the caller. The cropped file's result goes to
 * whoever registered that launcher, not to this class.
 */
package com.solsatia.krafttopia.ui.dialogs;

import static android.app.Activity.RESULT_OK;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogUploadImageBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class ImagePickerDialog {
    private final BottomSheetDialog dialog;
    private final Context context;
    private final Fragment fragment;
    /**
     * The result of the crop screen comes back through this launcher's own callback. This class
     * only launches it.
     */
    private final ActivityResultLauncher<Intent> cropActivityResultLauncher;
    /**
     * Stays null until setListener is called. The button handlers call it without a check, so it
     * must be set before the sheet is shown.
     */
    private Listener listener;
    private DialogUploadImageBinding binding;

    public void setListener(final Listener listener) {
        this.listener = listener;
    }


    public ImagePickerDialog(Context context, Fragment fragment, ActivityResultLauncher<Intent> cropActivityResultLauncher) {
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        this.context = context;
        this.fragment = fragment;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogUploadImageBinding.inflate(LayoutInflater.from(context));
        this.cropActivityResultLauncher = cropActivityResultLauncher;

        dialog.setContentView(binding.getRoot());

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setOnShowListener(dialogInterface -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));

        binding.takePhoto.setOnClickListener(this::onTakePhoto);
        binding.upLoadPhoto.setOnClickListener(this::onUpload);
    }


    /**
     * The sheet stays open here. Closing it and opening the camera are left to the listener.
     */
    private void onTakePhoto(View view) {
        listener.onTakePhotoClick();
    }

    private void onUpload(View view) {
        listener.onUploadPhotoGalleryClick();
    }


    /**
     * requestCode is not checked, so any OK result carrying a data URI starts a crop. A cancelled
     * pick, null data or a missing URI does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            if (imageUri != null) {
                Log.e("onActivityResult: ", imageUri + "");
                startCrop(imageUri);
            }
        }
    }

    private void startCrop(Uri imageUri) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // JPEG quality on the 0 to 100 scale.
        options.setCompressionQuality(90);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setShowCropGrid(true);
        options.setActiveControlsWidgetColor(ContextCompat.getColor(context, R.color.colorPrimary));
        options.setCropFrameColor(Color.parseColor("#00000033"));
        options.setShowCropFrame(true);
        options.setCropGridCornerColor(ContextCompat.getColor(context, R.color.colorPrimary));
        options.setCropGridColor(Color.parseColor("#4DA41916"));
        // The output always goes to the same file in the cache directory, so each crop overwrites
        // the previous one. A 1:1 ratio with a 1080 by 1080 cap means, for example, a 3000 by 3000
        // crop is saved at 1080 by 1080.
        Intent intent = UCrop.of(imageUri, Uri.fromFile(new File(context.getCacheDir(), "croppedImage.jpg")))
                .withAspectRatio(1, 1)
                .withMaxResultSize(1080, 1080)
                .withOptions(options)

                .getIntent(context);
        cropActivityResultLauncher.launch(intent);
    }


    public void show() {
        dialog.show();
    }


    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * The two choices the sheet offers. The listener decides how each one acquires an image.
     */
    public interface Listener {
        public void onTakePhotoClick();

        public void onUploadPhotoGalleryClick();
    }
}
