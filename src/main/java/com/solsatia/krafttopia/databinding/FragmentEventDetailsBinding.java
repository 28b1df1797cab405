/*
 * Wraps the event-details layout, whose root is a ConstraintLayout, in one object that holds a
 * typed reference to each of its 39 named child views. Callers get an instance from either inflate
 * overload, which inflates the layout and passes the new root to bind, or by calling bind on a
 * view they already have. bind looks up every child in a fixed order. It then either builds the
 * object through the private constructor or throws, naming the first view it could not find. On a
 * built instance every view field is set and non-null, so callers can read views directly without
 * their own lookups or null checks.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.views.CustomSwipeToRefresh;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentEventDetailsBinding implements ViewBinding {
  /**
   * The same view that bind received. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is assigned once, in the constructor, from a lookup in bind that
   * has already rejected null, so none of them can be null on a built instance.
   */
  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnEventStatus;

  @NonNull
  public final MaterialButton btnGoing;

  @NonNull
  public final MaterialButton btnGoingDone;

  @NonNull
  public final MaterialButton btnInterested;

  @NonNull
  public final MaterialButton btnInterestedDone;

  @NonNull
  public final ImageView cartImage;

  @NonNull
  public final ConstraintLayout clCartContainer;

  @NonNull
  public final MaterialCardView cvCartBadge;

  @NonNull
  public final MaterialCardView cvEventDate;

  @NonNull
  public final MaterialCardView cvEventEndDate;

  @NonNull
  public final MaterialCardView cvEventSameDate;

  @NonNull
  public final MaterialCardView cvEventStartDate;

  @NonNull
  public final MaterialCardView cvEventTickets;

  @NonNull
  public final MaterialCardView cvShare;

  @NonNull
  public final LinearLayout llEventSpecification;

  @NonNull
  public final LinearLayout llSuggestEvent;

  @NonNull
  public final ProgressBar progressBarSuggest;

  @NonNull
  public final ProgressBar progressBarTickets;

  @NonNull
  public final RecyclerView rvEventDetails;

  @NonNull
  public final RecyclerView rvEventTickets;

  @NonNull
  public final RecyclerView rvSuggestedEvents;

  @NonNull
  public final CustomSwipeToRefresh swipeRefresh;

  @NonNull
  public final TextView tvCartBadge;

  @NonNull
  public final TextView tvEventDay;

  @NonNull
  public final TextView tvEventDescription;

  @NonNull
  public final TextView tvEventEndDate;

  @NonNull
  public final TextView tvEventEndTime;

  @NonNull
  public final TextView tvEventGoing;

  @NonNull
  public final TextView tvEventIntertsted;

  @NonNull
  public final TextView tvEventLocation;

  @NonNull
  public final TextView tvEventMonth;

  @NonNull
  public final TextView tvEventSameDate;

  @NonNull
  public final TextView tvEventSameTime;

  @NonNull
  public final TextView tvEventStartDate;

  @NonNull
  public final TextView tvEventStartTime;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvViewAll;

  /**
   * Private, so bind is the only way to build an instance. The arguments come in the same order as
   * the fields are declared and are stored without further checks.
   */
  private FragmentEventDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton btnEventStatus, @NonNull MaterialButton btnGoing,
      @NonNull MaterialButton btnGoingDone, @NonNull MaterialButton btnInterested,
      @NonNull MaterialButton btnInterestedDone, @NonNull ImageView cartImage,
      @NonNull ConstraintLayout clCartContainer, @NonNull MaterialCardView cvCartBadge,
      @NonNull MaterialCardView cvEventDate, @NonNull MaterialCardView cvEventEndDate,
      @NonNull MaterialCardView cvEventSameDate, @NonNull MaterialCardView cvEventStartDate,
      @NonNull MaterialCardView cvEventTickets, @NonNull MaterialCardView cvShare,
      @NonNull LinearLayout llEventSpecification, @NonNull LinearLayout llSuggestEvent,
      @NonNull ProgressBar progressBarSuggest, @NonNull ProgressBar progressBarTickets,
      @NonNull RecyclerView rvEventDetails, @NonNull RecyclerView rvEventTickets,
      @NonNull RecyclerView rvSuggestedEvents, @NonNull CustomSwipeToRefresh swipeRefresh,
      @NonNull TextView tvCartBadge, @NonNull TextView tvEventDay,
      @NonNull TextView tvEventDescription, @NonNull TextView tvEventEndDate,
      @NonNull TextView tvEventEndTime, @NonNull TextView tvEventGoing,
      @NonNull TextView tvEventIntertsted, @NonNull TextView tvEventLocation,
      @NonNull TextView tvEventMonth, @NonNull TextView tvEventSameDate,
      @NonNull TextView tvEventSameTime, @NonNull TextView tvEventStartDate,
      @NonNull TextView tvEventStartTime, @NonNull TextView tvEventTitle,
      @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.btnEventStatus = btnEventStatus;
    this.btnGoing = btnGoing;
    this.btnGoingDone = btnGoingDone;
    this.btnInterested = btnInterested;
    this.btnInterestedDone = btnInterestedDone;
    this.cartImage = cartImage;
    this.clCartContainer = clCartContainer;
    this.cvCartBadge = cvCartBadge;
    this.cvEventDate = cvEventDate;
    this.cvEventEndDate = cvEventEndDate;
    this.cvEventSameDate = cvEventSameDate;
    this.cvEventStartDate = cvEventStartDate;
    this.cvEventTickets = cvEventTickets;
    this.cvShare = cvShare;
    this.llEventSpecification = llEventSpecification;
    this.llSuggestEvent = llSuggestEvent;
    this.progressBarSuggest = progressBarSuggest;
    this.progressBarTickets = progressBarTickets;
    this.rvEventDetails = rvEventDetails;
    this.rvEventTickets = rvEventTickets;
    this.rvSuggestedEvents = rvSuggestedEvents;
    this.swipeRefresh = swipeRefresh;
    this.tvCartBadge = tvCartBadge;
    this.tvEventDay = tvEventDay;
    this.tvEventDescription = tvEventDescription;
    this.tvEventEndDate = tvEventEndDate;
    this.tvEventEndTime = tvEventEndTime;
    this.tvEventGoing = tvEventGoing;
    this.tvEventIntertsted = tvEventIntertsted;
    this.tvEventLocation = tvEventLocation;
    this.tvEventMonth = tvEventMonth;
    this.tvEventSameDate = tvEventSameDate;
    this.tvEventSameTime = tvEventSameTime;
    this.tvEventStartDate = tvEventStartDate;
    this.tvEventStartTime = tvEventStartTime;
    this.tvEventTitle = tvEventTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast rootView to, which is a narrower type than the
    // View that the ViewBinding interface asks for.
    return rootView;
  }

  @NonNull
  public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and the caller
    // must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, so the inflater returns this
    // layout's own root rather than parent. parent is still passed so the root can get layout
    // parameters that suit it.
    View root = inflater.inflate(R.layout.fragment_event_details, parent, false);
    // Attaching is done here by hand instead. A true attachToParent with a null parent throws
    // NullPointerException at addView, so any caller that asks to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does every lookup on the new root, and its exceptions pass straight through to the
    // caller.
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // break missingId skips the return at the end of the block and lands on the throw below, with
    // id still holding the id of the lookup that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both appBarLayout and
      // tv_view_all were absent, only appBarLayout's id would reach the exception.
      id = R.id.action_bar;
      // findChildViewById is generic, so this assignment casts to MaterialToolbar. A view with
      // this id but a different class throws ClassCastException here instead of being reported as
      // missing.
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_event_status;
      MaterialButton btnEventStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnEventStatus == null) {
        break missingId;
      }

      id = R.id.btn_going;
      MaterialButton btnGoing = ViewBindings.findChildViewById(rootView, id);
      if (btnGoing == null) {
        break missingId;
      }

      id = R.id.btn_going_done;
      MaterialButton btnGoingDone = ViewBindings.findChildViewById(rootView, id);
      if (btnGoingDone == null) {
        break missingId;
      }

      id = R.id.btn_interested;
      MaterialButton btnInterested = ViewBindings.findChildViewById(rootView, id);
      if (btnInterested == null) {
        break missingId;
      }

      id = R.id.btn_interested_done;
      MaterialButton btnInterestedDone = ViewBindings.findChildViewById(rootView, id);
      if (btnInterestedDone == null) {
        break missingId;
      }

      id = R.id.cartImage;
      ImageView cartImage = ViewBindings.findChildViewById(rootView, id);
      if (cartImage == null) {
        break missingId;
      }

      id = R.id.cl_cart_container;
      ConstraintLayout clCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCartContainer == null) {
        break missingId;
      }

      id = R.id.cv_cart_badge;
      MaterialCardView cvCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cvCartBadge == null) {
        break missingId;
      }

      id = R.id.cv_event_date;
      MaterialCardView cvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (cvEventDate == null) {
        break missingId;
      }

      id = R.id.cv_event_end_date;
      MaterialCardView cvEventEndDate = ViewBindings.findChildViewById(rootView, id);
      if (cvEventEndDate == null) {
        break missingId;
      }

      id = R.id.cv_event_same_date;
      MaterialCardView cvEventSameDate = ViewBindings.findChildViewById(rootView, id);
      if (cvEventSameDate == null) {
        break missingId;
      }

      id = R.id.cv_event_start_date;
      MaterialCardView cvEventStartDate = ViewBindings.findChildViewById(rootView, id);
      if (cvEventStartDate == null) {
        break missingId;
      }

      id = R.id.cv_event_tickets;
      MaterialCardView cvEventTickets = ViewBindings.findChildViewById(rootView, id);
      if (cvEventTickets == null) {
        break missingId;
      }

      id = R.id.cv_share;
      MaterialCardView cvShare = ViewBindings.findChildViewById(rootView, id);
      if (cvShare == null) {
        break missingId;
      }

      id = R.id.ll_event_specification;
      LinearLayout llEventSpecification = ViewBindings.findChildViewById(rootView, id);
      if (llEventSpecification == null) {
        break missingId;
      }

      id = R.id.ll_suggest_event;
      LinearLayout llSuggestEvent = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestEvent == null) {
        break missingId;
      }

      id = R.id.progressBarSuggest;
      ProgressBar progressBarSuggest = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSuggest == null) {
        break missingId;
      }

      id = R.id.progressBarTickets;
      ProgressBar progressBarTickets = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTickets == null) {
        break missingId;
      }

      id = R.id.rv_event_details;
      RecyclerView rvEventDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvEventDetails == null) {
        break missingId;
      }

      id = R.id.rv_event_tickets;
      RecyclerView rvEventTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvEventTickets == null) {
        break missingId;
      }

      id = R.id.rv_suggested_events;
      RecyclerView rvSuggestedEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestedEvents == null) {
        break missingId;
      }

      // The view under swipe_refresh must be a CustomSwipeToRefresh or a subclass of it. Otherwise
      // this assignment throws ClassCastException rather than taking the break.
      id = R.id.swipe_refresh;
      CustomSwipeToRefresh swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_cart_badge;
      TextView tvCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCartBadge == null) {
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

      id = R.id.tv_event_end_date;
      TextView tvEventEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventEndDate == null) {
        break missingId;
      }

      id = R.id.tv_event_end_time;
      TextView tvEventEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventEndTime == null) {
        break missingId;
      }

      // Example: if all 29 views checked before this one exist but tv_event_going does not, id is
      // left as R.id.tv_event_going, the remaining nine lookups never run, and the message names
      // tv_event_going.
      id = R.id.tv_event_going;
      TextView tvEventGoing = ViewBindings.findChildViewById(rootView, id);
      if (tvEventGoing == null) {
        break missingId;
      }

      id = R.id.tv_event_intertsted;
      TextView tvEventIntertsted = ViewBindings.findChildViewById(rootView, id);
      if (tvEventIntertsted == null) {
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

      id = R.id.tv_event_same_date;
      TextView tvEventSameDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventSameDate == null) {
        break missingId;
      }

      id = R.id.tv_event_same_time;
      TextView tvEventSameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventSameTime == null) {
        break missingId;
      }

      id = R.id.tv_event_start_date;
      TextView tvEventStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStartDate == null) {
        break missingId;
      }

      id = R.id.tv_event_start_time;
      TextView tvEventStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStartTime == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout; any other root type throws ClassCastException here, after the lookups,
      // rather than a missing-view error.
      return new FragmentEventDetailsBinding((ConstraintLayout) rootView, actionBar, appBarLayout,
          btnEventStatus, btnGoing, btnGoingDone, btnInterested, btnInterestedDone, cartImage,
          clCartContainer, cvCartBadge, cvEventDate, cvEventEndDate, cvEventSameDate,
          cvEventStartDate, cvEventTickets, cvShare, llEventSpecification, llSuggestEvent,
          progressBarSuggest, progressBarTickets, rvEventDetails, rvEventTickets, rvSuggestedEvents,
          swipeRefresh, tvCartBadge, tvEventDay, tvEventDescription, tvEventEndDate, tvEventEndTime,
          tvEventGoing, tvEventIntertsted, tvEventLocation, tvEventMonth, tvEventSameDate,
          tvEventSameTime, tvEventStartDate, tvEventStartTime, tvEventTitle, tvViewAll);
    }
    // Turns the numeric id back into its full name for the message, for example
    // "com.solsatia.krafttopia:id/tv_view_all" if that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. It either returns a fully populated binding from inside the block
    // or throws here, so the @NonNull on its result holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
