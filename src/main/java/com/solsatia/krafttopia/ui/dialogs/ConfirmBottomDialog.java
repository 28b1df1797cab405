/*
 * Shows a yes/no confirmation as a bottom sheet that opens fully expanded, closes on an outside
 * touch and animates with the DialogAnimation style. Callers can register a ConfirmDialogHandler,
 * which runs after the default Yes action has dismissed the sheet. They can also replace either
 * button listener through setOnYesClickListener or setOnNoClickListener. A replacement drops the
 * built-in dismiss, so a custom listener has to close the dialog itself.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogBottomConfirmBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ConfirmBottomDialog {
    DialogBottomConfirmBinding binding;
    private final BottomSheetDialog dialog;
    private ConfirmDialogHandler mClickHandler;

    public ConfirmBottomDialog(Context context) {

        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogBottomConfirmBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Forces the expanded state on each show so the sheet does not stop at its collapsed peek
        // height.
        dialog.setOnShowListener(dialog -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        binding.btnNo.setOnClickListener(this::onNoClick);
        binding.btnYes.setOnClickListener(this::onYesClick);

    }


    public void setClickHandler(ConfirmDialogHandler clickHandler) {
        mClickHandler = clickHandler;
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public void setYesBtnText(String text){
        binding.btnYes.setText(text);
    }
    /**
     * GONE takes the No button out of the layout rather than just hiding it, and nothing in this
     * class makes it visible again.
     */
    public void hideNoBtn(){
        binding.btnNo.setVisibility(View.GONE);
    }

    private void onYesClick(View view) {
        dialog.dismiss();

        if (mClickHandler != null) {
            mClickHandler.onYesClick();
        }
    }

    /**
     * Replaces the default Yes listener, so after this call neither the automatic dismiss nor
     * mClickHandler runs on Yes.
     */
    public void setOnYesClickListener(View.OnClickListener clickListener) {
        binding.btnYes.setOnClickListener(clickListener);
    }

    /**
     * Likewise replaces the default No listener, which otherwise only dismisses.
     */
    public void setOnNoClickListener(View.OnClickListener clickListener) {
        binding.btnNo.setOnClickListener(clickListener);
    }

    private void onNoClick(View view) {
        dialog.dismiss();
    }


    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface ConfirmDialogHandler {
        void onYesClick();
    }

}
