/*
 * Holds typed references to the story gallery layout. Its FrameLayout root holds a toolbar, two
 * MaterialButtons, a FloatingActionButton, a RecyclerView, a PhotoView and a LinearLayout
 * container. Both inflate overloads pass the inflated root to bind, which looks up seven children
 * by id in a fixed order and throws on the first absent one. Every instance is therefore fully
 * populated, and callers use the public fields and getRoot without null checks.
 */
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
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentStoryGalleryBinding implements ViewBinding {
  /**
   * The view bind received, cast to FrameLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnRequestPermission;

  @NonNull
  public final FloatingActionButton fabCamera;

  @NonNull
  public final RecyclerView galleryRecycler;

  /**
   * A PhotoView from the photoview library, looked up and held like any other child view.
   */
  @NonNull
  public final PhotoView galleryView;

  @NonNull
  public final LinearLayout llGalleryContainer;

  /**
   * Private, so bind is the only constructor path, and every field has passed its lookup.
   */
  private FragmentStoryGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnRequestPermission, @NonNull FloatingActionButton fabCamera,
      @NonNull RecyclerView galleryRecycler, @NonNull PhotoView galleryView,
      @NonNull LinearLayout llGalleryContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnNext = btnNext;
    this.btnRequestPermission = btnRequestPermission;
    this.fabCamera = fabCamera;
    this.galleryRecycler = galleryRecycler;
    this.galleryView = galleryView;
    this.llGalleryContainer = llGalleryContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The parent only informs the layout params, and
    // addView attaches afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_story_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id is set before each of the seven lookups. On a null result the break leaves it naming
      // that view, and later lookups do not run.
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_request_permission;
      MaterialButton btnRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermission == null) {
        break missingId;
      }

      id = R.id.fab_camera;
      FloatingActionButton fabCamera = ViewBindings.findChildViewById(rootView, id);
      if (fabCamera == null) {
        break missingId;
      }

      id = R.id.gallery_recycler;
      RecyclerView galleryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecycler == null) {
        break missingId;
      }

      id = R.id.gallery_view;
      PhotoView galleryView = ViewBindings.findChildViewById(rootView, id);
      if (galleryView == null) {
        break missingId;
      }

      id = R.id.ll_gallery_container;
      LinearLayout llGalleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGalleryContainer == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all lookups succeed, so a root of another type
      // raises ClassCastException instead of the missing-view message.
      return new FragmentStoryGalleryBinding((FrameLayout) rootView, actionBar, btnNext,
          btnRequestPermission, fabCamera, galleryRecycler, galleryView, llGalleryContainer);
    }
    // Example: if gallery_recycler is missing, id is R.id.gallery_recycler here, and gallery_view
    // and ll_gallery_container are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
