/*
 * Wraps content_post_unavailable_shared, a LinearLayout root holding one caption TextView. bind
 * finds the caption by id and also exposes the root a second time as postUnavailableSharedContent,
 * so both fields refer to one view.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

@SuppressWarnings("all")
public final class ContentPostUnavailableSharedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout postUnavailableSharedContent;

  @NonNull
  public final TextView tvCaption;

  private ContentPostUnavailableSharedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout postUnavailableSharedContent, @NonNull TextView tvCaption) {
    this.rootView = rootView;
    this.postUnavailableSharedContent = postUnavailableSharedContent;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPostUnavailableSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPostUnavailableSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_post_unavailable_shared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPostUnavailableSharedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if tv_caption exists. id is still unassigned at this point, which
      // compiles because no break can come before the first assignment to id.
      LinearLayout postUnavailableSharedContent = (LinearLayout) rootView;

      // This is the only lookup, so every break leaves id at R.id.tv_caption and the message
      // always names that view.
      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      return new ContentPostUnavailableSharedBinding((LinearLayout) rootView,
          postUnavailableSharedContent, tvCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
