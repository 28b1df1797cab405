/*
 * Binds the dialog_report layout. inflate builds the tree from the layout resource and passes its
 * FrameLayout root to bind, which looks up two MaterialButtons, an EditText, a LinearLayout and a
 * TextView by id. The result holds these five references and the root, and callers reach the
 * buttons and the text field through its public final fields.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as MaterialButton from the Material Components library; if the layout declares a plain
   * Button here, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnReport;

  /**
   * Only the EditText is held; reading its text and any checks on it are left to callers.
   */
  @NonNull
  public final EditText etDescription;

  /**
   * Required by bind like every other field, so removing this view from the layout breaks bind
   * even if no caller uses it.
   */
  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView tvTitle;

  private DialogReportBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnReport, @NonNull EditText etDescription,
      @NonNull LinearLayout linearLayout7, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReport = btnReport;
    this.etDescription = etDescription;
    this.linearLayout7 = linearLayout7;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attach stays false so the returned view is the layout's root, not parent; with attachToRoot
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_report;
      MaterialButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogReportBinding((FrameLayout) rootView, btnCancel, btnReport, etDescription,
          linearLayout7, tvTitle);
    }
    // Reached when id holds the first null lookup, for example R.id.et_description when both
    // buttons were found; getResourceName gives the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
