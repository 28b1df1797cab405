/*
 * Shows a bottom sheet of profile actions for another user and forwards each tapped row to the
 * listener. The constructor decides which rows appear. Following shows the notifications and
 * unfollow rows with their dividers. Not following hides them, and also hides sharing when the
 * profile is locked.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogUserOptionsBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class UserOptionsDialog {
    private final BottomSheetDialog dialog;
    Context context;
    private DialogUserOptionsBinding binding;
    private OnOptionClickListener listener;

    public void setListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    /**
     * isFollowing and isProfileLocked are unboxed in the checks below, so passing null throws a
     * NullPointerException.
     */
    public UserOptionsDialog(Context context, Boolean isFollowing, Boolean isProfileLocked) {
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        this.context = context;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Forces the sheet fully expanded each time it is shown.
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));
        binding = DialogUserOptionsBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        // Each click handler reads the listener at tap time, so setListener must be called before
        // the sheet is shown. A tap with no listener set throws.
        binding.tvShareProfile.setOnClickListener(view -> {
            listener.onShareClick();
        });
        binding.tvNotifications.setOnClickListener(view -> {
            listener.onNotificationClick();
        });
        binding.tvUnfollow.setOnClickListener(view -> {
            listener.onUnfollowClick();
        });
        binding.tvReport.setOnClickListener(view -> {
            listener.onReportClick();
        });
        binding.tvBlock.setOnClickListener(view -> {
            listener.onBlockClick();
        });
        if (isFollowing) {
            binding.tvUnfollow.setVisibility(View.VISIBLE);
            binding.viewUnfollow.setVisibility(View.VISIBLE);
            binding.tvNotifications.setVisibility(View.VISIBLE);
            binding.viewNotifications.setVisibility(View.VISIBLE);
        } else {
            // Only the share row depends on the lock, and only when not following, so a followed
            // locked profile still shows it.
            if (isProfileLocked)
                binding.tvShareProfile.setVisibility(View.GONE);
            binding.tvUnfollow.setVisibility(View.GONE);
            binding.viewUnfollow.setVisibility(View.GONE);
            binding.tvNotifications.setVisibility(View.GONE);
            binding.viewNotifications.setVisibility(View.GONE);
        }

    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnOptionClickListener {
        void onNotificationClick();

        void onUnfollowClick();

        void onReportClick();

        void onBlockClick();

        void onShareClick();
    }
}
