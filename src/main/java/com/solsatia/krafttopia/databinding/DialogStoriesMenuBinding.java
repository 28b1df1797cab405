/*
 * Binds the dialog_stories_menu layout to three TextViews and two plain separator Views under a
 * FrameLayout root. inflate creates the tree and passes it to bind. bind finds each of the five
 * ids in turn and builds the binding only when every one is present. The first missing id is
 * reported by resource name in a NullPointerException.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class DialogStoriesMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView copyLink;

  @NonNull
  public final TextView mute;

  @NonNull
  public final TextView report;

  /**
   * Declared as plain View, so the lookup accepts any view class at the separator1 and separator2
   * ids.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  private DialogStoriesMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView copyLink,
      @NonNull TextView mute, @NonNull TextView report, @NonNull View separator1,
      @NonNull View separator2) {
    this.rootView = rootView;
    this.copyLink = copyLink;
    this.mute = mute;
    this.report = report;
    this.separator1 = separator1;
    this.separator2 = separator2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoriesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoriesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, which runs only when attachToParent is true and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_stories_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoriesMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    // The TextViews are checked before the separators, so a missing copy_link is reported ahead of
    // any missing separator.
    missingId: {
      id = R.id.copy_link;
      TextView copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.mute;
      TextView mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a FrameLayout.
      return new DialogStoriesMenuBinding((FrameLayout) rootView, copyLink, mute, report,
          separator1, separator2);
    }
    // After a break, id is the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
