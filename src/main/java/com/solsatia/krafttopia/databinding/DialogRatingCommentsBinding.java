/*
 * Binds R.layout.dialog_rating_comments, exposing a list, two text views, an inner FrameLayout and
 * a loading layout as final fields. inflate creates the tree and hands it to bind. bind resolves
 * five ids beneath the FrameLayout root in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. Only bind calls the private constructor, so every field of a
 * returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class DialogRatingCommentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout separate from the root; its id must belong to a descendant, because lookups skip
   * the root view itself.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView noCommentsHolder;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final LinearLayout shimmerLayout;

  @NonNull
  public final TextView tvTitle;

  private DialogRatingCommentsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView noCommentsHolder,
      @NonNull RecyclerView rvComments, @NonNull LinearLayout shimmerLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.noCommentsHolder = noCommentsHolder;
    this.rvComments = rvComments;
    this.shimmerLayout = shimmerLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is left to the check below so bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_rating_comments, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // If rootView were not a ViewGroup, findChildViewById would find nothing, so this first
      // lookup would fail and the message would name container.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.no_comments_holder;
      TextView noCommentsHolder = ViewBindings.findChildViewById(rootView, id);
      if (noCommentsHolder == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      LinearLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five lookups passed. The cast throws ClassCastException unless the layout's root is a
      // FrameLayout.
      return new DialogRatingCommentsBinding((FrameLayout) rootView, container, noCommentsHolder,
          rvComments, shimmerLayout, tvTitle);
    }
    // Example: with shimmerLayout absent, id is R.id.shimmerLayout at the break, so the message
    // ends in id/shimmerLayout and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
