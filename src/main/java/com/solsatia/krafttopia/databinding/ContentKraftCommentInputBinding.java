/*
 * Binds the content_kraft_comment_input layout, exposing a text field and five image views under a
 * FrameLayout root. Creation runs inflate, then bind, then the private constructor, and bind can
 * also be used alone on a tree that already exists. bind fills each field from a lookup and
 * refuses to build the object if any of the six views is absent. Callers can therefore use every
 * field without null checks.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class ContentKraftCommentInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRecordActive;

  @NonNull
  public final ImageView ivRecordInactive;

  /**
   * The constructor only stores references. It neither checks for null nor changes the views,
   * leaving that to bind and to callers.
   */
  private ContentKraftCommentInputBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etComment, @NonNull ImageView ivComment, @NonNull ImageView ivKeyboard,
      @NonNull ImageView ivRecord, @NonNull ImageView ivRecordActive,
      @NonNull ImageView ivRecordInactive) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ivComment = ivComment;
    this.ivKeyboard = ivKeyboard;
    this.ivRecord = ivRecord;
    this.ivRecordActive = ivRecordActive;
    this.ivRecordInactive = ivRecordInactive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentKraftCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentKraftCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.content_kraft_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentKraftCommentInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if iv_record and
    // iv_record_active are both absent, id still holds iv_record when the block exits, and that
    // name appears in the exception.
    missingId: {
      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_record_active;
      ImageView ivRecordActive = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordActive == null) {
        break missingId;
      }

      id = R.id.iv_record_inactive;
      ImageView ivRecordInactive = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordInactive == null) {
        break missingId;
      }

      return new ContentKraftCommentInputBinding((FrameLayout) rootView, etComment, ivComment,
          ivKeyboard, ivRecord, ivRecordActive, ivRecordInactive);
    }
    // The failure is reported as a NullPointerException carrying the resource name, not as a null
    // result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
