/*
 * Displays one order, identified by orderId, and lets the user cancel the whole order or a single
 * item. requestOrderDetails sends the shop id, the order slug and, when present, the notification
 * id to OrderDetailsPresenter. onOrderDetailsResponse then fills the item list, the status
 * stepper, contact details, payment method and payment summary. Cancel requests start from confirm
 * dialogs, and their responses trigger a fresh details request. Pull-to-refresh and a result
 * returned to this fragment also re-fetch, and leaving the view sets a result before clearing the
 * presenter.
 */
package com.solsatia.krafttopia.ui.fragments.order_details;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.enums.CartItemType;
import com.solsatia.krafttopia.classes.utils.GeneralUtil;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentOrderDetailsBinding;
import com.solsatia.krafttopia.domain.models.beans.OrderItemBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.OrderDetailsResponse;
import com.solsatia.krafttopia.ui.adapters.OrderItemsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.CheckOrdersDialog;
import com.solsatia.krafttopia.ui.dialogs.ConfirmCenterDialog;
import com.solsatia.krafttopia.ui.dialogs.OrderItemOptionsDialog;
import com.solsatia.krafttopia.ui.fragments.coming_soon.ComingSoonFragment;
import com.solsatia.krafttopia.ui.fragments.event.EventDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.order_item_details.OrderItemDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;

import java.util.HashMap;

public class OrderDetailsFragment extends BaseFragment implements OrderItemsAdapter.Listener, OrderItemOptionsDialog.OptionsDialogHandler {

    private final OrderDetailsPresenter presenter = new OrderDetailsPresenter();
    /**
     * Sent as "slug" in the details request and as "PublicID" in the whole-order cancel request.
     */
    private final String orderId;
    private FragmentOrderDetailsBinding binding;
    private OrderItemsAdapter orderItemsAdapter;
    private OrderItemOptionsDialog orderItemOptionsDialog;
    /**
     * Stays null when the single-argument constructor is used; only a non-null value is added to
     * the details request.
     */
    private String notificationId;

    public OrderDetailsFragment(String orderId) {
        this.orderId = orderId;
    }

    public OrderDetailsFragment(String orderId, long notificationId) {
        this.orderId = orderId;
        this.notificationId = String.valueOf(notificationId);
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is reused when the view is recreated, so init() and its first request run
        // once per fragment instance.
        if (binding == null) {
            binding = FragmentOrderDetailsBinding.inflate(inflater, container, false);

            init();
        }

        return binding.getRoot();
    }

    private void init() {
        // The callbacks are registered before requestOrderDetails so the first response has a
        // handler.
        initObserves();
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            requestOrderDetails();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        orderItemsAdapter = new OrderItemsAdapter(this);
        binding.rvOrderItems.setAdapter(orderItemsAdapter);
        binding.tvCancelOrder.setOnClickListener(this::onCancelOrderClick);
        requestOrderDetails();

    }

    private void onCancelOrderClick(View v) {
        ConfirmCenterDialog dialog = new ConfirmCenterDialog(getContext());

        // The "yes" button carries the no-complete-order label, so it only closes the dialog.
        dialog.setOnYesClickListener(view -> {
            dialog.dismiss();

        });
        // The "no" button carries the cancel-order label, so this listener sends the whole-order
        // cancel request.
        dialog.setOnNoClickListener(view -> {
            dialog.dismiss();

            HashMap<String, String> map = new HashMap<>();
            map.put("shop_id", PreferencesHelper.getShopId());
            map.put("PublicID", orderId);
            presenter.requestCancelOrder(map);
        });


        dialog.setTitle(getContext().getString(R.string.are_you_sure_you_want_to_cancel_order));
        dialog.setYesTitle(getContext().getString(R.string.no_complete_order));
        dialog.setNoTitle(getContext().getString(R.string.cancel_order));
        dialog.show();
    }

