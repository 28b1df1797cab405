/*
 * Wraps content_react, a LinearLayout root holding a MaterialCardView and four Lottie animation
 * views. bind finds the card first, then takes cvReacts as the root itself, then finds the four
 * animation views in the order like, love, support, wow. It throws at the first absent id. The
 * holder only exposes the views and neither starts nor configures any animation.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("all")
public final class ContentReactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout cvReacts;

  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final LottieAnimationView ivLove;

  @NonNull
  public final LottieAnimationView ivSupport;

  @NonNull
  public final LottieAnimationView ivWow;

  private ContentReactBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout cvReacts, @NonNull LottieAnimationView ivLike,
      @NonNull LottieAnimationView ivLove, @NonNull LottieAnimationView ivSupport,
      @NonNull LottieAnimationView ivWow) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cvReacts = cvReacts;
    this.ivLike = ivLike;
    this.ivLove = ivLove;
    this.ivSupport = ivSupport;
    this.ivWow = ivWow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_react, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is checked first, so with both cardView and iv_wow absent the message names
      // cardView.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // cvReacts is the root itself, taken by cast rather than a lookup, so it and getRoot return
      // the same view. A root of another type throws ClassCastException here.
      LinearLayout cvReacts = (LinearLayout) rootView;

      // Each animation view is searched under rootView as a whole, not inside cardView, so the
      // four may sit anywhere below the root.
      id = R.id.iv_like;
      LottieAnimationView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_love;
      LottieAnimationView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.iv_support;
      LottieAnimationView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.iv_wow;
      LottieAnimationView ivWow = ViewBindings.findChildViewById(rootView, id);
      if (ivWow == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail once the cvReacts cast above has succeeded,
      // because both convert the same object.
      return new ContentReactBinding((LinearLayout) rootView, cardView, cvReacts, ivLike, ivLove,
          ivSupport, ivWow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
