/*
 * Binds the content_post_footer layout: a LinearLayout holding three image buttons and two text
 * views. inflate creates the tree and passes it to bind. bind checks the five child views and
 * builds the object through the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class ContentPostFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here. Changes made
   * through actionContainer also affect what getRoot() returns.
   */
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ImageView btnComment;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TextView commentsNumber;

  @NonNull
  public final TextView reactsCount;

  private ContentPostFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull ImageView btnComment,
      @NonNull ImageView btnLike, @NonNull ImageView btnShare, @NonNull TextView commentsNumber,
      @NonNull TextView reactsCount) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.btnShare = btnShare;
    this.commentsNumber = commentsNumber;
    this.reactsCount = reactsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPostFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPostFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached and followed by an optional addView. Setting attachToParent to true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.content_post_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPostFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each missing-view check breaks out with id still set to the view just tried. For example, a
    // missing btn_like with btn_comment present reports btn_like and skips btn_share,
    // comments_number and reacts_count.
    missingId: {
      // actionContainer needs no lookup because it is the root. The cast runs before any child
      // check, so a root that is not a LinearLayout throws ClassCastException even when all
      // children exist.
      LinearLayout actionContainer = (LinearLayout) rootView;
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

      id = R.id.comments_number;
      TextView commentsNumber = ViewBindings.findChildViewById(rootView, id);
      if (commentsNumber == null) {
        break missingId;
      }

      id = R.id.reacts_count;
      TextView reactsCount = ViewBindings.findChildViewById(rootView, id);
      if (reactsCount == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once as actionContainer.
      return new ContentPostFooterBinding((LinearLayout) rootView, actionContainer, btnComment,
          btnLike, btnShare, commentsNumber, reactsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
