/*
 * Wraps a platform Dialog built from the check-orders layout as a centered, full-width, untitled
 * prompt with a transparent window background and a single Yes button. The constructor does all of
 * the setup, so a caller only sets an optional title and handler and then calls show. Tapping Yes
 * dismisses the dialog first and then notifies the handler, if one was set.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogCheckOrdersBinding;

public class CheckOrdersDialog {

    DialogCheckOrdersBinding binding;
    private final Dialog dialog;
    private ConfirmDialogHandler mClickHandler;

    public CheckOrdersDialog(Context context) {

        dialog = new Dialog(context, R.style.DialogStyle);
        // Outside touches are ignored, but setCancelable is left at the Dialog default, so back
        // press can still close it without the handler running.
        dialog.setCanceledOnTouchOutside(false);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogCheckOrdersBinding.inflate(LayoutInflater.from(context));

        dialog.setContentView(binding.getRoot());

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);

        // The layout is applied after setContentView so the window spans the full width while its
        // height follows the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        binding.btnYes.setOnClickListener(this::onYesClick);

    }

    public void setClickHandler(ConfirmDialogHandler clickHandler) {
        mClickHandler = clickHandler;
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    private void onYesClick(View view) {
        dialog.dismiss();

        // The handler is optional; without one, Yes only closes the dialog.
        if (mClickHandler != null) {
            mClickHandler.onYesClick();
        }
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
