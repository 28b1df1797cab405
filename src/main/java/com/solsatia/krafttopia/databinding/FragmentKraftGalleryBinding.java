/*
 * Binds the fragment_kraft_gallery layout so callers get its toolbar, three buttons, a
 * LinearLayout container and a RecyclerView as typed fields. Either inflate overload creates the
 * tree and calls bind, which checks the six ids in declaration order. It either returns a binding
 * over the FrameLayout root or throws with the resource name of the first missing id. No other
 * state is kept, and getRoot returns the root that bind received.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind; rvGallery is handed back exactly as found, so setting an adapter
 * on it is left to the caller.
 */
public final class FragmentKraftGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnCamera;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnRequestPermission;

  @NonNull
  public final LinearLayout llGalleryContainer;

  @NonNull
  public final RecyclerView rvGallery;

  private FragmentKraftGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnCamera,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnRequestPermission,
      @NonNull LinearLayout llGalleryContainer, @NonNull RecyclerView rvGallery) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnCamera = btnCamera;
    this.btnNext = btnNext;
    this.btnRequestPermission = btnRequestPermission;
    this.llGalleryContainer = llGalleryContainer;
    this.rvGallery = rvGallery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKraftGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKraftGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root; attaching happens below and only when
    // requested, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_kraft_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKraftGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because action_bar and btn_next are looked up before btn_request_permission, a layout
    // missing several of these is reported by whichever comes first in this order.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      MaterialButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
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

      id = R.id.ll_gallery_container;
      LinearLayout llGalleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGalleryContainer == null) {
        break missingId;
      }

      id = R.id.rv_gallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      // All six lookups succeeded here, but the cast still requires the layout's root to be a
      // FrameLayout.
      return new FragmentKraftGalleryBinding((FrameLayout) rootView, actionBar, btnCamera, btnNext,
          btnRequestPermission, llGalleryContainer, rvGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
