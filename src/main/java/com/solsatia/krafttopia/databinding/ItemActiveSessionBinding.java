package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

/**
 * An active-session row, with the loading placeholder shown under the last row.
 */
public final class ItemActiveSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceOs;

  @NonNull
  public final ItemActiveSessionPlaceholderBinding itemActiveSessionPlaceholder;

  @NonNull
  public final TextView signOut;

  @NonNull
  public final TextView tvDateTime;

  private ItemActiveSessionBinding(@NonNull LinearLayout rootView, @NonNull ImageView deviceIcon,
      @NonNull TextView deviceName, @NonNull TextView deviceOs,
      @NonNull ItemActiveSessionPlaceholderBinding itemActiveSessionPlaceholder,
      @NonNull TextView signOut, @NonNull TextView tvDateTime) {
    this.rootView = rootView;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.deviceOs = deviceOs;
    this.itemActiveSessionPlaceholder = itemActiveSessionPlaceholder;
    this.signOut = signOut;
    this.tvDateTime = tvDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_active_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveSessionBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_os;
      TextView deviceOs = ViewBindings.findChildViewById(rootView, id);
      if (deviceOs == null) {
        break missingId;
      }

      id = R.id.item_active_session_placeholder;
      View itemActiveSessionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemActiveSessionPlaceholder == null) {
        break missingId;
      }
      ItemActiveSessionPlaceholderBinding binding_itemActiveSessionPlaceholder = ItemActiveSessionPlaceholderBinding.bind(itemActiveSessionPlaceholder);

      id = R.id.sign_out;
      TextView signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      return new ItemActiveSessionBinding((LinearLayout) rootView, deviceIcon, deviceName, deviceOs,
          binding_itemActiveSessionPlaceholder, signOut, tvDateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
