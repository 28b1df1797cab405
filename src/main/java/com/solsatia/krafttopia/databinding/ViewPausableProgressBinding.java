package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

/**
 * The Class ViewPausableProgressBinding.
 */
public final class ViewPausableProgressBinding implements ViewBinding {

  /**
   * The Root view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The Back progress.
   */
  @NonNull
  public final View backProgress;

  /**
   * The Front progress.
   */
  @NonNull
  public final View frontProgress;

  /**
   * The Max progress.
   */
  @NonNull
  public final View maxProgress;

  /**
   * Instantiates a new view pausable progress binding.
   *
   * @param rootView      the root view
   * @param backProgress  the back progress
   * @param frontProgress the front progress
   * @param maxProgress   the max progress
   */
  private ViewPausableProgressBinding(@NonNull FrameLayout rootView, @NonNull View backProgress,
      @NonNull View frontProgress, @NonNull View maxProgress) {
    this.rootView = rootView;
    this.backProgress = backProgress;
    this.frontProgress = frontProgress;
    this.maxProgress = maxProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate view pausable progress binding.
   *
   * @param inflater the inflater
   * @return the view pausable progress binding
   */
  @NonNull
  public static ViewPausableProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate view pausable progress binding.
   *
   * @param inflater       the inflater
   * @param parent         the parent
   * @param attachToParent the attach to parent
   * @return the view pausable progress binding
   */
  @NonNull
  public static ViewPausableProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root passed to bind is this layout's own. A non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_pausable_progress, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind view pausable progress binding.
   *
   * @param rootView the root view
   * @return the view pausable progress binding
   */
  @NonNull
  public static ViewPausableProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: back_progress, front_progress, then max_progress. id keeps the last
    // one tried, so the message names the first one missing and the rest go unchecked.
    missingId: {
      id = R.id.back_progress;
      // All three fields are typed as plain View, so any view type with a matching ID satisfies
      // the lookup.
      View backProgress = ViewBindings.findChildViewById(rootView, id);
      if (backProgress == null) {
        break missingId;
      }

      id = R.id.front_progress;
      View frontProgress = ViewBindings.findChildViewById(rootView, id);
      if (frontProgress == null) {
        break missingId;
      }

      id = R.id.max_progress;
      View maxProgress = ViewBindings.findChildViewById(rootView, id);
      if (maxProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ViewPausableProgressBinding((FrameLayout) rootView, backProgress, frontProgress,
          maxProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
