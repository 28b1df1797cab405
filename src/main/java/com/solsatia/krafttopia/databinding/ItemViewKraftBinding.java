/*
 * Holds typed references to the twenty-six required children of the item_view_kraft layout under a
 * ConstraintLayout root. These include a VideoView, a SeekBar and a ProgressBar, a
 * LottieAnimationView, a CircleImageView, MaterialCardViews, ImageViews, TextViews and nested
 * layouts. inflate creates the tree and passes the root to bind. bind checks each id in turn,
 * wraps the cv_reacts child in a ContentReactBinding, and throws a NullPointerException naming the
 * first absent child. The private constructor then stores every result, so fields are only ever
 * populated as a complete set.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemViewKraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView; bind obtains it through the generic findChildViewById, so no
   * explicit cast appears there.
   */
  @NonNull
  public final CircleImageView civProfileImage;

  /**
   * A ConstraintLayout found below the root; distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clVideoDetails;

  @NonNull
  public final MaterialCardView cvComment;

  @NonNull
  public final MaterialCardView cvProduct;

  @NonNull
  public final MaterialCardView cvProductImage;

  /**
   * Unlike its neighbours this is a nested binding, not a View; its view is reached through
   * cvReacts.getRoot().
   */
  @NonNull
  public final ContentReactBinding cvReacts;

  @NonNull
  public final FrameLayout frameOverlay;

  @NonNull
  public final ImageView imagePlayPause;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivComments;

  @NonNull
  public final ImageView ivFollow;

  /**
   * Typed as LottieAnimationView, unlike the other iv fields, which are plain ImageViews.
   */
  @NonNull
  public final LottieAnimationView ivLottieReact;

  @NonNull
  public final ImageView ivNoReact;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivReact;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as SeekBar rather than ProgressBar, so seek listeners can be attached; it is a separate
   * view from progressBar above.
   */
  @NonNull
  public final SeekBar progressVideoIndicator;

  @NonNull
  public final RelativeLayout rlVideoContainer;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvReactsCount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoDescription;

  @NonNull
  public final VideoView videoView;

  /**
   * Takes every child in the order bind resolves them; adding a view to the layout means extending
   * this signature, the fields and the call in bind together.
   */
  private ItemViewKraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civProfileImage, @NonNull ConstraintLayout clVideoDetails,
      @NonNull MaterialCardView cvComment, @NonNull MaterialCardView cvProduct,
      @NonNull MaterialCardView cvProductImage, @NonNull ContentReactBinding cvReacts,
      @NonNull FrameLayout frameOverlay, @NonNull ImageView imagePlayPause,
      @NonNull ImageView ivArrow, @NonNull ImageView ivComments, @NonNull ImageView ivFollow,
      @NonNull LottieAnimationView ivLottieReact, @NonNull ImageView ivNoReact,
      @NonNull ImageView ivProduct, @NonNull ImageView ivReact, @NonNull LinearLayout linearLayout6,
      @NonNull ProgressBar progressBar, @NonNull SeekBar progressVideoIndicator,
      @NonNull RelativeLayout rlVideoContainer, @NonNull TextView tvCommentsCount,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvReactsCount, @NonNull TextView tvUserName,
      @NonNull TextView tvVideoDescription, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.civProfileImage = civProfileImage;
    this.clVideoDetails = clVideoDetails;
    this.cvComment = cvComment;
    this.cvProduct = cvProduct;
    this.cvProductImage = cvProductImage;
    this.cvReacts = cvReacts;
    this.frameOverlay = frameOverlay;
    this.imagePlayPause = imagePlayPause;
    this.ivArrow = ivArrow;
    this.ivComments = ivComments;
    this.ivFollow = ivFollow;
    this.ivLottieReact = ivLottieReact;
    this.ivNoReact = ivNoReact;
    this.ivProduct = ivProduct;
    this.ivReact = ivReact;
    this.linearLayout6 = linearLayout6;
    this.progressBar = progressBar;
    this.progressVideoIndicator = progressVideoIndicator;
    this.rlVideoContainer = rlVideoContainer;
    this.tvCommentsCount = tvCommentsCount;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvReactsCount = tvReactsCount;
    this.tvUserName = tvUserName;
    this.tvVideoDescription = tvVideoDescription;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewKraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: root is left detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewKraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated view itself, which bind needs; attaching is
    // left to addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_view_kraft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewKraftBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    // Twenty-six lookups run in field order; the first null breaks out, so later children are
    // never searched. Example: if iv_follow and videoView are both absent, the message names
    // iv_follow.
    missingId: {
      // findChildViewById takes its return type from the assignment, so a view of another class
      // under this id fails with ClassCastException at the assignment rather than as a missing
      // view.
      id = R.id.civ_profile_image;
      CircleImageView civProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (civProfileImage == null) {
        break missingId;
      }

      id = R.id.cl_video_details;
      ConstraintLayout clVideoDetails = ViewBindings.findChildViewById(rootView, id);
      if (clVideoDetails == null) {
        break missingId;
      }

      id = R.id.cv_comment;
      MaterialCardView cvComment = ViewBindings.findChildViewById(rootView, id);
      if (cvComment == null) {
        break missingId;
      }

      id = R.id.cv_product;
      MaterialCardView cvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvProduct == null) {
        break missingId;
      }

      id = R.id.cv_product_image;
      MaterialCardView cvProductImage = ViewBindings.findChildViewById(rootView, id);
      if (cvProductImage == null) {
        break missingId;
      }

      id = R.id.cv_reacts;
      // Looked up as a plain View because it is handed to ContentReactBinding.bind rather than
      // stored directly.
      View cvReacts = ViewBindings.findChildViewById(rootView, id);
      if (cvReacts == null) {
        break missingId;
      }
      // Bound before frame_overlay is looked up, so whatever ContentReactBinding.bind throws takes
      // precedence over any later missing child.
      ContentReactBinding binding_cvReacts = ContentReactBinding.bind(cvReacts);

      id = R.id.frame_overlay;
      FrameLayout frameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlay == null) {
        break missingId;
      }

      id = R.id.image_play_pause;
      ImageView imagePlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayPause == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_comments;
      ImageView ivComments = ViewBindings.findChildViewById(rootView, id);
      if (ivComments == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_lottie_react;
      LottieAnimationView ivLottieReact = ViewBindings.findChildViewById(rootView, id);
      if (ivLottieReact == null) {
        break missingId;
      }

      id = R.id.iv_no_react;
      ImageView ivNoReact = ViewBindings.findChildViewById(rootView, id);
      if (ivNoReact == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_react;
      ImageView ivReact = ViewBindings.findChildViewById(rootView, id);
      if (ivReact == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // R.id.progressBar is also resolved by LoadingViewBinding; each lookup searches only under
      // the root passed to its own bind.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Resolved separately from progressBar just above; the two are different ids and different
      // widget types.
      id = R.id.progressVideoIndicator;
      SeekBar progressVideoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressVideoIndicator == null) {
        break missingId;
      }

      id = R.id.rl_video_container;
      RelativeLayout rlVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoContainer == null) {
        break missingId;
      }

      id = R.id.tv_comments_count;
      TextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_reacts_count;
      TextView tvReactsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReactsCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_video_description;
      TextView tvVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDescription == null) {
        break missingId;
      }

      // Last lookup; once it succeeds no break is possible and the constructor below runs.
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after every lookup succeeded, so a
      // wrong root type surfaces as ClassCastException, not as a missing-view error.
      return new ItemViewKraftBinding((ConstraintLayout) rootView, civProfileImage,
          clVideoDetails, cvComment, cvProduct, cvProductImage, binding_cvReacts, frameOverlay,
          imagePlayPause, ivArrow, ivComments, ivFollow, ivLottieReact, ivNoReact, ivProduct,
          ivReact, linearLayout6, progressBar, progressVideoIndicator, rlVideoContainer,
          tvCommentsCount, tvProductName, tvProductPrice, tvReactsCount, tvUserName,
          tvVideoDescription, videoView);
    }
    // id still holds the lookup that broke out; getResourceName resolves it to a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
