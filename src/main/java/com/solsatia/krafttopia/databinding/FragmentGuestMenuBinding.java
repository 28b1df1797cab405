/*
 * Gives typed access to the toolbar, the back_sign_In button and the six cards of the
 * fragment_guest_menu layout, whose root is a ConstraintLayout. Both inflate methods end in bind,
 * which checks the eight required views in a fixed order. bind either builds the instance or
 * throws, naming the first missing id. Callers read the public fields afterwards; nothing here
 * attaches listeners or changes the views.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentGuestMenuBinding implements ViewBinding {
  /**
   * This field is cast from the root passed to bind, so a root that is not a ConstraintLayout
   * fails with ClassCastException once all lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton backSignIn;

  @NonNull
  public final MaterialCardView cvAboutUs;

  @NonNull
  public final MaterialCardView cvContactUs;

  @NonNull
  public final MaterialCardView cvCurrency;

  @NonNull
  public final MaterialCardView cvLanguage;

  @NonNull
  public final MaterialCardView cvRatings;

  @NonNull
  public final MaterialCardView cvTermsAndConditions;

  /**
   * The constructor is private: bind is its only caller and passes views it has already
   * null-checked.
   */
  private FragmentGuestMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton backSignIn,
      @NonNull MaterialCardView cvAboutUs, @NonNull MaterialCardView cvContactUs,
      @NonNull MaterialCardView cvCurrency, @NonNull MaterialCardView cvLanguage,
      @NonNull MaterialCardView cvRatings, @NonNull MaterialCardView cvTermsAndConditions) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backSignIn = backSignIn;
    this.cvAboutUs = cvAboutUs;
    this.cvContactUs = cvContactUs;
    this.cvCurrency = cvCurrency;
    this.cvLanguage = cvLanguage;
    this.cvRatings = cvRatings;
    this.cvTermsAndConditions = cvTermsAndConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false, so no parent shapes the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A true attachToParent is honoured by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guest_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_sign_In;
      MaterialButton backSignIn = ViewBindings.findChildViewById(rootView, id);
      if (backSignIn == null) {
        break missingId;
      }

      id = R.id.cv_about_us;
      MaterialCardView cvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (cvAboutUs == null) {
        break missingId;
      }

      id = R.id.cv_contact_us;
      MaterialCardView cvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (cvContactUs == null) {
        break missingId;
      }

      id = R.id.cv_currency;
      MaterialCardView cvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (cvCurrency == null) {
        break missingId;
      }

      id = R.id.cv_language;
      MaterialCardView cvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cvLanguage == null) {
        break missingId;
      }

      id = R.id.cv_ratings;
      MaterialCardView cvRatings = ViewBindings.findChildViewById(rootView, id);
      if (cvRatings == null) {
        break missingId;
      }

      id = R.id.cv_terms_and_conditions;
      MaterialCardView cvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (cvTermsAndConditions == null) {
        break missingId;
      }

      // This is only reached after all eight lookups found a view; a missing one leaves through
      // the break with id still set to it.
      return new FragmentGuestMenuBinding((ConstraintLayout) rootView, actionBar, backSignIn,
          cvAboutUs, cvContactUs, cvCurrency, cvLanguage, cvRatings, cvTermsAndConditions);
    }
    // For example, with cv_currency absent, id still holds R.id.cv_currency, so the message ends
    // with that view's resource name and cv_language onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
