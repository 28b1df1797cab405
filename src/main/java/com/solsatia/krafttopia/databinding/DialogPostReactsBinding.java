/*
 * Binds the tree from R.layout.dialog_post_reacts, a FrameLayout root holding a list, two text
 * views, a container and a loading layout, plus one included layout. inflate creates the tree, and
 * bind resolves each id beneath the root in a fixed order. If an id is missing, bind throws a
 * NullPointerException naming it; otherwise it builds the binding. The included view is bound
 * through ContentReactBinding inside bind, so this class exposes that nested binding rather than
 * the raw view.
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

public final class DialogPostReactsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds the nested binding for the included layout, so its children are reached as
   * cvReacts.<field> and not through this class.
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

  private DialogPostReactsBinding(@NonNull FrameLayout rootView,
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
  public static DialogPostReactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostReactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next lines so the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_post_reacts, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostReactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The block breaks out on the first missing view, so only the lookups up to that point run.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cv_reacts;
      // Typed as View because the found view is handed to ContentReactBinding.bind and not stored
      // directly.
      View cvReacts = ViewBindings.findChildViewById(rootView, id);
      if (cvReacts == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even if a later id such
      // as rv_reacts turns out to be missing.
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

      // The root cast requires the layout's top view to be a FrameLayout.
      return new DialogPostReactsBinding((FrameLayout) rootView, container, binding_cvReacts,
          noInteractionsHolder, rvReacts, shimmerLayout, tvTitle);
    }
    // Turns the last id tried into its resource name for the message. For example, a missing
    // rv_reacts produces a name ending in id/rv_reacts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
