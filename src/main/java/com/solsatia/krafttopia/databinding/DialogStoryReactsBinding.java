/*
 * Gives typed access to the views of the dialog_story_reacts layout, including a nested
 * ContentReactBinding for the view with id cv_reacts. The inflate overloads build the tree and
 * pass its root to bind. bind checks six required ids in turn and returns one immutable instance
 * holding them, or throws a NullPointerException naming the first id not found.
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

public final class DialogStoryReactsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Wraps the cv_reacts view rather than exposing it directly, so its own children are reached
   * through this nested binding.
   */
  @NonNull
  public final ContentReactBinding cvReacts;

  @NonNull
  public final TextView noInteractionsHolder;

  @NonNull
  public final RecyclerView rvReacts;

  @NonNull
  public final LinearLayout shimmerLayout;

  @NonNull
  public final TextView tvTitle;

  private DialogStoryReactsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ContentReactBinding cvReacts,
      @NonNull TextView noInteractionsHolder, @NonNull RecyclerView rvReacts,
      @NonNull LinearLayout shimmerLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.cvReacts = cvReacts;
    this.noInteractionsHolder = noInteractionsHolder;
    this.rvReacts = rvReacts;
    this.shimmerLayout = shimmerLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoryReactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root gets no layout parameters from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoryReactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_story_reacts, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoryReactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cv_reacts;
      // Found as a plain View and handed to ContentReactBinding.bind on the next step, so the
      // nested binding is built before the remaining ids here are checked.
      View cvReacts = ViewBindings.findChildViewById(rootView, id);
      if (cvReacts == null) {
        break missingId;
      }
      ContentReactBinding binding_cvReacts = ContentReactBinding.bind(cvReacts);

      id = R.id.no_interactions_holder;
      TextView noInteractionsHolder = ViewBindings.findChildViewById(rootView, id);
      if (noInteractionsHolder == null) {
        break missingId;
      }

      id = R.id.rv_reacts;
      RecyclerView rvReacts = ViewBindings.findChildViewById(rootView, id);
      if (rvReacts == null) {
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

      return new DialogStoryReactsBinding((FrameLayout) rootView, container, binding_cvReacts,
          noInteractionsHolder, rvReacts, shimmerLayout, tvTitle);
    }
    // Runs only after a break. getResourceName turns the stored int id into a readable name for
    // the message, for example the full name of no_interactions_holder when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
