/*
 * Binds the dialog_countries layout to its FrameLayout root and three required children: a
 * RecyclerView, an ImageView and a TextView. Creation runs inflate, then bind, then the private
 * constructor. A missing child ends in a NullPointerException naming its ID instead of a binding.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class DialogCountriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView categoryRec;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  /**
   * Only bind reaches this, with every argument already checked against null.
   */
  private DialogCountriesBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView categoryRec,
      @NonNull ImageView close, @NonNull TextView title) {
    this.rootView = rootView;
    this.categoryRec = categoryRec;
    this.close = close;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself, whereas attaching during inflation would
    // return parent instead. The root is added to parent afterwards only when requested.
    View root = inflater.inflate(R.layout.dialog_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_rec;
      RecyclerView categoryRec = ViewBindings.findChildViewById(rootView, id);
      if (categoryRec == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogCountriesBinding((FrameLayout) rootView, categoryRec, close, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the full resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
