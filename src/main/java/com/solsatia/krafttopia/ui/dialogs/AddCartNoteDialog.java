/*
 * Shows a bottom sheet where the user writes a note and may attach an image, then passes the note
 * and the attachment to whichever listeners are set. Picking goes through the host fragment:
 * onUpload starts a content picker from the fragment, and the fragment has to forward the result
 * to onActivityResult. That method previews the image, shows its display name and resolves a file
 * path for onFilePicked, which stores the image both as a multipart part and as a Base64 string.
 * validateButton recomputes the add button's state from the note text and from whether the preview
 * still shows the placeholder icon.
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
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.FileUriUtils;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.databinding.DialogAddCartNoteBinding;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import okhttp3.MultipartBody;

public class AddCartNoteDialog {

    /**
     * Passed to startActivityForResult and checked again in onActivityResult, which ignores
     * results that carry any other code.
     */
    private static final int FILE_PICKER_REQUEST_CODE = 1;
    private final BottomSheetDialog dialog;
    private final Fragment fragment;
    private FilePickerDialog filePickerDialog;
    private Base64Listener base64Listener;
    private PartListener partListener;
    /**
     * filePart and fileBase64 hold the same picked image in two forms. They are set together in
     * onFilePicked and cleared together on delete and clear, so listeners get null when nothing
     * has been attached.
     */
    private MultipartBody.Part filePart;
    private String fileBase64;
    DialogAddCartNoteBinding binding;
    Context context;

    public AddCartNoteDialog(Context context, Fragment fragment) {
        this.fragment = fragment;
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        this.context = context;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogAddCartNoteBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Expanding on show makes the whole sheet visible without the user dragging it up.
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));
        binding.btnAddNote.setOnClickListener(this::onAddToCartClick);
        binding.tvChangeImage.setOnClickListener(this::onUpload);
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.cancelDialog.setOnClickListener(this::onCancelClick);
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.clPickImage.setOnClickListener(this::onUpload);
        binding.ivDeleteFile.setOnClickListener(this::onDeleteFileClick);
        // Files chosen through this picker land in onFilePicked, the same method the system picker
        // route ends in.
        filePickerDialog = new FilePickerDialog(context, fragment, this::onFilePicked);
        binding.etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not needed for updating button state
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change so the button follows the note as it is typed.
                validateButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Not needed for updating button state
            }
        });
    }

    public void setBase64Listener(Base64Listener base64Listener) {
        this.base64Listener = base64Listener;
    }

    public void setPartListener(PartListener partListener) {
        this.partListener = partListener;
    }

    /**
     * Restores the placeholder preview and drops both attachment forms. The explicit disable is
     * provisional: validateButton then sets the final state from the note text and the restored
     * placeholder.
     */
    private void onDeleteFileClick(View view) {
        binding.btnAddNote.setBackgroundResource(R.drawable.button_disabled_background);
        binding.btnAddNote.setEnabled(false);
        binding.llImageConfigrations.setVisibility(View.GONE);
        binding.ivPickImage.setImageResource(R.drawable.pick_image_icon);
        binding.tvFileName.setText(R.string.upload_file);
        filePart = null;
        fileBase64 = null;
        validateButton();
    }

    /**
     * The picker is launched from the fragment rather than the dialog, so the result is delivered
     * to the fragment, which must hand it to onActivityResult.
     */
    private void onUpload(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, FILE_PICKER_REQUEST_CODE);
    }

    /**
     * Non-image paths only show a message and leave filePart and fileBase64 as they were.
     * validateButton runs in both branches.
     */
    public void onFilePicked(String path) {
        if (ImagesUtil.isImageFile(path)) {
            filePart = NetworkUtil.getFileRequestBody(path, "image");
            fileBase64 = NetworkUtil.getFileBase64(context, path);
        } else {
            MainActivity.getInstance().showMessage(R.string.application_dont_support_this_type_of_files_currently);
        }
        validateButton();
    }

    /**
     * Only a successful result for this request code with data is handled. The button, preview and
     * file name are updated before onFilePicked checks the file type, so they show the chosen
     * content even when onFilePicked rejects it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            binding.llWarning.setVisibility(View.GONE);
            binding.btnAddNote.setEnabled(true);
            binding.btnAddNote.setBackgroundResource(R.drawable.button_enable_background);
            binding.llImageConfigrations.setVisibility(View.VISIBLE);

            Uri imageUri = data.getData();
            binding.ivPickImage.setImageURI(imageUri);

            // Can be null when the resolver returns no row for the Uri.
            String fileName = getFileNameFromUri(imageUri);
            binding.tvFileName.setText(fileName);

            // Turns the content Uri into a file path, the form that onFilePicked and the
            // NetworkUtil helpers take.
            FileUriUtils utils = new FileUriUtils();
            // Call onFilePicked with the real path of the selected image
            onFilePicked(utils.getRealPath(context, imageUri));
        }
    }

    /**
     * Disables the button only when the trimmed note is empty and the preview is still the
     * placeholder. For example, note "  " with the placeholder disables it, note "  " with a
     * picked image enables it, and note "hi" with the placeholder enables it.
     */
    private void validateButton() {
        boolean isEditTextEmpty = binding.etDescription.getText().toString().trim().isEmpty();
        boolean isImagePlaceholder = isPlaceholderImageSet();

        // Disable button if both edit text is empty and placeholder image is set
        if (isEditTextEmpty && isImagePlaceholder) {
            binding.btnAddNote.setEnabled(false);
            binding.btnAddNote.setBackgroundResource(R.drawable.button_disabled_background);
        } else {
            // Otherwise keep button enabled
            binding.btnAddNote.setEnabled(true);
            binding.btnAddNote.setBackgroundResource(R.drawable.button_enable_background);
        }
    }

    /**
     * Only bitmap and vector drawables are handled. Any other type yields null, which
     * isPlaceholderImageSet treats as not the placeholder.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof VectorDrawable) {
            // A vector drawable has no backing bitmap, so it is rasterised at its intrinsic size
            // to allow a pixel comparison.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // Bounds are set to the full canvas so the vector fills the bitmap it is compared
            // through.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * Compares pixels rather than object identity, because ContextCompat.getDrawable and
     * setImageResource each produce their own drawable instance. Returns false when either
     * drawable is missing or the current one cannot be turned into a bitmap.
     */
    private boolean isPlaceholderImageSet() {
        Drawable currentDrawable = binding.ivPickImage.getDrawable();
        Drawable placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.pick_image_icon);

        if (currentDrawable != null && placeholderDrawable != null) {
            Bitmap currentBitmap = getBitmapFromDrawable(currentDrawable);
            Bitmap placeholderBitmap = getBitmapFromDrawable(placeholderDrawable);
            return currentBitmap != null && currentBitmap.sameAs(placeholderBitmap);
        }

        return false;
    }

    /**
     * Reads the display name from the first row the content resolver returns, or null when there
     * is no cursor or no row. The finally block closes the cursor even when the query or the read
     * throws.
     */
    private String getFileNameFromUri(Uri uri) {
        String result = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                result = cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Dismisses first, then gives each listener that is set the untrimmed note and its own form of
     * the attachment.
     */
    private void onAddToCartClick(View view) {
        dismiss();
        if (base64Listener != null)
            base64Listener.onAddNoteClick(binding.etDescription.getText().toString(), fileBase64);
        if (partListener != null)
            partListener.onAddNoteClick(binding.etDescription.getText().toString(), filePart);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Resets the form for reuse. With an empty note and the placeholder restored, validateButton
     * leaves the button disabled.
     */
    public void clear() {
        binding.etDescription.setText("");
        filePart = null;
        fileBase64 = null;
        binding.mcvDeleteFile.setVisibility(View.GONE);
        binding.clPickImage.setVisibility(View.VISIBLE);
        binding.ivPickImage.setImageResource(R.drawable.pick_image_icon);
        binding.tvFileName.setText(R.string.upload_file);
        binding.llImageConfigrations.setVisibility(View.GONE);
        validateButton();
    }

    /**
     * Null or empty input hides the note label and its separator, and any other value shows them
     * with the note.
     */
    public void addNote(String customization_note) {
        if (customization_note == null || customization_note.isEmpty()) {
            binding.tvNote.setVisibility(View.GONE);
            binding.vSeparator.setVisibility(View.GONE);
        } else {
            binding.tvNote.setText(customization_note);
            binding.tvNote.setVisibility(View.VISIBLE);
            binding.vSeparator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the attachment as Base64 text, or null when none is attached.
     */
    public interface Base64Listener {
        void onAddNoteClick(String note, String attachFile);
    }

    /**
     * Receives the attachment as a multipart part for an upload request, or null when none is
     * attached.
     */
    public interface PartListener {
        void onAddNoteClick(String note, MultipartBody.Part attachFile);
    }

}
