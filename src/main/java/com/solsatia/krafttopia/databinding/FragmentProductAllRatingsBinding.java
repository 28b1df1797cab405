/*
 * Binds the views of the product all-ratings layout into typed final fields, so callers reach each
 * view without doing their own lookup. Either inflate overload builds the layout's view tree and
 * hands its root to bind. bind finds every required child by resource ID, casts the root to
 * LinearLayout and passes everything to the private constructor. The fields are set once and never
 * refreshed, so a binding stays tied to the single view tree it was built from. If a required
 * child is absent, bind stops at the first gap and throws NullPointerException naming that ID; it
 * never returns a partial binding.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class FragmentProductAllRatingsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind fills it by casting the inflated root to
   * LinearLayout, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnCreateReview;

  @NonNull
  public final MaterialCardView cvAll;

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
  public final ImageView ivProductImage;

  /**
   * Typed as NestedScrollView. The generic lookup in bind takes its type from this declaration, so
   * any other widget under R.id.ll_ratings_holder would throw ClassCastException at that
   * assignment.
   */
  @NonNull
  public final NestedScrollView llRatingsHolder;

  @NonNull
  public final RecyclerView rvRatings;

  @NonNull
  public final LinearLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvMyReviewsLabel;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRatingAverage;

  @NonNull
  public final TextView tvRatingsAndReviewsLabel;

  /**
   * The five tvStar fields, like the five cvStar cards, are separate members numbered 1 to 5
   * rather than an array, so code that treats them as a series has to name each one.
   */
  @NonNull
  public final TextView tvStar1;

  @NonNull
  public final TextView tvStar2;

  @NonNull
  public final TextView tvStar3;

  @NonNull
  public final TextView tvStar4;

  @NonNull
  public final TextView tvStar5;

  /**
   * Private, so instances come only from bind, which has already found every view; this
   * constructor stores references and checks nothing. Adjacent parameters share types, for example
   * cvStar1 to cvStar5, so swapping two arguments would compile and silently cross the fields.
   */
  private FragmentProductAllRatingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnCreateReview,
      @NonNull MaterialCardView cvAll, @NonNull MaterialCardView cvStar1,
      @NonNull MaterialCardView cvStar2, @NonNull MaterialCardView cvStar3,
      @NonNull MaterialCardView cvStar4, @NonNull MaterialCardView cvStar5,
      @NonNull ImageView ivProductImage, @NonNull NestedScrollView llRatingsHolder,
      @NonNull RecyclerView rvRatings, @NonNull LinearLayout shimmerLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAll,
      @NonNull TextView tvMyReviewsLabel, @NonNull TextView tvProductName,
      @NonNull TextView tvRatingAverage, @NonNull TextView tvRatingsAndReviewsLabel,
      @NonNull TextView tvStar1, @NonNull TextView tvStar2, @NonNull TextView tvStar3,
      @NonNull TextView tvStar4, @NonNull TextView tvStar5) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnCreateReview = btnCreateReview;
    this.cvAll = cvAll;
    this.cvStar1 = cvStar1;
    this.cvStar2 = cvStar2;
    this.cvStar3 = cvStar3;
    this.cvStar4 = cvStar4;
    this.cvStar5 = cvStar5;
    this.ivProductImage = ivProductImage;
    this.llRatingsHolder = llRatingsHolder;
    this.rvRatings = rvRatings;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAll = tvAll;
    this.tvMyReviewsLabel = tvMyReviewsLabel;
    this.tvProductName = tvProductName;
    this.tvRatingAverage = tvRatingAverage;
    this.tvRatingsAndReviewsLabel = tvRatingsAndReviewsLabel;
    this.tvStar1 = tvStar1;
    this.tvStar2 = tvStar2;
    this.tvStar3 = tvStar3;
    this.tvStar4 = tvStar4;
    this.tvStar5 = tvStar5;
  }

  /**
   * Returns the LinearLayout passed to bind. Each other field is a view found beneath it, since
   * findChildViewById searches the root's children rather than the root itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into parent layout params;
   * the three-argument form is needed when a container is known.
   */
  @NonNull
  public static FragmentProductAllRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true, parent.addView would throw
   * NullPointerException.
   */
  @NonNull
  public static FragmentProductAllRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand afterwards. This way root is the
    // layout's own root rather than parent, which is what bind needs, and parent still supplies
    // layout params when given.
    View root = inflater.inflate(R.layout.fragment_product_all_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws only once root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Example: if the view under R.id.cv_star_3 is absent, the five lookups from action_bar to
   * cv_star_2 succeed, and the break leaves id at R.id.cv_star_3. The thrown message then ends
   * with that resource's name, and later views such as tv_star_5 are never searched.
   */
  @NonNull
  public static FragmentProductAllRatingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block used as an early exit: each break jumps past the return to the error path
    // below, with the failing ID still held in id.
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

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll_ratings_holder;
      NestedScrollView llRatingsHolder = ViewBindings.findChildViewById(rootView, id);
      if (llRatingsHolder == null) {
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

      id = R.id.tv_my_reviews_label;
      TextView tvMyReviewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReviewsLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_rating_average;
      TextView tvRatingAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingAverage == null) {
        break missingId;
      }

      id = R.id.tv_ratings_and_reviews_label;
      TextView tvRatingsAndReviewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingsAndReviewsLabel == null) {
        break missingId;
      }

      id = R.id.tv_star_1;
      TextView tvStar1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStar1 == null) {
        break missingId;
      }

      id = R.id.tv_star_2;
      TextView tvStar2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStar2 == null) {
        break missingId;
      }

      id = R.id.tv_star_3;
      TextView tvStar3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStar3 == null) {
        break missingId;
      }

      id = R.id.tv_star_4;
      TextView tvStar4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStar4 == null) {
        break missingId;
      }

      id = R.id.tv_star_5;
      TextView tvStar5 = ViewBindings.findChildViewById(rootView, id);
      if (tvStar5 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view; the root cast is the one step here not
      // guarded by a null test.
      return new FragmentProductAllRatingsBinding((LinearLayout) rootView, actionBar,
          btnCreateReview, cvAll, cvStar1, cvStar2, cvStar3, cvStar4, cvStar5, ivProductImage,
          llRatingsHolder, rvRatings, shimmerLayout, swipeRefreshLayout, tvAll, tvMyReviewsLabel,
          tvProductName, tvRatingAverage, tvRatingsAndReviewsLabel, tvStar1, tvStar2, tvStar3,
          tvStar4, tvStar5);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message. id is
    // only ever assigned from R.id, so it names a resource in this package's R class.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no catch; the message is the only record of which
    // view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
