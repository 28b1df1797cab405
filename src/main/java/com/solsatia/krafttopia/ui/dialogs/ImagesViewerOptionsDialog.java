/*
 * Shows a bottom sheet with "download" and "report" options for an image viewer and forwards the
 * tap to an OptionsDialogHandler. It is built once in the constructor like the other option
 * sheets. It also clears the window's dim flag, so the content behind stays fully visible.
 * hideReport can remove the report row for cases where reporting does not apply.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogProfileImageOptionsBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ImagesViewerOptionsDialog {
    DialogProfileImageOptionsBinding binding;
    /**
     * May be null. A tap then only closes the sheet.
     */
    private final OptionsDialogHandler mClickHandler;
    private final BottomSheetDialog dialog;

    public ImagesViewerOptionsDialog(Context context, OptionsDialogHandler clickHandler) {
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        mClickHandler = clickHandler;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;
        // Without this the window darkens everything behind the sheet, which would hide the image
        // being viewed.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setOnShowListener(dialogInterface -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));
        binding = DialogProfileImageOptionsBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.tvDownload.setOnClickListener(this::onDownloadClick);
        binding.tvReport.setOnClickListener(this::onReportClick);
    }

    /**
     * The dismiss comes first so the sheet is gone before the handler starts a download or opens a
     * report flow.
     */
    private void onDownloadClick(View view) {
        dialog.dismiss();
        if (mClickHandler != null)
            mClickHandler.onDownloadClick();
    }

    private void onReportClick(View view) {
        dialog.dismiss();
        if (mClickHandler != null)
            mClickHandler.onReportClick();
    }

    /**
     * The views exist from the constructor on, so this can be called before or after show. The
     * separator is hidden too so no stray divider is left under the download row.
     */
    public void hideReport() {
        binding.tvReport.setVisibility(View.GONE);
        binding.separator.setVisibility(View.GONE);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Each method runs after the sheet has been dismissed.
     */
    public interface OptionsDialogHandler {
        void onDownloadClick();

        void onReportClick();
    }
}
