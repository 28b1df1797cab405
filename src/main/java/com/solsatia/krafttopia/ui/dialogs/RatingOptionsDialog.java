/*
 * Bottom sheet offering edit and delete for one rating in a list, and reporting the rating's
 * position to a handler. The caller sets the position with setSelectedRatingIndex before show().
 * Both callbacks read that field at the moment of the tap.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogRatingOptionsBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class RatingOptionsDialog {

    private final BottomSheetDialog dialog;
    DialogRatingOptionsBinding binding;
    Context context;

    /**
     * May be null; taps then reach no callback, though edit still closes the sheet.
     */
    private final OptionsDialogHandler mClickHandler;

    /**
     * Stays 0 until setSelectedRatingIndex is called, and is passed through unchecked.
     */
    int selectedRatingIndex;

    public interface OptionsDialogHandler {
        void onEditRatingClick(int ratingIndex);
        void onDeleteRatingClick(int ratingIndex);
    }

    public RatingOptionsDialog(Context context, OptionsDialogHandler clickHandler) {
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        mClickHandler = clickHandler;
        this.context = context;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Expands the sheet on each show so both rows are fully visible.
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));
        binding = DialogRatingOptionsBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        binding.tvEditRating.setOnClickListener(this::onEditRatingClick);
        binding.tvDeleteRating.setOnClickListener(this::onDeleteRatingClick);
    }

    public void setSelectedRatingIndex(int selectedRatingIndex) {
        this.selectedRatingIndex = selectedRatingIndex;
    }

    /**
     * Edit closes the sheet first and then calls back.
     */
    private void onEditRatingClick(View view) {
        dialog.dismiss();
        if (mClickHandler != null) mClickHandler.onEditRatingClick(selectedRatingIndex);
    }

    /**
     * Delete calls back with the sheet still showing; it remains open until dismiss() is called.
     */
    private void onDeleteRatingClick(View view) {
        if (mClickHandler != null) mClickHandler.onDeleteRatingClick(selectedRatingIndex);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
