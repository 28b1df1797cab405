/*
 * Shows a bottom sheet with two choices, viewing a story or viewing a profile picture, and reports
 * the tapped choice to an OptionsDialogHandler. The constructor builds the sheet, its window
 * settings and its content once. After that, show and dismiss only toggle the same dialog. A tap
 * always closes the sheet before the handler is told.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogProfileOptionsBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ImageOptionsDialog {
    DialogProfileOptionsBinding binding;
    /**
     * Can be null. The click methods check for that, so a tap then only closes the sheet.
     */
    private final OptionsDialogHandler mClickHandler;
    private final BottomSheetDialog dialog;


    public ImageOptionsDialog(Context context, OptionsDialogHandler clickHandler) {
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        mClickHandler = clickHandler;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The attributes object is changed in place, so the animation style applies without
        // calling setAttributes.
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Expands the sheet fully each time it is shown, so it never opens half collapsed.
        dialog.setOnShowListener(dialogInterface -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));
        binding = DialogProfileOptionsBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.tvViewStory.setOnClickListener(this::onViewStoryClick);
        binding.tvViewProfilePicture.setOnClickListener(this::onViewProfilePictureClick);
    }

    private void onViewStoryClick(View view) {
        // Dismissing first means the sheet is already closing before the handler opens any new
        // screen.
        dialog.dismiss();
        if (mClickHandler != null)
            mClickHandler.onViewStoryClick();
    }

    private void onViewProfilePictureClick(View view) {
        dialog.dismiss();
        if (mClickHandler != null)
            mClickHandler.onViewProfilePictureClick();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Callbacks for the two options. Each is called at most once per tap, after the dismiss.
     */
    public interface OptionsDialogHandler {
        void onViewStoryClick();

        void onViewProfilePictureClick();
    }
}
