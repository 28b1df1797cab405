/*
 * Binds the edit-post layout to a holder of typed view references: a toolbar, three MaterialButton
 * fields plus a MaterialButton-typed status field, a description EditText, an ImageView and a
 * RecyclerView for images. inflate loads R.layout.fragment_edit_post and passes the root to bind,
 * which finds each id in a fixed order. bind throws a NullPointerException naming the first id
 * that is absent, so a returned instance never holds null fields. getRoot gives back the
 * LinearLayout root.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentEditPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnShareOn;

  /**
   * Despite its prefix this is a MaterialButton, and bind looks it up as one.
   */
  @NonNull
  public final MaterialButton cvAddImage;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ImageView ivImage;

  /**
   * A MaterialButton, not an ImageView; bind assigns its lookup result to that type, so any other
   * widget class at this id throws ClassCastException.
   */
  @NonNull
  public final MaterialButton ivStatus;

  @NonNull
  public final RecyclerView rvImages;

  /**
   * Reached only from bind once all eight lookups have succeeded, so no argument is null.
   */
  private FragmentEditPostBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnSave,
      @NonNull MaterialButton btnShareOn, @NonNull MaterialButton cvAddImage,
      @NonNull EditText etDescription, @NonNull ImageView ivImage, @NonNull MaterialButton ivStatus,
      @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnSave = btnSave;
    this.btnShareOn = btnShareOn;
    this.cvAddImage = cvAddImage;
    this.etDescription = etDescription;
    this.ivImage = ivImage;
    this.ivStatus = ivStatus;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent, when non-null, only supplies layout params, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_edit_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup sets id before each search, so a break carries the missing id out of the block.
    // For example, with iv_image absent, the earlier five views are discarded and the exception
    // names iv_image.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share_on;
      MaterialButton btnShareOn = ViewBindings.findChildViewById(rootView, id);
      if (btnShareOn == null) {
        break missingId;
      }

      id = R.id.cv_add_image;
      MaterialButton cvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (cvAddImage == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_status;
      MaterialButton ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      // Four arguments are MaterialButtons, so their order must match the constructor's exactly.
      return new FragmentEditPostBinding((LinearLayout) rootView, actionBar, btnSave, btnShareOn,
          cvAddImage, etDescription, ivImage, ivStatus, rvImages);
    }
    // getResourceName gives the full resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
