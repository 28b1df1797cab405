/*
 * Wraps the inflated item_events layout, rooted at a LinearLayout, and exposes seven children as
 * typed fields: two cards, a ProgressBar, a ConstraintLayout, a RecyclerView and two TextViews.
 * inflate produces the root and calls bind, which looks up the ids in a fixed order. If one is
 * missing, bind throws a NullPointerException with the resource name of the first missing id;
 * otherwise it returns an instance whose fields are all non-null.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvBack;

  @NonNull
  public final MaterialCardView cvNext;

  @NonNull
  public final ProgressBar itemPlaceholder;

  /**
   * Typed as ConstraintLayout: the view with id ll_title must be of that class, or the assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvTitle;

  private ItemEventsBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvBack,
      @NonNull MaterialCardView cvNext, @NonNull ProgressBar itemPlaceholder,
      @NonNull ConstraintLayout llTitle, @NonNull RecyclerView rvEvents,
      @NonNull TextView tvSeeMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvBack = cvBack;
    this.cvNext = cvNext;
    this.itemPlaceholder = itemPlaceholder;
    this.llTitle = llTitle;
    this.rvEvents = rvEvents;
    this.tvSeeMore = tvSeeMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false), which leaves the root detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is left to the addView call, so the root
    // returned is always the LinearLayout.
    View root = inflater.inflate(R.layout.item_events, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, leaving that id in id for the
    // message below.
    missingId: {
      id = R.id.cv_back;
      MaterialCardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.cv_next;
      MaterialCardView cvNext = ViewBindings.findChildViewById(rootView, id);
      if (cvNext == null) {
        break missingId;
      }

      id = R.id.item_placeholder;
      ProgressBar itemPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_events;
      RecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a LinearLayout.
      return new ItemEventsBinding((LinearLayout) rootView, cvBack, cvNext, itemPlaceholder,
          llTitle, rvEvents, tvSeeMore, tvTitle);
    }
    // getResourceName turns the int id into a package:type/entry name such as
    // com.solsatia.krafttopia:id/rv_events, which is more useful in a crash report than the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
