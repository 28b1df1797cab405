/*
 * Holds the views of a single story item from item_story: an image, a name label, a bordering
 * frame and an inner LinearLayout, under a LinearLayout root. Inflation always flows into bind, so
 * every instance has all four references set, or construction failed with a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class ItemStoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout itemStoryPlaceholder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final FrameLayout viewBorder;

  private ItemStoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout itemStoryPlaceholder, @NonNull TextView tvName,
      @NonNull FrameLayout viewBorder) {
    this.rootView = rootView;
    this.image = image;
    this.itemStoryPlaceholder = itemStoryPlaceholder;
    this.tvName = tvName;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params;
    // attachment happens only through the addView call below, and attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.item_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view. Its resource name becomes the
    // message, for example "com.solsatia.krafttopia:id/tv_name".
    missingId: {
      id = R.id.image;
      // The result type is inferred from the local variable; a view with this id but of another
      // class would fail with ClassCastException at this assignment.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_story_placeholder;
      LinearLayout itemStoryPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewBorder;
      FrameLayout viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's declared return type.
      return new ItemStoryBinding((LinearLayout) rootView, image, itemStoryPlaceholder, tvName,
          viewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