    private void requestOrderDetails() {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", PreferencesHelper.getShopId());
        map.put("slug", orderId);
        if (notificationId != null) {
            map.put("notification_id", notificationId);
        }
        presenter.requestOrderDetails(map);
    }

    @Override
    public void onDestroyView() {
        // The result is set first, then the presenter is cleared, and only then does the base view
        // teardown run.
        setResult();
        presenter.clear();
        super.onDestroyView();
    }

    private void initObserves() {
        presenter.setOrderDetailsResponseMutableLiveData(this::onOrderDetailsResponse);
        presenter.setCancelOrderResponseMutableLiveData(this::onCancelOrderResponse);
        presenter.setCancelOrderItemResponseMutableLiveData(this::onCancelOrderItemResponse);
    }

    @Override
    protected void onFragmentResult() {
        requestOrderDetails();
    }

    private void onCancelOrderResponse(BaseResponse baseResponse) {
        // The order is re-fetched whatever the outcome, so the screen reflects the server state
        // after the cancel attempt.
        requestOrderDetails();
        // Status 302 is checked before the generic success test. It gets its own dialog and is
        // never passed to handleError.
        if (baseResponse.getStatusCode() == 302) {
            new CheckOrdersDialog(getContext()).show();

        } else if (!NetworkUtil.isSuccess(baseResponse)) {
            NetworkUtil.handleError(baseResponse);
        }
    }

    private void onCancelOrderItemResponse(BaseResponse baseResponse) {
        // orderItemOptionsDialog must already exist here, created by onOptionsCLick, because item
        // cancellation is reached through that dialog's handler. The response status is not
        // examined; the order is simply re-fetched.
        orderItemOptionsDialog.dismiss();
        requestOrderDetails();
    }

