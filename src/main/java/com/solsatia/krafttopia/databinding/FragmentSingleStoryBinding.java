/*
 * Binds the single story layout's views to typed fields; the layout's root is a FrameLayout. Both
 * inflate overloads end in bind. bind takes the root as frameLayout2, then finds the two image
 * views and the StoriesProgressView by ID among the root's descendants. Any absent one stops
 * binding with a NullPointerException naming its ID.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.views.StoriesProgressView;

public final class FragmentSingleStoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView and as the result of getRoot, because bind passes the cast
   * root for both.
   */
  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageBlur;

  @NonNull
  public final StoriesProgressView stories;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private FragmentSingleStoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout2, @NonNull ImageView image, @NonNull ImageView imageBlur,
      @NonNull StoriesProgressView stories) {
    this.rootView = rootView;
    this.frameLayout2 = frameLayout2;
    this.image = image;
    this.imageBlur = imageBlur;
    this.stories = stories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so bind receives the layout's root and not the parent. The addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_single_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any ID is assigned, so a root that is not a FrameLayout throws
      // ClassCastException rather than reaching the missing-ID message.
      FrameLayout frameLayout2 = (FrameLayout) rootView;

      // From here on, each lookup sets id first, so a break leaves the absent view's ID for the
      // error path.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageBlur;
      ImageView imageBlur = ViewBindings.findChildViewById(rootView, R.id.imageBlur);
      if (imageBlur == null) {
        break missingId;
      }

      id = R.id.stories;
      StoriesProgressView stories = ViewBindings.findChildViewById(rootView, R.id.stories);
      if (stories == null) {
        break missingId;
      }

      return new FragmentSingleStoryBinding((FrameLayout) rootView, frameLayout2, image, imageBlur,
          stories);
    }
    // For example, an absent imageBlur gives a message ending in
    // com.solsatia.krafttopia:id/imageBlur.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
