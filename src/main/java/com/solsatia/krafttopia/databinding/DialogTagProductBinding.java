/*
 * Gives typed access to the dialog_tag_product layout: an EditText, a RecyclerView and a TextView
 * under a LinearLayout root. bind looks up the three by id in that order. It returns an immutable
 * instance when all exist and otherwise throws a NullPointerException that names the first missing
 * id.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class DialogTagProductBinding implements ViewBinding {
  /**
   * Top LinearLayout, exposed only through getRoot; it is the view passed to bind, cast after the
   * checks.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchProduct;

  @NonNull
  public final RecyclerView rvTaggedProducts;

  @NonNull
  public final TextView tvNoProducts;

  private DialogTagProductBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchProduct, @NonNull RecyclerView rvTaggedProducts,
      @NonNull TextView tvNoProducts) {
    this.rootView = rootView;
    this.etSearchProduct = etSearchProduct;
    this.rvTaggedProducts = rvTaggedProducts;
    this.tvNoProducts = tvNoProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTagProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTagProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated unattached. If attachToParent is true it is added to parent next, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_tag_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTagProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Search order matters only for the error: if both etSearchProduct and tv_no_products are
      // absent, the message names etSearchProduct because it is checked first.
      id = R.id.etSearchProduct;
      EditText etSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProduct == null) {
        break missingId;
      }

      id = R.id.rv_tagged_products;
      RecyclerView rvTaggedProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvTaggedProducts == null) {
        break missingId;
      }

      id = R.id.tv_no_products;
      TextView tvNoProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvNoProducts == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException rather than the
      // missing-view error.
      return new DialogTagProductBinding((LinearLayout) rootView, etSearchProduct, rvTaggedProducts,
          tvNoProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
