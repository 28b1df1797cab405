/*
 * Turns the add-kraft layout into one object that holds typed references to its root LinearLayout
 * and twenty-seven child views, so callers need no repeated ID lookups. The two inflate methods
 * build the view tree from R.layout.fragment_add_kraft and pass its root to bind. bind looks up
 * every required ID in a fixed order, then calls the private constructor with the results.
 * Instances come only from bind, so a returned binding always has every field set; a layout
 * lacking any ID fails with a NullPointerException that names the first absent entry.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Every field is final and set once in the constructor, and the binding keeps no other state. It
 * does not watch the view tree, so views added or replaced later are not reflected in these
 * fields.
 */
public final class FragmentAddKraftBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts the view it receives to LinearLayout before storing it
     * here, so the layout's root must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar actionBar;

    @NonNull
    public final MaterialButton btnUpload;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ConstraintLayout clShareOn;

    @NonNull
    public final ConstraintLayout clStatus;

    @NonNull
    public final ConstraintLayout clTaggedProduct;

    @NonNull
    public final MaterialCardView cvContributors;

    @NonNull
    public final MaterialCardView cvVideoContainer;

    @NonNull
    public final EditText etCaption;

    @NonNull
    public final ImageView ivContributors;

    @NonNull
    public final ImageView ivDeleteTagProduct;

    @NonNull
    public final ImageView ivForwardArrow;

    @NonNull
    public final ImageView ivForwardArrow2;

    @NonNull
    public final ImageView ivTagProduct;

    @NonNull
    public final ImageView ivTags;

    @NonNull
    public final ImageView ivVideo;

    /**
     * bind only finds the two RecyclerViews and sets nothing on them, so any adapter or layout
     * manager must be attached by the caller.
     */
    @NonNull
    public final RecyclerView rvContributors;

    @NonNull
    public final RecyclerView rvHashTags;

    @NonNull
    public final TextView tvContributors;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvHashTags;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductPrice;

    @NonNull
    public final TextView tvShareName;

    @NonNull
    public final TextView tvShareOn;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTags;

    private FragmentAddKraftBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar actionBar,
        @NonNull MaterialButton btnUpload, @NonNull MaterialCardView cardView,
        @NonNull ConstraintLayout clShareOn, @NonNull ConstraintLayout clStatus,
        @NonNull ConstraintLayout clTaggedProduct, @NonNull MaterialCardView cvContributors,
        @NonNull MaterialCardView cvVideoContainer, @NonNull EditText etCaption,
        @NonNull ImageView ivContributors, @NonNull ImageView ivDeleteTagProduct,
        @NonNull ImageView ivForwardArrow, @NonNull ImageView ivForwardArrow2,
        @NonNull ImageView ivTagProduct, @NonNull ImageView ivTags, @NonNull ImageView ivVideo,
        @NonNull RecyclerView rvContributors, @NonNull RecyclerView rvHashTags,
        @NonNull TextView tvContributors, @NonNull TextView tvDuration,
        @NonNull TextView tvHashTags, @NonNull TextView tvProductName,
        @NonNull TextView tvProductPrice, @NonNull TextView tvShareName,
        @NonNull TextView tvShareOn, @NonNull TextView tvStatus, @NonNull TextView tvTags) {
      this.rootView = rootView;
      this.actionBar = actionBar;
      this.btnUpload = btnUpload;
      this.cardView = cardView;
      this.clShareOn = clShareOn;
      this.clStatus = clStatus;
      this.clTaggedProduct = clTaggedProduct;
      this.cvContributors = cvContributors;
      this.cvVideoContainer = cvVideoContainer;
      this.etCaption = etCaption;
      this.ivContributors = ivContributors;
      this.ivDeleteTagProduct = ivDeleteTagProduct;
      this.ivForwardArrow = ivForwardArrow;
      this.ivForwardArrow2 = ivForwardArrow2;
      this.ivTagProduct = ivTagProduct;
      this.ivTags = ivTags;
      this.ivVideo = ivVideo;
      this.rvContributors = rvContributors;
      this.rvHashTags = rvHashTags;
      this.tvContributors = tvContributors;
      this.tvDuration = tvDuration;
      this.tvHashTags = tvHashTags;
      this.tvProductName = tvProductName;
      this.tvProductPrice = tvProductPrice;
      this.tvShareName = tvShareName;
      this.tvShareOn = tvShareOn;
      this.tvStatus = tvStatus;
      this.tvTags = tvTags;
    }

    /**
     * Returns the same view that was given to bind, which on the inflate paths is the root built
     * from the layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * Builds a detached tree; with a null parent the inflater makes no parent layout params for
     * the root, and the caller must attach getRoot() itself.
     */
    @NonNull
    public static FragmentAddKraftBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because the tree is added with
     * parent.addView and a null parent throws there.
     */
    @NonNull
    public static FragmentAddKraftBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with false lets the inflater derive layout params from parent without
      // attaching. Attachment happens explicitly below, so bind always receives the layout's own
      // root and not the parent, which inflate would return if it attached.
      View root = inflater.inflate(R.layout.fragment_add_kraft, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Accepts any view already inflated from this layout, not only one from inflate. Lookups run
     * in declaration order and stop at the first miss, so when several IDs are missing only the
     * earliest in this order is reported.
     */
    @NonNull
    public static FragmentAddKraftBinding bind(@NonNull View rootView) {
      // Breaks out at the first missing view; its ID is reported below.
      int id;
      // The labeled block lets each failed lookup jump past the constructor call straight to the
      // error path, with id still holding the ID being searched for.
      missingId: {
        // id is reassigned before each lookup so it always names the view currently sought. For
        // example, if action_bar and btn_upload are found but cardView is not, the break leaves id
        // equal to R.id.cardView.
        id = R.id.action_bar;
        // findChildViewById searches below rootView and returns null when no view has the ID. The
        // result type comes from the assignment, so a view of another class under this ID throws
        // ClassCastException here instead of yielding null.
        MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
        if (actionBar == null) {
          break missingId;
        }

        id = R.id.btn_upload;
        MaterialButton btnUpload = ViewBindings.findChildViewById(rootView, id);
        if (btnUpload == null) {
          break missingId;
        }

        id = R.id.cardView;
        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
          break missingId;
        }

        id = R.id.cl_share_on;
        ConstraintLayout clShareOn = ViewBindings.findChildViewById(rootView, id);
        if (clShareOn == null) {
          break missingId;
        }

        id = R.id.cl_status;
        ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
        if (clStatus == null) {
          break missingId;
        }

        id = R.id.cl_tagged_product;
        ConstraintLayout clTaggedProduct = ViewBindings.findChildViewById(rootView, id);
        if (clTaggedProduct == null) {
          break missingId;
        }

        id = R.id.cv_contributors;
        MaterialCardView cvContributors = ViewBindings.findChildViewById(rootView, id);
        if (cvContributors == null) {
          break missingId;
        }

        id = R.id.cv_video_container;
        MaterialCardView cvVideoContainer = ViewBindings.findChildViewById(rootView, id);
        if (cvVideoContainer == null) {
          break missingId;
        }

        id = R.id.et_caption;
        EditText etCaption = ViewBindings.findChildViewById(rootView, id);
        if (etCaption == null) {
          break missingId;
        }

        id = R.id.iv_contributors;
        ImageView ivContributors = ViewBindings.findChildViewById(rootView, id);
        if (ivContributors == null) {
          break missingId;
        }

        id = R.id.iv_delete_tag_product;
        ImageView ivDeleteTagProduct = ViewBindings.findChildViewById(rootView, id);
        if (ivDeleteTagProduct == null) {
          break missingId;
        }

        id = R.id.iv_forward_arrow;
        ImageView ivForwardArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivForwardArrow == null) {
          break missingId;
        }

        id = R.id.iv_forward_arrow2;
        ImageView ivForwardArrow2 = ViewBindings.findChildViewById(rootView, id);
        if (ivForwardArrow2 == null) {
          break missingId;
        }

        // ivTagProduct, tvProductName and tvProductPrice use camel-case resource IDs while the
        // rest use underscores; each lookup must match the ID exactly as it is spelled in the
        // layout.
        id = R.id.ivTagProduct;
        ImageView ivTagProduct = ViewBindings.findChildViewById(rootView, id);
        if (ivTagProduct == null) {
          break missingId;
        }

        id = R.id.iv_tags;
        ImageView ivTags = ViewBindings.findChildViewById(rootView, id);
        if (ivTags == null) {
          break missingId;
        }

        id = R.id.iv_video;
        ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
        if (ivVideo == null) {
          break missingId;
        }

        id = R.id.rv_contributors;
        RecyclerView rvContributors = ViewBindings.findChildViewById(rootView, id);
        if (rvContributors == null) {
          break missingId;
        }

        id = R.id.rv_hash_tags;
        RecyclerView rvHashTags = ViewBindings.findChildViewById(rootView, id);
        if (rvHashTags == null) {
          break missingId;
        }

        id = R.id.tv_contributors;
        TextView tvContributors = ViewBindings.findChildViewById(rootView, id);
        if (tvContributors == null) {
          break missingId;
        }

        id = R.id.tv_duration;
        TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
        if (tvDuration == null) {
          break missingId;
        }

        id = R.id.tv_hash_tags;
        TextView tvHashTags = ViewBindings.findChildViewById(rootView, id);
        if (tvHashTags == null) {
          break missingId;
        }

        id = R.id.tvProductName;
        TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
        if (tvProductName == null) {
          break missingId;
        }

        id = R.id.tvProductPrice;
        TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvProductPrice == null) {
          break missingId;
        }

        id = R.id.tv_share_name;
        TextView tvShareName = ViewBindings.findChildViewById(rootView, id);
        if (tvShareName == null) {
          break missingId;
        }

        id = R.id.tv_share_on;
        TextView tvShareOn = ViewBindings.findChildViewById(rootView, id);
        if (tvShareOn == null) {
          break missingId;
        }

        id = R.id.tv_status;
        TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvStatus == null) {
          break missingId;
        }

        id = R.id.tv_tags;
        TextView tvTags = ViewBindings.findChildViewById(rootView, id);
        if (tvTags == null) {
          break missingId;
        }

        // Reached only when all twenty-seven lookups returned views; the cast throws
        // ClassCastException if the layout root is not a LinearLayout.
        return new FragmentAddKraftBinding((LinearLayout) rootView, actionBar, btnUpload, cardView,
            clShareOn, clStatus, clTaggedProduct, cvContributors, cvVideoContainer, etCaption,
            ivContributors, ivDeleteTagProduct, ivForwardArrow, ivForwardArrow2, ivTagProduct,
            ivTags, ivVideo, rvContributors, rvHashTags, tvContributors, tvDuration, tvHashTags,
            tvProductName, tvProductPrice, tvShareName, tvShareOn, tvStatus, tvTags);
      }
      // getResourceName turns the numeric ID into its full package:type/entry name so the message
      // is readable; this local may share the label's name because Java keeps labels and variables
      // in separate namespaces.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing instead of returning null keeps the method's @NonNull contract, so callers get an
      // exception naming the missing ID rather than a binding with an empty field.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
