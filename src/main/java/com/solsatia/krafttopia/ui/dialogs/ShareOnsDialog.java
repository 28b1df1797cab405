/*
 * Bottom sheet that lists the user's shops through MyShopsAdapter so one can be chosen as a share
 * target. The listener passed in is registered on the adapter, and the caller's dismiss listener
 * is installed on the sheet. The dialog itself fills the adapter with setShareOns, reports whether
 * the adapter is empty, and shows or hides itself.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogShareOnsBinding;
import com.solsatia.krafttopia.domain.models.beans.Shop;
import com.solsatia.krafttopia.ui.adapters.MyShopsAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class ShareOnsDialog {

    private final BottomSheetDialog dialog;
    DialogShareOnsBinding binding;
    Context context;

    /**
     * Kept alongside the adapter's copy of the listener so the dialog can call it directly as
     * well.
     */
    MyShopsAdapter.Listener listener;

    MyShopsAdapter myShopsAdapter;

    public ShareOnsDialog(Context context, MyShopsAdapter.Listener listener,
                          DialogInterface.OnDismissListener onDismissListener) {
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        this.context = context;
        this.listener = listener;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setOnShowListener(dialogInterface -> {
            dialog.getBehavior().setState(
                    BottomSheetBehavior.STATE_EXPANDED);
        });
        binding = DialogShareOnsBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        // Created once per dialog and reused across every show.
        myShopsAdapter = new MyShopsAdapter();
        myShopsAdapter.setMyShopsAdapterListener(listener);
        binding.recycler.setItemAnimator(new DefaultItemAnimator());
        binding.recycler.setAdapter(myShopsAdapter);

        dialog.setOnDismissListener(dialog -> {
            myShopsAdapter.clear();
            myShopsAdapter.notifyDataSetChanged();
        });

        dialog.setOnDismissListener(onDismissListener);

    }

    private void onYourProfileClick(View view) {
        dialog.dismiss();
        listener.onShopClick("0", context.getString(R.string.your_profile), true);
    }

    /**
     * Hands the list directly to the adapter's setData; no filtering happens here.
     */
    public void setShareOns(List<Shop> listItems) {
        myShopsAdapter.setData(listItems);
    }

    /**
     * Checks isShowing first, so a call while the sheet is already visible does nothing.
     */
    public void show() {
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Answers from the adapter's contents, so a caller can check for no shops before showing the
     * sheet.
     */
    public boolean isEmpty() {
        return myShopsAdapter.isEmpty();
    }

}
