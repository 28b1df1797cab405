/*
 * Inflates or wraps the fragment_addresses layout and holds a typed reference to each of its nine
 * named child views, plus the ConstraintLayout root. Both inflate overloads end in bind, which
 * does every lookup and is the only caller of the private constructor, so an instance exists only
 * when all nine views were found. Callers either inflate a fresh tree or pass an already inflated
 * root to bind. They then read the public fields and hand getRoot to the host.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentAddressesBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, whose return type narrows ViewBinding's View
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final LinearLayout emptyData;

  @NonNull
  public final FloatingActionButton fabAddAddress;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView43;

  /**
   * Stores the references as given, with no checks of its own; the non-null guarantee comes from
   * bind, which breaks out before reaching this call if any lookup returns null.
   */
  private FragmentAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnSave,
      @NonNull LinearLayout emptyData, @NonNull FloatingActionButton fabAddAddress,
      @NonNull ImageView imageView19, @NonNull ImageView imageView29,
      @NonNull RecyclerView rvAddresses, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textView43) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnSave = btnSave;
    this.emptyData = emptyData;
    this.fabAddAddress = fabAddAddress;
    this.imageView19 = imageView19;
    this.imageView29 = imageView29;
    this.rvAddresses = rvAddresses;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView43 = textView43;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's layout
    // params from parent but leaves the attaching to the next lines. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming exactly the view that was
    // not found. The block can never end normally because its last statement returns. Example: if
    // btn_save is absent, action_bar succeeds, id equals R.id.btn_save when the break runs, and
    // the seven lookups after it never happen.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.empty_data;
      LinearLayout emptyData = ViewBindings.findChildViewById(rootView, id);
      if (emptyData == null) {
        break missingId;
      }

      id = R.id.fab_add_address;
      FloatingActionButton fabAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (fabAddAddress == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.rv_addresses;
      RecyclerView rvAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvAddresses == null) {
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

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException rather than a missing-view message.
      return new FragmentAddressesBinding((ConstraintLayout) rootView, actionBar, btnSave,
          emptyData, fabAddAddress, imageView19, imageView29, rvAddresses, swipeRefreshLayout,
          textView43);
    }
    // Turns the numeric id into its package:type/entry form, such as a name ending in id/btn_save,
    // so the exception text names the layout entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
