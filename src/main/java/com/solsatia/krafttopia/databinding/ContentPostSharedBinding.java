/*
 * Wraps content_post_shared, which groups five children under one LinearLayout root: a header,
 * three post bodies (cover changed, normal and profile image changed) and a caption. bind finds
 * each included layout by id and binds it at once with that layout's own bind, so one call builds
 * the whole tree of holders or throws. All four nested layouts must be present together; this
 * class neither chooses among them nor changes their visibility. Through postSharedNormalContent a
 * caller also reaches a further nested images binding.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.views.ExpandableTextView;

@SuppressWarnings("all")
public final class ContentPostSharedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentPostHeaderSharedBinding postHeaderSharedContent;

  @NonNull
  public final ContentPostCoverChangedBinding postSharedCoverChangedContent;

  @NonNull
  public final ContentPostNormalBinding postSharedNormalContent;

  @NonNull
  public final ContentPostProfileImageChangedBinding postSharedProfileImageChangedContent;

  @NonNull
  public final ExpandableTextView tvCaption;

  private ContentPostSharedBinding(@NonNull LinearLayout rootView,
      @NonNull ContentPostHeaderSharedBinding postHeaderSharedContent,
      @NonNull ContentPostCoverChangedBinding postSharedCoverChangedContent,
      @NonNull ContentPostNormalBinding postSharedNormalContent,
      @NonNull ContentPostProfileImageChangedBinding postSharedProfileImageChangedContent,
      @NonNull ExpandableTextView tvCaption) {
    this.rootView = rootView;
    this.postHeaderSharedContent = postHeaderSharedContent;
    this.postSharedCoverChangedContent = postSharedCoverChangedContent;
    this.postSharedNormalContent = postSharedNormalContent;
    this.postSharedProfileImageChangedContent = postSharedProfileImageChangedContent;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPostSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPostSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_post_shared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPostSharedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups and nested binds alternate: each child is found, then bound, before the next id is
    // searched. A failure inside a nested bind, such as a missing user_name in the header, throws
    // from that bind with its own id. The message can therefore name a view inside a nested layout
    // rather than one of the ids listed here.
    missingId: {
      id = R.id.post_header_shared_content;
      View postHeaderSharedContent = ViewBindings.findChildViewById(rootView, id);
      if (postHeaderSharedContent == null) {
        break missingId;
      }
      // This call alone resolves eight views inside the header, and any one of them missing aborts
      // the whole shared-post bind.
      ContentPostHeaderSharedBinding binding_postHeaderSharedContent = ContentPostHeaderSharedBinding.bind(postHeaderSharedContent);

      id = R.id.post_shared_cover_changed_content;
      View postSharedCoverChangedContent = ViewBindings.findChildViewById(rootView, id);
      if (postSharedCoverChangedContent == null) {
        break missingId;
      }
      ContentPostCoverChangedBinding binding_postSharedCoverChangedContent = ContentPostCoverChangedBinding.bind(postSharedCoverChangedContent);

      id = R.id.post_shared_normal_content;
      View postSharedNormalContent = ViewBindings.findChildViewById(rootView, id);
      if (postSharedNormalContent == null) {
        break missingId;
      }
      // This goes two levels deep, since the normal body in turn binds its own images layout.
      ContentPostNormalBinding binding_postSharedNormalContent = ContentPostNormalBinding.bind(postSharedNormalContent);

      id = R.id.post_shared_profile_image_changed_content;
      View postSharedProfileImageChangedContent = ViewBindings.findChildViewById(rootView, id);
      if (postSharedProfileImageChangedContent == null) {
        break missingId;
      }
      ContentPostProfileImageChangedBinding binding_postSharedProfileImageChangedContent = ContentPostProfileImageChangedBinding.bind(postSharedProfileImageChangedContent);

      // tv_caption is searched last, after all nested binds succeed. A missing caption is reported
      // only when every nested layout and its children are present.
      id = R.id.tv_caption;
      ExpandableTextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after the whole
      // nested tree has been bound.
      return new ContentPostSharedBinding((LinearLayout) rootView, binding_postHeaderSharedContent,
          binding_postSharedCoverChangedContent, binding_postSharedNormalContent,
          binding_postSharedProfileImageChangedContent, tvCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
