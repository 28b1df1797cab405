/*
 * Binds the fragment_my_shops layout to typed view references. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up nine required child views by id and passes
 * them, with the root, to the private constructor. The constructor is private and bind returns
 * only after every lookup succeeds, so each public field of a returned binding is set and
 * non-null. Callers either inflate a new tree or call bind on a root they already inflated, and
 * getRoot returns that root as a ConstraintLayout.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentMyShopsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the View return type of ViewBinding.getRoot
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnVerifyEmail;

  @NonNull
  public final MaterialButton btnVerifyPhone;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout llNoShops;

  @NonNull
  public final RecyclerView rvShops;

  @NonNull
  public final LinearLayout shopData;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final FrameLayout verifyAccountLayout;

  /**
   * Only bind calls this, passing the root and nine views in the order it looked them up; each is
   * stored unchecked in its final field.
   */
  private FragmentMyShopsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar actionBar,
      @NonNull MaterialButton btnVerifyEmail, @NonNull MaterialButton btnVerifyPhone,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout llNoShops,
      @NonNull RecyclerView rvShops, @NonNull LinearLayout shopData, @NonNull TextView textView65,
      @NonNull FrameLayout verifyAccountLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnVerifyEmail = btnVerifyEmail;
    this.btnVerifyPhone = btnVerifyPhone;
    this.linearLayout7 = linearLayout7;
    this.llNoShops = llNoShops;
    this.rvShops = rvShops;
    this.shopData = shopData;
    this.textView65 = textView65;
    this.verifyAccountLayout = verifyAccountLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps it from
    // attaching. Attaching is done just below, so with attachToParent true a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyShopsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break skips the return and lands on the throw below, with id still holding the lookup that
    // failed. For example, if action_bar is found but btn_verify_email is not, the error names
    // btn_verify_email and the remaining seven views are never checked.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // and returns null when rootView is not a ViewGroup.
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_verify_email;
      MaterialButton btnVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyEmail == null) {
        break missingId;
      }

      id = R.id.btn_verify_phone;
      MaterialButton btnVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyPhone == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.ll_no_shops;
      LinearLayout llNoShops = ViewBindings.findChildViewById(rootView, id);
      if (llNoShops == null) {
        break missingId;
      }

      id = R.id.rv_shops;
      RecyclerView rvShops = ViewBindings.findChildViewById(rootView, id);
      if (rvShops == null) {
        break missingId;
      }

      id = R.id.shopData;
      LinearLayout shopData = ViewBindings.findChildViewById(rootView, id);
      if (shopData == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.verify_account_layout;
      FrameLayout verifyAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccountLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all nine lookups pass.
      return new FragmentMyShopsBinding((ConstraintLayout) rootView, actionBar, btnVerifyEmail,
          btnVerifyPhone, linearLayout7, llNoShops, rvShops, shopData, textView65,
          verifyAccountLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
