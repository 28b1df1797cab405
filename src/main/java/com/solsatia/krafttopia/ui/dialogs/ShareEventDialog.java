/*
 * Bottom sheet with two ways to share an event: copying its link, or passing it to another share
 * route. Each tap closes the sheet first and then calls the matching handler method, if a handler
 * was supplied.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogEventShareBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ShareEventDialog {

    private final BottomSheetDialog dialog;
    DialogEventShareBinding binding;
    Context context;

    /**
     * May be null; both click listeners check it before calling.
     */
    private final ShareDialogHandler mClickHandler;

    public interface ShareDialogHandler {
        void onOtherShareEventClick();
        void onCopyShareEventClick();
    }

    public ShareEventDialog(Context context, ShareDialogHandler clickHandler) {
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        mClickHandler = clickHandler;
        this.context = context;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Expands the sheet on each show so both options appear without dragging.
        dialog.setOnShowListener(dialogInterface -> {
            dialog.getBehavior().setState(
                    BottomSheetBehavior.STATE_EXPANDED);
        });
        binding = DialogEventShareBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        // dismiss() runs before the callback in both listeners, so the sheet is already closing
        // when the handler starts its work.
        binding.tvCopyLink.setOnClickListener(view -> {
            dialog.dismiss();
            if (mClickHandler != null) {
                mClickHandler.onCopyShareEventClick();
            }
        });

        binding.tvOtherShare.setOnClickListener(view -> {
            dialog.dismiss();
            if (mClickHandler != null) {
                mClickHandler.onOtherShareEventClick();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
