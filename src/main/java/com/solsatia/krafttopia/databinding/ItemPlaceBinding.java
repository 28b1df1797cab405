/*
 * Wraps the item_place layout, whose root is itself a MaterialButton, so bind needs no child
 * lookups and just casts the root and stores it as both the root and btnPlace.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;

public final class ItemPlaceBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton btnPlace;

  private ItemPlaceBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton btnPlace) {
    this.rootView = rootView;
    this.btnPlace = btnPlace;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceBinding bind(@NonNull View rootView) {
    // With no children to search, a null root is the only thing checked before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btnPlace and rootView end up as the same object; a root of any other type throws
    // ClassCastException here.
    MaterialButton btnPlace = (MaterialButton) rootView;

    return new ItemPlaceBinding((MaterialButton) rootView, btnPlace);
  }
}
