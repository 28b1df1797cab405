package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogUploadFileBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet with an "upload file" row that opens the system file picker on the host fragment,
 * so the pick comes back to the fragment's onActivityResult. The listener receives the picked
 * file's path.
 */
public class FilePickerDialog {

    private static final int FILE_PICKER_REQUEST_CODE = 1;
    private final BottomSheetDialog dialog;
    private final Fragment fragment;
    private final Listener listener;
    private final DialogUploadFileBinding binding;

    public FilePickerDialog(Context context, Fragment fragment, Listener listener) {
        this.fragment = fragment;
        this.listener = listener;
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogUploadFileBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));

        binding.tvUploadFile.setOnClickListener(this::onUploadFileClick);
    }

    private void onUploadFileClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        fragment.startActivityForResult(intent, FILE_PICKER_REQUEST_CODE);
    }

    public interface Listener {
        void onFilePicked(String path);
    }
}
