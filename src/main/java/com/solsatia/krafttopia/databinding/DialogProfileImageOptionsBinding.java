/*
 * Binds R.layout.dialog_profile_image_options, exposing a separator and two text views as final
 * fields under a FrameLayout root. inflate creates the tree and passes it to bind. bind looks up
 * the three ids in order and either throws naming the first one missing or returns a binding with
 * all three set.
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

public final class DialogProfileImageOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Plain View, so bind accepts any view class under R.id.separator; only its presence is checked.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvReport;

  private DialogProfileImageOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull View separator, @NonNull TextView tvDownload, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.separator = separator;
    this.tvDownload = tvDownload;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileImageOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileImageOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the explicit addView below keeps the inflated
    // root as the value given to bind.
    View root = inflater.inflate(R.layout.dialog_profile_image_options, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileImageOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // Created only after all three views were found. The cast needs a FrameLayout root.
      return new DialogProfileImageOptionsBinding((FrameLayout) rootView, separator, tvDownload,
          tvReport);
    }
    // Example: a missing tv_download leaves id at R.id.tv_download, so the message names it and
    // tv_report is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
