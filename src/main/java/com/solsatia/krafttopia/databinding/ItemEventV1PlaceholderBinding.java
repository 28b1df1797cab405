/*
 * Wraps the inflated item_event_v1_placeholder layout, whose root is a ShimmerFrameLayout, and
 * exposes eighteen of its child views as typed public final fields. Either inflate overload
 * inflates the layout and passes the root to bind. bind resolves every required id in a fixed
 * order and calls the private constructor only when all lookups succeed. A missing view aborts
 * binding with a NullPointerException naming the first absent id, so callers get either a fully
 * populated instance or none at all. Fields are set once in the constructor and never reassigned.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemEventV1PlaceholderBinding implements ViewBinding {
  /**
   * This is the view getRoot returns. Its ShimmerFrameLayout type comes from the cast in bind, so
   * a layout whose root is another class fails there with a ClassCastException.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final MaterialButton btnEventStatus;

  @NonNull
  public final MaterialButton btnViewEvent;

  @NonNull
  public final CircleImageView civUser1;

  @NonNull
  public final CircleImageView civUser2;

  @NonNull
  public final CircleImageView civUser3;

  @NonNull
  public final CircleImageView civUser4;

  @NonNull
  public final MaterialCardView cvEventDate;

  @NonNull
  public final MaterialCardView cvUserNumbers;

  @NonNull
  public final ShapeableImageView ivEventImage;

  @NonNull
  public final LinearLayout llInterestedUsers;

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

  @NonNull
  public final TextView tvUserNumbers;

  /**
   * Bound through R.id.view and typed as a plain View, so no widget-specific methods are reachable
   * through this field without a cast.
   */
  @NonNull
  public final View view;

  private ItemEventV1PlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull MaterialButton btnEventStatus, @NonNull MaterialButton btnViewEvent,
      @NonNull CircleImageView civUser1, @NonNull CircleImageView civUser2,
      @NonNull CircleImageView civUser3, @NonNull CircleImageView civUser4,
      @NonNull MaterialCardView cvEventDate, @NonNull MaterialCardView cvUserNumbers,
      @NonNull ShapeableImageView ivEventImage, @NonNull LinearLayout llInterestedUsers,
      @NonNull TextView tvEventDay, @NonNull TextView tvEventDescription,
      @NonNull TextView tvEventLocation, @NonNull TextView tvEventMonth,
      @NonNull TextView tvEventTime, @NonNull TextView tvEventTitle,
      @NonNull TextView tvUserNumbers, @NonNull View view) {
    this.rootView = rootView;
    this.btnEventStatus = btnEventStatus;
    this.btnViewEvent = btnViewEvent;
    this.civUser1 = civUser1;
    this.civUser2 = civUser2;
    this.civUser3 = civUser3;
    this.civUser4 = civUser4;
    this.cvEventDate = cvEventDate;
    this.cvUserNumbers = cvUserNumbers;
    this.ivEventImage = ivEventImage;
    this.llInterestedUsers = llInterestedUsers;
    this.tvEventDay = tvEventDay;
    this.tvEventDescription = tvEventDescription;
    this.tvEventLocation = tvEventLocation;
    this.tvEventMonth = tvEventMonth;
    this.tvEventTime = tvEventTime;
    this.tvEventTitle = tvEventTitle;
    this.tvUserNumbers = tvUserNumbers;
    this.view = view;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the ShimmerFrameLayout and can call
   * its own methods without casting.
   */
  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created with no parent, so it gets no
   * parent-derived layout params and is not attached anywhere.
   */
  @NonNull
  public static ItemEventV1PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventV1PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. parent is passed only
    // so the root's layout params are built for it. Attaching happens separately, so root stays
    // the layout's own root rather than the parent that LayoutInflater.inflate would otherwise
    // return.
    View root = inflater.inflate(R.layout.item_event_v1_placeholder, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventV1PlaceholderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was not
    // found, which the message built after the block relies on.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only the return
    // inside the block skips the throw. Lookups stop at the first miss, so with both
    // btn_view_event and tv_event_title absent, the message names btn_view_event.
    missingId: {
      id = R.id.btn_event_status;
      // findChildViewById searches the views beneath rootView. Its result is assigned to the
      // declared widget type, so an id found on a view of another class fails here with a
      // ClassCastException.
      MaterialButton btnEventStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnEventStatus == null) {
        break missingId;
      }

      id = R.id.btn_view_event;
      MaterialButton btnViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnViewEvent == null) {
        break missingId;
      }

      id = R.id.civ_user1;
      CircleImageView civUser1 = ViewBindings.findChildViewById(rootView, id);
      if (civUser1 == null) {
        break missingId;
      }

      id = R.id.civ_user2;
      CircleImageView civUser2 = ViewBindings.findChildViewById(rootView, id);
      if (civUser2 == null) {
        break missingId;
      }

      id = R.id.civ_user3;
      CircleImageView civUser3 = ViewBindings.findChildViewById(rootView, id);
      if (civUser3 == null) {
        break missingId;
      }

      id = R.id.civ_user4;
      CircleImageView civUser4 = ViewBindings.findChildViewById(rootView, id);
      if (civUser4 == null) {
        break missingId;
      }

      id = R.id.cv_event_date;
      MaterialCardView cvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (cvEventDate == null) {
        break missingId;
      }

      id = R.id.cv_user_numbers;
      MaterialCardView cvUserNumbers = ViewBindings.findChildViewById(rootView, id);
      if (cvUserNumbers == null) {
        break missingId;
      }

      id = R.id.iv_event_image;
      ShapeableImageView ivEventImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEventImage == null) {
        break missingId;
      }

      id = R.id.ll_interested_users;
      LinearLayout llInterestedUsers = ViewBindings.findChildViewById(rootView, id);
      if (llInterestedUsers == null) {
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

      id = R.id.tv_user_numbers;
      TextView tvUserNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNumbers == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // bind accepts any View, but this cast lets only a ShimmerFrameLayout root through; any
      // other root throws a ClassCastException.
      return new ItemEventV1PlaceholderBinding((ShimmerFrameLayout) rootView, btnEventStatus,
          btnViewEvent, civUser1, civUser2, civUser3, civUser4, cvEventDate, cvUserNumbers,
          ivEventImage, llInterestedUsers, tvEventDay, tvEventDescription, tvEventLocation,
          tvEventMonth, tvEventTime, tvEventTitle, tvUserNumbers, view);
    }
    // Reached only through a break. The message carries the full resource name, for example
    // "com.solsatia.krafttopia:id/tv_event_title", not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
