/*
 * Wraps an inflated dialog_edit_cart_note layout, whose root is a NestedScrollView, in an object
 * that holds fourteen required descendant views as public final fields. inflate builds the view
 * tree and passes its root to bind. bind resolves each id in a fixed sequence and calls the
 * constructor only after all fourteen are found. Callers read the fields directly, and nothing
 * here changes them after construction.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;

public final class DialogEditCartNoteBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final ImageView cancelDialog;

  @NonNull
  public final ConstraintLayout clPickImage;

  @NonNull
  public final EditText etDescription;

  /**
   * Bound to id iv_delete_file but declared as a TextView, so bind accepts that view only if it is
   * a TextView or a subclass.
   */
  @NonNull
  public final TextView ivDeleteFile;

  @NonNull
  public final ImageView ivPickImage;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout llImageConfigrations;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final TextView tvChangeImage;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvNote;

  /**
   * Declared as plain View, so v_separator may be any view type.
   */
  @NonNull
  public final View vSeparator;

  private DialogEditCartNoteBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnCancel, @NonNull AppCompatButton btnDone,
      @NonNull ImageView cancelDialog, @NonNull ConstraintLayout clPickImage,
      @NonNull EditText etDescription, @NonNull TextView ivDeleteFile,
      @NonNull ImageView ivPickImage, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout llImageConfigrations, @NonNull LinearLayout llWarning,
      @NonNull TextView tvChangeImage, @NonNull TextView tvFileName, @NonNull TextView tvNote,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.cancelDialog = cancelDialog;
    this.clPickImage = clPickImage;
    this.etDescription = etDescription;
    this.ivDeleteFile = ivDeleteFile;
    this.ivPickImage = ivPickImage;
    this.linearLayout7 = linearLayout7;
    this.llImageConfigrations = llImageConfigrations;
    this.llWarning = llWarning;
    this.tvChangeImage = tvChangeImage;
    this.tvFileName = tvFileName;
    this.tvNote = tvNote;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the exact view passed to bind, typed as NestedScrollView so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogEditCartNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false). The root stays detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCartNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take layout params from it without
    // being added. The addView below attaches it only when asked, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_edit_cart_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCartNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are absent the message names the earliest
    // one. For example, with et_description and tv_note both gone it reports et_description. Each
    // assignment casts the found view to its declared type, so a view of the wrong class throws
    // ClassCastException instead of reaching the null check.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cancel_dialog;
      ImageView cancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialog == null) {
        break missingId;
      }

      id = R.id.cl_pick_image;
      ConstraintLayout clPickImage = ViewBindings.findChildViewById(rootView, id);
      if (clPickImage == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.iv_delete_file;
      TextView ivDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteFile == null) {
        break missingId;
      }

      id = R.id.iv_pick_image;
      ImageView ivPickImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPickImage == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.ll_image_configrations;
      LinearLayout llImageConfigrations = ViewBindings.findChildViewById(rootView, id);
      if (llImageConfigrations == null) {
        break missingId;
      }

      id = R.id.ll_warning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.tv_change_image;
      TextView tvChangeImage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeImage == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView, and getRoot later returns this
      // same object.
      return new DialogEditCartNoteBinding((NestedScrollView) rootView, btnCancel, btnDone,
          cancelDialog, clPickImage, etDescription, ivDeleteFile, ivPickImage, linearLayout7,
          llImageConfigrations, llWarning, tvChangeImage, tvFileName, tvNote, vSeparator);
    }
    // Turns the numeric id into its full resource name, e.g.
    // com.solsatia.krafttopia:id/tv_note, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
