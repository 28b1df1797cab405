/*
 * Holds typed references to the views of the dialog_add_cart_note layout, whose root is a
 * NestedScrollView. Callers get an instance from inflate, which builds the layout and hands its
 * root to bind, or by calling bind directly on a view tree they already have. bind resolves all
 * fifteen child views by ID before it constructs the object, so an instance exists only when every
 * one was found; otherwise it throws. The fields are final and set once in the private
 * constructor, so they stay tied to the tree they were found in.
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
import com.google.android.material.card.MaterialCardView;

public final class DialogAddCartNoteBinding implements ViewBinding {
  /**
   * The top of the bound tree, kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnAddNote;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ImageView cancelDialog;

  @NonNull
  public final ConstraintLayout clPickImage;

  @NonNull
  public final EditText etDescription;

  /**
   * Bound as a TextView: findChildViewById returns whatever view carries the ID, so if the layout
   * puts another view type there, the assignment in bind fails with ClassCastException rather than
   * yielding null.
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
  public final MaterialCardView mcvDeleteFile;

  @NonNull
  public final TextView tvChangeImage;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final View vSeparator;

  /**
   * Private so that instances come only from bind, after every reference has been checked
   * non-null; the arguments are stored in the same order as the field declarations.
   */
  private DialogAddCartNoteBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnAddNote, @NonNull MaterialButton btnCancel,
      @NonNull ImageView cancelDialog, @NonNull ConstraintLayout clPickImage,
      @NonNull EditText etDescription, @NonNull TextView ivDeleteFile,
      @NonNull ImageView ivPickImage, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout llImageConfigrations, @NonNull LinearLayout llWarning,
      @NonNull MaterialCardView mcvDeleteFile, @NonNull TextView tvChangeImage,
      @NonNull TextView tvFileName, @NonNull TextView tvNote, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btnAddNote = btnAddNote;
    this.btnCancel = btnCancel;
    this.cancelDialog = cancelDialog;
    this.clPickImage = clPickImage;
    this.etDescription = etDescription;
    this.ivDeleteFile = ivDeleteFile;
    this.ivPickImage = ivPickImage;
    this.linearLayout7 = linearLayout7;
    this.llImageConfigrations = llImageConfigrations;
    this.llWarning = llWarning;
    this.mcvDeleteFile = mcvDeleteFile;
    this.tvChangeImage = tvChangeImage;
    this.tvFileName = tvFileName;
    this.tvNote = tvNote;
    this.vSeparator = vSeparator;
  }

  /**
   * Returns the exact view that was passed to bind, typed as the layout's NestedScrollView root.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCartNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's own layout width and height attributes are
    // not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCartNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; false keeps
    // the inflater from attaching, so attaching happens only in the explicit step below.
    View root = inflater.inflate(R.layout.dialog_add_cart_note, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the binding is built from root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCartNoteBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup jumps straight past the return to the error code, with id still holding
    // the ID that failed; if tv_file_name and tv_note were both absent, the search stops at
    // tv_file_name and only that ID appears in the message.
    missingId: {
      id = R.id.btn_add_note;
      AppCompatButton btnAddNote = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNote == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      id = R.id.mcv_delete_file;
      MaterialCardView mcvDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (mcvDeleteFile == null) {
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

      // Reaching here means all lookups succeeded; the cast assumes the root is a NestedScrollView
      // and throws ClassCastException when bind is given any other root type.
      return new DialogAddCartNoteBinding((NestedScrollView) rootView, btnAddNote, btnCancel,
          cancelDialog, clPickImage, etDescription, ivDeleteFile, ivPickImage, linearLayout7,
          llImageConfigrations, llWarning, mcvDeleteFile, tvChangeImage, tvFileName, tvNote,
          vSeparator);
    }
    // getResourceName turns the numeric ID into its full resource name, ending in id/ and the
    // entry name, so the message points at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
