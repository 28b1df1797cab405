/*
 * Wraps the views of the fragment_kraft_camera layout so callers reach each one through a typed
 * final field instead of repeated lookups. Either inflate overload builds the view tree from the
 * layout resource and hands its root to bind. bind looks up all twenty-five child views by id in a
 * fixed order and passes them, with the root, to the private constructor. If any lookup returns
 * null, bind stops at that view and throws, so a binding object exists only with every field set.
 * The instance keeps no state beyond these references, and getRoot returns the same root view that
 * bind received.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate, and
 * each public field then points into the hierarchy under getRoot().
 */
public final class FragmentKraftCameraBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the view it is given, which lets getRoot return this
   * narrower type in place of the plain View that ViewBinding declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnRequestPermission;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCardView cv03;

  @NonNull
  public final MaterialCardView cv05;

  @NonNull
  public final MaterialCardView cv10;

  @NonNull
  public final MaterialCardView cv15s;

  @NonNull
  public final MaterialCardView cv20;

  @NonNull
  public final MaterialCardView cv30;

  @NonNull
  public final MaterialCardView cv30s;

  @NonNull
  public final MaterialCardView cv60s;

  @NonNull
  public final MaterialCardView cvDurationLimitContainer;

  /**
   * Declared as a LinearLayout, unlike the MaterialCardView fields beside it; the local in bind
   * has the same type, so a view of another class under this id fails the cast there.
   */
  @NonNull
  public final LinearLayout cvOptionsContainer;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivPickKraft;

  @NonNull
  public final ImageView ivUnFlash;

  @NonNull
  public final LinearLayout llCameraContainer;

  @NonNull
  public final LinearLayout llDurationsContainer;

  @NonNull
  public final LinearLayout llSpeedContainer;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView stopButton;

  @NonNull
  public final TextView tvSelectedDurationLimit;

  @NonNull
  public final TextView tvSelectedSpeed;

  private FragmentKraftCameraBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnRequestPermission,
      @NonNull ImageView cameraButton, @NonNull ImageView captureButton,
      @NonNull ConstraintLayout container, @NonNull MaterialCardView cv03,
      @NonNull MaterialCardView cv05, @NonNull MaterialCardView cv10,
      @NonNull MaterialCardView cv15s, @NonNull MaterialCardView cv20,
      @NonNull MaterialCardView cv30, @NonNull MaterialCardView cv30s,
      @NonNull MaterialCardView cv60s, @NonNull MaterialCardView cvDurationLimitContainer,
      @NonNull LinearLayout cvOptionsContainer, @NonNull ImageView ivFlash,
      @NonNull ImageView ivPickKraft, @NonNull ImageView ivUnFlash,
      @NonNull LinearLayout llCameraContainer, @NonNull LinearLayout llDurationsContainer,
      @NonNull LinearLayout llSpeedContainer, @NonNull PreviewView previewView,
      @NonNull ImageView stopButton, @NonNull TextView tvSelectedDurationLimit,
      @NonNull TextView tvSelectedSpeed) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnRequestPermission = btnRequestPermission;
    this.cameraButton = cameraButton;
    this.captureButton = captureButton;
    this.container = container;
    this.cv03 = cv03;
    this.cv05 = cv05;
    this.cv10 = cv10;
    this.cv15s = cv15s;
    this.cv20 = cv20;
    this.cv30 = cv30;
    this.cv30s = cv30s;
    this.cv60s = cv60s;
    this.cvDurationLimitContainer = cvDurationLimitContainer;
    this.cvOptionsContainer = cvOptionsContainer;
    this.ivFlash = ivFlash;
    this.ivPickKraft = ivPickKraft;
    this.ivUnFlash = ivUnFlash;
    this.llCameraContainer = llCameraContainer;
    this.llDurationsContainer = llDurationsContainer;
    this.llSpeedContainer = llSpeedContainer;
    this.previewView = previewView;
    this.stopButton = stopButton;
    this.tvSelectedDurationLimit = tvSelectedDurationLimit;
    this.tvSelectedSpeed = tvSelectedSpeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout params from the layout file are not applied and the root
   * stays detached until the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentKraftCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKraftCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always false here and is done by hand below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_kraft_camera, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps root itself, not parent, even when the root was attached.
    return bind(root);
  }

  /**
   * Expects rootView to be a FrameLayout with every required id beneath it; returns a binding or
   * throws, never null.
   */
  @NonNull
  public static FragmentKraftCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so a break carries the id that just failed. Because
    // the views are checked in this order, only the first missing one is reported: if both
    // iv_flash and stop_button are absent, the message names iv_flash.
    missingId: {
      id = R.id.action_bar;
      // The lookup's return type is inferred from the local variable, so a view with this id but
      // of another class fails with a ClassCastException here rather than giving null.
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_request_permission;
      MaterialButton btnRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermission == null) {
        break missingId;
      }

      id = R.id.camera_button;
      ImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.capture_button;
      ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cv_0_3;
      MaterialCardView cv03 = ViewBindings.findChildViewById(rootView, id);
      if (cv03 == null) {
        break missingId;
      }

      id = R.id.cv_0_5;
      MaterialCardView cv05 = ViewBindings.findChildViewById(rootView, id);
      if (cv05 == null) {
        break missingId;
      }

      id = R.id.cv_1_0;
      MaterialCardView cv10 = ViewBindings.findChildViewById(rootView, id);
      if (cv10 == null) {
        break missingId;
      }

      id = R.id.cv_15s;
      MaterialCardView cv15s = ViewBindings.findChildViewById(rootView, id);
      if (cv15s == null) {
        break missingId;
      }

      id = R.id.cv_2_0;
      MaterialCardView cv20 = ViewBindings.findChildViewById(rootView, id);
      if (cv20 == null) {
        break missingId;
      }

      id = R.id.cv_3_0;
      MaterialCardView cv30 = ViewBindings.findChildViewById(rootView, id);
      if (cv30 == null) {
        break missingId;
      }

      id = R.id.cv_30s;
      MaterialCardView cv30s = ViewBindings.findChildViewById(rootView, id);
      if (cv30s == null) {
        break missingId;
      }

      id = R.id.cv_60s;
      MaterialCardView cv60s = ViewBindings.findChildViewById(rootView, id);
      if (cv60s == null) {
        break missingId;
      }

      id = R.id.cv_duration_limit_container;
      MaterialCardView cvDurationLimitContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvDurationLimitContainer == null) {
        break missingId;
      }

      id = R.id.cv_options_container;
      LinearLayout cvOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvOptionsContainer == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_pick_kraft;
      ImageView ivPickKraft = ViewBindings.findChildViewById(rootView, id);
      if (ivPickKraft == null) {
        break missingId;
      }

      id = R.id.iv_un_flash;
      ImageView ivUnFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivUnFlash == null) {
        break missingId;
      }

      id = R.id.ll_camera_container;
      LinearLayout llCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCameraContainer == null) {
        break missingId;
      }

      id = R.id.ll_durations_container;
      LinearLayout llDurationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDurationsContainer == null) {
        break missingId;
      }

      id = R.id.ll_speed_container;
      LinearLayout llSpeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedContainer == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.stop_button;
      ImageView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.tv_selected_duration_limit;
      TextView tvSelectedDurationLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDurationLimit == null) {
        break missingId;
      }

      id = R.id.tv_selected_speed;
      TextView tvSelectedSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSpeed == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups found a view; the cast still throws
      // ClassCastException if the layout's root is not a FrameLayout, which nothing above checks.
      return new FragmentKraftCameraBinding((FrameLayout) rootView, actionBar,
          btnRequestPermission, cameraButton, captureButton, container, cv03, cv05, cv10, cv15s,
          cv20, cv30, cv30s, cv60s, cvDurationLimitContainer, cvOptionsContainer, ivFlash,
          ivPickKraft, ivUnFlash, llCameraContainer, llDurationsContainer, llSpeedContainer,
          previewView, stopButton, tvSelectedDurationLimit, tvSelectedSpeed);
    }
    // Turns the numeric id left by the failed step into its resource name, in package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout that lacks a required view surfaces as a crash
    // at inflate or bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
