/*
 * Shows a bottom sheet with two places to share a new post, a shop or the user's profile, and
 * reports the choice through Listener before dismissing itself. The shop option is hidden when the
 * given shop list is empty and keeps its layout visibility when the list is null. The listener is
 * read at click time, so setListener may be called after construction, and each option still
 * dismisses the sheet when no listener is set.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogAddKraftShareOptionsBinding;
import com.solsatia.krafttopia.domain.models.beans.Shop;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class AddKraftPostOptionsDialog {

    private final BottomSheetDialog dialog;
    private Listener listener;
    private DialogAddKraftShareOptionsBinding binding;
    private List<Shop> shops;

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    public AddKraftPostOptionsDialog(Context context, List<Shop> shops) {
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));
        binding = DialogAddKraftShareOptionsBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        {
            this.shops = shops;
            binding.tvOnShop.setOnClickListener(view -> {
                {
                    if (listener != null) {
                        // Passes back the same list the constructor received.
                        listener.onShopSelected(shops);
                    }
                    dialog.dismiss();
                }
            });
            // With a null list the shop option stays at its layout visibility, and clicking it
            // would pass null to onShopSelected.
            if (shops != null)
                binding.tvOnShop.setVisibility(shops.isEmpty() ? View.GONE : View.VISIBLE);
        }
        binding.tvOnProfile.setOnClickListener(view -> {
            if (listener != null) {
                listener.onYourProfileClick(view);
            }
            dialog.dismiss();
        });
    }

    public void show() {
        // Skips the call when the sheet is already visible, so repeated show calls are harmless.
        if (!dialog.isShowing())
            dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface Listener {
        void onShopSelected(List<Shop> shops);
        void onYourProfileClick(View view);
    }
}
