/*
 * Presents a bottom sheet of actions on one post in a list: edit, delete, copy link, follow back,
 * unfollow, report and hide. It reports the chosen action together with the post's position. The
 * rows sit in two containers, and showMyOptions or showUserOptions makes exactly one of them
 * visible. Before show(), the caller stores the position with setSelectedPostIndex and adjusts the
 * delete and follow rows. Every callback passes the index held at the moment of the tap, so a
 * later setSelectedPostIndex changes what subsequent taps report.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogPostOptionsBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PostOptionsDialog {

    private final BottomSheetDialog dialog;
    DialogPostOptionsBinding binding;
    Context context;

    /**
     * May be null; taps then only perform their own dismiss, if they have one.
     */
    private final OptionsDialogHandler mClickHandler;

    /**
     * Position handed back to every callback. It is 0 until setSelectedPostIndex is called and is
     * never checked against any list size.
     */
    int selectedPostIndex;

    public interface OptionsDialogHandler {
        void onCopyLinkClick(int postIndex);
        void onFollowClick(int postIndex);
        void onUnfollowClick(int postIndex);
        void onReportClick(int postIndex);
        void onEditPostClick(int postIndex);
        void onDeletePostClick(int postIndex);
        void onHidePostClick(int postIndex);
    }

    public PostOptionsDialog(Context context, OptionsDialogHandler clickHandler) {
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        mClickHandler = clickHandler;
        this.context = context;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Forces the sheet into the expanded state on every show, so all visible rows appear
        // without dragging.
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));
        binding = DialogPostOptionsBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        binding.tvEditPost.setOnClickListener(this::onEditPostClick);
        binding.tvDeletePost.setOnClickListener(this::onDeletePostClick);
        binding.tvCopyLink.setOnClickListener(this::onCopyLinkClick);
        binding.tvFollowBack.setOnClickListener(this::onFollowClick);
        binding.tvUnfollow.setOnClickListener(this::onUnfollowClick);
        binding.tvReport.setOnClickListener(this::onReportClick);
        binding.tvHide.setOnClickListener(this::onHideClick);
    }

    public void setSelectedPostIndex(int selectedPostIndex) {
        this.selectedPostIndex = selectedPostIndex;
    }

    /**
     * Follow, report, edit and copy link each close the sheet before calling back.
     */
    private void onFollowClick(View view) {
        dialog.dismiss();
        if (mClickHandler != null) mClickHandler.onFollowClick(selectedPostIndex);
    }

    /**
     * Unfollow, delete and hide call back without dismissing, so the sheet stays showing until
     * dismiss() is called.
     */
    private void onUnfollowClick(View view) {
        if (mClickHandler != null) mClickHandler.onUnfollowClick(selectedPostIndex);
    }

    private void onReportClick(View view) {
        dialog.dismiss();
        if (mClickHandler != null) mClickHandler.onReportClick(selectedPostIndex);
    }

    private void onEditPostClick(View view) {
        dialog.dismiss();
        if (mClickHandler != null) mClickHandler.onEditPostClick(selectedPostIndex);
    }

    private void onDeletePostClick(View view) {
        if (mClickHandler != null) mClickHandler.onDeletePostClick(selectedPostIndex);
    }

    private void onHideClick(View view) {
        if (mClickHandler != null) mClickHandler.onHidePostClick(selectedPostIndex);
    }

    private void onCopyLinkClick(View view) {
        dialog.dismiss();
        if (mClickHandler != null) mClickHandler.onCopyLinkClick(selectedPostIndex);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * The two containers are kept mutually exclusive: this method and showUserOptions always set
     * one to VISIBLE and the other to GONE.
     */
    public void showMyOptions() {
        binding.llMyOptionsContainer.setVisibility(View.VISIBLE);
        binding.llUserOptionsContainer.setVisibility(View.GONE);
    }

    public void showUserOptions() {
        binding.llMyOptionsContainer.setVisibility(View.GONE);
        binding.llUserOptionsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the delete row together with its separator so no stray divider is left behind;
     * unHideDeleteOptions restores both.
     */
    public void hideDeleteOptions() {
        binding.tvDeletePost.setVisibility(View.GONE);
        binding.vDeletePostSeparator.setVisibility(View.GONE);
    }

    public void unHideDeleteOptions() {
        binding.tvDeletePost.setVisibility(View.VISIBLE);
        binding.vDeletePostSeparator.setVisibility(View.VISIBLE);
    }

    /**
     * true shows only the unfollow row and false shows only the follow-back row, so exactly one of
     * the two is visible after each call.
     */
    public void showFollowOption(boolean isFollowBack) {
        if (isFollowBack) {
            binding.tvFollowBack.setVisibility(View.GONE);
            binding.tvUnfollow.setVisibility(View.VISIBLE);
        } else {
            binding.tvFollowBack.setVisibility(View.VISIBLE);
            binding.tvUnfollow.setVisibility(View.GONE);
        }
    }

}
