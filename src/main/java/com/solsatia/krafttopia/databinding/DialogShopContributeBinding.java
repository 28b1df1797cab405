/*
 * Binds the dialog_shop_contribute layout, whose root is a NestedScrollView, to one search field,
 * two RecyclerViews and a TextView. The path matches the other bindings: inflate creates the tree,
 * and bind checks each required id under the root before calling the constructor. Any absent child
 * stops the lookups and raises a NullPointerException naming its resource.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class DialogShopContributeBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns the scroll container itself rather than a plain
   * View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etSearchShop;

  @NonNull
  public final RecyclerView rvContributedShops;

  @NonNull
  public final RecyclerView rvSelectedContributedShops;

  @NonNull
  public final TextView tvNoShops;

  private DialogShopContributeBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etSearchShop, @NonNull RecyclerView rvContributedShops,
      @NonNull RecyclerView rvSelectedContributedShops, @NonNull TextView tvNoShops) {
    this.rootView = rootView;
    this.etSearchShop = etSearchShop;
    this.rvContributedShops = rvContributedShops;
    this.rvSelectedContributedShops = rvSelectedContributedShops;
    this.tvNoShops = tvNoShops;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopContributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute the root's layout params here; attaching happens
    // separately so both overloads can share this path.
    View root = inflater.inflate(R.layout.dialog_shop_contribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopContributeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    // Four lookups in sequence; a null at any step skips the remaining ones and the constructor.
    missingId: {
      id = R.id.etSearchShop;
      EditText etSearchShop = ViewBindings.findChildViewById(rootView, id);
      if (etSearchShop == null) {
        break missingId;
      }

      id = R.id.rv_contributed_shops;
      RecyclerView rvContributedShops = ViewBindings.findChildViewById(rootView, id);
      if (rvContributedShops == null) {
        break missingId;
      }

      id = R.id.rv_selected_contributed_shops;
      RecyclerView rvSelectedContributedShops = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedContributedShops == null) {
        break missingId;
      }

      id = R.id.tv_no_shops;
      TextView tvNoShops = ViewBindings.findChildViewById(rootView, id);
      if (tvNoShops == null) {
        break missingId;
      }

      // Fails with a ClassCastException if bind is given a root that is not a NestedScrollView.
      return new DialogShopContributeBinding((NestedScrollView) rootView, etSearchShop,
          rvContributedShops, rvSelectedContributedShops, tvNoShops);
    }
    // id holds the last id assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
