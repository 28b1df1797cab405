/*
 * Undimmed bottom sheet menu for a story, with mute, report and copy-link entries, each forwarding
 * its tap to the StoriesMenuListener given at construction. setReportAndMuteVisibility hides mute
 * and report, with their separators, when the story owner id equals the one stored in preferences,
 * leaving only copy link. The sheet stays open after a tap; callers close it with dismiss() and
 * can watch for closing through setOnDismissListener.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.DialogStoriesMenuBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class StoriesMenuDialog {

    private final BottomSheetDialog dialog;
    private final DialogStoriesMenuBinding binding;
    /**
     * Called without a null check, so the constructor needs a non-null listener.
     */
    private final StoriesMenuListener listener;

    public StoriesMenuDialog(Context context, StoriesMenuListener listener) {

        this.dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        this.listener = listener;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogStoriesMenuBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // Leaves the screen behind the sheet undimmed.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));

        binding.mute.setOnClickListener(this::onMuteClick);
        binding.report.setOnClickListener(this::onReportClick);
        binding.copyLink.setOnClickListener(this::onCopyClick);
    }

    /**
     * Replaces the sheet's dismiss listener; this class sets none of its own, so the caller's is
     * the only one.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    private void onMuteClick(View view) {
        listener.onMuteStoryClick();
    }

    private void onReportClick(View view) {
        listener.onReportStoryClick();
    }

    private void onCopyClick(View view) {
        listener.onCopyClick();
    }

    /**
     * Compares the stored owner id with ownerId. For example, viewing one's own story hides mute
     * and report, and anyone else's story shows them. It sets both states explicitly, so it can be
     * called again for a different story.
     */
    public void setReportAndMuteVisibility(String ownerId) {
        if (PreferencesHelper.getOwnerId().equals(ownerId)) {
            binding.mute.setVisibility(View.GONE);
            binding.separator1.setVisibility(View.GONE);
            binding.report.setVisibility(View.GONE);
            binding.separator2.setVisibility(View.GONE);
        } else {
            binding.mute.setVisibility(View.VISIBLE);
            binding.separator1.setVisibility(View.VISIBLE);
            binding.report.setVisibility(View.VISIBLE);
            binding.separator2.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface StoriesMenuListener {
        void onReportStoryClick();

        void onMuteStoryClick();

        void onCopyClick();
    }
}
