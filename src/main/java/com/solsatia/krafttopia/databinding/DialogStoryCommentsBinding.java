/*
 * Gives typed access to the views of the dialog_story_comments layout. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up five required children by id and,
 * if all are present, stores them with the root in one immutable instance. The first id not found
 * ends the lookup with a NullPointerException that names that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class DialogStoryCommentsBinding implements ViewBinding {
  /**
   * Top view returned by getRoot. bind casts the view it receives to FrameLayout only after all
   * lookups succeed, so a root of another type passes the id checks and then throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView noCommentsHolder;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final LinearLayout shimmerLayout;

  @NonNull
  public final TextView tvTitle;

  private DialogStoryCommentsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView noCommentsHolder,
      @NonNull RecyclerView rvComments, @NonNull LinearLayout shimmerLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.noCommentsHolder = noCommentsHolder;
    this.rvComments = rvComments;
    this.shimmerLayout = shimmerLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoryCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoryCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent, when given, only supplies layout parameters
    // for root; attaching happens in the next step.
    View root = inflater.inflate(R.layout.dialog_story_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoryCommentsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this block leaves it holding the id that was
    // not found.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.no_comments_holder;
      TextView noCommentsHolder = ViewBindings.findChildViewById(rootView, id);
      if (noCommentsHolder == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      LinearLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogStoryCommentsBinding((FrameLayout) rootView, container, noCommentsHolder,
          rvComments, shimmerLayout, tvTitle);
    }
    // Example: with rv_comments absent, id still equals R.id.rv_comments and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
