package com.solsatia.krafttopia.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.DialogImageViewerBinding;

import java.io.File;

/**
 * Full-screen viewer for one image, either a picked local file or a server image url. The back
 * arrow closes it; the dialog is kept, so the next setImage/show reuses it.
 */
public class ImageViewerDialog {
    private final Dialog dialog;
    private final DialogImageViewerBinding binding;

    public ImageViewerDialog(Context context) {
        dialog = new Dialog(context, android.R.style.Theme_Material_Light_NoActionBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogImageViewerBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.actionBar.setNavigationOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        dismiss();
    }

    public void setImage(File file) {
        ImagesUtil.loadLocalImage(file, binding.ivImage);
    }

    public void setImage(String url) {
        ImagesUtil.loadNetworkImage(url, binding.ivImage);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