    private void onOrderDetailsResponse(OrderDetailsResponse response) {
        orderItemsAdapter.addData(response.getData().getOrderItems());
        setStatus(response.getData().getStatus());

        binding.tvOrderId.setText(response.getData().getPublicOrderId());
        binding.tvAddress.setText(response.getData().getOrderDetails().getShippingAddress());
        // The mobile number is shown with a literal "+20" prefix. For example, a mobile value of
        // "1012345678" is displayed as "+201012345678".
        binding.tvMobile.setText(String.format("+%s%s", "20", response.getData().getOrderDetails().getMobile()));
        binding.tvEmail.setText(response.getData().getOrderDetails().getEmail());
        binding.tvPaymentMethodType.setText(setPaymentMethod(response.getData().getPaymentMethod()));
        // Wallet is checked first, then online payment, then cash. If none of the flags is set,
        // the text view keeps whatever drawable it already had.
        if (response.getData().isWallet()) {
            binding.tvPaymentMethodType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wallet, 0, 0, 0);
        } else if (response.getData().isOnlinePayment()) {
            binding.tvPaymentMethodType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_payment_online, 0, 0, 0);
        } else if (response.getData().isCash()) {
            binding.tvPaymentMethodType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cash, 0, 0, 0);
        }
        // The singular label is chosen only when the item count's text equals "1". For example, 1
        // item gives "1 item" and 3 give "3 items".
        binding.tvOrdersCount.setText(String.format("%s %s", response.getData().getOrderItems().size(), requireContext().getString(String.valueOf(response.getData().getOrderItems().size()).equals("1") ? R.string.item : R.string.items)));

        binding.tvConfirmationTime.setText(Html.fromHtml(String.format("%s: <b>%s</b>", getContext().getString(R.string.confirmation_time), response.getData().getTimeLine().getConfirmationTime())));
        binding.tvLastUpdate.setText(Html.fromHtml(String.format("%s: <b>%s</b>", getContext().getString(R.string.last_update), response.getData().getTimeLine().getLastUpdate())));

        binding.tvSubtotal.setText(Html.fromHtml(String.format("<b>%s %s</b>", GeneralUtil.numberFormat(response.getData().getPaymentSummary().getProductPrice()), response.getData().getPaymentSummary().getCurrency())));
        // Each summary amount is either the "free" label in green or the formatted amount plus
        // currency in grey, bolded through Html.fromHtml. The colour is set in both branches so a
        // refresh switches it correctly.
        if (response.getData().getPaymentSummary().isFreeShippingCharges()){
            binding.tvShippingFees.setText(Html.fromHtml(String.format("<b>%s</b>",  getContext().getString(R.string.free))));
            binding.tvShippingFees.setTextColor(getResources().getColor(R.color.green));
        }else {
            binding.tvShippingFees.setText(Html.fromHtml(String.format("<b>%s %s</b>", GeneralUtil.numberFormat(response.getData().getPaymentSummary().getShippingCharges()), response.getData().getPaymentSummary().getCurrency())));
            binding.tvShippingFees.setTextColor(Color.parseColor("#636363"));

        }
        binding.tvDiscount.setText(Html.fromHtml(String.format("<b>%s %s</b>", GeneralUtil.numberFormat(response.getData().getPaymentSummary().getDiscounts()), response.getData().getPaymentSummary().getCurrency())));
        if (response.getData().getPaymentSummary().isFreeCashOnDelivery()){
            binding.tvCashOnDeliveryFees.setText(Html.fromHtml(String.format("<b>%s</b>",  getContext().getString(R.string.free))));
            binding.tvCashOnDeliveryFees.setTextColor(getResources().getColor(R.color.green));
        }else {
            binding.tvCashOnDeliveryFees.setText(Html.fromHtml(String.format("<b>%s %s</b>", GeneralUtil.numberFormat(response.getData().getPaymentSummary().getCashOnDelivery()), response.getData().getPaymentSummary().getCurrency())));
            binding.tvCashOnDeliveryFees.setTextColor(Color.parseColor("#636363"));
        }
        Log.d("TAG", "onOrderDetailsResponse: discount "+response.getData().getPaymentSummary().getDiscounts());
        // The total follows the same free-or-amount rule as the shipping and cash-on-delivery
        // fees.
        if (response.getData().getPaymentSummary().isFreeTotalPrice()){
            binding.tvTotal.setText(Html.fromHtml(String.format("<b>%s</b>", getContext().getString(R.string.free))));
            binding.tvTotal.setTextColor(getResources().getColor(R.color.green));
        }else {
            binding.tvTotal.setText(Html.fromHtml(String.format("<b>%s %s</b>", GeneralUtil.numberFormat(response.getData().getPaymentSummary().getTotalPrice()), response.getData().getPaymentSummary().getCurrency())));
            binding.tvTotal.setTextColor(Color.parseColor("#636363"));
        }
        binding.tvShippingCompanyName.setText(response.getData().getShipment().getName());


        // ic_box_2 is passed as the fallback drawable for the shipping company logo.
        ImagesUtil.loadNetworkImage(response.getData().getShipment().getIcon(), R.drawable.ic_box_2, binding.ivShippingCompanyLogo);
    }

    /**
     * Maps a payment method code to its label string, and any other code yields an empty string.
     * paymentMethod must be non-null, because each comparison unboxes it.
     */
    private String setPaymentMethod(Long paymentMethod) {
        if (paymentMethod == 312700) {
            return requireActivity().getString(R.string.cash_on_delivery);
        }
        if (paymentMethod == 312701) {
            return requireActivity().getString(R.string.visa_card);
        }
        if (paymentMethod == 312699) {
            return requireActivity().getString(R.string.wallet);
        }

        return "";
    }


    // Highlights the stepper steps reached by the given order status; status 10 hides the stepper.
    private void setStatus(int orderStatus) {

        // Any status not listed leaves the stepper backgrounds as they were.
        switch (orderStatus) {
            case 1:
                binding.tvRequested.setBackgroundResource(R.drawable.active_ic);
                binding.tvShipped.setBackgroundResource(R.drawable.order_status_closed_ic);
                binding.tvOnTheWay.setBackgroundResource(R.drawable.order_status_closed_ic);
                binding.tvDelivered.setBackgroundResource(R.drawable.order_status_closed_ic);
                break;
            case 2:
            case 12:
                binding.tvRequested.setBackgroundResource(R.drawable.active_ic);
                binding.tvShipped.setBackgroundResource(R.drawable.active_ic);
                binding.tvOnTheWay.setBackgroundResource(R.drawable.order_status_closed_ic);
                binding.tvDelivered.setBackgroundResource(R.drawable.order_status_closed_ic);
                break;
            case 4:
            // Statuses 4 and 14 mark all four steps active.
            case 14:
                binding.tvRequested.setBackgroundResource(R.drawable.active_ic);
                binding.tvShipped.setBackgroundResource(R.drawable.active_ic);
                binding.tvOnTheWay.setBackgroundResource(R.drawable.active_ic);
                binding.tvDelivered.setBackgroundResource(R.drawable.active_ic);
                break;
            case 3:
            // Statuses 3 and 13 mark the first three steps active and leave delivered closed.
            case 13:
                binding.tvRequested.setBackgroundResource(R.drawable.active_ic);
                binding.tvShipped.setBackgroundResource(R.drawable.active_ic);
                binding.tvOnTheWay.setBackgroundResource(R.drawable.active_ic);
                binding.tvDelivered.setBackgroundResource(R.drawable.order_status_closed_ic);
                break;
            case 10:
                binding.llStepper.setVisibility(View.GONE);
                binding.tvStatus.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onProductClick(String itemId, CartItemType cartItemType) {
        // Item types other than PRODUCT and EVENT do nothing on click.
        if (cartItemType == CartItemType.PRODUCT) {
            pushFragment(new ProductDetailsFragment(itemId));
        } else if (cartItemType == CartItemType.EVENT) {
            pushFragment(new EventDetailsFragment(itemId));

        }
    }

    @Override
    public void onItemCLick(OrderItemBean orderItemBean) {
        pushFragment(new OrderItemDetailsFragment(orderItemBean));
    }

    @Override
    public void onOptionsCLick(OrderItemBean orderItemBean) {
        // One options dialog is created lazily and reused, and it gets the tapped item before
        // every show.
        if (orderItemOptionsDialog == null) {
            orderItemOptionsDialog = new OrderItemOptionsDialog(getContext(), this);
        }
        orderItemOptionsDialog.setOrderItemBean(orderItemBean);
        orderItemOptionsDialog.show();
    }

    @Override
    public void onContactCustomerServiceClick() {
        pushFragment(new ComingSoonFragment(getContext().getString(R.string.customer_service)));
    }

    @Override
    public void onCancelThisOrderClick(OrderItemBean orderItemBean) {
        ConfirmCenterDialog dialog = new ConfirmCenterDialog(getContext());

        // As in the whole-order dialog, "yes" means keep the item, and the "no" button, labelled
        // cancel order item, sends the request.
        dialog.setOnYesClickListener(view -> {
            dialog.dismiss();


        });
        dialog.setOnNoClickListener(view -> {
            dialog.dismiss();

            HashMap<String, String> map = new HashMap<>();
            map.put("shop_id", PreferencesHelper.getShopId());

            // Unlike the whole-order cancel, which sends orderId as "PublicID", this request
            // identifies the target with the item's own order_id.
            map.put("order_id", orderItemBean.getOrder_id());
            presenter.requestCancelOrderItem(map);
        });
        dialog.setTitle(getContext().getString(R.string.are_you_sure_you_want_to_cancel_order_item));
        dialog.setYesTitle(getContext().getString(R.string.no));
        dialog.setNoTitle(getContext().getString(R.string.cancel_order_item));
        dialog.show();
    }
}
