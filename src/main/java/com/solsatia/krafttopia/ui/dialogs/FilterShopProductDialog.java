/*
 * Offers a sort-by-price choice in an expanded bottom sheet. Checking the high or low radio button
 * immediately reports "high" or "low" to the listener and closes the sheet. The listener must be
 * set before any button is checked. removeSelection clears the choice without reporting anything,
 * so either option can be picked again later and still fire.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogFilterShopProductBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class FilterShopProductDialog {

    private DialogFilterShopProductBinding binding;
    private BottomSheetDialog dialog;
    /**
     * Public and also settable through setListener; the radio callbacks call it without a null
     * check, so it must be set before a selection is made.
     */
    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public FilterShopProductDialog(Context context) {
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setOnShowListener(dialog -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        binding = DialogFilterShopProductBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        // RadioGroup reports only changes of the checked id, so tapping the already checked button
        // reports nothing until removeSelection clears it.
        binding.radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.rb_high_price) {
                listener.onFilterApplied("high");
                dismiss();
            } else if (i == R.id.rb_low_price) {
                listener.onFilterApplied("low");
                dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * clearCheck reports -1 to any attached listener, which matches neither branch, and the same
     * selection logic is attached again afterwards so later picks still report.
     */
    public void removeSelection() {
        binding.radioGroup.setOnCheckedChangeListener(null);
        binding.radioGroup.clearCheck();
        // This duplicates the constructor's listener, so a change to the filter values has to be
        // made in both places.
        binding.radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.rb_high_price) {
                listener.onFilterApplied("high");
                dismiss();
            } else if (i == R.id.rb_low_price) {
                listener.onFilterApplied("low");
                dismiss();
            }
        });
    }

    public interface Listener {
        void onFilterApplied(String type);
    }

}
