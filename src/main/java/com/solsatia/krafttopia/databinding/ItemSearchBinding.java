/*
 * Binds the item_search layout: a LinearLayout root with a title, a date-time text and an included
 * placeholder bound as ItemSearchPlaceholderBinding. inflate creates the tree and calls bind. bind
 * resolves the placeholder first and binds it through its own bind, then finds the two texts. It
 * throws a NullPointerException with the resource name of the first id not found.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the placeholder subtree; the placeholder's own views are reached through
   * this field.
   */
  @NonNull
  public final ItemSearchPlaceholderBinding itemSearchPlaceholder;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSearchPlaceholderBinding itemSearchPlaceholder, @NonNull TextView tvDateTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemSearchPlaceholder = itemSearchPlaceholder;
    this.tvDateTime = tvDateTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but passing false gives the root the parent's layout params.
    // addView below attaches only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_search_placeholder;
      View itemSearchPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchPlaceholder == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view error, which happens before tv_date_time is
      // checked.
      ItemSearchPlaceholderBinding binding_itemSearchPlaceholder = ItemSearchPlaceholderBinding.bind(itemSearchPlaceholder);

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemSearchBinding((LinearLayout) rootView, binding_itemSearchPlaceholder,
          tvDateTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
