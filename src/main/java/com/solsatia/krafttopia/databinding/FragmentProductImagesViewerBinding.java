/*
 * Binds the product image viewer layout into typed fields: a toolbar and two RecyclerViews found
 * under a LinearLayout root, plus the root itself. inflate builds the view tree and hands it to
 * bind, which throws NullPointerException naming the first of its three lookups that finds
 * nothing.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentProductImagesViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  /**
   * The same object as rootView. bind takes it from the root cast rather than a lookup, so it
   * needs no null check and can never be the reported missing view.
   */
  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final RecyclerView rvImageViewer;

  @NonNull
  public final RecyclerView rvSmallImageViewer;

  private FragmentProductImagesViewerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull LinearLayout linearLayout7,
      @NonNull RecyclerView rvImageViewer, @NonNull RecyclerView rvSmallImageViewer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.linearLayout7 = linearLayout7;
    this.rvImageViewer = rvImageViewer;
    this.rvSmallImageViewer = rvSmallImageViewer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductImagesViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductImagesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand, so bind receives the layout root rather than
    // parent. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_product_images_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductImagesViewerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // Sits between lookups but leaves id untouched, so a failure after it still reports the view
      // that was actually missing.
      LinearLayout linearLayout7 = (LinearLayout) rootView;

      id = R.id.rv_image_viewer;
      RecyclerView rvImageViewer = ViewBindings.findChildViewById(rootView, id);
      if (rvImageViewer == null) {
        break missingId;
      }

      id = R.id.rv_small_image_viewer;
      RecyclerView rvSmallImageViewer = ViewBindings.findChildViewById(rootView, id);
      if (rvSmallImageViewer == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as linearLayout7, both cast to
      // LinearLayout.
      return new FragmentProductImagesViewerBinding((LinearLayout) rootView, actionBar,
          linearLayout7, rvImageViewer, rvSmallImageViewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
