/*
 * Binds the dialog_rating_reacts layout to one immutable object holding its FrameLayout root and
 * 24 child views. inflate builds the tree from the layout resource and passes the root to bind,
 * which fetches each child by id in a fixed sequence and throws on the first one missing. By type
 * the children are five ConstraintLayouts, four ImageViews, seven TextViews, five plain Views, and
 * one each of FrameLayout, RecyclerView and LinearLayout. Callers show getRoot and change the
 * children through the public final fields; the object keeps no other state.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class DialogRatingReactsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clLikeCount;

  @NonNull
  public final ConstraintLayout clLoveCount;

  @NonNull
  public final ConstraintLayout clReactAllCount;

  @NonNull
  public final ConstraintLayout clSupportCount;

  @NonNull
  public final ConstraintLayout clWowCount;

  /**
   * A second FrameLayout nested under the root; it is a separate object from rootView and from
   * what getRoot returns.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final ImageView ivWow;

  /**
   * Held as a TextView. Like every field here it must exist in the layout even if the screen keeps
   * it hidden, because bind fails on any absent id regardless of visibility.
   */
  @NonNull
  public final TextView noInteractionsHolder;

  @NonNull
  public final RecyclerView rvReacts;

  /**
   * Typed as a plain LinearLayout, so only LinearLayout methods are available through this field
   * without a cast.
   */
  @NonNull
  public final LinearLayout shimmerLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLoveCount;

  @NonNull
  public final TextView tvSupportCount;

  @NonNull
  public final TextView tvWowCount;

  @NonNull
  public final View vAll;

  @NonNull
  public final View vLike;

  @NonNull
  public final View vLove;

  @NonNull
  public final View vSupport;

  @NonNull
  public final View vWow;

  /**
   * Receives the root and the 24 children in the order bind finds them. Java matches arguments by
   * position only, so same-typed neighbours such as the five ConstraintLayouts must keep one order
   * here, in the field list and at the call in bind.
   */
  private DialogRatingReactsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clLikeCount, @NonNull ConstraintLayout clLoveCount,
      @NonNull ConstraintLayout clReactAllCount, @NonNull ConstraintLayout clSupportCount,
      @NonNull ConstraintLayout clWowCount, @NonNull FrameLayout container,
      @NonNull ImageView ivLike, @NonNull ImageView ivLove, @NonNull ImageView ivSupport,
      @NonNull ImageView ivWow, @NonNull TextView noInteractionsHolder,
      @NonNull RecyclerView rvReacts, @NonNull LinearLayout shimmerLayout, @NonNull TextView tvAll,
      @NonNull TextView tvAllCount, @NonNull TextView tvLikeCount, @NonNull TextView tvLoveCount,
      @NonNull TextView tvSupportCount, @NonNull TextView tvWowCount, @NonNull View vAll,
      @NonNull View vLike, @NonNull View vLove, @NonNull View vSupport, @NonNull View vWow) {
    this.rootView = rootView;
    this.clLikeCount = clLikeCount;
    this.clLoveCount = clLoveCount;
    this.clReactAllCount = clReactAllCount;
    this.clSupportCount = clSupportCount;
    this.clWowCount = clWowCount;
    this.container = container;
    this.ivLike = ivLike;
    this.ivLove = ivLove;
    this.ivSupport = ivSupport;
    this.ivWow = ivWow;
    this.noInteractionsHolder = noInteractionsHolder;
    this.rvReacts = rvReacts;
    this.shimmerLayout = shimmerLayout;
    this.tvAll = tvAll;
    this.tvAllCount = tvAllCount;
    this.tvLikeCount = tvLikeCount;
    this.tvLoveCount = tvLoveCount;
    this.tvSupportCount = tvSupportCount;
    this.tvWowCount = tvWowCount;
    this.vAll = vAll;
    this.vLike = vLike;
    this.vLove = vLove;
    this.vSupport = vSupport;
    this.vWow = vWow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingReactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingReactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates with attach fixed at false so the result is the layout's own root, not parent;
    // parent only supplies layout params. Attaching is done on the next lines, where a true
    // attachToRoot needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_rating_reacts, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingReactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves the labeled block with one break, skipping the return below. The
    // lookups run in a fixed order, so only the first absent view is named even when several are
    // missing.
    missingId: {
      id = R.id.cl_like_count;
      ConstraintLayout clLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (clLikeCount == null) {
        break missingId;
      }

      id = R.id.cl_love_count;
      ConstraintLayout clLoveCount = ViewBindings.findChildViewById(rootView, id);
      if (clLoveCount == null) {
        break missingId;
      }

      // This id name has an uppercase segment and is matched exactly as written, case included.
      id = R.id.cl_react_All_count;
      ConstraintLayout clReactAllCount = ViewBindings.findChildViewById(rootView, id);
      if (clReactAllCount == null) {
        break missingId;
      }

      id = R.id.cl_support_count;
      ConstraintLayout clSupportCount = ViewBindings.findChildViewById(rootView, id);
      if (clSupportCount == null) {
        break missingId;
      }

      id = R.id.cl_wow_count;
      ConstraintLayout clWowCount = ViewBindings.findChildViewById(rootView, id);
      if (clWowCount == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.iv_support;
      ImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.iv_wow;
      ImageView ivWow = ViewBindings.findChildViewById(rootView, id);
      if (ivWow == null) {
        break missingId;
      }

      id = R.id.no_interactions_holder;
      TextView noInteractionsHolder = ViewBindings.findChildViewById(rootView, id);
      if (noInteractionsHolder == null) {
        break missingId;
      }

      id = R.id.rv_reacts;
      RecyclerView rvReacts = ViewBindings.findChildViewById(rootView, id);
      if (rvReacts == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this id is camel-case; it is referenced exactly as
      // spelled.
      id = R.id.shimmerLayout;
      LinearLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_love_count;
      TextView tvLoveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveCount == null) {
        break missingId;
      }

      id = R.id.tv_support_count;
      TextView tvSupportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportCount == null) {
        break missingId;
      }

      id = R.id.tv_wow_count;
      TextView tvWowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWowCount == null) {
        break missingId;
      }

      id = R.id.v_all;
      View vAll = ViewBindings.findChildViewById(rootView, id);
      if (vAll == null) {
        break missingId;
      }

      id = R.id.v_like;
      View vLike = ViewBindings.findChildViewById(rootView, id);
      if (vLike == null) {
        break missingId;
      }

      id = R.id.v_love;
      View vLove = ViewBindings.findChildViewById(rootView, id);
      if (vLove == null) {
        break missingId;
      }

      id = R.id.v_support;
      View vSupport = ViewBindings.findChildViewById(rootView, id);
      if (vSupport == null) {
        break missingId;
      }

      id = R.id.v_wow;
      View vWow = ViewBindings.findChildViewById(rootView, id);
      if (vWow == null) {
        break missingId;
      }

      // Every lookup returned a view; the cast requires the layout's root element to be a
      // FrameLayout, otherwise ClassCastException is thrown here.
      return new DialogRatingReactsBinding((FrameLayout) rootView, clLikeCount, clLoveCount,
          clReactAllCount, clSupportCount, clWowCount, container, ivLike, ivLove, ivSupport, ivWow,
          noInteractionsHolder, rvReacts, shimmerLayout, tvAll, tvAllCount, tvLikeCount, tvLoveCount,
          tvSupportCount, tvWowCount, vAll, vLike, vLove, vSupport, vWow);
    }
    // Worked case: if all five cl_ lookups and container succeed but iv_like is absent, the break
    // comes at the seventh lookup with id still R.id.iv_like. getResourceName then turns it into
    // the full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
