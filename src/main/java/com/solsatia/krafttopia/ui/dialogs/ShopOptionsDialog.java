/*
 * Bottom sheet menu of shop actions: share, notifications, unfollow, report, rate and block. Each
 * text view forwards its tap to OnOptionClickListener, which must be set with setListener before
 * the first tap, because the handlers call it without a null check. The unfollow and notifications
 * rows, with their matching views, appear only when the constructor's isFollowing is true. Taps do
 * not close the sheet; callers close it with dismiss().
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogShopOptionsBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ShopOptionsDialog {

    private final BottomSheetDialog dialog;
    Context context;
    private DialogShopOptionsBinding binding;
    private OnOptionClickListener listener;

    public void setListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    /**
     * isFollowing is unboxed in the if below, so a null value throws.
     */
    public ShopOptionsDialog(Context context, Boolean isFollowing) {
        this.dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        this.context = context;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));
        binding = DialogShopOptionsBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        // Each handler reads the listener field when tapped, so a listener set after construction
        // is still used.
        binding.tvShareShop.setOnClickListener(view -> {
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
        binding.tvRating.setOnClickListener(view -> {
            listener.onRateClick();
        });
        binding.tvBlock.setOnClickListener(view -> {
            listener.onBlockClick();
        });
        // Each row is shown or hidden together with its matching view, so both follow the same
        // follow state.
        if (isFollowing) {
            binding.tvUnfollow.setVisibility(View.VISIBLE);
            binding.viewUnfollow.setVisibility(View.VISIBLE);
            binding.tvNotifications.setVisibility(View.VISIBLE);
            binding.viewNotifications.setVisibility(View.VISIBLE);
        } else {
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
        void onShareClick();

        void onNotificationClick();

        void onUnfollowClick();

        void onReportClick();

        void onRateClick();

        void onBlockClick();
    }
}
