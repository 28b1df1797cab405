/*
 * Presents a centered yes/no confirmation in a plain Dialog that by default cannot be cancelled by
 * back press or an outside touch. The two buttons or an explicit dismiss are the only ways to
 * close it unless setCanceledOnTouchOutside(true) is called. Title, button texts, a dismiss
 * listener and a ConfirmDialogHandler can be set before show. The handler runs after Yes has
 * dismissed the dialog. Button listeners passed to the setters replace the defaults entirely,
 * including their dismiss call.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solsatia.krafttopia.databinding.DialogCenterConfirmBinding;

public class ConfirmCenterDialog {

    DialogCenterConfirmBinding binding;
    private final Dialog dialog;
    private ConfirmDialogHandler mClickHandler;

    public ConfirmCenterDialog(Context context) {

        dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogCenterConfirmBinding.inflate(LayoutInflater.from(context));
        // Together with setCanceledOnTouchOutside(false) above, this blocks both back press and
        // outside touches from closing the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(binding.getRoot());

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        binding.btnNo.setOnClickListener(this::onNoClick);
        binding.btnYes.setOnClickListener(this::onYesClick);

    }

    /**
     * Despite its name, this toggles outside-touch and back-press cancellation together, so
     * passing false also blocks back.
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(cancel);
    }

    public void setClickHandler(ConfirmDialogHandler clickHandler) {
        mClickHandler = clickHandler;
    }

    /**
     * The platform listener fires on any dismissal, whether from either button's default action,
     * from dismiss, or from a cancel once cancelling is enabled.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener){
        dialog.setOnDismissListener(listener);
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setYesTitle(String title) {
        binding.btnYes.setText(title);
    }

    public void setNoTitle(String title) {
        binding.btnNo.setText(title);
    }

    private void onYesClick(View view) {
        // Dismissal is requested before the handler runs, so the handler executes while this
        // dialog is already closing.
        dialog.dismiss();

        if (mClickHandler != null) {
            mClickHandler.onYesClick();
        }
    }

    public void setOnYesClickListener(View.OnClickListener clickListener) {
        binding.btnYes.setOnClickListener(clickListener);
    }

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
