/*
 * Binds the fragment_kraft_filter layout to three typed fields: a button, a progress bar and a
 * video view. inflate builds the tree and calls bind, which looks up each child by id in the order
 * btn_next, progressBar, video_viewer and throws naming the first one it cannot find; otherwise it
 * wraps them with the FrameLayout root.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentKraftFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VideoView videoViewer;

  private FragmentKraftFilterBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnNext,
      @NonNull ProgressBar progressBar, @NonNull VideoView videoViewer) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.progressBar = progressBar;
    this.videoViewer = videoViewer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKraftFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKraftFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; the root is attached below only
    // when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kraft_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKraftFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_viewer;
      VideoView videoViewer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException even when all
      // three children exist.
      return new FragmentKraftFilterBinding((FrameLayout) rootView, btnNext, progressBar,
          videoViewer);
    }
    // The id left by the failed step is converted to its resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
