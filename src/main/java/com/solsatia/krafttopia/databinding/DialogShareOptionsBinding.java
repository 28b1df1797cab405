/*
 * Binds the dialog_share_options layout to an object holding its FrameLayout root and three
 * TextViews. inflate builds the tree from the layout resource and passes the root to bind. bind
 * looks the three up by id in the order tv_followers, tv_private, tv_public and throws on the
 * first one absent.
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

public final class DialogShareOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvPublic;

  /**
   * The arguments after the root are all TextViews and match by position only, so their order must
   * agree with the call in bind.
   */
  private DialogShareOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvFollowers, @NonNull TextView tvPrivate, @NonNull TextView tvPublic) {
    this.rootView = rootView;
    this.tvFollowers = tvFollowers;
    this.tvPrivate = tvPrivate;
    this.tvPublic = tvPublic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attach stays false so bind gets the layout's root, not parent; a true attachToRoot requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_options, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_followers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_public;
      TextView tvPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvPublic == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root element, else ClassCastException.
      return new DialogShareOptionsBinding((FrameLayout) rootView, tvFollowers, tvPrivate, tvPublic);
    }
    // Example: if tv_followers is found but tv_private is not, id is R.id.tv_private and tv_public
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
