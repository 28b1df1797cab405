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
 * A view binding class that represents the XML layout file item_checkout_placeholder.xml.
 * <p>
 * Provides direct access to all views that have an android:id attribute.
 */
public final class ItemCheckoutPlaceholderBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The card view container of the item.
     */
    @NonNull
    public final MaterialCardView cvContainer;

    /**
     * The image view that displays the item image.
     */
    @NonNull
    public final ImageView image;

    /**
     * The linear layout that contains item variation components.
     */
    @NonNull
    public final LinearLayout llVariationsContainer;

    /**
     * The text view that displays the product price currency.
     */
    @NonNull
    public final TextView tvCurrency;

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
     * The text view that displays the product title.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no field is ever null
     * once an instance exists.
     */
    private ItemCheckoutPlaceholderBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView cvContainer, @NonNull ImageView image,
            @NonNull LinearLayout llVariationsContainer, @NonNull TextView tvCurrency,
            @NonNull TextView tvPrice, @NonNull TextView tvQuantity, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cvContainer = cvContainer;
        this.image = image;
        this.llVariationsContainer = llVariationsContainer;
        this.tvCurrency = tvCurrency;
        this.tvPrice = tvPrice;
        this.tvQuantity = tvQuantity;
        this.tvTitle = tvTitle;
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
    public static ItemCheckoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent is required when attachToParent is true; with a null parent, parent.addView throws
     * a NullPointerException.
     */
    @NonNull
    public static ItemCheckoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false builds the root's LayoutParams from the XML without
        // adding the view; attaching is a separate step below.
        View root = inflater.inflate(R.layout.item_checkout_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the cast at the end throws a ClassCastException. A view
     * whose id matches but whose type differs also throws a ClassCastException at its assignment,
     * not the missing-view error.
     */
    @NonNull
    public static ItemCheckoutPlaceholderBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id so the error names the first one not found.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several views are absent only the first one
            // in this order is named.
            id = R.id.cv_container;
            MaterialCardView cvContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvContainer == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.ll_variations_container;
            LinearLayout llVariationsContainer = ViewBindings.findChildViewById(rootView, id);
            if (llVariationsContainer == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemCheckoutPlaceholderBinding((LinearLayout) rootView, cvContainer, image,
                    llVariationsContainer, tvCurrency, tvPrice, tvQuantity, tvTitle);
        }
        // After a break, id still holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
