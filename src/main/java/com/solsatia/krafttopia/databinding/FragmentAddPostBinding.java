/*
 * Binds the add-post layout to a LinearLayout root and eight typed child views. inflate builds the
 * tree from R.layout.fragment_add_post and passes the root to bind. bind looks up each required ID
 * in a fixed order, stops at the first one absent and reports it through a NullPointerException;
 * otherwise it calls the private constructor with every view it found.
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

public final class FragmentAddPostBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar actionBar;

    @NonNull
    public final MaterialButton btnAdd;

    @NonNull
    public final MaterialButton btnShareOn;

    /**
     * cvAddImage is declared as a MaterialButton, so the view under cv_add_image in the layout
     * must be a MaterialButton or a subclass for bind to succeed.
     */
    @NonNull
    public final MaterialButton cvAddImage;

    @NonNull
    public final EditText etDescription;

    @NonNull
    public final ImageView ivImage;

    /**
     * ivStatus is likewise typed MaterialButton; a view of another class under iv_status makes
     * bind throw ClassCastException instead of reporting the ID as missing.
     */
    @NonNull
    public final MaterialButton ivStatus;

    @NonNull
    public final RecyclerView rvImages;

    private FragmentAddPostBinding(@NonNull LinearLayout rootView,
        @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnAdd,
        @NonNull MaterialButton btnShareOn, @NonNull MaterialButton cvAddImage,
        @NonNull EditText etDescription, @NonNull ImageView ivImage,
        @NonNull MaterialButton ivStatus, @NonNull RecyclerView rvImages) {
      this.rootView = rootView;
      this.actionBar = actionBar;
      this.btnAdd = btnAdd;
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

    /**
     * Creates a tree with no parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static FragmentAddPostBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddPostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater gets parent only for layout params; the explicit addView below lets bind
      // receive the layout root and not the parent, and it requires a non-null parent when
      // attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_add_post, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentAddPostBinding bind(@NonNull View rootView) {
      // Breaks out at the first missing view; its ID is reported below.
      int id;
      // Any null lookup breaks here with id still set to the ID that failed, for example
      // R.id.rv_images if only the last view is absent.
      missingId: {
        id = R.id.action_bar;
        MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
        if (actionBar == null) {
          break missingId;
        }

        id = R.id.btn_add;
        MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
        if (btnAdd == null) {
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

        // Only reached once all eight views are found; the cast throws ClassCastException if the
        // layout root is not a LinearLayout.
        return new FragmentAddPostBinding((LinearLayout) rootView, actionBar, btnAdd, btnShareOn,
            cvAddImage, etDescription, ivImage, ivStatus, rvImages);
      }
      // Converts the failed ID to its resource name so the exception message is readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
