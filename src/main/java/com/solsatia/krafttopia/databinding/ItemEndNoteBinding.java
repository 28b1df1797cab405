/*
 * Wraps the item_end_note layout, which exposes no child views, so inflate and bind only produce
 * an object holding the root LinearLayout.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solsatia.krafttopia.R;

public final class ItemEndNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemEndNoteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEndNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEndNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_end_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEndNoteBinding bind(@NonNull View rootView) {
    // The check runs despite the @NonNull annotation, which is not enforced at run time. A null
    // argument fails here with the message "rootView" instead of passing into the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookups are done, so any LinearLayout root binds and any other class throws
    // ClassCastException.
    return new ItemEndNoteBinding((LinearLayout) rootView);
  }
}
