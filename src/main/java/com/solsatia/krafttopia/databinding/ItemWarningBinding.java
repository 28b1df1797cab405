/*
 * Binds the item_warning layout, a ConstraintLayout root with one required TextView. inflate
 * creates the layout and delegates to bind, which finds that TextView by id or throws a
 * NullPointerException carrying its resource name.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class ItemWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCartWarning;

  /**
   * Private so that a binding exists only once bind has found the TextView.
   */
  private ItemWarningBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCartWarning) {
    this.rootView = rootView;
    this.tvCartWarning = tvCartWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated view so bind receives it; attaching happens only through
    // addView when requested.
    View root = inflater.inflate(R.layout.item_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.tv_cart_warning;
      TextView tvCartWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvCartWarning == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, else ClassCastException.
      return new ItemWarningBinding((ConstraintLayout) rootView, tvCartWarning);
    }
    // The only way here is the break above, so id is tv_cart_warning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
