/*
 * Wraps the inflated item_event_v1_suggest layout, rooted at a MaterialCardView, and exposes ten
 * child views as typed public final fields. inflate inflates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind looks up each id in order and builds the instance only
 * if all ten are present. Otherwise it throws a NullPointerException carrying the missing id's
 * resource name.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemEventV1SuggestBinding implements ViewBinding {
  /**
   * The view getRoot returns. bind casts the incoming root to MaterialCardView, so the layout's
   * root element must be of that class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnEventStatus;

  /**
   * A child MaterialCardView, separate from the root card held in rootView.
   */
  @NonNull
  public final MaterialCardView cvEventDate;

  @NonNull
  public final ShapeableImageView ivEventImage;

  @NonNull
  public final LinearLayout llEventDate;

  @NonNull
  public final TextView tvEventDay;

  @NonNull
  public final TextView tvEventDescription;

  @NonNull
  public final TextView tvEventLocation;

  @NonNull
  public final TextView tvEventMonth;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvEventTitle;

  /**
   * Called only from bind, once every lookup has succeeded.
   */
  private ItemEventV1SuggestBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnEventStatus, @NonNull MaterialCardView cvEventDate,
      @NonNull ShapeableImageView ivEventImage, @NonNull LinearLayout llEventDate,
      @NonNull TextView tvEventDay, @NonNull TextView tvEventDescription,
      @NonNull TextView tvEventLocation, @NonNull TextView tvEventMonth,
      @NonNull TextView tvEventTime, @NonNull TextView tvEventTitle) {
    this.rootView = rootView;
    this.btnEventStatus = btnEventStatus;
    this.cvEventDate = cvEventDate;
    this.ivEventImage = ivEventImage;
    this.llEventDate = llEventDate;
    this.tvEventDay = tvEventDay;
    this.tvEventDescription = tvEventDescription;
    this.tvEventLocation = tvEventLocation;
    this.tvEventMonth = tvEventMonth;
    this.tvEventTime = tvEventTime;
    this.tvEventTitle = tvEventTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventV1SuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventV1SuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params. The explicit addView
    // below does the attaching, so the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.item_event_v1_suggest, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventV1SuggestBinding bind(@NonNull View rootView) {
    // After any break, id still holds the id whose lookup failed, and the code after the block
    // turns it into a name.
    int id;
    // Every null result breaks out of this block to the throw. If only tv_event_title is missing,
    // all nine earlier lookups run and the message names tv_event_title.
    missingId: {
      id = R.id.btn_event_status;
      MaterialButton btnEventStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnEventStatus == null) {
        break missingId;
      }

      id = R.id.cv_event_date;
      MaterialCardView cvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (cvEventDate == null) {
        break missingId;
      }

      id = R.id.iv_event_image;
      ShapeableImageView ivEventImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEventImage == null) {
        break missingId;
      }

      id = R.id.ll_event_date;
      LinearLayout llEventDate = ViewBindings.findChildViewById(rootView, id);
      if (llEventDate == null) {
        break missingId;
      }

      id = R.id.tv_event_day;
      TextView tvEventDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDay == null) {
        break missingId;
      }

      id = R.id.tv_event_description;
      TextView tvEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDescription == null) {
        break missingId;
      }

      id = R.id.tv_event_location;
      TextView tvEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEventLocation == null) {
        break missingId;
      }

      id = R.id.tv_event_month;
      TextView tvEventMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvEventMonth == null) {
        break missingId;
      }

      id = R.id.tv_event_time;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. A root that is not a MaterialCardView
      // throws a ClassCastException here.
      return new ItemEventV1SuggestBinding((MaterialCardView) rootView, btnEventStatus,
          cvEventDate, ivEventImage, llEventDate, tvEventDay, tvEventDescription, tvEventLocation,
          tvEventMonth, tvEventTime, tvEventTitle);
    }
    // Example message: "Missing required view with ID:
    // com.solsatia.krafttopia:id/ll_event_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
