/*
 * Gives typed access to the item_post layout, a LinearLayout root holding plain views and seven
 * included sub-layouts. The inflate overloads build the layout and pass its root to bind. bind
 * looks up sixteen children in a fixed order. Each included sub-layout is wrapped in its own
 * binding class as soon as it is found, so callers reach its inner views through a nested binding
 * object, not a raw View. The first child not found ends the lookup with a NullPointerException
 * naming its id. A binding is only returned once every lookup has succeeded, so no public field is
 * ever null.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;

public final class ItemPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnReport;

  @NonNull
  public final MaterialButton btnUndoHide;

  /**
   * A nested binding and not a View; its root and inner views come from ContentReactBinding, built
   * inside bind.
   */
  @NonNull
  public final ContentReactBinding cvReacts;

  @NonNull
  public final ProgressBar itemPlaceholder;

  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final LinearLayout llPostContainer;

  @NonNull
  public final LinearLayout llUnHideContainer;

  /**
   * This field and the six after it hold the nested bindings of included sub-layouts, each built
   * from the view found under its id.
   */
  @NonNull
  public final ContentPostCoverChangedBinding postCoverChangedContent;

  @NonNull
  public final ContentPostFooterBinding postFooterContent;

  @NonNull
  public final ContentPostHeaderBinding postHeaderContent;

  @NonNull
  public final ContentPostNormalBinding postNormalContent;

  @NonNull
  public final ContentPostProfileImageChangedBinding postProfileImageChangedContent;

  @NonNull
  public final ContentPostSharedBinding postSharedContent;

  @NonNull
  public final ContentPostUnavailableSharedBinding postUnavailableSharedContent;

  /**
   * Typed only as View, so callers use it without layout-specific methods.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final TextView tvDateTime;

  /**
   * Private, so a binding can only come from bind after every plain view was found and every
   * nested binding was built.
   */
  private ItemPostBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnReport,
      @NonNull MaterialButton btnUndoHide, @NonNull ContentReactBinding cvReacts,
      @NonNull ProgressBar itemPlaceholder, @NonNull LinearLayout llDateTime,
      @NonNull LinearLayout llPostContainer, @NonNull LinearLayout llUnHideContainer,
      @NonNull ContentPostCoverChangedBinding postCoverChangedContent,
      @NonNull ContentPostFooterBinding postFooterContent,
      @NonNull ContentPostHeaderBinding postHeaderContent,
      @NonNull ContentPostNormalBinding postNormalContent,
      @NonNull ContentPostProfileImageChangedBinding postProfileImageChangedContent,
      @NonNull ContentPostSharedBinding postSharedContent,
      @NonNull ContentPostUnavailableSharedBinding postUnavailableSharedContent,
      @NonNull View separator1, @NonNull TextView tvDateTime) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.btnUndoHide = btnUndoHide;
    this.cvReacts = cvReacts;
    this.itemPlaceholder = itemPlaceholder;
    this.llDateTime = llDateTime;
    this.llPostContainer = llPostContainer;
    this.llUnHideContainer = llUnHideContainer;
    this.postCoverChangedContent = postCoverChangedContent;
    this.postFooterContent = postFooterContent;
    this.postHeaderContent = postHeaderContent;
    this.postNormalContent = postNormalContent;
    this.postProfileImageChangedContent = postProfileImageChangedContent;
    this.postSharedContent = postSharedContent;
    this.postUnavailableSharedContent = postUnavailableSharedContent;
    this.separator1 = separator1;
    this.tvDateTime = tvDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the root has no parent layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting layout params; attaching happens solely
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup so a break reports the right view; if ll_date_time is
      // missing, id holds R.id.ll_date_time and the three views already found are discarded.
      id = R.id.btn_report;
      MaterialButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btn_undo_hide;
      MaterialButton btnUndoHide = ViewBindings.findChildViewById(rootView, id);
      if (btnUndoHide == null) {
        break missingId;
      }

      id = R.id.cv_reacts;
      View cvReacts = ViewBindings.findChildViewById(rootView, id);
      if (cvReacts == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before any later lookup, so an
      // exception it throws passes straight to the caller and skips the missing-id message below.
      ContentReactBinding binding_cvReacts = ContentReactBinding.bind(cvReacts);

      id = R.id.item_placeholder;
      ProgressBar itemPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_date_time;
      LinearLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.ll_post_container;
      LinearLayout llPostContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPostContainer == null) {
        break missingId;
      }

      id = R.id.ll_un_hide_container;
      LinearLayout llUnHideContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUnHideContainer == null) {
        break missingId;
      }

      id = R.id.post_cover_changed_content;
      View postCoverChangedContent = ViewBindings.findChildViewById(rootView, id);
      if (postCoverChangedContent == null) {
        break missingId;
      }
      // Same pattern as cv_reacts: find the included root, then bind it; the order of these seven
      // nested binds fixes which failure is reported first.
      ContentPostCoverChangedBinding binding_postCoverChangedContent = ContentPostCoverChangedBinding.bind(postCoverChangedContent);

      id = R.id.post_footer_content;
      View postFooterContent = ViewBindings.findChildViewById(rootView, id);
      if (postFooterContent == null) {
        break missingId;
      }
      ContentPostFooterBinding binding_postFooterContent = ContentPostFooterBinding.bind(postFooterContent);

      id = R.id.post_header_content;
      View postHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (postHeaderContent == null) {
        break missingId;
      }
      ContentPostHeaderBinding binding_postHeaderContent = ContentPostHeaderBinding.bind(postHeaderContent);

      id = R.id.post_normal_content;
      View postNormalContent = ViewBindings.findChildViewById(rootView, id);
      if (postNormalContent == null) {
        break missingId;
      }
      ContentPostNormalBinding binding_postNormalContent = ContentPostNormalBinding.bind(postNormalContent);

      id = R.id.post_profile_image_changed_content;
      View postProfileImageChangedContent = ViewBindings.findChildViewById(rootView, id);
      if (postProfileImageChangedContent == null) {
        break missingId;
      }
      ContentPostProfileImageChangedBinding binding_postProfileImageChangedContent = ContentPostProfileImageChangedBinding.bind(postProfileImageChangedContent);

      id = R.id.post_shared_content;
      View postSharedContent = ViewBindings.findChildViewById(rootView, id);
      if (postSharedContent == null) {
        break missingId;
      }
      ContentPostSharedBinding binding_postSharedContent = ContentPostSharedBinding.bind(postSharedContent);

      id = R.id.post_unavailable_shared_content;
      View postUnavailableSharedContent = ViewBindings.findChildViewById(rootView, id);
      if (postUnavailableSharedContent == null) {
        break missingId;
      }
      ContentPostUnavailableSharedBinding binding_postUnavailableSharedContent = ContentPostUnavailableSharedBinding.bind(postUnavailableSharedContent);

      // A plain View with no nested binding, so only its presence is checked.
      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups and seven nested binds succeeded; a root that is not
      // a LinearLayout throws ClassCastException here.
      return new ItemPostBinding((LinearLayout) rootView, btnReport, btnUndoHide, binding_cvReacts,
          itemPlaceholder, llDateTime, llPostContainer, llUnHideContainer,
          binding_postCoverChangedContent, binding_postFooterContent, binding_postHeaderContent,
          binding_postNormalContent, binding_postProfileImageChangedContent,
          binding_postSharedContent, binding_postUnavailableSharedContent, separator1, tvDateTime);
    }
    // The numeric id is turned into its full resource name so the message points at the layout
    // entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
