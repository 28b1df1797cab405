/*
 * Binds the product ratings layout, whose outermost view is a NestedScrollView, into typed final
 * fields: two buttons, five layouts, five ProgressBars, a RatingBar, a RecyclerView and four
 * TextViews. inflate builds the view tree and passes its root to bind, which looks up all 18
 * children by resource ID and hands them to the private constructor. A binding refers to one view
 * tree for its whole life. If any child is missing, bind throws NullPointerException naming the
 * first absent ID.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentProductRatingsBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so this binding fits only a layout with that
   * outermost type. getRoot hands it back with its scroll methods available without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnCreateReview;

  @NonNull
  public final MaterialButton btnRatingsLogin;

  @NonNull
  public final LinearLayout llMoreRatings1;

  @NonNull
  public final LinearLayout llMoreRatings2;

  @NonNull
  public final LinearLayout llRatingContainer;

  @NonNull
  public final LinearLayout llRatingsHolder;

  @NonNull
  public final LinearLayout llRatingsLogin;

  /**
   * progressBar1 to progressBar5 are separate fields numbered in their IDs, not an array, so code
   * that fills them as a series has to map each number to its field.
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

  @NonNull
  public final TextView tvMyReviewsLabel;

  @NonNull
  public final TextView tvRatingAverage;

  @NonNull
  public final TextView tvRatingsAndReviewsLabel1;

  @NonNull
  public final TextView tvRatingsAndReviewsLabel2;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded. It takes 19
   * references in bind's order; since the five ProgressBars are adjacent and share a type,
   * swapping two would compile yet cross their fields.
   */
  private FragmentProductRatingsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnCreateReview, @NonNull MaterialButton btnRatingsLogin,
      @NonNull LinearLayout llMoreRatings1, @NonNull LinearLayout llMoreRatings2,
      @NonNull LinearLayout llRatingContainer, @NonNull LinearLayout llRatingsHolder,
      @NonNull LinearLayout llRatingsLogin, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull ProgressBar progressBar4, @NonNull ProgressBar progressBar5,
      @NonNull RatingBar ratingBar, @NonNull RecyclerView rvRatings,
      @NonNull TextView tvMyReviewsLabel, @NonNull TextView tvRatingAverage,
      @NonNull TextView tvRatingsAndReviewsLabel1, @NonNull TextView tvRatingsAndReviewsLabel2) {
    this.rootView = rootView;
    this.btnCreateReview = btnCreateReview;
    this.btnRatingsLogin = btnRatingsLogin;
    this.llMoreRatings1 = llMoreRatings1;
    this.llMoreRatings2 = llMoreRatings2;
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
    this.tvMyReviewsLabel = tvMyReviewsLabel;
    this.tvRatingAverage = tvRatingAverage;
    this.tvRatingsAndReviewsLabel1 = tvRatingsAndReviewsLabel1;
    this.tvRatingsAndReviewsLabel2 = tvRatingsAndReviewsLabel2;
  }

  /**
   * Returns the NestedScrollView given to bind; the other fields are views found beneath it, not
   * the root itself.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into parent layout params.
   */
  @NonNull
  public static FragmentProductRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException. A missing view throws from bind only after root was attached.
   */
  @NonNull
  public static FragmentProductRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the inflater returns the layout root itself, which bind
    // needs, rather than parent.
    View root = inflater.inflate(R.layout.fragment_product_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if R.id.progressBar3 is absent, the nine lookups from btn_create_review to
   * progressBar2 succeed, and id is left at R.id.progressBar3 when the block breaks. The message
   * names that resource, and ratingBar and the views after it are never searched.
   */
  @NonNull
  public static FragmentProductRatingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this labeled block for the error path below, with id still naming the
    // failing view; the return inside is the only normal exit.
    missingId: {
      // When several views are missing, only the one earliest in this lookup order is reported.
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

      id = R.id.ll_more_ratings_1;
      LinearLayout llMoreRatings1 = ViewBindings.findChildViewById(rootView, id);
      if (llMoreRatings1 == null) {
        break missingId;
      }

      id = R.id.ll_more_ratings_2;
      LinearLayout llMoreRatings2 = ViewBindings.findChildViewById(rootView, id);
      if (llMoreRatings2 == null) {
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

      id = R.id.tv_ratings_and_reviews_label_1;
      TextView tvRatingsAndReviewsLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingsAndReviewsLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_ratings_and_reviews_label_2;
      TextView tvRatingsAndReviewsLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingsAndReviewsLabel2 == null) {
        break missingId;
      }

      // Reached only when all 18 lookups found a view. The root cast is the one step not guarded
      // by a null check, and it throws ClassCastException for another root type.
      return new FragmentProductRatingsBinding((NestedScrollView) rootView, btnCreateReview,
          btnRatingsLogin, llMoreRatings1, llMoreRatings2, llRatingContainer, llRatingsHolder,
          llRatingsLogin, progressBar1, progressBar2, progressBar3, progressBar4, progressBar5,
          ratingBar, rvRatings, tvMyReviewsLabel, tvRatingAverage, tvRatingsAndReviewsLabel1,
          tvRatingsAndReviewsLabel2);
    }
    // getResourceName gives the package:type/entry form of id for the message. id is only assigned
    // from R.id, so it names a resource in this package's R class.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no catch; the message is the only record of which view was
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
