/*
 * Holds the views of the stories layout, whose root is a LinearLayout, as fields so callers reach
 * them without searching by id. Both inflate methods build the view tree and pass its root to
 * bind. bind finds each required child, wraps the placeholder child in its own nested binding, and
 * throws if a child is absent. The constructor is private and only stores what bind found, so
 * every instance has all fields set.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class FragmentUserStoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the placeholder child by its own binding class, so that child's views are reached
   * through this object rather than through fields here.
   */
  @NonNull
  public final ContentUserStoriesPlaceholderBinding itemStoriesPlaceholder;

  @NonNull
  public final NestedScrollView ivNoStories;

  @NonNull
  public final RecyclerView rvStories;

  private FragmentUserStoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ContentUserStoriesPlaceholderBinding itemStoriesPlaceholder,
      @NonNull NestedScrollView ivNoStories, @NonNull RecyclerView rvStories) {
    this.rootView = rootView;
    this.itemStoriesPlaceholder = itemStoriesPlaceholder;
    this.ivNoStories = ivNoStories;
    this.rvStories = rvStories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params and the inflater returns the
    // layout's own root, which bind needs; the addView that follows means a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserStoriesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_stories_placeholder;
      View itemStoriesPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemStoriesPlaceholder == null) {
        break missingId;
      }
      ContentUserStoriesPlaceholderBinding binding_itemStoriesPlaceholder = ContentUserStoriesPlaceholderBinding.bind(itemStoriesPlaceholder);

      id = R.id.iv_no_stories;
      NestedScrollView ivNoStories = ViewBindings.findChildViewById(rootView, id);
      if (ivNoStories == null) {
        break missingId;
      }

      id = R.id.rv_stories;
      RecyclerView rvStories = ViewBindings.findChildViewById(rootView, id);
      if (rvStories == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentUserStoriesBinding((LinearLayout) rootView,
          binding_itemStoriesPlaceholder, ivNoStories, rvStories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
