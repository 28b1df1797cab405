/*
 * Binds the views of the fragment_shop_all_ratings layout to typed, final fields so callers reach
 * them without repeated id lookups. Both inflate overloads build the view tree from that layout
 * and hand its root to bind. bind looks up each of the thirty child views by id in a fixed order
 * and either returns a fully populated instance or throws, naming the first id it could not find.
 * Once an instance exists, every public field therefore refers to a view in that tree, and getRoot
 * returns the LinearLayout heading it. Instances hold no other state and can only be created
 * through bind.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentShopAllRatingsBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the view it receives to LinearLayout, so a layout
   * whose root is another type fails with a ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and non-null for the life of the instance, because the
   * constructor is only reached after bind has found every one of them.
   */
  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnCreateReview;

  @NonNull
  public final MaterialCardView cvAll;

  /**
   * cvStar1 to cvStar5, like progressBar1 to progressBar5 and tvAllCount1 to tvAllCount5 below,
   * are independent fields with their own ids, not an array. Adding a sixth means a new field, a
   * constructor parameter and a lookup in bind.
   */
  @NonNull
  public final MaterialCardView cvStar1;

  @NonNull
  public final MaterialCardView cvStar2;

  @NonNull
  public final MaterialCardView cvStar3;

  @NonNull
  public final MaterialCardView cvStar4;

  @NonNull
  public final MaterialCardView cvStar5;

  @NonNull
  public final HorizontalScrollView horizontalScrollStars;

  @NonNull
  public final LinearLayout llRatingContainer;

  /**
   * Typed as NestedScrollView, unlike llRatingContainer above, so the layout must declare a
   * NestedScrollView under this id or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final NestedScrollView llRatingsHolder;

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
   * Held as a plain LinearLayout, so only LinearLayout members are reachable through this field.
   */
  @NonNull
  public final LinearLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvAllCount1;

  @NonNull
  public final TextView tvAllCount2;

  @NonNull
  public final TextView tvAllCount3;

  @NonNull
  public final TextView tvAllCount4;

  @NonNull
  public final TextView tvAllCount5;

  @NonNull
  public final TextView tvMyReviewsLabel;

  @NonNull
  public final TextView tvRatingAverage;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null. Parameters follow the field order and are stored unchanged.
   */
  private FragmentShopAllRatingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnCreateReview,
      @NonNull MaterialCardView cvAll, @NonNull MaterialCardView cvStar1,
      @NonNull MaterialCardView cvStar2, @NonNull MaterialCardView cvStar3,
      @NonNull MaterialCardView cvStar4, @NonNull MaterialCardView cvStar5,
      @NonNull HorizontalScrollView horizontalScrollStars, @NonNull LinearLayout llRatingContainer,
      @NonNull NestedScrollView llRatingsHolder, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull ProgressBar progressBar4, @NonNull ProgressBar progressBar5,
      @NonNull RatingBar ratingBar, @NonNull RecyclerView rvRatings,
      @NonNull LinearLayout shimmerLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvAll, @NonNull TextView tvAllCount, @NonNull TextView tvAllCount1,
      @NonNull TextView tvAllCount2, @NonNull TextView tvAllCount3, @NonNull TextView tvAllCount4,
      @NonNull TextView tvAllCount5, @NonNull TextView tvMyReviewsLabel,
      @NonNull TextView tvRatingAverage, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnCreateReview = btnCreateReview;
    this.cvAll = cvAll;
    this.cvStar1 = cvStar1;
    this.cvStar2 = cvStar2;
    this.cvStar3 = cvStar3;
    this.cvStar4 = cvStar4;
    this.cvStar5 = cvStar5;
    this.horizontalScrollStars = horizontalScrollStars;
    this.llRatingContainer = llRatingContainer;
    this.llRatingsHolder = llRatingsHolder;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.ratingBar = ratingBar;
    this.rvRatings = rvRatings;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAll = tvAll;
    this.tvAllCount = tvAllCount;
    this.tvAllCount1 = tvAllCount1;
    this.tvAllCount2 = tvAllCount2;
    this.tvAllCount3 = tvAllCount3;
    this.tvAllCount4 = tvAllCount4;
    this.tvAllCount5 = tvAllCount5;
    this.tvMyReviewsLabel = tvMyReviewsLabel;
    this.tvRatingAverage = tvRatingAverage;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to LinearLayout through the covariant
   * return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no layout params from a parent and is attached nowhere.
   */
  @NonNull
  public static FragmentShopAllRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentShopAllRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, so a given parent only supplies layout
    // params. LayoutInflater would return parent itself for true; attaching separately below keeps
    // the layout's own root as the view handed to bind.
    View root = inflater.inflate(R.layout.fragment_shop_all_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the root is already attached
    // to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout holding all thirty ids below it. Finding the ids under
   * some other view type is not enough, because of the cast when the instance is built.
   */
  @NonNull
  public static FragmentShopAllRatingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id holding exactly the id that
    // failed. For example, if cv_star_3 is absent, the checks from action_bar through cv_star_2
    // pass and id is R.id.cv_star_3 at the throw. When several views are missing, only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById yields null when no view with the id exists under rootView. Its generic
      // result is otherwise cast to the declared type at assignment, so a view of another type
      // under the id throws ClassCastException instead of the missing-view message.
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_create_review;
      MaterialButton btnCreateReview = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateReview == null) {
        break missingId;
      }

      id = R.id.cv_all;
      MaterialCardView cvAll = ViewBindings.findChildViewById(rootView, id);
      if (cvAll == null) {
        break missingId;
      }

      id = R.id.cv_star_1;
      MaterialCardView cvStar1 = ViewBindings.findChildViewById(rootView, id);
      if (cvStar1 == null) {
        break missingId;
      }

      id = R.id.cv_star_2;
      MaterialCardView cvStar2 = ViewBindings.findChildViewById(rootView, id);
      if (cvStar2 == null) {
        break missingId;
      }

      id = R.id.cv_star_3;
      MaterialCardView cvStar3 = ViewBindings.findChildViewById(rootView, id);
      if (cvStar3 == null) {
        break missingId;
      }

      id = R.id.cv_star_4;
      MaterialCardView cvStar4 = ViewBindings.findChildViewById(rootView, id);
      if (cvStar4 == null) {
        break missingId;
      }

      id = R.id.cv_star_5;
      MaterialCardView cvStar5 = ViewBindings.findChildViewById(rootView, id);
      if (cvStar5 == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_stars;
      HorizontalScrollView horizontalScrollStars = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollStars == null) {
        break missingId;
      }

      id = R.id.ll_rating_container;
      LinearLayout llRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRatingContainer == null) {
        break missingId;
      }

      id = R.id.ll_ratings_holder;
      NestedScrollView llRatingsHolder = ViewBindings.findChildViewById(rootView, id);
      if (llRatingsHolder == null) {
        break missingId;
      }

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

      id = R.id.shimmer_layout;
      LinearLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      id = R.id.tv_all_count_1;
      TextView tvAllCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount1 == null) {
        break missingId;
      }

      id = R.id.tv_all_count_2;
      TextView tvAllCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount2 == null) {
        break missingId;
      }

      id = R.id.tv_all_count_3;
      TextView tvAllCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount3 == null) {
        break missingId;
      }

      id = R.id.tv_all_count_4;
      TextView tvAllCount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount4 == null) {
        break missingId;
      }

      id = R.id.tv_all_count_5;
      TextView tvAllCount5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount5 == null) {
        break missingId;
      }

      id = R.id.tv_my_reviews_label;
      TextView tvMyReviewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReviewsLabel == null) {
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

      // Reached only when all thirty lookups succeeded. The lookups never check the root's own
      // type, so a root that is not a LinearLayout throws ClassCastException here.
      return new FragmentShopAllRatingsBinding((LinearLayout) rootView, actionBar, btnCreateReview,
          cvAll, cvStar1, cvStar2, cvStar3, cvStar4, cvStar5, horizontalScrollStars,
          llRatingContainer, llRatingsHolder, progressBar1, progressBar2, progressBar3, progressBar4,
          progressBar5, ratingBar, rvRatings, shimmerLayout, swipeRefreshLayout, tvAll, tvAllCount,
          tvAllCount1, tvAllCount2, tvAllCount3, tvAllCount4, tvAllCount5, tvMyReviewsLabel,
          tvRatingAverage, tvTotal);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, for example
    // ending in id/tv_total when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a partially
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
