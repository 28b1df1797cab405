/*
 * Binds six child views of one inflated layout, whose root is a LinearLayout, to typed public
 * fields. The inflate overloads inflate the layout and hand the root to bind, which alone calls
 * the private constructor after confirming that every id resolves. A layout lacking any id makes
 * bind throw with that id's name, so no instance ever has a null field.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentRegisterBirthDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btn4thNext;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  /**
   * Declared as MaterialCardView; bind casts the found view to this type, so a different element
   * class in the layout fails with ClassCastException.
   */
  @NonNull
  public final MaterialCardView cvBirthDate;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBirthDate;

  /**
   * Private so instances come only from bind, after each view has been found.
   */
  private FragmentRegisterBirthDateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btn4thNext,
      @NonNull MaterialButton btnDeleteAccount, @NonNull MaterialCardView cvBirthDate,
      @NonNull ImageView ivLogo, @NonNull TextView tvBirthDate) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btn4thNext = btn4thNext;
    this.btnDeleteAccount = btnDeleteAccount;
    this.cvBirthDate = cvBirthDate;
    this.ivLogo = ivLogo;
    this.tvBirthDate = tvBirthDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBirthDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned detached and without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBirthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, so the inflater returns the
    // layout root itself.
    View root = inflater.inflate(R.layout.fragment_register_birth_date, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be a LinearLayout containing every id below among its descendants; otherwise
   * this throws NullPointerException for a missing id or ClassCastException for a root of another
   * type.
   */
  @NonNull
  public static FragmentRegisterBirthDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in order and the block ends at the first miss, so only the earliest missing id,
    // for example btn_4th_next before tv_birth_date, is reported.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_4th_next;
      MaterialButton btn4thNext = ViewBindings.findChildViewById(rootView, id);
      if (btn4thNext == null) {
        break missingId;
      }

      id = R.id.btn_delete_account;
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.cv_birth_date;
      MaterialCardView cvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (cvBirthDate == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Last lookup; failing here means every earlier id was found.
      id = R.id.tv_birth_date;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; casts the root to LinearLayout.
      return new FragmentRegisterBirthDateBinding((LinearLayout) rootView, actionBar, btn4thNext,
          btnDeleteAccount, cvBirthDate, ivLogo, tvBirthDate);
    }
    // id holds the value set before the failed lookup; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
