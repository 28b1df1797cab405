package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class DialogKraftReactsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentReactBinding cvReacts;

  @NonNull
  public final RecyclerView rvReacts;

  @NonNull
  public final LinearLayout shimmerLayout;

  private DialogKraftReactsBinding(@NonNull FrameLayout rootView,
      @NonNull ContentReactBinding cvReacts, @NonNull RecyclerView rvReacts,
      @NonNull LinearLayout shimmerLayout) {
    this.rootView = rootView;
    this.cvReacts = cvReacts;
    this.rvReacts = rvReacts;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKraftReactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKraftReactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_kraft_reacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKraftReactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_reacts;
      View cvReacts = ViewBindings.findChildViewById(rootView, id);
      if (cvReacts == null) {
        break missingId;
      }
      ContentReactBinding binding_cvReacts = ContentReactBinding.bind(cvReacts);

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

      return new DialogKraftReactsBinding((FrameLayout) rootView, binding_cvReacts, rvReacts,
          shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
