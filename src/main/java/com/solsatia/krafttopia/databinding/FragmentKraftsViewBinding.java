/*
 * Binds the fragment_krafts_view layout, whose root is a FrameLayout, to its toolbar, an image
 * view and a list. inflate inflates the layout without attaching it and then calls bind. bind
 * looks up the three ids in order and builds the binding only when all are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentKraftsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final ImageView ivAddKraft;

  @NonNull
  public final RecyclerView rvKrafts;

  private FragmentKraftsViewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull ImageView ivAddKraft,
      @NonNull RecyclerView rvKrafts) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivAddKraft = ivAddKraft;
    this.rvKrafts = rvKrafts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKraftsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKraftsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root rather than parent.
    // Attaching, if asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_krafts_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKraftsViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // Reached only when action_bar was found. If both this id and rv_krafts are absent, the
      // exception names iv_add_kraft.
      id = R.id.iv_add_kraft;
      ImageView ivAddKraft = ViewBindings.findChildViewById(rootView, id);
      if (ivAddKraft == null) {
        break missingId;
      }

      id = R.id.rv_krafts;
      RecyclerView rvKrafts = ViewBindings.findChildViewById(rootView, id);
      if (rvKrafts == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all three lookups, so a root of another class throws
      // ClassCastException here.
      return new FragmentKraftsViewBinding((FrameLayout) rootView, actionBar, ivAddKraft,
          rvKrafts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
