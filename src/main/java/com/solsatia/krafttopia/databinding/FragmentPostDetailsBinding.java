/*
 * Binds the post-details layout, R.layout.fragment_post_details, to an object exposing nine typed
 * child views under a LinearLayout root. Inflation in either overload ends in bind, which also
 * serves callers that already own the root view. bind looks up ids in declaration order and
 * returns a new instance only when all nine are found. Otherwise it reports the first missing id
 * as a NullPointerException.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentPostDetailsBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null, since the constructor runs only after bind has
   * resolved all nine views.
   */
  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final LinearLayout tvUnavailablePostContent;

  /**
   * Private, so construction is limited to bind's success path.
   */
  private FragmentPostDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull EditText etComment, @NonNull FrameLayout flImage,
      @NonNull ImageView ivComment, @NonNull ImageView ivImage, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView rvComments, @NonNull RecyclerView rvPosts,
      @NonNull LinearLayout tvUnavailablePostContent) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etComment = etComment;
    this.flImage = flImage;
    this.ivComment = ivComment;
    this.ivImage = ivImage;
    this.llContainer = llContainer;
    this.rvComments = rvComments;
    this.rvPosts = rvPosts;
    this.tvUnavailablePostContent = tvUnavailablePostContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params; the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view even when attaching; a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_post_details, parent, false);
    // Attaching uses parent.addView directly, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Order decides which id is reported: if et_comment and rv_posts are both missing, the check
    // for et_comment runs first and breaks, so only et_comment appears in the error.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rv_posts;
      RecyclerView rvPosts = ViewBindings.findChildViewById(rootView, id);
      if (rvPosts == null) {
        break missingId;
      }

      id = R.id.tv_unavailable_post_content;
      LinearLayout tvUnavailablePostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailablePostContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even though all nine
      // lookups succeeded.
      return new FragmentPostDetailsBinding((LinearLayout) rootView, actionBar, etComment, flImage,
          ivComment, ivImage, llContainer, rvComments, rvPosts, tvUnavailablePostContent);
    }
    // The exception is a NullPointerException carrying the resource name, e.g.
    // "com.solsatia.krafttopia:id/rv_posts".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
