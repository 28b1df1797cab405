/*
 * Binds R.layout.dialog_product_note, exposing a MaterialToolbar, a close icon, a LinearLayout,
 * two text views and a separator as final fields. inflate creates the tree and hands it to bind.
 * bind resolves six ids beneath the FrameLayout root in order and either throws naming the first
 * missing one or builds the binding through the private constructor.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class DialogProductNoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as MaterialToolbar, so bind fails with ClassCastException if the view under action_bar
   * has another class.
   */
  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final ImageView ivClose;

  /**
   * Named after its id, R.id.linearLayout7; renaming the id changes this field name.
   */
  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvReturnDays;

  /**
   * Plain View, so any view class under v_separator satisfies bind.
   */
  @NonNull
  public final View vSeparator;

  private DialogProductNoteBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearLayout7, @NonNull TextView tvNote,
      @NonNull TextView tvReturnDays, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivClose = ivClose;
    this.linearLayout7 = linearLayout7;
    this.tvNote = tvNote;
    this.tvReturnDays = tvReturnDays;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is left to the check below so the return
    // value stays the inflated root.
    View root = inflater.inflate(R.layout.dialog_product_note, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order, and the first null breaks out to the throw.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_return_days;
      TextView tvReturnDays = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnDays == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast requires a FrameLayout root.
      return new DialogProductNoteBinding((FrameLayout) rootView, actionBar, ivClose, linearLayout7,
          tvNote, tvReturnDays, vSeparator);
    }
    // Example: a layout without tv_return_days leaves id at R.id.tv_return_days, so the message
    // ends in id/tv_return_days.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
