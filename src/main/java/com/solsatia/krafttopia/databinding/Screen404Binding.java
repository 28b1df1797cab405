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

/**
 * The Class Screen404Binding.
 */
public final class Screen404Binding implements ViewBinding {

  /**
   * The Root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Btn go back.
   */
  @NonNull
  public final MaterialButton btnGoBack;

  /**
   * The Image view.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * The Tv error 404.
   */
  @NonNull
  public final TextView tvError404;

  /**
   * Instantiates a new screen 404 binding.
   *
   * @param rootView   the root view
   * @param btnGoBack  the btn go back
   * @param imageView  the image view
   * @param tvError404 the tv error 404
   */
  private Screen404Binding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnGoBack,
      @NonNull ImageView imageView, @NonNull TextView tvError404) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.imageView = imageView;
    this.tvError404 = tvError404;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate screen 404 binding.
   *
   * @param inflater the inflater
   * @return the screen 404 binding
   */
  @NonNull
  public static Screen404Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate screen 404 binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the screen 404 binding
   */
  @NonNull
  public static Screen404Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached for the same reason as the other bindings. A non-null parent only
    // supplies layout params, and attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.screen_404, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind screen 404 binding.
   *
   * @param rootView the root view
   * @return the screen 404 binding
   */
  @NonNull
  public static Screen404Binding bind(@NonNull View rootView) {
    int id;
    // Views are checked in order: btnGoBack, imageView, then tv_error_404. id always holds the ID
    // that was tried last, so the exception names the first one absent.
    missingId: {
      id = R.id.btnGoBack;
      MaterialButton btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_error_404;
      TextView tvError404 = ViewBindings.findChildViewById(rootView, id);
      if (tvError404 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a ConstraintLayout.
      return new Screen404Binding((ConstraintLayout) rootView, btnGoBack, imageView, tvError404);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
