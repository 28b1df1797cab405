/*
 * Gives typed access to the views in the fragment_shop_ratings layout. Each inflate overload
 * inflates that layout and hands the root to bind. bind searches for 19 required children in a
 * fixed order and builds the instance through the private constructor. The first child that cannot
 * be found ends binding with a NullPointerException naming its ID. A successful result therefore
 * always has every field non-null and tied to the tree it was bound from.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentShopRatingsBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnCreateReview;

  @NonNull
  public final MaterialButton btnRatingsLogin;

  @NonNull
  public final LinearLayout llRatingContainer;

  @NonNull
  public final LinearLayout llRatingsHolder;

  @NonNull
  public final LinearLayout llRatingsLogin;

  /**
   * The five bars are separate numbered fields, not an array, so code that picks one by index has
   * to map the number to the field itself.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView rvRatings;

  /**
   * Found by ID beneath the root like any other child; it is a separate view from rootView, which
   * is the LinearLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvMyReviewsLabel;

  @NonNull
  public final TextView tvNoRatings;

  @NonNull
  public final TextView tvRatingAverage;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvViewAll;

  /**
   * Private, so the only way in is bind, after each view has passed its null check; the
   * constructor adds no checks of its own.
   */
  private FragmentShopRatingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnCreateReview,
      @NonNull MaterialButton btnRatingsLogin, @NonNull LinearLayout llRatingContainer,
      @NonNull LinearLayout llRatingsHolder, @NonNull LinearLayout llRatingsLogin,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull ProgressBar progressBar4,
      @NonNull ProgressBar progressBar5, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView rvRatings, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvMyReviewsLabel, @NonNull TextView tvNoRatings,
      @NonNull TextView tvRatingAverage, @NonNull TextView tvTotal, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnCreateReview = btnCreateReview;
    this.btnRatingsLogin = btnRatingsLogin;
    this.llRatingContainer = llRatingContainer;
    this.llRatingsHolder = llRatingsHolder;
    this.llRatingsLogin = llRatingsLogin;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.ratingBar = ratingBar;
    this.rvRatings = rvRatings;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMyReviewsLabel = tvMyReviewsLabel;
    this.tvNoRatings = tvNoRatings;
    this.tvRatingAverage = tvRatingAverage;
    this.tvTotal = tvTotal;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from parent's layout
    // params, while attaching stays under this method's control below.
    View root = inflater.inflate(R.layout.fragment_shop_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened here, so a missing child makes bind throw while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentShopRatingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    // Each step writes id before searching, so a break leaves id holding the first ID that was not
    // found, and the views after it are never searched.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_create_review;
      MaterialButton btnCreateReview = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateReview == null) {
        break missingId;
      }

      id = R.id.btn_ratings_login;
      MaterialButton btnRatingsLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnRatingsLogin == null) {
        break missingId;
      }

      id = R.id.ll_rating_container;
      LinearLayout llRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRatingContainer == null) {
        break missingId;
      }

      id = R.id.ll_ratings_holder;
      LinearLayout llRatingsHolder = ViewBindings.findChildViewById(rootView, id);
      if (llRatingsHolder == null) {
        break missingId;
      }

      id = R.id.ll_ratings_login;
      LinearLayout llRatingsLogin = ViewBindings.findChildViewById(rootView, id);
      if (llRatingsLogin == null) {
        break missingId;
      }

      // The bars are checked from 1 up to 5, so if both progressBar2 and progressBar4 are missing,
      // the message names progressBar2.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.progressBar5;
      ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rv_ratings;
      RecyclerView rvRatings = ViewBindings.findChildViewById(rootView, id);
      if (rvRatings == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_reviews_label;
      TextView tvMyReviewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReviewsLabel == null) {
        break missingId;
      }

      id = R.id.tv_no_ratings;
      TextView tvNoRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRatings == null) {
        break missingId;
      }

      id = R.id.tv_rating_average;
      TextView tvRatingAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingAverage == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Runs only after all 19 lookups succeed; the LinearLayout cast is the last step, so a root
      // of another type fails here with a ClassCastException.
      return new FragmentShopRatingsBinding((LinearLayout) rootView, actionBar, btnCreateReview,
          btnRatingsLogin, llRatingContainer, llRatingsHolder, llRatingsLogin, progressBar1,
          progressBar2, progressBar3, progressBar4, progressBar5, ratingBar, rvRatings,
          swipeRefreshLayout, tvMyReviewsLabel, tvNoRatings, tvRatingAverage, tvTotal, tvViewAll);
    }
    // Converts the saved integer ID into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown instead of returning null, so bind never hands back a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
