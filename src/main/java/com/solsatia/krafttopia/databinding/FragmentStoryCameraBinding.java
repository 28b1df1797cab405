/*
 * Holds typed references to the story camera layout, whose root is a FrameLayout containing a
 * CameraX PreviewView, several ImageViews, a Guideline, buttons and a ConstraintLayout container.
 * Both inflate overloads go through bind, which searches for nine children by id in a fixed order
 * and stops with an exception at the first absent one. Only a fully resolved set of views reaches
 * the private constructor. Callers then use the public fields directly and attach getRoot to their
 * host.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentStoryCameraBinding implements ViewBinding {
  /**
   * The FrameLayout that bind was given, returned as is by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnRequestPermission;

  @NonNull
  public final ImageView cCapture;

  @NonNull
  public final ImageView cChange;

  @NonNull
  public final ImageView cFlash;

  @NonNull
  public final ImageView cFocus;

  /**
   * Looked up like any other child, so a layout without this guideline fails bind just as a
   * missing button would.
   */
  @NonNull
  public final Guideline cGuide;

  /**
   * A CameraX PreviewView. The binding only holds the reference; connecting a camera to it is up
   * to the caller.
   */
  @NonNull
  public final PreviewView cViewFinder;

  @NonNull
  public final FloatingActionButton fabGallery;

  @NonNull
  public final ConstraintLayout llCameraContainer;

  private FragmentStoryCameraBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnRequestPermission, @NonNull ImageView cCapture,
      @NonNull ImageView cChange, @NonNull ImageView cFlash, @NonNull ImageView cFocus,
      @NonNull Guideline cGuide, @NonNull PreviewView cViewFinder,
      @NonNull FloatingActionButton fabGallery, @NonNull ConstraintLayout llCameraContainer) {
    this.rootView = rootView;
    this.btnRequestPermission = btnRequestPermission;
    this.cCapture = cCapture;
    this.cChange = cChange;
    this.cFlash = cFlash;
    this.cFocus = cFocus;
    this.cGuide = cGuide;
    this.cViewFinder = cViewFinder;
    this.fabGallery = fabGallery;
    this.llCameraContainer = llCameraContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when a parent is present. The explicit addView
    // below attaches only when asked, so inflation and attachment stay separate steps.
    View root = inflater.inflate(R.layout.fragment_story_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Each of the nine lookups first stores its id. When one returns null, the break leaves id
      // naming exactly that view, and the remaining lookups are skipped.
      id = R.id.btn_request_permission;
      MaterialButton btnRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermission == null) {
        break missingId;
      }

      id = R.id.c_capture;
      ImageView cCapture = ViewBindings.findChildViewById(rootView, id);
      if (cCapture == null) {
        break missingId;
      }

      id = R.id.c_change;
      ImageView cChange = ViewBindings.findChildViewById(rootView, id);
      if (cChange == null) {
        break missingId;
      }

      id = R.id.c_flash;
      ImageView cFlash = ViewBindings.findChildViewById(rootView, id);
      if (cFlash == null) {
        break missingId;
      }

      id = R.id.c_focus;
      ImageView cFocus = ViewBindings.findChildViewById(rootView, id);
      if (cFocus == null) {
        break missingId;
      }

      // A Guideline is a View subclass, so the same generic lookup returns it typed, with no extra
      // cast.
      id = R.id.c_guide;
      Guideline cGuide = ViewBindings.findChildViewById(rootView, id);
      if (cGuide == null) {
        break missingId;
      }

      id = R.id.c_viewFinder;
      PreviewView cViewFinder = ViewBindings.findChildViewById(rootView, id);
      if (cViewFinder == null) {
        break missingId;
      }

      id = R.id.fab_gallery;
      FloatingActionButton fabGallery = ViewBindings.findChildViewById(rootView, id);
      if (fabGallery == null) {
        break missingId;
      }

      id = R.id.ll_camera_container;
      ConstraintLayout llCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCameraContainer == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all nine views are found, so a root of the wrong
      // type surfaces as ClassCastException rather than a missing-id message.
      return new FragmentStoryCameraBinding((FrameLayout) rootView, btnRequestPermission, cCapture,
          cChange, cFlash, cFocus, cGuide, cViewFinder, fabGallery, llCameraContainer);
    }
    // Example: if c_flash is absent, id equals R.id.c_flash here, and c_focus through
    // ll_camera_container are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
