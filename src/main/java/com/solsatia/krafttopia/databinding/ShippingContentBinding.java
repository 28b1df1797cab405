package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

/**
 * The Class ShippingContentBinding.
 */
public final class ShippingContentBinding implements ViewBinding {

  /**
   * The Root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Linear layout 3.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Instantiates a new shipping content binding.
   *
   * @param rootView the root view
   * @param linearLayout3 the linear layout 3
   */
  private ShippingContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout3) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate shipping content binding.
   *
   * @param inflater the inflater
   * @return the shipping content binding
   */
  @NonNull
  public static ShippingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate shipping content binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the shipping content binding
   */
  @NonNull
  public static ShippingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind sees this layout's root. A non-null parent only provides the
    // layout params.
    View root = inflater.inflate(R.layout.shipping_content, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind shipping content binding.
   *
   * @param rootView the root view
   * @return the shipping content binding
   */
  @NonNull
  public static ShippingContentBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block. A missing view fails at once with its
    // resource name in the message.
    LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, R.id.linearLayout3);
    if (linearLayout3 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.linearLayout3);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ShippingContentBinding((ConstraintLayout) rootView, linearLayout3);
  }
}
