/*
 * Holds typed references to every view in the find-users layout, which has a ConstraintLayout
 * root. Inflating from R.layout.fragment_find_users and binding an existing tree both end in bind.
 * bind fetches sixteen children by id in declaration order and stops at the first one that cannot
 * be found. On success it passes them all to the private constructor. On failure it throws an
 * exception that carries the resource name of the missing id, so a layout out of step with this
 * class fails immediately.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentFindUsersBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, so it can be handed directly to code that
   * expects a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the fifteen other public views are each set once, from a lookup in bind that
   * succeeded, so they are never null on a constructed binding.
   */
  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnFollowRequests;

  @NonNull
  public final MaterialButton btnGiveAccess;

  @NonNull
  public final MaterialButton btnSentRequests;

  @NonNull
  public final MaterialButton btnSuggestions;

  @NonNull
  public final MaterialCardView cardFriendRequest;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout llAccessContactsContainer;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llNoUsers;

  @NonNull
  public final LinearLayout llUsersLoadingContainer;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvFriendRequest;

  @NonNull
  public final TextView tvNoUsers;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which calls this constructor only
   * once every view has been found.
   */
  private FragmentFindUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnFollowRequests,
      @NonNull MaterialButton btnGiveAccess, @NonNull MaterialButton btnSentRequests,
      @NonNull MaterialButton btnSuggestions, @NonNull MaterialCardView cardFriendRequest,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout llAccessContactsContainer,
      @NonNull LinearLayout llGroup, @NonNull LinearLayout llNoUsers,
      @NonNull LinearLayout llUsersLoadingContainer, @NonNull RecyclerView rvUsers,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvFriendRequest,
      @NonNull TextView tvNoUsers, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnFollowRequests = btnFollowRequests;
    this.btnGiveAccess = btnGiveAccess;
    this.btnSentRequests = btnSentRequests;
    this.btnSuggestions = btnSuggestions;
    this.cardFriendRequest = cardFriendRequest;
    this.linearLayout7 = linearLayout7;
    this.llAccessContactsContainer = llAccessContactsContainer;
    this.llGroup = llGroup;
    this.llNoUsers = llNoUsers;
    this.llUsersLoadingContainer = llUsersLoadingContainer;
    this.rvUsers = rvUsers;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFriendRequest = tvFriendRequest;
    this.tvNoUsers = tvNoUsers;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving it to the caller to decide where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root, which bind
    // needs; the parent is still used for layout params. If attachToParent is true, the root is
    // added afterwards with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_find_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindUsersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Break target for every failed lookup. For example, if btn_give_access is absent, the first
    // three lookups pass, id holds R.id.btn_give_access when the break runs, and the message below
    // ends with that id's resolved name, such as com.solsatia.krafttopia:id/btn_give_access.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_follow_requests;
      MaterialButton btnFollowRequests = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowRequests == null) {
        break missingId;
      }

      id = R.id.btn_give_access;
      MaterialButton btnGiveAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveAccess == null) {
        break missingId;
      }

      id = R.id.btn_sent_requests;
      MaterialButton btnSentRequests = ViewBindings.findChildViewById(rootView, id);
      if (btnSentRequests == null) {
        break missingId;
      }

      id = R.id.btn_suggestions;
      MaterialButton btnSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (btnSuggestions == null) {
        break missingId;
      }

      id = R.id.card_friend_request;
      MaterialCardView cardFriendRequest = ViewBindings.findChildViewById(rootView, id);
      if (cardFriendRequest == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.ll_access_contacts_container;
      LinearLayout llAccessContactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAccessContactsContainer == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_no_users;
      LinearLayout llNoUsers = ViewBindings.findChildViewById(rootView, id);
      if (llNoUsers == null) {
        break missingId;
      }

      id = R.id.ll_users_loading_container;
      LinearLayout llUsersLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUsersLoadingContainer == null) {
        break missingId;
      }

      id = R.id.rv_users;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_friend_request;
      TextView tvFriendRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendRequest == null) {
        break missingId;
      }

      id = R.id.tv_no_users;
      TextView tvNoUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUsers == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all sixteen lookups returned a view. The cast requires the bound root
      // to be a ConstraintLayout and throws ClassCastException for any other root.
      return new FragmentFindUsersBinding((ConstraintLayout) rootView, actionBar,
          btnFollowRequests, btnGiveAccess, btnSentRequests, btnSuggestions, cardFriendRequest,
          linearLayout7, llAccessContactsContainer, llGroup, llNoUsers, llUsersLoadingContainer,
          rvUsers, swipeRefreshLayout, tvFriendRequest, tvNoUsers, tvTitle);
    }
    // Resolving the id through the view's resources gives the message a readable name; an id that
    // is not a resource makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so the failure shows up at bind time, before any caller
    // touches a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
