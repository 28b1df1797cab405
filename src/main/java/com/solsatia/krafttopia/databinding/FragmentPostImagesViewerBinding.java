/*
 * Binds the post image viewer layout to typed fields. inflate builds the tree from
 * R.layout.fragment_post_images_viewer and passes its root to bind. bind finds each required child
 * by ID and hands them all to the private constructor, so callers reach views through one object
 * instead of repeated lookups. bind rejects a tree that lacks a required ID with a
 * NullPointerException naming the first absent one, and it casts the root to ConstraintLayout, so
 * the layout's root must have that type. The reactions area is held as a nested
 * ContentReactBinding rather than as a raw view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.views.ExpandableTextView;
import com.google.android.material.button.MaterialButton;

/**
 * Every view reference is final and set once in the constructor, so a binding stays tied to the
 * tree it was built from for its whole life.
 */
public final class FragmentPostImagesViewerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView btnComment;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final MaterialButton btnViewProduct;

  /**
   * Holds a binding built from the view under R.id.cv_reacts, so its inner views are reached
   * through that binding rather than through a plain View field.
   */
  @NonNull
  public final ContentReactBinding cvReacts;

  @NonNull
  public final ConstraintLayout cvReactsContainer;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final RecyclerView rvImageViewer;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ExpandableTextView tvDescription;

  @NonNull
  public final TextView tvReacts;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vReactsBackground;

  /**
   * Private so that an instance only comes out of bind, after every required view has been found;
   * arguments arrive in field order.
   */
  private FragmentPostImagesViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull ImageView backBtn,
      @NonNull ImageView btnComment, @NonNull ImageView btnLike, @NonNull ImageView btnShare,
      @NonNull MaterialButton btnViewProduct, @NonNull ContentReactBinding cvReacts,
      @NonNull ConstraintLayout cvReactsContainer, @NonNull ImageView ivOptions,
      @NonNull LinearLayout linearLayout7, @NonNull RecyclerView rvImageViewer,
      @NonNull TextView tvComments, @NonNull TextView tvDate, @NonNull ExpandableTextView tvDescription,
      @NonNull TextView tvReacts, @NonNull TextView tvTitle, @NonNull View vReactsBackground) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.backBtn = backBtn;
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.btnShare = btnShare;
    this.btnViewProduct = btnViewProduct;
    this.cvReacts = cvReacts;
    this.cvReactsContainer = cvReactsContainer;
    this.ivOptions = ivOptions;
    this.linearLayout7 = linearLayout7;
    this.rvImageViewer = rvImageViewer;
    this.tvComments = tvComments;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvReacts = tvReacts;
    this.tvTitle = tvTitle;
    this.vReactsBackground = vReactsBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentPostImagesViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostImagesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to give the root layout parameters that suit it; attaching is
    // always left to the addView call below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_post_images_viewer, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; rootView must be a ConstraintLayout whose
   * descendants carry every required ID.
   */
  @NonNull
  public static FragmentPostImagesViewerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID just tried, and
    // reaching the return means all seventeen child lookups succeeded.
    missingId: {
      id = R.id.action_container;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and returns null when no match exists.
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_comment;
      ImageView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_view_product;
      MaterialButton btnViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProduct == null) {
        break missingId;
      }

      id = R.id.cv_reacts;
      // Kept as a plain View because it is only passed to ContentReactBinding.bind on the next
      // step.
      View cvReacts = ViewBindings.findChildViewById(rootView, id);
      if (cvReacts == null) {
        break missingId;
      }
      ContentReactBinding binding_cvReacts = ContentReactBinding.bind(cvReacts);

      id = R.id.cv_reacts_container;
      ConstraintLayout cvReactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvReactsContainer == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.rv_image_viewer;
      RecyclerView rvImageViewer = ViewBindings.findChildViewById(rootView, id);
      if (rvImageViewer == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      ExpandableTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_reacts;
      TextView tvReacts = ViewBindings.findChildViewById(rootView, id);
      if (tvReacts == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_reacts_background;
      View vReactsBackground = ViewBindings.findChildViewById(rootView, id);
      if (vReactsBackground == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root of the wrong type fails
      // here with a ClassCastException rather than the missing-view message.
      return new FragmentPostImagesViewerBinding((ConstraintLayout) rootView, actionContainer,
          backBtn, btnComment, btnLike, btnShare, btnViewProduct, binding_cvReacts,
          cvReactsContainer, ivOptions, linearLayout7, rvImageViewer, tvComments, tvDate,
          tvDescription, tvReacts, tvTitle, vReactsBackground);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, if
    // back_btn is absent, the second lookup breaks out and the message ends in id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
