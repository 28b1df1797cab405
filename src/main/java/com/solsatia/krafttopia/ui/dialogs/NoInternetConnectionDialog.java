/*
 * Shows a full-screen, non-cancelable "no internet" dialog that can only be closed through its
 * retry button once the connection is back. The retry handler asks MainActivity whether internet
 * is available. It dismisses and notifies the caller only when it is; otherwise the dialog stays
 * open. performRetryClick runs that same check without a user tap.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solsatia.krafttopia.databinding.DialogNoInternetConnectionBinding;
import com.solsatia.krafttopia.ui.activities.MainActivity;

public class NoInternetConnectionDialog {
    DialogNoInternetConnectionBinding mBinding;
    private final Dialog mDialog;

    public NoInternetConnectionDialog(Context context) {
        this.mDialog = new Dialog(context, android.R.style.Theme_Light);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps cannot close it, so the retry path and dismiss are the
        // only ways out.
        mDialog.setCancelable(false);
        mBinding = DialogNoInternetConnectionBinding.inflate(LayoutInflater.from(context));
        mDialog.setContentView(mBinding.getRoot());
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * This must be called before show or performRetryClick, since it is what installs the button's
     * handler.
     */
    public void setOnRetryClickListener(View.OnClickListener onClickListener) {
        mBinding.btnRetry.setOnClickListener(view -> {
            if (MainActivity.getInstance().isInternetAvailable()) {
                // The dialog is dismissed before the caller's listener runs, so the listener can
                // safely open other UI.
                mDialog.dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }
        });
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Clicks the button from code, so the connectivity check and dismissal run exactly as they
     * would for a user tap.
     */
    public void performRetryClick() {
        mBinding.btnRetry.performClick();
    }

}
