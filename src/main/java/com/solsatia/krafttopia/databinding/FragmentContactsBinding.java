/*
 * Binds the contacts layout, which has a ConstraintLayout root, to fields for the toolbar, an
 * access button, two linear containers, the contacts RecyclerView, a SwipeRefreshLayout, a text
 * view and a plain view. Creation runs from inflate to bind to the private constructor. bind stops
 * at the first of its eight lookups that fails, so only one missing view is reported even when
 * several are absent. Here the SwipeRefreshLayout is a descendant of the root, so it is found by
 * ID like every other field.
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

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnGiveAccess;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout llAccessContactsContainer;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDeleteSyncedContacts;

  /**
   * Typed only as View, so any widget carrying this ID satisfies bind.
   */
  @NonNull
  public final View vUsers;

  private FragmentContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnGiveAccess,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout llAccessContactsContainer,
      @NonNull RecyclerView rvContacts, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvDeleteSyncedContacts, @NonNull View vUsers) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnGiveAccess = btnGiveAccess;
    this.linearLayout7 = linearLayout7;
    this.llAccessContactsContainer = llAccessContactsContainer;
    this.rvContacts = rvContacts;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDeleteSyncedContacts = tvDeleteSyncedContacts;
    this.vUsers = vUsers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root has no parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching is done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run in field-declaration order, and the first null jumps past the return to the
    // exception code below the block.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_give_access;
      MaterialButton btnGiveAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveAccess == null) {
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

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      // This SwipeRefreshLayout sits inside the root, so it must be found by ID. If it is missing,
      // bind fails here.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_delete_synced_contacts;
      TextView tvDeleteSyncedContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSyncedContacts == null) {
        break missingId;
      }

      id = R.id.v_users;
      View vUsers = ViewBindings.findChildViewById(rootView, id);
      if (vUsers == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException after all eight lookups have succeeded.
      return new FragmentContactsBinding((ConstraintLayout) rootView, actionBar, btnGiveAccess,
          linearLayout7, llAccessContactsContainer, rvContacts, swipeRefreshLayout,
          tvDeleteSyncedContacts, vUsers);
    }
    // getResourceName turns the numeric ID into a package:type/entry name. For example, if only
    // the last lookup fails, the message ends with com.solsatia.krafttopia:id/v_users.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
