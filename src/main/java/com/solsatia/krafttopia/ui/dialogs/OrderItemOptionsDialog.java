/*
 * Wraps a Material bottom sheet offering two actions on one order item, contacting customer
 * service and cancelling the order, and forwards taps to a caller-supplied handler. The caller
 * builds it once and calls setOrderItemBean to store the item and choose which rows are visible,
 * then calls show(). The stored item is what the cancel callback receives, so setOrderItemBean
 * should run before the sheet is shown.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogOrderItemOptionsBinding;
import com.solsatia.krafttopia.domain.models.beans.OrderItemBean;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class OrderItemOptionsDialog {

    private final BottomSheetDialog dialog;
    DialogOrderItemOptionsBinding binding;
    Context context;

    /**
     * May be null; in that case a tap still runs its own dismiss, if it has one, but reaches no
     * callback.
     */
    private final OptionsDialogHandler mClickHandler;

    private OrderItemBean orderItemBean;

    int selectedOrderItemIndex;

    public interface OptionsDialogHandler {
        void onContactCustomerServiceClick();
        void onCancelThisOrderClick(OrderItemBean orderItemBean);
    }

    public OrderItemOptionsDialog(Context context, OptionsDialogHandler clickHandler) {
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        mClickHandler = clickHandler;
        this.context = context;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Clearing this flag leaves the screen behind the sheet undimmed.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each time the sheet appears it is put in the expanded state, so the whole list of
        // actions is visible at once.
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));
        binding = DialogOrderItemOptionsBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        binding.tvContactCustomerService.setOnClickListener(this::onContactCustomerServiceClick);
        binding.tvCancelThisOrder.setOnClickListener(this::onCancelThisOrderClick);
    }

    /**
     * Closes the sheet before calling back, so the handler runs with the sheet already going away.
     */
    private void onContactCustomerServiceClick(View view) {
        dialog.dismiss();
        if (mClickHandler != null) mClickHandler.onContactCustomerServiceClick();
    }

    /**
     * Unlike the contact action, this leaves the sheet open until dismiss() is called. It passes
     * the item from the last setOrderItemBean, or null if none was set.
     */
    private void onCancelThisOrderClick(View view) {
        if (mClickHandler != null) mClickHandler.onCancelThisOrderClick(orderItemBean);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOrderItemBean(OrderItemBean orderItemBean) {
        this.orderItemBean = orderItemBean;
        // orderItemBean must be non-null. For example, a pending item whose cancel_status is false
        // shows the separator but hides the cancel row, while an item that is neither pending nor
        // missing payment hides both.
        binding.vSeparator.setVisibility(orderItemBean.isStatusPending()
                                         || orderItemBean.isStatusMissingPayment() ? View.VISIBLE : View.GONE);
        binding.tvCancelThisOrder.setVisibility(
                orderItemBean.isCancel_status()
                && (orderItemBean.isStatusPending() || orderItemBean.isStatusMissingPayment())
                        ? View.VISIBLE : View.GONE);
    }

}
