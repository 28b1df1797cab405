/*
 * Wraps content_post_normal, pairing an ExpandableTextView with a nested images binding. bind
 * finds the post_images_content child and hands it to ContentPostImagesBinding.bind, so one object
 * gives both the post text and the full image holder.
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
public final class ContentPostNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentPostImagesBinding postImagesContent;

  @NonNull
  public final ExpandableTextView postText;

  private ContentPostNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ContentPostImagesBinding postImagesContent, @NonNull ExpandableTextView postText) {
    this.rootView = rootView;
    this.postImagesContent = postImagesContent;
    this.postText = postText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPostNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPostNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_post_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPostNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The nested bind runs before post_text is searched. A missing child inside the images
      // layout therefore throws with that child's id first, even if post_text is also absent.
      id = R.id.post_images_content;
      View postImagesContent = ViewBindings.findChildViewById(rootView, id);
      if (postImagesContent == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged. The labelled block only handles
      // nulls returned by the lookups in this method.
      ContentPostImagesBinding binding_postImagesContent = ContentPostImagesBinding.bind(postImagesContent);

      id = R.id.post_text;
      ExpandableTextView postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ContentPostNormalBinding((LinearLayout) rootView, binding_postImagesContent,
          postText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
