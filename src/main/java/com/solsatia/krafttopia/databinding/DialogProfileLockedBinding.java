/*
 * Binds R.layout.dialog_profile_locked, exposing its single text view as a final field. inflate
 * creates the tree and hands it to bind. bind looks up that one id below the FrameLayout root and
 * throws a NullPointerException naming it if it is absent.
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

public final class DialogProfileLockedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLockedProfileName;

  private DialogProfileLockedBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvLockedProfileName) {
    this.rootView = rootView;
    this.tvLockedProfileName = tvLockedProfileName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_profile_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileLockedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The only lookup, so this id is the only one the exception can ever name.
      id = R.id.tv_locked_profile_name;
      TextView tvLockedProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedProfileName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new DialogProfileLockedBinding((FrameLayout) rootView, tvLockedProfileName);
    }
    // Converts the id to its resource name, which ends in id/tv_locked_profile_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
