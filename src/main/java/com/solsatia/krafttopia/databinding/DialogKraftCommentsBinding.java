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

public final class DialogKraftCommentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noCommentsHolder;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final LinearLayout shimmerLayout;

  @NonNull
  public final TextView tvTitle;

  private DialogKraftCommentsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView noCommentsHolder, @NonNull RecyclerView rvComments,
      @NonNull LinearLayout shimmerLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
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
  public static DialogKraftCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKraftCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_kraft_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKraftCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new DialogKraftCommentsBinding((FrameLayout) rootView, noCommentsHolder, rvComments,
          shimmerLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
