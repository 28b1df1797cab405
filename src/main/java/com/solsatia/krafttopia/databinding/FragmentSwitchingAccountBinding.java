/*
 * Gives typed access to an image view, a progress bar and a text view from the
 * fragment_switching_account layout, under a LinearLayout root. The inflate overloads produce the
 * view tree and route it through bind. bind fills the final fields through the private constructor
 * only after all three views are found, and otherwise throws.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class FragmentSwitchingAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar pbDecreaseQuantity;

  @NonNull
  public final TextView tvSwitchingTo;

  private FragmentSwitchingAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull ProgressBar pbDecreaseQuantity,
      @NonNull TextView tvSwitchingTo) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.pbDecreaseQuantity = pbDecreaseQuantity;
    this.tvSwitchingTo = tvSwitchingTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. A non-null parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_switching_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchingAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each search so that the failure path below can report exactly which
      // view was not found.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pb_decrease_quantity;
      ProgressBar pbDecreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (pbDecreaseQuantity == null) {
        break missingId;
      }

      id = R.id.tv_switching_to;
      TextView tvSwitchingTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchingTo == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentSwitchingAccountBinding((LinearLayout) rootView, ivImage,
          pbDecreaseQuantity, tvSwitchingTo);
    }
    // The numeric ID is converted to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
