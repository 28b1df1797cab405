/*
 * Binds the phones layout, R.layout.fragment_phones, to an object holding eight typed child views
 * under a ConstraintLayout root. The inflate overloads create the tree and delegate to bind, so
 * every instance passes through the same lookups. bind resolves each id in turn, stops at the
 * first one it cannot find, and throws a NullPointerException naming that resource. The resulting
 * fields are final and fixed for the life of the object.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentPhonesBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the very view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight public references are set only by the constructor, and bind calls it only after each
   * lookup succeeded, so none of them is null.
   */
  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnAddMobile;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView rvPhones;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView43;

  /**
   * Private; bind is the sole caller and passes only resolved views.
   */
  private FragmentPhonesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnAddMobile,
      @NonNull MaterialButton btnSave, @NonNull ImageView imageView19, @NonNull LinearLayout noData,
      @NonNull RecyclerView rvPhones, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textView43) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnAddMobile = btnAddMobile;
    this.btnSave = btnSave;
    this.imageView19 = imageView19;
    this.noData = noData;
    this.rvPhones = rvPhones;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView43 = textView43;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached and without parent layout params, so the caller is responsible for
    // placing getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so root is the layout's own top view; the optional parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_phones, parent, false);
    // A true flag calls addView on parent, which therefore must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_add_mobile;
      MaterialButton btnAddMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMobile == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rv_phones;
      RecyclerView rvPhones = ViewBindings.findChildViewById(rootView, id);
      if (rvPhones == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top view is not a ConstraintLayout, before
      // any binding is returned.
      return new FragmentPhonesBinding((ConstraintLayout) rootView, actionBar, btnAddMobile,
          btnSave, imageView19, noData, rvPhones, swipeRefreshLayout, textView43);
    }
    // id keeps the value of the lookup that broke out; e.g. if noData is missing, the four lookups
    // before it succeed and the message names R.id.noData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
