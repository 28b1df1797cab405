/*
 * Binds the fragment_login layout, whose root is a LinearLayout, to 16 views: buttons, cards, the
 * email and password fields, and several text and image views. inflate inflates the layout with
 * attachToRoot false, optionally adds the root to a parent, and passes it to bind. bind resolves
 * the 16 ids one by one under that root and hands them to the private constructor only when none
 * is missing. A missing id ends the process with a NullPointerException that names it, so no
 * instance ever holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The view passed to bind, returned as a LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnChooseAnotherAccount;

  @NonNull
  public final MaterialButton btnContinueAsGuest;

  @NonNull
  public final MaterialButton btnFacebook;

  @NonNull
  public final MaterialCardView cardGoogle;

  @NonNull
  public final MaterialCardView cvEmailContainer;

  @NonNull
  public final MaterialCardView cvPasswordContainer;

  /**
   * A plain EditText, while etPassword below is a TextInputEditText. bind assigns each lookup to
   * its declared type, so any change to a view's class in the layout must be matched here.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed MaterialCardView, so the view at ll_loading must be a MaterialCardView or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final MaterialCardView llLoading;

  @NonNull
  public final LinearLayout llOrSignInWith;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvOrSignInWith;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Private; bind is the only caller and passes the 16 views in the same order as these
   * parameters. Four buttons, four cards and four text views share types, so a reordering would
   * still compile and bind the wrong views.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnChooseAnotherAccount, @NonNull MaterialButton btnContinueAsGuest,
      @NonNull MaterialButton btnFacebook, @NonNull MaterialCardView cardGoogle,
      @NonNull MaterialCardView cvEmailContainer, @NonNull MaterialCardView cvPasswordContainer,
      @NonNull EditText etEmail, @NonNull TextInputEditText etPassword,
      @NonNull TextView forgotPassword, @NonNull ImageView imageView,
      @NonNull MaterialCardView llLoading, @NonNull LinearLayout llOrSignInWith,
      @NonNull MaterialButton loginBtn, @NonNull TextView tv2, @NonNull TextView tvOrSignInWith,
      @NonNull TextView tvSignUp) {
    this.rootView = rootView;
    this.btnChooseAnotherAccount = btnChooseAnotherAccount;
    this.btnContinueAsGuest = btnContinueAsGuest;
    this.btnFacebook = btnFacebook;
    this.cardGoogle = cardGoogle;
    this.cvEmailContainer = cvEmailContainer;
    this.cvPasswordContainer = cvPasswordContainer;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.forgotPassword = forgotPassword;
    this.imageView = imageView;
    this.llLoading = llLoading;
    this.llOrSignInWith = llOrSignInWith;
    this.loginBtn = loginBtn;
    this.tv2 = tv2;
    this.tvOrSignInWith = tvOrSignInWith;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is returned unattached, and its layout attributes have no parent to
   * be turned into layout params.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's LinearLayout root. With true it
    // would return parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById returns the view with this id beneath rootView, or null. Its generic
      // result is cast to MaterialButton at the assignment, so a view of another class throws
      // ClassCastException rather than counting as missing.
      id = R.id.btn_choose_another_account;
      MaterialButton btnChooseAnotherAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseAnotherAccount == null) {
        break missingId;
      }

      id = R.id.btn_continue_as_guest;
      MaterialButton btnContinueAsGuest = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueAsGuest == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      MaterialButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.card_google;
      MaterialCardView cardGoogle = ViewBindings.findChildViewById(rootView, id);
      if (cardGoogle == null) {
        break missingId;
      }

      id = R.id.cv_email_container;
      MaterialCardView cvEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvEmailContainer == null) {
        break missingId;
      }

      id = R.id.cv_password_container;
      MaterialCardView cvPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvPasswordContainer == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      MaterialCardView llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_or_sign_in_with;
      LinearLayout llOrSignInWith = ViewBindings.findChildViewById(rootView, id);
      if (llOrSignInWith == null) {
        break missingId;
      }

      id = R.id.login_btn;
      MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_or_sign_in_with;
      TextView tvOrSignInWith = ViewBindings.findChildViewById(rootView, id);
      if (tvOrSignInWith == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all 16 lookups pass; a root of another class
      // fails here with ClassCastException.
      return new FragmentLoginBinding((LinearLayout) rootView, btnChooseAnotherAccount,
          btnContinueAsGuest, btnFacebook, cardGoogle, cvEmailContainer, cvPasswordContainer,
          etEmail, etPassword, forgotPassword, imageView, llLoading, llOrSignInWith, loginBtn, tv2,
          tvOrSignInWith, tvSignUp);
    }
    // id is the first lookup that failed, e.g. "com.solsatia.krafttopia:id/tv_sign_up" when
    // only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind get it without declaring it. The
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
