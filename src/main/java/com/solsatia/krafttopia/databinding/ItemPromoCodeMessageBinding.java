/*
 * Wraps the item_promo_code_message layout, which holds three LinearLayout containers (error,
 * succeeded, warning), each with a TextView. Both inflate overloads route to bind. bind resolves
 * six IDs in a fixed order and returns the binding only if every one is present. The first absent
 * ID stops the lookup and becomes the text of a NullPointerException. No visibility or text is set
 * here; the class only exposes the views.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class ItemPromoCodeMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three containers are required at once, so the layout must contain each of them even if a
   * caller uses only one.
   */
  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llSucceeded;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvSucceededMessage;

  @NonNull
  public final TextView tvWarningMessage;

  private ItemPromoCodeMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llError, @NonNull LinearLayout llSucceeded,
      @NonNull LinearLayout llWarning, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvSucceededMessage, @NonNull TextView tvWarningMessage) {
    this.rootView = rootView;
    this.llError = llError;
    this.llSucceeded = llSucceeded;
    this.llWarning = llWarning;
    this.tvErrorMessage = tvErrorMessage;
    this.tvSucceededMessage = tvSucceededMessage;
    this.tvWarningMessage = tvWarningMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoCodeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so nothing is attached and no
    // parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoCodeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects.
    // Adding it to parent is done by hand afterwards.
    View root = inflater.inflate(R.layout.item_promo_code_message, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoCodeMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks here with id set to that lookup, and the later lookups are skipped.
    // For example, if ll_error and tv_warning_message are both absent, only ll_error is reported.
    missingId: {
      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_succeeded;
      LinearLayout llSucceeded = ViewBindings.findChildViewById(rootView, id);
      if (llSucceeded == null) {
        break missingId;
      }

      id = R.id.ll_warning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_succeeded_message;
      TextView tvSucceededMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSucceededMessage == null) {
        break missingId;
      }

      id = R.id.tv_warning_message;
      TextView tvWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningMessage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise it throws ClassCastException.
      return new ItemPromoCodeMessageBinding((LinearLayout) rootView, llError, llSucceeded,
          llWarning, tvErrorMessage, tvSucceededMessage, tvWarningMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
