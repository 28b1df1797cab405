/*
 * Asks the user to confirm deleting a review, in a fully expanded bottom sheet that ignores
 * outside touches. The Listener, given at construction, is told when Yes is tapped. An optional
 * DismissListener is told only when No is tapped. Both buttons notify first and then close the
 * sheet. setTextTile replaces the prompt text.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogDeleteReviewBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DeleteReviewDialog {

    private final DialogDeleteReviewBinding binding;
    private final BottomSheetDialog dialog;
    private final Listener listener;
    /**
     * Optional, unlike listener; it may be set any time before No is tapped and is checked for
     * null at that point.
     */
    private DismissListener dismissListener;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public DeleteReviewDialog(Context context, Listener listener) {

        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        this.listener = listener;

        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


        // The show listener can be attached before the content view because it only runs when show
        // is called.
        dialog.setOnShowListener(dialog -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        binding = DialogDeleteReviewBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        binding.btnYes.setOnClickListener(this::onDeleteReviewClick);
        // The callback runs before dismiss, so the sheet is still showing while DismissListener
        // handles it.
        binding.btnNo.setOnClickListener(view -> {
            if(dismissListener != null){
                dismissListener.onDismiss();
            }
            dialog.dismiss();
        });

    }


    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void onDeleteReviewClick(View view) {
        // listener is stored without a null check, so it must be non-null by the time Yes is
        // tapped.
        listener.onDeleteReviewClick();
        dialog.dismiss();
    }

    public void setTextTile(String title) {
        binding.tvDeleteReview.setText(title);
    }




    public interface Listener {
        void onDeleteReviewClick();
    }

    public interface DismissListener {
        void onDismiss();
    }

}
