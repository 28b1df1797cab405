/*
 * Binds the add_menu_layout, a ConstraintLayout holding an options container, four text views and
 * a background view, to typed fields. inflate builds the layout without attaching it, optionally
 * adds it to the parent, then passes it to bind. bind finds each view by id and constructs the
 * binding only when all six are present. A missing view stops the lookups at that point and raises
 * an exception that names its resource.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class AddMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAddOptionsContainer;

  @NonNull
  public final TextView tvAddKraft;

  @NonNull
  public final TextView tvAddPost;

  @NonNull
  public final TextView tvAddShop;

  @NonNull
  public final TextView tvAddStory;

  @NonNull
  public final View vAddOptionsBackground;

  private AddMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAddOptionsContainer, @NonNull TextView tvAddKraft,
      @NonNull TextView tvAddPost, @NonNull TextView tvAddShop, @NonNull TextView tvAddStory,
      @NonNull View vAddOptionsBackground) {
    this.rootView = rootView;
    this.flAddOptionsContainer = flAddOptionsContainer;
    this.tvAddKraft = tvAddKraft;
    this.tvAddPost = tvAddPost;
    this.tvAddShop = tvAddShop;
    this.tvAddStory = tvAddStory;
    this.vAddOptionsBackground = vAddOptionsBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout parameters available; the
    // explicit addView below then requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMenuLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first one met is
    // reported.
    missingId: {
      id = R.id.fl_add_options_container;
      FrameLayout flAddOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAddOptionsContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_kraft;
      TextView tvAddKraft = ViewBindings.findChildViewById(rootView, id);
      if (tvAddKraft == null) {
        break missingId;
      }

      id = R.id.tv_add_post;
      TextView tvAddPost = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPost == null) {
        break missingId;
      }

      id = R.id.tv_add_shop;
      TextView tvAddShop = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShop == null) {
        break missingId;
      }

      id = R.id.tv_add_story;
      TextView tvAddStory = ViewBindings.findChildViewById(rootView, id);
      if (tvAddStory == null) {
        break missingId;
      }

      id = R.id.v_add_options_background;
      View vAddOptionsBackground = ViewBindings.findChildViewById(rootView, id);
      if (vAddOptionsBackground == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new AddMenuLayoutBinding((ConstraintLayout) rootView, flAddOptionsContainer,
          tvAddKraft, tvAddPost, tvAddShop, tvAddStory, vAddOptionsBackground);
    }
    // After a break, id holds the last id tried, which is the missing one, and getResourceName
    // turns it into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
