/*
 * Maps the checkout address card layout to typed fields for the address name, shipping company
 * area, edit and switch icons and region text. The inflate methods create the tree and call bind.
 * bind looks up five children by id and also takes the root card as cardHolder. A missing child
 * stops binding with an exception naming its id. rootView and cardHolder refer to the same card
 * object.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCheckoutAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView addressName;

  /**
   * The root card, cast in bind and also held in rootView, rather than a child found by id.
   */
  @NonNull
  public final MaterialCardView cardHolder;

  @NonNull
  public final ConstraintLayout clSelectedShippingCompany;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView region;

  private ItemCheckoutAddressLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView addressName, @NonNull MaterialCardView cardHolder,
      @NonNull ConstraintLayout clSelectedShippingCompany, @NonNull ImageView editIcon,
      @NonNull ImageView ivSwitch, @NonNull TextView region) {
    this.rootView = rootView;
    this.addressName = addressName;
    this.cardHolder = cardHolder;
    this.clSelectedShippingCompany = clSelectedShippingCompany;
    this.editIcon = editIcon;
    this.ivSwitch = ivSwitch;
    this.region = region;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; when attachToParent is true it
    // is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_checkout_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutAddressLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.address_name;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      // This cast does not change id, so a wrong root type throws ClassCastException, while a
      // later missing view still reports its own id.
      MaterialCardView cardHolder = (MaterialCardView) rootView;

      // Binding order decides which id a failure reports: address_name, then
      // cl_selected_shipping_company, edit_icon, iv_switch, region.
      id = R.id.cl_selected_shipping_company;
      ConstraintLayout clSelectedShippingCompany = ViewBindings.findChildViewById(rootView, id);
      if (clSelectedShippingCompany == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // region is only reached when every earlier lookup succeeded.
      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      return new ItemCheckoutAddressLayoutBinding((MaterialCardView) rootView, addressName,
          cardHolder, clSelectedShippingCompany, editIcon, ivSwitch, region);
    }
    // For example, if iv_switch is absent, the lookups before it pass, id becomes R.id.iv_switch,
    // and its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
