/*
 * Binds the dialog_contributors layout, collecting six required views beneath the FrameLayout
 * root: a FrameLayout named container, an EditText, an ImageView, a TextView, a RecyclerView and a
 * LinearLayout. inflate delegates to bind, bind looks each one up by ID, and only a complete set
 * reaches the private constructor. container comes from an ID lookup, while the root is simply the
 * view passed to bind.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class DialogContributorsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by ID under the root, unlike rootView, which is the bound view itself.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView noContributorsHolder;

  @NonNull
  public final RecyclerView rvContributors;

  /**
   * Typed as LinearLayout, so the view found at this ID must be one. Otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout shimmerLayout;

  private DialogContributorsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull EditText etSearch, @NonNull ImageView ivClose,
      @NonNull TextView noContributorsHolder, @NonNull RecyclerView rvContributors,
      @NonNull LinearLayout shimmerLayout) {
    this.rootView = rootView;
    this.container = container;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.noContributorsHolder = noContributorsHolder;
    this.rvContributors = rvContributors;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContributorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, and the caller attaches getRoot wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContributorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_contributors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContributorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.no_contributors_holder;
      TextView noContributorsHolder = ViewBindings.findChildViewById(rootView, id);
      if (noContributorsHolder == null) {
        break missingId;
      }

      id = R.id.rv_contributors;
      RecyclerView rvContributors = ViewBindings.findChildViewById(rootView, id);
      if (rvContributors == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      LinearLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // All six references are non-null at this point, matching the constructor's annotations.
      return new DialogContributorsBinding((FrameLayout) rootView, container, etSearch, ivClose,
          noContributorsHolder, rvContributors, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
