/*
 * Wraps the view tree inflated from R.layout.dialog_post_options in an object whose final fields
 * point straight at its eleven named child views, so callers skip repeated findViewById calls.
 * Control runs from inflate to bind to the private constructor. inflate builds the tree, and bind
 * looks up each id below the root. bind then either throws, naming the first id it cannot find, or
 * hands every view to the constructor. The fields are assigned once, so a binding stays tied to
 * the tree it was built from.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class DialogPostOptionsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose FrameLayout return type narrows ViewBinding's
   * View so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMyOptionsContainer;

  @NonNull
  public final LinearLayout llUserOptionsContainer;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvDeletePost;

  @NonNull
  public final TextView tvEditPost;

  @NonNull
  public final TextView tvFollowBack;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvUnfollow;

  /**
   * Declared as plain View, so bind accepts any view class under this id, while the typed fields
   * above fail a lookup whose view has a different class.
   */
  @NonNull
  public final View vDeletePostSeparator;

  @NonNull
  public final View vEditPostSeparator;

  /**
   * Private, so bind is the only way to get an instance, and by then every argument has passed its
   * null check.
   */
  private DialogPostOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llMyOptionsContainer, @NonNull LinearLayout llUserOptionsContainer,
      @NonNull TextView tvCopyLink, @NonNull TextView tvDeletePost, @NonNull TextView tvEditPost,
      @NonNull TextView tvFollowBack, @NonNull TextView tvHide, @NonNull TextView tvReport,
      @NonNull TextView tvUnfollow, @NonNull View vDeletePostSeparator,
      @NonNull View vEditPostSeparator) {
    this.rootView = rootView;
    this.llMyOptionsContainer = llMyOptionsContainer;
    this.llUserOptionsContainer = llUserOptionsContainer;
    this.tvCopyLink = tvCopyLink;
    this.tvDeletePost = tvDeletePost;
    this.tvEditPost = tvEditPost;
    this.tvFollowBack = tvFollowBack;
    this.tvHide = tvHide;
    this.tvReport = tvReport;
    this.tvUnfollow = tvUnfollow;
    this.vDeletePostSeparator = vDeletePostSeparator;
    this.vEditPostSeparator = vEditPostSeparator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so it can still supply layout params for the
    // root. Attaching is then done by hand below, so the value returned stays the inflated root;
    // with attach set to true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_post_options, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every break jumps past the return to the throw after this block, with id still holding the
    // id whose lookup failed.
    missingId: {
      id = R.id.ll_my_options_container;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // A view found with the wrong class fails the implicit generic cast with ClassCastException
      // rather than turning into null.
      LinearLayout llMyOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMyOptionsContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_options_container;
      LinearLayout llUserOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserOptionsContainer == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_delete_post;
      TextView tvDeletePost = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletePost == null) {
        break missingId;
      }

      id = R.id.tv_edit_post;
      TextView tvEditPost = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPost == null) {
        break missingId;
      }

      id = R.id.tv_follow_back;
      TextView tvFollowBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowBack == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_unfollow;
      TextView tvUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfollow == null) {
        break missingId;
      }

      id = R.id.v_delete_post_separator;
      View vDeletePostSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vDeletePostSeparator == null) {
        break missingId;
      }

      id = R.id.v_edit_post_separator;
      View vEditPostSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vEditPostSeparator == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new DialogPostOptionsBinding((FrameLayout) rootView, llMyOptionsContainer,
          llUserOptionsContainer, tvCopyLink, tvDeletePost, tvEditPost, tvFollowBack, tvHide,
          tvReport, tvUnfollow, vDeletePostSeparator, vEditPostSeparator);
    }
    // Example: if tv_delete_post and tv_hide are both absent, the first break leaves id at
    // R.id.tv_delete_post. The message then ends in a name of the form package:id/tv_delete_post,
    // and tv_hide is never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
