/*
 * Binds the dialog_share_shop layout, whose root is a NestedScrollView rather than a FrameLayout,
 * to an object holding that root, an EditText and a RecyclerView. inflate builds the tree and
 * passes the root to bind, which finds both children by id and throws on the first one missing.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class DialogShareShopBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etSearchShop;

  @NonNull
  public final RecyclerView rvShops;

  private DialogShareShopBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etSearchShop, @NonNull RecyclerView rvShops) {
    this.rootView = rootView;
    this.etSearchShop = etSearchShop;
    this.rvShops = rvShops;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attach stays false so bind receives the layout's root, not parent; a true attachToRoot
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_shop, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This id is camel-case, unlike rv_shops, and is referenced exactly as spelled.
      id = R.id.etSearchShop;
      EditText etSearchShop = ViewBindings.findChildViewById(rootView, id);
      if (etSearchShop == null) {
        break missingId;
      }

      id = R.id.rv_shops;
      RecyclerView rvShops = ViewBindings.findChildViewById(rootView, id);
      if (rvShops == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root element is not a NestedScrollView.
      return new DialogShareShopBinding((NestedScrollView) rootView, etSearchShop, rvShops);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
