package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The Class ToastLayoutBinding.
 */
public final class ToastLayoutBinding implements ViewBinding {

  /**
   * The Root view.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The Cv error message.
   */
  @NonNull
  public final MaterialCardView cvErrorMessage;

  /**
   * The Tv error message.
   */
  @NonNull
  public final TextView tvErrorMessage;

  /**
   * Instantiates a new toast layout binding.
   *
   * @param rootView the root view
   * @param cvErrorMessage the cv error message
   * @param tvErrorMessage the tv error message
   */
  private ToastLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvErrorMessage, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.cvErrorMessage = cvErrorMessage;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflate toast layout binding.
   *
   * @param inflater the inflater
   * @return the toast layout binding
   */
  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate toast layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the toast layout binding
   */
  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees this layout's root. A non-null parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind toast layout binding.
   *
   * @param rootView the root view
   * @return the toast layout binding
   */
  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    // cvErrorMessage is the root card itself, taken by cast rather than lookup. It is therefore
    // the same object getRoot() returns. The cast throws ClassCastException if the root is not a
    // MaterialCardView.
    MaterialCardView cvErrorMessage = (MaterialCardView) rootView;

    // The only child lookup here. If it is absent, the exception carries its resource name.
    TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, R.id.tv_error_message);
    if (tvErrorMessage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_error_message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ToastLayoutBinding((MaterialCardView) rootView, cvErrorMessage, tvErrorMessage);
  }
}
