/*
 * Gives typed access to the three views of the fragment_success_message layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and hand it to bind, which finds
 * each view by ID and creates the instance through the private constructor, so every field is set
 * once and is non-null for the object's life. If any view is absent, bind throws instead of
 * returning a partial binding.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentSuccessMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backToProfile;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final TextView tvMessage;

  private FragmentSuccessMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backToProfile, @NonNull ImageView imageView27,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.backToProfile = backToProfile;
    this.imageView27 = imageView27;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still gives the root its layout params,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_success_message, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID of the view
      // that was not found.
      id = R.id.backToProfile;
      MaterialButton backToProfile = ViewBindings.findChildViewById(rootView, id);
      if (backToProfile == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new FragmentSuccessMessageBinding((ConstraintLayout) rootView, backToProfile,
          imageView27, tvMessage);
    }
    // Only the first absent view in lookup order is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
