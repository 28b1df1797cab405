/*
 * Binds the dialog_rating_options layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind finds four required children by id and
 * stores them, with the FrameLayout root, in one immutable object. Callers show getRoot and reach
 * the children through the public final fields.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class DialogRatingOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMyOptionsContainer;

  @NonNull
  public final TextView tvDeleteRating;

  @NonNull
  public final TextView tvEditRating;

  @NonNull
  public final View vEditRatingSeparator;

  private DialogRatingOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llMyOptionsContainer, @NonNull TextView tvDeleteRating,
      @NonNull TextView tvEditRating, @NonNull View vEditRatingSeparator) {
    this.rootView = rootView;
    this.llMyOptionsContainer = llMyOptionsContainer;
    this.tvDeleteRating = tvDeleteRating;
    this.tvEditRating = tvEditRating;
    this.vEditRatingSeparator = vEditRatingSeparator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates with attach fixed at false so the returned view is the layout's own root rather
    // than parent, and parent, if given, only supplies layout params. Attaching happens on the
    // next lines, and with attachToRoot true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_rating_options, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_my_options_container;
      LinearLayout llMyOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMyOptionsContainer == null) {
        break missingId;
      }

      id = R.id.tv_delete_rating;
      TextView tvDeleteRating = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteRating == null) {
        break missingId;
      }

      id = R.id.tv_edit_rating;
      TextView tvEditRating = ViewBindings.findChildViewById(rootView, id);
      if (tvEditRating == null) {
        break missingId;
      }

      id = R.id.v_edit_rating_separator;
      View vEditRatingSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vEditRatingSeparator == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the layout's root element to be a
      // FrameLayout, otherwise ClassCastException is thrown here.
      return new DialogRatingOptionsBinding((FrameLayout) rootView, llMyOptionsContainer,
          tvDeleteRating, tvEditRating, vEditRatingSeparator);
    }
    // Reached only by a break, with id holding the first lookup that returned null. For example, a
    // missing tv_edit_rating is reported even if v_edit_rating_separator is also missing, since
    // that one is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
