/*
 * Shows a bottom sheet listing shops through a ShareShopAdapter and reports the chosen shop when
 * the sheet closes. The constructor builds the window, fills the adapter from the given list and
 * sets the dismiss listener. setSelectedItem can later refill the adapter with one shop marked.
 * Tapping a row stores that shop and dismisses the sheet. The dismiss listener then passes
 * selectedItem to OnShareShopSelectedListener, so any way of closing, including a tap outside,
 * reports the last stored choice or null.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.DialogShareShopBinding;
import com.solsatia.krafttopia.domain.models.beans.Shop;
import com.solsatia.krafttopia.ui.adapters.ShareShopAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class ShareShopDialog implements ShareShopAdapter.OnItemClickListener {

    private final BottomSheetDialog dialog;
    DialogShareShopBinding binding;
    private ShareShopAdapter shareShopAdapter;
    private List<Shop> data = new ArrayList<>();
    /**
     * Shop handed to the listener on dismiss; null until a row is tapped or setSelectedItem is
     * called.
     */
    private Shop selectedItem;
    private OnShareShopSelectedListener listener;

    public void setSelectedItem(Shop item) {
        this.selectedItem = item;
        // Refills the adapter: with no item the plain list is shown, otherwise updateData gets the
        // item's id parsed as an int, so the id must be a decimal number string or parseInt
        // throws.
        if (item == null) shareShopAdapter.setData(data);
        else shareShopAdapter.updateData(data, Integer.parseInt(item.getId()));
        // For a shop account, the shop whose id is stored in preferences is moved to the top; this
        // must follow the data call, since that call reloads the list.
        if (PreferencesHelper.isShop()) shareShopAdapter.moveShopToFirstIndex(PreferencesHelper.getShopId());
    }

    public void setListener(OnShareShopSelectedListener listener) {
        this.listener = listener;
    }

    public ShareShopDialog(Context context, List<Shop> data) {

        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Opens the sheet fully expanded rather than at its peek height.
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));

        binding = DialogShareShopBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        this.data = data;
        initShareShopAdapter();

        dialog.setOnDismissListener(dialogInterface -> {
            if (listener != null) {
                listener.onShareShopSelected(selectedItem);
            }
        });
        // selectedItem has not been assigned yet at this point, so the setData branch runs; this
        // repeats the refill in setSelectedItem.
        if (selectedItem == null) shareShopAdapter.setData(data);
        else shareShopAdapter.updateData(data, Integer.parseInt(selectedItem.getId()));
        if (PreferencesHelper.isShop()) shareShopAdapter.moveShopToFirstIndex(PreferencesHelper.getShopId());
    }

    private void initShareShopAdapter() {
        shareShopAdapter = new ShareShopAdapter();
        shareShopAdapter.setOnItemClickListener(this);
        binding.rvShops.setAdapter(shareShopAdapter);
    }

    public void show() {
        if (!dialog.isShowing())
            dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onShopItemClick(Shop item) {
        // Stored before dismiss so that the dismiss listener reports this item.
        selectedItem = item;
        dismiss();
    }

    public interface OnShareShopSelectedListener {
        void onShareShopSelected(Shop item);
    }
}
