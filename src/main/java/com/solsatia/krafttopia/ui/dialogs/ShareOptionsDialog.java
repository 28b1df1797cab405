/*
 * Bottom sheet for choosing who can see a share: public, followers or private. Each choice closes
 * the sheet and then calls the matching handler method. The dismiss listener passed in runs
 * whenever the sheet closes, whether through a choice, a touch outside or dismiss().
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogShareOptionsBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ShareOptionsDialog {

    private final BottomSheetDialog dialog;
    DialogShareOptionsBinding binding;

    /**
     * May be null; each choice still closes the sheet but then calls nothing.
     */
    private final OptionsDialogHandler mClickHandler;

    public interface OptionsDialogHandler {
        void onPublicClick();
        void onFollowersClick();
        void onPrivateClick();
    }

    public ShareOptionsDialog(Context context, OptionsDialogHandler clickHandler,
                              DialogInterface.OnDismissListener onDismissListener) {
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        mClickHandler = clickHandler;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Expands the sheet on each show so all three choices are visible at once.
        dialog.setOnShowListener(dialogInterface -> {
            dialog.getBehavior().setState(
                    BottomSheetBehavior.STATE_EXPANDED);
        });
        binding = DialogShareOptionsBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        binding.tvPublic.setOnClickListener(this::onPublicClick);
        binding.tvFollowers.setOnClickListener(this::onFollowersClick);
        binding.tvPrivate.setOnClickListener(this::onPrivateClick);
        // Because each choice calls dismiss(), this listener fires after a choice as well as after
        // a touch outside.
        dialog.setOnDismissListener(onDismissListener);
    }

    /**
     * The three choice methods share one pattern: dismiss, then a null-checked call to the
     * handler, with no argument passed.
     */
    private void onPublicClick(View view) {
        dialog.dismiss();
        if (mClickHandler != null) mClickHandler.onPublicClick();
    }

    private void onFollowersClick(View view) {
        dialog.dismiss();
        if (mClickHandler != null) mClickHandler.onFollowersClick();
    }

    private void onPrivateClick(View view) {
        dialog.dismiss();
        if (mClickHandler != null) mClickHandler.onPrivateClick();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
