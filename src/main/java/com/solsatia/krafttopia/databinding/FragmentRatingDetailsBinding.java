/*
 * Binds the views of one inflated layout, whose root is a LinearLayout, to eleven typed public
 * fields so callers reach those child views without their own id lookups. The inflate overloads
 * inflate the layout and pass its root to bind, and bind is the only caller of the private
 * constructor. bind resolves every field before building the instance, so a returned binding never
 * holds a null view, and a layout lacking any of the ids fails at bind time rather than later.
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
import com.solsatia.krafttopia.classes.others.CustomLineView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentRatingDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final CustomLineView customLineView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final FrameLayout flImage;

  /**
   * Declared as MaterialButton despite its prefix; bind casts each lookup result to the field's
   * declared type, so a layout element of another class fails with ClassCastException inside bind.
   */
  @NonNull
  public final MaterialButton ivComment;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageComment;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvRatings;

  /**
   * Declared as a LinearLayout despite its tv prefix, so TextView methods are not available on it.
   */
  @NonNull
  public final LinearLayout tvUnavailableRatingContent;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private FragmentRatingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull CustomLineView customLineView,
      @NonNull EditText etDescription, @NonNull FrameLayout flImage,
      @NonNull MaterialButton ivComment, @NonNull ImageView ivImage,
      @NonNull ImageView ivImageComment, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView rvComments, @NonNull RecyclerView rvRatings,
      @NonNull LinearLayout tvUnavailableRatingContent) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.customLineView = customLineView;
    this.etDescription = etDescription;
    this.flImage = flImage;
    this.ivComment = ivComment;
    this.ivImage = ivImage;
    this.ivImageComment = ivImageComment;
    this.llContainer = llContainer;
    this.rvComments = rvComments;
    this.rvRatings = rvRatings;
    this.tvUnavailableRatingContent = tvUnavailableRatingContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build layout params for the root, so parent-dependent
   * layout attributes on it take effect only once a container adds it.
   */
  @NonNull
  public static FragmentRatingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params, but attaching is left false
    // here and done by hand below, so the inflater returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_rating_details, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated view that must be a LinearLayout and must contain every id below
   * among its descendants; a missing id ends in NullPointerException naming it, a root of another
   * type in ClassCastException at the cast further down.
   */
  @NonNull
  public static FragmentRatingDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss, so if both action_bar and rv_comments
    // are absent only action_bar is reported.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.customLineView;
      CustomLineView customLineView = ViewBindings.findChildViewById(rootView, id);
      if (customLineView == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      MaterialButton ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_Comment;
      ImageView ivImageComment = ViewBindings.findChildViewById(rootView, id);
      if (ivImageComment == null) {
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

      id = R.id.rv_ratings;
      RecyclerView rvRatings = ViewBindings.findChildViewById(rootView, id);
      if (rvRatings == null) {
        break missingId;
      }

      id = R.id.tv_unavailable_rating_content;
      LinearLayout tvUnavailableRatingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailableRatingContent == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast assumes the root view is a
      // LinearLayout.
      return new FragmentRatingDetailsBinding((LinearLayout) rootView, actionBar, customLineView,
          etDescription, flImage, ivComment, ivImage, ivImageComment, llContainer, rvComments,
          rvRatings, tvUnavailableRatingContent);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
