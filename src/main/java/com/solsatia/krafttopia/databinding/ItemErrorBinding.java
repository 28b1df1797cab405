/*
 * Wraps the item_error layout and exposes its single TextView, tv_cart_error, alongside the root
 * ConstraintLayout. Both inflate overloads inflate without attaching, optionally add the root to
 * the parent, then call bind. bind either returns a full object or throws a NullPointerException
 * that names the missing id.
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

public final class ItemErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCartError;

  private ItemErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCartError) {
    this.rootView = rootView;
    this.tvCartError = tvCartError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_error, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.tv_cart_error;
      TextView tvCartError = ViewBindings.findChildViewById(rootView, id);
      if (tvCartError == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException, even though
      // tv_cart_error was found.
      return new ItemErrorBinding((ConstraintLayout) rootView, tvCartError);
    }
    // Reports the full name, e.g. "com.solsatia.krafttopia:id/tv_cart_error".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
