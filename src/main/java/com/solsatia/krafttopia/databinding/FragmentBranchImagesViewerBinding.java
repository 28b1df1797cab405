package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentBranchImagesViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final RecyclerView rvImageViewer;

  @NonNull
  public final RecyclerView rvSmallImageViewer;

  @NonNull
  public final TextView tvDescription;

  private FragmentBranchImagesViewerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull RecyclerView rvImageViewer,
      @NonNull RecyclerView rvSmallImageViewer, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.rvImageViewer = rvImageViewer;
    this.rvSmallImageViewer = rvSmallImageViewer;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBranchImagesViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBranchImagesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_branch_images_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBranchImagesViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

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

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new FragmentBranchImagesViewerBinding((LinearLayout) rootView, actionBar,
          rvImageViewer, rvSmallImageViewer, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
