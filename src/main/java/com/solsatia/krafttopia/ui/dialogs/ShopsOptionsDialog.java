/*
 * Undimmed bottom sheet offering a pin or unpin action for one shop. The caller sets the shop id
 * with setShopId and may call switchOptions to show the unpin text instead of the pin text. Both
 * texts run the same handler, which closes the sheet and passes the stored id to
 * OptionsDialogHandler.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogShopsOptionsBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ShopsOptionsDialog {

    /**
     * Null until setShopId is called; if it is never called, the handler receives null.
     */
    String shopId;
    private final BottomSheetDialog dialog;
    DialogShopsOptionsBinding binding;
    private final OptionsDialogHandler mClickHandler;
    Context context;

    public ShopsOptionsDialog(Context context, OptionsDialogHandler clickHandler) {

        this.dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        this.mClickHandler = clickHandler;
        this.context = context;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // Leaves the screen behind the sheet undimmed.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));
        binding = DialogShopsOptionsBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.tvPinShop.setOnClickListener(this::onPinShopClick);
        // Unpin runs the same handler as pin, and only the id is passed, so the receiver cannot
        // tell from the call which text was tapped.
        binding.tvUnPinShop.setOnClickListener(this::onPinShopClick);
    }

    /**
     * Dismisses first and then notifies the handler, so the sheet is already closing when the
     * handler acts.
     */
    private void onPinShopClick(View view) {
        dialog.dismiss();
        if (mClickHandler != null) mClickHandler.onPinShopClick(shopId);
    }

    public void show() {
        dialog.show();
    }

    /**
     * One-way change: no method here shows the pin text again, so switching back needs a new
     * dialog.
     */
    public void switchOptions() {
        binding.tvPinShop.setVisibility(View.GONE);
        binding.tvUnPinShop.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public interface OptionsDialogHandler {
        void onPinShopClick(String shopId);
    }
}
