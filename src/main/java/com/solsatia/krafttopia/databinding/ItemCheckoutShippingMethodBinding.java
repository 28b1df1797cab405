package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class that represents the XML layout file item_checkout_shipping_method.xml.
 * <p>
 * Provides direct access to all views that have an android:id attribute.
 */
public final class ItemCheckoutShippingMethodBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The material card view that wraps the fast delivery container.
     */
    @NonNull
    public final MaterialCardView cvFastDeliveryContainer;

    /**
     * The material card view that wraps the normal delivery container.
     */
    @NonNull
    public final MaterialCardView cvNormalDeliveryContainer;

    /**
     * The image view that displays the item image.
     */
    @NonNull
    public final ImageView image;

    /**
     * The image view that displays the icon for fast delivery.
     */
    @NonNull
    public final ImageView ivFastDelivery;

    /**
     * The image view that displays the home delivery icon for fast delivery.
     */
    @NonNull
    public final ImageView ivFastHomeDelivery;

    /**
     * The image view that displays the nearby delivery icon for fast delivery.
     */
    @NonNull
    public final ImageView ivFastNearbyDelivery;

    /**
     * The image view that displays the icon for normal delivery.
     */
    @NonNull
    public final ImageView ivNormalDelivery;

    /**
     * The image view that displays the home delivery icon for normal delivery.
     */
    @NonNull
    public final ImageView ivNormalHomeDelivery;

    /**
     * The image view that displays the nearby delivery icon for normal delivery.
     */
    @NonNull
    public final ImageView ivNormalNearbyDelivery;

    /**
     * The image view that displays the container shadow.
     */
    @NonNull
    public final ImageView ivShadowContainer;

    /**
     * The linear layout that contains the fast delivery components.
     */
    @NonNull
    public final LinearLayout llFastDelivery;

    /**
     * The linear layout that contains the fast home delivery components.
     */
    @NonNull
    public final LinearLayout llFastHomeDelivery;

    /**
     * The linear layout that contains the fast nearby delivery components.
     */
    @NonNull
    public final LinearLayout llFastNearbyDelivery;

    /**
     * The linear layout that contains the normal delivery components.
     */
    @NonNull
    public final LinearLayout llNormalDelivery;

    /**
     * The linear layout that contains the normal home delivery components.
     */
    @NonNull
    public final LinearLayout llNormalHomeDelivery;

    /**
     * The linear layout that contains the normal nearby delivery components.
     */
    @NonNull
    public final LinearLayout llNormalNearbyDelivery;

    /**
     * The linear layout that contains item variation components.
     */
    @NonNull
    public final LinearLayout llVariationsContainer;

    /**
     * The linear layout that contains the warning components.
     */
    @NonNull
    public final LinearLayout llWarningContainer;

    /**
     * The text view that displays the change button.
     */
    @NonNull
    public final TextView tvChange;

    /**
     * The text view that displays the product price currency.
     */
    @NonNull
    public final TextView tvCurrency;

    /**
     * The text view that displays the fast delivery description.
     */
    @NonNull
    public final TextView tvFastDelivery;

    /**
     * The text view that displays the fast home delivery description.
     */
    @NonNull
    public final TextView tvFastHomeDelivery;

    /**
     * The text view that displays the fast nearby delivery description.
     */
    @NonNull
    public final TextView tvFastNearbyDelivery;

    /**
     * The text view that displays the normal delivery description.
     */
    @NonNull
    public final TextView tvNormalDelivery;

    /**
     * The text view that displays the normal home delivery description.
     */
    @NonNull
    public final TextView tvNormalHomeDelivery;

    /**
     * The text view that displays the normal nearby delivery description.
     */
    @NonNull
    public final TextView tvNormalNearbyDelivery;

    /**
     * The text view that displays the product price.
     */
    @NonNull
    public final TextView tvPrice;

    /**
     * The text view that displays the product quantity.
     */
    @NonNull
    public final TextView tvQuantity;

    /**
     * The text view that displays the remove button.
     */
    @NonNull
    public final TextView tvRemove;

    /**
     * The text view that displays the shipping fees.
     */
    @NonNull
    public final TextView tvShippingFees;

    /**
     * The text view that displays the shipping type.
     */
    @NonNull
    public final TextView tvShippingType;

    /**
     * The text view that displays the product title.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * The text view that displays the warning message.
     */
    @NonNull
    public final TextView tvWarningMessage;

    /**
     * View that is used as the fast delivery separator.
     */
    @NonNull
    public final View vFastDeliverySeparator;

    /**
     * View that is used as the normal delivery separator.
     */
    @NonNull
    public final View vNormalDeliverySeparator;

    /**
     * View that is used as the warning separator.
     */
    @NonNull
    public final View vWarningSeparator;

    /**
     * Of the 36 views, 15 are TextViews, 8 are ImageViews and 8 are LinearLayouts. Swapping two
     * arguments of the same type still compiles but wires a field to the wrong view, so the
     * parameter order must match the call in bind.
     */
    private ItemCheckoutShippingMethodBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView cvFastDeliveryContainer,
            @NonNull MaterialCardView cvNormalDeliveryContainer, @NonNull ImageView image,
            @NonNull ImageView ivFastDelivery, @NonNull ImageView ivFastHomeDelivery,
            @NonNull ImageView ivFastNearbyDelivery, @NonNull ImageView ivNormalDelivery,
            @NonNull ImageView ivNormalHomeDelivery, @NonNull ImageView ivNormalNearbyDelivery,
            @NonNull ImageView ivShadowContainer, @NonNull LinearLayout llFastDelivery,
            @NonNull LinearLayout llFastHomeDelivery, @NonNull LinearLayout llFastNearbyDelivery,
            @NonNull LinearLayout llNormalDelivery, @NonNull LinearLayout llNormalHomeDelivery,
            @NonNull LinearLayout llNormalNearbyDelivery,
            @NonNull LinearLayout llVariationsContainer, @NonNull LinearLayout llWarningContainer,
            @NonNull TextView tvChange, @NonNull TextView tvCurrency,
            @NonNull TextView tvFastDelivery, @NonNull TextView tvFastHomeDelivery,
            @NonNull TextView tvFastNearbyDelivery, @NonNull TextView tvNormalDelivery,
            @NonNull TextView tvNormalHomeDelivery, @NonNull TextView tvNormalNearbyDelivery,
            @NonNull TextView tvPrice, @NonNull TextView tvQuantity, @NonNull TextView tvRemove,
            @NonNull TextView tvShippingFees, @NonNull TextView tvShippingType,
            @NonNull TextView tvTitle, @NonNull TextView tvWarningMessage,
            @NonNull View vFastDeliverySeparator, @NonNull View vNormalDeliverySeparator,
            @NonNull View vWarningSeparator) {
        this.rootView = rootView;
        this.cvFastDeliveryContainer = cvFastDeliveryContainer;
        this.cvNormalDeliveryContainer = cvNormalDeliveryContainer;
        this.image = image;
        this.ivFastDelivery = ivFastDelivery;
        this.ivFastHomeDelivery = ivFastHomeDelivery;
        this.ivFastNearbyDelivery = ivFastNearbyDelivery;
        this.ivNormalDelivery = ivNormalDelivery;
        this.ivNormalHomeDelivery = ivNormalHomeDelivery;
        this.ivNormalNearbyDelivery = ivNormalNearbyDelivery;
        this.ivShadowContainer = ivShadowContainer;
        this.llFastDelivery = llFastDelivery;
        this.llFastHomeDelivery = llFastHomeDelivery;
        this.llFastNearbyDelivery = llFastNearbyDelivery;
        this.llNormalDelivery = llNormalDelivery;
        this.llNormalHomeDelivery = llNormalHomeDelivery;
        this.llNormalNearbyDelivery = llNormalNearbyDelivery;
        this.llVariationsContainer = llVariationsContainer;
        this.llWarningContainer = llWarningContainer;
        this.tvChange = tvChange;
        this.tvCurrency = tvCurrency;
        this.tvFastDelivery = tvFastDelivery;
        this.tvFastHomeDelivery = tvFastHomeDelivery;
        this.tvFastNearbyDelivery = tvFastNearbyDelivery;
        this.tvNormalDelivery = tvNormalDelivery;
        this.tvNormalHomeDelivery = tvNormalHomeDelivery;
        this.tvNormalNearbyDelivery = tvNormalNearbyDelivery;
        this.tvPrice = tvPrice;
        this.tvQuantity = tvQuantity;
        this.tvRemove = tvRemove;
        this.tvShippingFees = tvShippingFees;
        this.tvShippingType = tvShippingType;
        this.tvTitle = tvTitle;
        this.tvWarningMessage = tvWarningMessage;
        this.vFastDeliverySeparator = vFastDeliverySeparator;
        this.vNormalDeliverySeparator = vNormalDeliverySeparator;
        this.vWarningSeparator = vWarningSeparator;
    }

    /**
     * Returns the same root view that bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no parent, so the new view is left unattached and the root's layout_ attributes
     * have no parent to resolve against.
     */
    @NonNull
    public static ItemCheckoutShippingMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent is required when attachToParent is true; with a null parent, parent.addView throws
     * a NullPointerException.
     */
    @NonNull
    public static ItemCheckoutShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false builds the root's LayoutParams from the XML without
        // adding the view; attaching is a separate step below.
        View root = inflater.inflate(R.layout.item_checkout_shipping_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the cast at the end throws a ClassCastException. A view
     * whose id matches but whose type differs throws a ClassCastException at its assignment, not
     * the missing-view error.
     */
    @NonNull
    public static ItemCheckoutShippingMethodBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id so the error names the first one not found.
        int id;
        missingId: {
            // All 36 ids are required, including both the fast and the normal delivery sets.
            // Removing any of these views from the layout makes every bind throw, so hiding an
            // option has to be done through visibility instead. The lookup order decides which id
            // is named when several are absent.
            id = R.id.cv_fast_delivery_container;
            MaterialCardView cvFastDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvFastDeliveryContainer == null) {
                break missingId;
            }

            id = R.id.cv_normal_delivery_container;
            MaterialCardView cvNormalDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvNormalDeliveryContainer == null) {
                break missingId;
            }

            // Ids such as image, tv_price, tv_title and ll_variations_container also appear in the
            // placeholder item. Each lookup searches only under this rootView, so the shared id
            // resolves to this layout's view.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_fast_delivery;
            ImageView ivFastDelivery = ViewBindings.findChildViewById(rootView, id);
            if (ivFastDelivery == null) {
                break missingId;
            }

            id = R.id.iv_fast_home_delivery;
            ImageView ivFastHomeDelivery = ViewBindings.findChildViewById(rootView, id);
            if (ivFastHomeDelivery == null) {
                break missingId;
            }

            id = R.id.iv_fast_nearby_delivery;
            ImageView ivFastNearbyDelivery = ViewBindings.findChildViewById(rootView, id);
            if (ivFastNearbyDelivery == null) {
                break missingId;
            }

            id = R.id.iv_normal_delivery;
            ImageView ivNormalDelivery = ViewBindings.findChildViewById(rootView, id);
            if (ivNormalDelivery == null) {
                break missingId;
            }

            id = R.id.iv_normal_home_delivery;
            ImageView ivNormalHomeDelivery = ViewBindings.findChildViewById(rootView, id);
            if (ivNormalHomeDelivery == null) {
                break missingId;
            }

            id = R.id.iv_normal_nearby_delivery;
            ImageView ivNormalNearbyDelivery = ViewBindings.findChildViewById(rootView, id);
            if (ivNormalNearbyDelivery == null) {
                break missingId;
            }

            id = R.id.iv_shadow_container;
            ImageView ivShadowContainer = ViewBindings.findChildViewById(rootView, id);
            if (ivShadowContainer == null) {
                break missingId;
            }

            // The fast and normal groups mirror each other id for id. Adding a view to one side
            // without its counterpart needs a matching field, parameter and lookup only for that
            // one view.
            id = R.id.ll_fast_delivery;
            LinearLayout llFastDelivery = ViewBindings.findChildViewById(rootView, id);
            if (llFastDelivery == null) {
                break missingId;
            }

            id = R.id.ll_fast_home_delivery;
            LinearLayout llFastHomeDelivery = ViewBindings.findChildViewById(rootView, id);
            if (llFastHomeDelivery == null) {
                break missingId;
            }

            id = R.id.ll_fast_nearby_delivery;
            LinearLayout llFastNearbyDelivery = ViewBindings.findChildViewById(rootView, id);
            if (llFastNearbyDelivery == null) {
                break missingId;
            }

            id = R.id.ll_normal_delivery;
            LinearLayout llNormalDelivery = ViewBindings.findChildViewById(rootView, id);
            if (llNormalDelivery == null) {
                break missingId;
            }

            id = R.id.ll_normal_home_delivery;
            LinearLayout llNormalHomeDelivery = ViewBindings.findChildViewById(rootView, id);
            if (llNormalHomeDelivery == null) {
                break missingId;
            }

            id = R.id.ll_normal_nearby_delivery;
            LinearLayout llNormalNearbyDelivery = ViewBindings.findChildViewById(rootView, id);
            if (llNormalNearbyDelivery == null) {
                break missingId;
            }

            id = R.id.ll_variations_container;
            LinearLayout llVariationsContainer = ViewBindings.findChildViewById(rootView, id);
            if (llVariationsContainer == null) {
                break missingId;
            }

            // The warning container, message and separator are looked up like every other view, so
            // they must exist in the layout even when no warning is shown.
            id = R.id.ll_warning_container;
            LinearLayout llWarningContainer = ViewBindings.findChildViewById(rootView, id);
            if (llWarningContainer == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_fast_delivery;
            TextView tvFastDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvFastDelivery == null) {
                break missingId;
            }

            id = R.id.tv_fast_home_delivery;
            TextView tvFastHomeDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvFastHomeDelivery == null) {
                break missingId;
            }

            id = R.id.tv_fast_nearby_delivery;
            TextView tvFastNearbyDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvFastNearbyDelivery == null) {
                break missingId;
            }

            id = R.id.tv_normal_delivery;
            TextView tvNormalDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalDelivery == null) {
                break missingId;
            }

            id = R.id.tv_normal_home_delivery;
            TextView tvNormalHomeDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalHomeDelivery == null) {
                break missingId;
            }

            id = R.id.tv_normal_nearby_delivery;
            TextView tvNormalNearbyDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalNearbyDelivery == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tv_remove;
            TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
            if (tvRemove == null) {
                break missingId;
            }

            id = R.id.tv_shipping_fees;
            TextView tvShippingFees = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingFees == null) {
                break missingId;
            }

            id = R.id.tv_shipping_type;
            TextView tvShippingType = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingType == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_warning_message;
            TextView tvWarningMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvWarningMessage == null) {
                break missingId;
            }

            // These three are typed as plain View, so any widget type under these ids passes
            // without a cast failure.
            id = R.id.v_fast_delivery_separator;
            View vFastDeliverySeparator = ViewBindings.findChildViewById(rootView, id);
            if (vFastDeliverySeparator == null) {
                break missingId;
            }

            id = R.id.v_normal_delivery_separator;
            View vNormalDeliverySeparator = ViewBindings.findChildViewById(rootView, id);
            if (vNormalDeliverySeparator == null) {
                break missingId;
            }

            id = R.id.v_warning_separator;
            View vWarningSeparator = ViewBindings.findChildViewById(rootView, id);
            if (vWarningSeparator == null) {
                break missingId;
            }

            // Reached only when all 36 lookups found a view. The arguments follow the
            // constructor's parameter order.
            return new ItemCheckoutShippingMethodBinding((LinearLayout) rootView,
                    cvFastDeliveryContainer, cvNormalDeliveryContainer, image, ivFastDelivery,
                    ivFastHomeDelivery, ivFastNearbyDelivery, ivNormalDelivery,
                    ivNormalHomeDelivery, ivNormalNearbyDelivery, ivShadowContainer,
                    llFastDelivery, llFastHomeDelivery, llFastNearbyDelivery, llNormalDelivery,
                    llNormalHomeDelivery, llNormalNearbyDelivery, llVariationsContainer,
                    llWarningContainer, tvChange, tvCurrency, tvFastDelivery, tvFastHomeDelivery,
                    tvFastNearbyDelivery, tvNormalDelivery, tvNormalHomeDelivery,
                    tvNormalNearbyDelivery, tvPrice, tvQuantity, tvRemove, tvShippingFees,
                    tvShippingType, tvTitle, tvWarningMessage, vFastDeliverySeparator,
                    vNormalDeliverySeparator, vWarningSeparator);
        }
        // After a break, id still holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
