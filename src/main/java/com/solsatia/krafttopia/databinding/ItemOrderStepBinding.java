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

/**
 * Binding for R.layout.item_order_step: note and time of one tracking step, and the loading row
 * shown under the last step.
 */
public final class ItemOrderStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemTransactionPlaceholderBinding itemOrderStepPlaceholder;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvNote;

  private ItemOrderStepBinding(@NonNull LinearLayout rootView,
      @NonNull ItemTransactionPlaceholderBinding itemOrderStepPlaceholder,
      @NonNull TextView tvDateTime, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.itemOrderStepPlaceholder = itemOrderStepPlaceholder;
    this.tvDateTime = tvDateTime;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_order_step_placeholder;
      View itemOrderStepPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderStepPlaceholder == null) {
        break missingId;
      }
      ItemTransactionPlaceholderBinding binding_itemOrderStepPlaceholder = ItemTransactionPlaceholderBinding.bind(itemOrderStepPlaceholder);

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      return new ItemOrderStepBinding((LinearLayout) rootView, binding_itemOrderStepPlaceholder,
          tvDateTime, tvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
