/*
 * Shows one order item by requesting its details once, when the view is first built, then filling
 * the product, shop, customization, timeline, payment and status sections from the response and
 * wiring the buttons. The response is stored in a field that the click handlers read. The
 * listeners that read it are all attached inside the response callback, after the field is set.
 * Cancelling goes through a confirmation dialog whose Yes button sends a cancel request; its
 * success sets the result and pops this screen. Results arrive through method references passed to
 * the presenter's setters.
 */
package com.solsatia.krafttopia.ui.fragments.order_item_details;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.GeneralUtil;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.PaymentStatus;
import com.solsatia.krafttopia.classes.utils.PaymentStatusBackground;
import com.solsatia.krafttopia.classes.utils.PaymentStatusTextColor;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentOrderItemDetailsBinding;
import com.solsatia.krafttopia.domain.models.beans.OrderItemBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.OrderDetailsResponse;
import com.solsatia.krafttopia.ui.adapters.CartItemVariationsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmCenterDialog;
import com.solsatia.krafttopia.ui.dialogs.OrderItemOptionsDialog;
import com.solsatia.krafttopia.ui.fragments.event.EventDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.order_tracking.OrderTrackingFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.product_images_viewer.ProductImagesViewerFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class OrderItemDetailsFragment extends BaseFragment {
    private final OrderItemDetailsPresenter presenter = new OrderItemDetailsPresenter();
    /**
     * Supplies the order id for both the details request and the cancel request.
     */
    private final OrderItemBean orderItemBean;
    /**
     * Null until the details callback runs; the click handlers rely on it being set.
     */
    private OrderDetailsResponse response;
    private OrderItemOptionsDialog orderItemOptionsDialog;
    /**
     * Created anew on each cancel tap and dismissed again by the cancel success callback.
     */
    ConfirmCenterDialog confirmDialog;
    private CartItemVariationsAdapter variationsAdapter;
    private FragmentOrderItemDetailsBinding binding;

    public OrderItemDetailsFragment(OrderItemBean orderItemBean) {
        this.orderItemBean = orderItemBean;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so init and the details request run only on
        // the first inflation, and later views reuse the already filled layout.
        if (binding == null) {
            binding = FragmentOrderItemDetailsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void init() {
        // The request starts before the callbacks are registered. This works because the result is
        // posted back to the main thread, so it arrives only after init has returned and
        // initObserves has run.
        requestOrderItemDetails();
        initObserves();
    }

    private void requestOrderItemDetails() {
        HashMap<String, String> map = new HashMap<>();
        // The details request sends both the stored shop id and the order id, whereas the cancel
        // request sends only the order id.
        map.put("shop_id", PreferencesHelper.getShopId());
        map.put("order_id", orderItemBean.getOrderId());
        presenter.requestOrderItemDetails(map);
    }

    @Override
    public void onDestroyView() {
        // setResult runs on every view teardown, not only after a cancel, and presenter.clear() is
        // called before the superclass tears the view down.
        setResult();
        presenter.clear();
        super.onDestroyView();
    }

    private void initObserves() {
        presenter.setCancelOrderItemResponseMutableLiveData(this::onCancelOrderItemResponse);
        presenter.setOrderItemDetailsResponseMutableLiveData(this::OnOrderItemDetailsResponse);
    }

    private void OnOrderItemDetailsResponse(OrderDetailsResponse orderDetailsResponse) {
        this.response = orderDetailsResponse;
        setProductData(orderDetailsResponse);
        setDataShop(orderDetailsResponse);
        setCustomizationNote(orderDetailsResponse);
        setTimeLine(orderDetailsResponse);
        setPaymentSummary(orderDetailsResponse);
        setStatus(orderDetailsResponse);
        setBlenderImage(binding.image);
        // Status 4 shows the review button and status 1 shows the cancel button; any other status
        // hides both.
        binding.btnReviewProduct.setVisibility(orderDetailsResponse.getData().getProduct().getStatus() == 4 ? View.VISIBLE : View.GONE);
        binding.btnCancelOrder.setVisibility(orderDetailsResponse.getData().getProduct().getStatus() == 1 ? View.VISIBLE : View.GONE);
        // Listeners are attached here, after response has been stored, so the handlers never see a
        // null response.
        binding.btnCancelOrder.setOnClickListener(this::onCancelOrder);
        binding.llShopContainer.setOnClickListener(this::onShopClick);
        binding.image.setOnClickListener(this::onProductClick);
        binding.btnReviewProduct.setOnClickListener(this::onProductClick);
        binding.btnTracking.setOnClickListener(this::onItemTrackingClick);
    }

    private void setBlenderImage(ImageView image) {
        // A hardware layer drawn with DARKEN keeps, per colour channel, the darker of the image
        // and what lies beneath it, so, for example, a white image background takes the colour of
        // the view behind it.
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        image.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    private void setStatus(OrderDetailsResponse res) {
        int status = res.getData().getProduct().getStatus();

        // Status 14 is shown with the badge text, colour and background of status 11.
        if (status == 14) status = 11;

        setStatusBackground(status);
        setStatusName(status);
        setStatusTextColor(status);
        // The original status is passed here, not the remapped one, so 14 still reaches its own
        // stepper branch.
        checkStatus(res.getData().getProduct().getStatus());
    }

    private void setStatusName(int status) {
        int name = PaymentStatus.fromStatus(status).getName();
        binding.tvStatus.setText(name);
    }

    private void setStatusTextColor(int status) {
        String color = PaymentStatusTextColor.fromStatus(status).getColor();
        binding.tvStatus.setTextColor(Color.parseColor(color));
    }

    private void setStatusBackground(int status) {
        int backgroundDrawableId = PaymentStatusBackground.fromStatus(status).getBackgroundDrawableId();
        binding.tvStatus.setBackgroundResource(backgroundDrawableId);
    }

    private void checkStatus(int status) {
        // The stepper branches are cumulative: 12 activates the shipped icon, 13 adds on-the-way,
        // and 14 adds delivered. Status 11 only shows the stepper, and any other status hides it.
        if (status == 11) {
            binding.llStepper.setVisibility(View.VISIBLE);
        } else if (status == 12) {
            binding.llStepper.setVisibility(View.VISIBLE);
            binding.ivShipped.setBackgroundResource(R.drawable.active_ic);
        } else if (status == 13) {
            binding.llStepper.setVisibility(View.VISIBLE);
            binding.ivShipped.setBackgroundResource(R.drawable.active_ic);
            binding.ivOnTheWay.setBackgroundResource(R.drawable.active_ic);
        } else if (status == 14) {
            binding.llStepper.setVisibility(View.VISIBLE);
            binding.ivShipped.setBackgroundResource(R.drawable.active_ic);
            binding.ivOnTheWay.setBackgroundResource(R.drawable.active_ic);
            binding.ivDelivered.setBackgroundResource(R.drawable.active_ic);
        } else {
            binding.llStepper.setVisibility(View.GONE);
        }
    }

    private void setPaymentSummary(OrderDetailsResponse orderDetailsResponse) {
        // Amounts are wrapped in bold tags and parsed by Html.fromHtml, so each amount appears in
        // bold, followed by the product's currency.
        binding.tvProductPrice.setText(Html.fromHtml(String.format("<b>%s %s</b>", GeneralUtil.numberFormat(orderDetailsResponse.getData().getPaymentSummary().getProductPrice()), orderDetailsResponse.getData().getProduct().getCurrency())));

        // A total of exactly 0 is shown as the free label in green instead of an amount; any other
        // total is printed in bold with the product currency, in black.
        if (orderDetailsResponse.getData().getPaymentSummary().getTotal() == 0) {
            binding.tvTotal.setText(getString(R.string.free));
            binding.tvTotal.setTextColor(getColor(R.color.green));
        } else {
            binding.tvTotal.setText(Html.fromHtml(String.format("<b>%s %s</b>", GeneralUtil.numberFormat(orderDetailsResponse.getData().getPaymentSummary().getTotal()), orderDetailsResponse.getData().getProduct().getCurrency())));
            binding.tvTotal.setTextColor(getColor(R.color.black));
        }

        // The unit word is chosen from the quantity's string form: 1 gives "1 item" and 3 gives "3
        // items".
        binding.tvQty.setText(Html.fromHtml(String.format("<b>%s %s</b>", GeneralUtil.numberFormat(orderDetailsResponse.getData().getProduct().getQty()), getString(String.valueOf(orderDetailsResponse.getData().getProduct().getQty()).equals("1") ? R.string.item :
                R.string.items))));
        binding.tvSubtotal.setText(Html.fromHtml(String.format("<b>%s %s</b>", GeneralUtil.numberFormat(orderDetailsResponse.getData().getPaymentSummary().getSubtotal()), orderDetailsResponse.getData().getProduct().getCurrency())));
        binding.tvDiscount.setText(Html.fromHtml(String.format("<b>%s %s</b>", GeneralUtil.numberFormat(orderDetailsResponse.getData().getPaymentSummary().getDiscount()), orderDetailsResponse.getData().getProduct().getCurrency())));
    }

    private void setTimeLine(OrderDetailsResponse orderDetailsResponse) {
        // Each timeline line keeps its label plain and bolds only the value after the colon.
        binding.tvConfirmationTime.setText(Html.fromHtml(String.format("%s: <b>%s</b>", getContext().getString(R.string.confirmation_time), orderDetailsResponse.getData().getTimeLine().getConfirmationTime())));
        binding.tvLastUpdate.setText(Html.fromHtml(String.format("%s: <b>%s</b>", getContext().getString(R.string.last_update), orderDetailsResponse.getData().getTimeLine().getLastUpdate())));
    }

    private void setProductData(OrderDetailsResponse orderDetailsResponse) {
        ImagesUtil.loadNetworkImage(orderDetailsResponse.getData().getProduct().getImage(), R.drawable.ic_box_2, binding.image);
        binding.tvOrderId.setText(String.valueOf(orderDetailsResponse.getData().getItem_id()));
        binding.tvTitle.setText(orderDetailsResponse.getData().getProduct().getName());
        // The total label and the price are joined with no separator, and the currency follows
        // after a space.
        binding.tvProductTotalPrice.setText(String.format("%s %s", getString(R.string.total) + orderDetailsResponse.getData().getProduct().getPrice(), orderDetailsResponse.getData().getProduct().getCurrency()));
        binding.tvQuantity.setText(String.format("%s: %s", getString(R.string.qty), orderDetailsResponse.getData().getProduct().getQty()));
        // A new adapter is built on each response and receives the new-version and event flags
        // along with the variations.
        variationsAdapter = new CartItemVariationsAdapter();
        variationsAdapter.isNewVersion(orderDetailsResponse.getData().getProduct().isNewVersion());
        variationsAdapter.isEvent(orderDetailsResponse.getData().getProduct().isEvent());
        variationsAdapter.setData(orderDetailsResponse.getData().getVariations());
        // Event products disable the shop row, so a tap on it does not reach onShopClick for them.
        binding.llShopContainer.setEnabled(orderDetailsResponse.getData().getProduct().isEvent() ? false : true);
        binding.rvSpecs.setAdapter(variationsAdapter);
    }

    private void setDataShop(OrderDetailsResponse orderDetailsResponse) {
        // With no shop, the shop image and name are left as inflated.
        if (orderDetailsResponse.getData().getProduct().getShop() != null) {
            ImagesUtil.loadNetworkImage(orderDetailsResponse.getData().getProduct().getShop().getImage(), R.drawable.ic_shop_holder, binding.ivShopImage);
            binding.tvShopName.setText(orderDetailsResponse.getData().getProduct().getShop().getName());
        }
    }

    private void setCustomizationNote(OrderDetailsResponse orderDetailsResponse) {
        // checkCustomization is true only when both the note and the image are null or empty, and
        // in that case the whole notes block is hidden.
        if (!checkCustomization(orderDetailsResponse)) {
            binding.tvNotes.setText(orderDetailsResponse.getData().getProduct().getCustomize().getNote());
            // Only a null image hides the customization image. An empty string still goes to
            // loadNetworkImage, which happens when the note is present but the image is empty.
            if (orderDetailsResponse.getData().getProduct().getCustomize().getImage() != null) {
                ImagesUtil.loadNetworkImage(orderDetailsResponse.getData().getProduct().getCustomize().getImage(), R.drawable.ic_box_2, binding.customizationImage);
            } else {
                binding.customizationImage.setVisibility(View.GONE);
            }
        } else {
            binding.llNotesContainer.setVisibility(View.GONE);
        }
        // The click listener is attached even when the image or the whole notes block is hidden.
        binding.customizationImage.setOnClickListener(this::onCustomizationImageClick);
    }

    private static boolean checkCustomization(OrderDetailsResponse orderDetailsResponse) {
        return (orderDetailsResponse.getData().getProduct().getCustomize().getNote() == null || orderDetailsResponse.getData().getProduct().getCustomize().getNote().isEmpty()) && (orderDetailsResponse.getData().getProduct().getCustomize().getImage() == null || orderDetailsResponse.getData().getProduct().getCustomize().getImage().isEmpty());
    }

    private void onCustomizationImageClick(View view) {
        // The viewer gets a one-element list, opened at index 0, with the note passed alongside.
        List<String> list = Collections.singletonList(response.getData().getProduct().getCustomize().getImage());
        pushFragment(new ProductImagesViewerFragment(0, list, response.getData().getProduct().getCustomize().getNote()));
    }

    private void onCancelOrderItemResponse(BaseResponse baseResponse) {
        // Reached only after the Yes button of confirmDialog has sent the request, so
        // confirmDialog is non-null here.
        setResult();
        confirmDialog.dismiss();
        popFragment();
    }

    public void onShopClick(View view) {
        // When the order has no shop, the tap does nothing.
        if (response.getData().getProduct().getShop() == null) return;
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(response.getData().getProduct().getShop().getId(), "shops"));
    }

    public void onProductClick(View view) {
        // Events open the event screen and other products open the product screen, each keyed by
        // the product id as a string.
        if (response.getData().getProduct().isEvent()) {
            pushFragment(new EventDetailsFragment(String.valueOf(response.getData().getProduct().getId())));
        } else {
            pushFragment(new ProductDetailsFragment(String.valueOf(response.getData().getProduct().getId())));
        }
    }

    public void onItemTrackingClick(View view) {
        // Tracking is keyed by the item id from the response, not by the order id held in
        // orderItemBean.
        pushFragment(new OrderTrackingFragment(String.valueOf(response.getData().getItem_id())));
    }

    public void onOptionsCLick(View view) {
        orderItemOptionsDialog.setOrderItemBean(orderItemBean);
        orderItemOptionsDialog.show();
    }

    private void onCancelOrder(View view) {
        // A new dialog is built on each tap; No only closes it.
        confirmDialog = new ConfirmCenterDialog(getContext());
        confirmDialog.setOnNoClickListener(v -> confirmDialog.dismiss());
        confirmDialog.setOnYesClickListener(v -> {
            confirmDialog.dismiss();
            HashMap<String, String> map = new HashMap<>();
            // Only the order id is sent for the cancel, with no shop id.
            map.put("order_id", orderItemBean.getOrderId());
            presenter.requestCancelOrderItem(map);
        });
        confirmDialog.setTitle(getContext().getString(R.string.are_you_sure_you_want_to_cancel_order_item));
        confirmDialog.setNoTitle(getContext().getString(R.string.no));
        confirmDialog.setYesTitle(getContext().getString(R.string.cancel_order_item));
        confirmDialog.show();
    }
}
