/*
 * Binds the two text views of the dialog_add_kraft_share_options layout, whose root is a
 * FrameLayout, so callers can use them without repeated ID lookups. inflate creates the layout and
 * hands its root to bind; bind resolves tv_on_profile and then tv_on_shop and constructs the
 * object only when both exist, otherwise it throws naming the missing ID.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class DialogAddKraftShareOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOnProfile;

  @NonNull
  public final TextView tvOnShop;

  private DialogAddKraftShareOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvOnProfile, @NonNull TextView tvOnShop) {
    this.rootView = rootView;
    this.tvOnProfile = tvOnProfile;
    this.tvOnShop = tvOnShop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddKraftShareOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddKraftShareOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only supplies layout parameters, and
    // addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_kraft_share_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddKraftShareOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_on_profile;
      TextView tvOnProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvOnProfile == null) {
        break missingId;
      }

      id = R.id.tv_on_shop;
      TextView tvOnShop = ViewBindings.findChildViewById(rootView, id);
      if (tvOnShop == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogAddKraftShareOptionsBinding((FrameLayout) rootView, tvOnProfile, tvOnShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
