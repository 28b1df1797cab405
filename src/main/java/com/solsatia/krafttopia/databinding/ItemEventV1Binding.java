/*
 * Wraps the item_event_v1 layout, whose root is itself a MaterialCardView, and exposes eighteen
 * child views as public final fields. These are two MaterialButtons, four CircleImageViews, two
 * nested MaterialCardViews, a ShapeableImageView, a LinearLayout, seven TextViews and a plain
 * View. The inflate overloads build the tree and pass it to bind. bind looks up every id in a
 * fixed order and either returns a complete object or throws, naming the first id it could not
 * find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemEventV1Binding implements ViewBinding {
  /**
   * Same class as cvEventDate and cvUserNumbers. The root is only cast in bind and is never looked
   * up by id.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnEventStatus;

  @NonNull
  public final MaterialButton btnViewEvent;

  /**
   * The four CircleImageView fields use the de.hdodenhof circleimageview library. Each id must
   * name a view of that class, or the assignment in bind throws ClassCastException.
   */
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

  @NonNull
  public final View view;

  /**
   * Private, so the only way to get an instance is bind, which passes all nineteen views only
   * after all eighteen lookups have succeeded.
   */
  private ItemEventV1Binding(@NonNull MaterialCardView rootView,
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
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get the MaterialCardView
   * without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventV1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so root is always the card root rather than the parent.
    View root = inflater.inflate(R.layout.item_event_v1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventV1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Take a layout where civ_user3 and tv_event_title are both missing. The lookups for
      // btn_event_status through civ_user2 succeed, the break comes at civ_user3, and the message
      // names civ_user3. tv_event_title is never searched.
      id = R.id.btn_event_status;
      MaterialButton btnEventStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnEventStatus == null) {
        break missingId;
      }

      id = R.id.btn_view_event;
      MaterialButton btnViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnViewEvent == null) {
        break missingId;
      }

      // The four user image ids are each required, so a layout with fewer than four of them cannot
      // be bound.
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

      // R.id.view is also looked up by the ticket binding. Each lookup searches only below the
      // rootView passed in, so the match always comes from this tree.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casts the root to MaterialCardView. A root of any other class throws ClassCastException
      // after all eighteen lookups have already passed.
      return new ItemEventV1Binding((MaterialCardView) rootView, btnEventStatus, btnViewEvent,
          civUser1, civUser2, civUser3, civUser4, cvEventDate, cvUserNumbers, ivEventImage,
          llInterestedUsers, tvEventDay, tvEventDescription, tvEventLocation, tvEventMonth,
          tvEventTime, tvEventTitle, tvUserNumbers, view);
    }
    // Gives the full name, e.g. "com.solsatia.krafttopia:id/tv_event_title".
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup surfaces as this unchecked exception from bind and from both inflate
    // overloads, never as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
