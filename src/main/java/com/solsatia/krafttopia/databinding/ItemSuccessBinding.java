/*
 * Wraps the item_success layout, a ConstraintLayout root with one required TextView. Both inflate
 * overloads lead to bind, which returns the holder or throws a NullPointerException naming the
 * absent view.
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

public final class ItemSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCartSuccess;

  private ItemSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCartSuccess) {
    this.rootView = rootView;
    this.tvCartSuccess = tvCartSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below attaches when asked, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path can turn it into a readable resource name
      // such as com.solsatia.krafttopia:id/tv_cart_success.
      id = R.id.tv_cart_success;
      TextView tvCartSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvCartSuccess == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemSuccessBinding((ConstraintLayout) rootView, tvCartSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
