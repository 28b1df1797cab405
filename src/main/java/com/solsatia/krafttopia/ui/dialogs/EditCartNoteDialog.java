/*
 * Lets the user edit a cart item's customization note and optionally replace or remove its image,
 * in a bottom sheet that re-expands whenever it collapses. It starts from the given Customize
 * values, loading the saved image with Glide or showing a placeholder. Picking an image launches
 * the system content picker through the hosting Fragment, so that Fragment must forward its
 * onActivityResult here. The result is resolved to a file path and turned into a multipart part.
 * Done passes the note text, the deleted flag and that part to the listener; Done is disabled only
 * while the note is empty and the placeholder is showing.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.FileUriUtils;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.databinding.DialogEditCartNoteBinding;
import com.solsatia.krafttopia.domain.models.responses.Customize;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import okhttp3.MultipartBody;

public class EditCartNoteDialog {

    /**
     * Results that reach onActivityResult with any other code are ignored.
     */
    private static final int FILE_PICKER_REQUEST_CODE = 1;

    DialogEditCartNoteBinding binding;
    Context context;
    private final BottomSheetDialog dialog;
    private final EditCartNoteListener listener;
    /**
     * Set only when a picked path passes the image check; it stays null until then and is reset to
     * null by delete.
     */
    private MultipartBody.Part filePart;
    private final Fragment fragment;
    /**
     * Becomes true on delete; only setFile sets it back to false, and picking a new image does
     * not.
     */
    private boolean isFileDeleted = false;
    private FilePickerDialog filePickerDialog;
    private Customize customize;

    public EditCartNoteDialog(Context context, Fragment fragment, Customize customize, EditCartNoteListener listener) {

        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        this.context = context;
        this.customize = customize;
        this.listener = listener;
        this.fragment = fragment;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogEditCartNoteBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());


        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Revalidates on every text change, so Done follows whether the note is empty.
        binding.etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validateButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        dialog.setOnShowListener(dialog -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();

            // Set the desired state and watch for changes
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // Only STATE_COLLAPSED is reversed here; dragging and other states pass through to the
            // behavior unchanged.
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Keep the bottom sheet open
                    Log.e("onStateChanged: ",newState+"");
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        });

        binding.btnDone.setOnClickListener(this::onDoneClick);
        binding.tvChangeImage.setOnClickListener(this::onUploadFileClick);
        binding.clPickImage.setOnClickListener(this::onUploadFileClick);
        binding.ivDeleteFile.setOnClickListener(this::onDeleteFileClick);
        binding.cancelDialog.setOnClickListener(this::onCancelClick);
        binding.btnCancel.setOnClickListener(this::onCancelClick);

        // onFilePicked is handed over as the callback, the same method onActivityResult ends with.
        filePickerDialog = new FilePickerDialog(this.context,this.fragment, this::onFilePicked);

        // setText fires the TextWatcher, so validateButton runs here before the image below is
        // applied.
        binding.etDescription.setText(this.customize.getNote());
        if(this.customize.getImage() != null){
            binding.llImageConfigrations.setVisibility(View.VISIBLE);
            // Glide loads asynchronously, so ivPickImage shows the saved image only after the load
            // completes.
            Glide.with(binding.getRoot()).load(this.customize.getImage()).into(binding.ivPickImage);
        }else{
            binding.llImageConfigrations.setVisibility(View.GONE);
            binding.ivPickImage.setImageResource(R.drawable.pick_image_icon);
        }
    }

    /**
     * Restores the placeholder state and disables Done directly. validateButton then re-enables
     * Done if the note has text: a note "gift wrap" plus the placeholder gives an enabled button,
     * while an empty note leaves it disabled.
     */
    private void onDeleteFileClick(View view) {
        binding.llImageConfigrations.setVisibility(View.GONE);
        binding.ivPickImage.setImageResource(R.drawable.pick_image_icon);
        binding.tvFileName.setText(R.string.upload_file);
        binding.btnDone.setBackgroundResource(R.drawable.button_disabled_background);
        binding.btnDone.setEnabled(false);
        filePart = null;
        isFileDeleted = true;
        validateButton();
    }

    /**
     * Launched from the Fragment rather than from the dialog, so the result arrives in that
     * Fragment's onActivityResult, which has to call this class's onActivityResult.
     */
    private void onUploadFileClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, FILE_PICKER_REQUEST_CODE);
    }

    /**
     * A path that fails the image check shows a message and leaves filePart as it was, while the
     * preview set in onActivityResult stays on screen.
     */
    public void onFilePicked(String path) {
        if (ImagesUtil.isImageFile(path)) {
            filePart = NetworkUtil.getFileRequestBody(path, "image");
        } else {
            MainActivity.getInstance().showMessage(R.string.application_dont_support_this_type_of_files_currently);
        }
        validateButton();
    }

    public void setFile(String path) {
        isFileDeleted = false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results without data are ignored, leaving the current image, file
        // name and part unchanged.
        if (requestCode == FILE_PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // Handle the result from the gallery picker
            binding.llWarning.setVisibility(View.GONE);
            binding.llImageConfigrations.setVisibility(View.VISIBLE);

            Uri selectedImageUri = data.getData();
            binding.ivPickImage.setImageURI(selectedImageUri);

            String fileName = getFileNameFromUri(selectedImageUri);
            binding.tvFileName.setText(fileName);
            // The picker returns a content URI, but NetworkUtil.getFileRequestBody takes a path,
            // so the URI is resolved to a path first.
            String path = new FileUriUtils().getRealPath(context, selectedImageUri);
            Log.e("onActivityResult: ", path.toString());
            onFilePicked(path);
        }
    }

    /**
     * Returns null when the query yields no cursor or no first row, and the cursor is closed in
     * finally even if reading throws.
     */
    private String getFileNameFromUri(Uri uri) {
        String fileName = null;
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row's DISPLAY_NAME is read.
                int displayNameIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME);
                fileName = cursor.getString(displayNameIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return fileName;
    }

    private void onDoneClick(View view) {
        // filePart is null when no valid new image was picked, so the listener must accept a null
        // part; isFileDeleted tells it whether the old image was removed.
        listener.onDoneClick(binding.etDescription.getText().toString(), isFileDeleted, filePart);
        dismiss();
    }

    private void validateButton() {
        // Done is disabled only when both conditions hold. An empty note with a picked photo gives
        // an enabled button, and "abc" with the placeholder also gives an enabled button.
        if (binding.etDescription.getText().toString().isEmpty() && isPlaceholderImageSet()) {
            binding.btnDone.setEnabled(false);

            binding.btnDone.setBackgroundResource(R.drawable.button_disabled_background);
        } else {
            binding.btnDone.setEnabled(true);
            binding.btnDone.setBackgroundResource(R.drawable.button_enable_background);

        }
    }
    /**
     * Rasterizes a vector at its intrinsic size so two drawables can be compared pixel by pixel.
     * Drawable types other than bitmap or vector yield null.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        // A BitmapDrawable already holds a bitmap, so it is returned as is with no drawing.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof VectorDrawable) {
            Bitmap bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
            );

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * Pixels are compared because an ImageView does not report which resource it is showing. If
     * either drawable is null, or the current one is neither a bitmap nor a vector, the result is
     * false, so such an image counts as a real picture.
     */
    private boolean isPlaceholderImageSet() {
        Drawable currentDrawable = binding.ivPickImage.getDrawable();
        Drawable placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.pick_image_icon);

        if (currentDrawable != null && placeholderDrawable != null) {
            // Compare the bitmap of the current drawable with the placeholder drawable
            Bitmap currentBitmap = getBitmapFromDrawable(currentDrawable);
            Bitmap placeholderBitmap = getBitmapFromDrawable(placeholderDrawable);
            // sameAs checks dimensions, config and pixel data, and returns false when the
            // placeholder bitmap is null.
            return currentBitmap != null && currentBitmap.sameAs(placeholderBitmap);
        }

        return false;
    }
    public void setOldNote(String note){

    }

    /**
     * Cancel closes the sheet without calling the listener, so any edits are dropped.
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface EditCartNoteListener {
        void onDoneClick(String note, boolean isDeleteImage, MultipartBody.Part file);
    }

}
