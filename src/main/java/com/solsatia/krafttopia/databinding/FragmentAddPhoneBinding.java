/*
 * Binds the add-phone layout. The inflate methods build the tree from R.layout.fragment_add_phone
 * and pass its root to bind, which looks up the five required child views in order and hands them,
 * with the ConstraintLayout root, to the private constructor. A layout missing any of those IDs
 * fails with a NullPointerException naming the first absent one.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentAddPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar actionBar;

    @NonNull
    public final EditText mobile;

    @NonNull
    public final MaterialButton submitBtn;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView tvCountry;

    /**
     * Private so bind is its only caller; bind passes only views it has already checked for null.
     */
    private FragmentAddPhoneBinding(@NonNull ConstraintLayout rootView,
        @NonNull MaterialToolbar actionBar, @NonNull EditText mobile,
        @NonNull MaterialButton submitBtn, @NonNull TextView textView12,
        @NonNull TextView tvCountry) {
      this.rootView = rootView;
      this.actionBar = actionBar;
      this.mobile = mobile;
      this.submitBtn = submitBtn;
      this.textView12 = textView12;
      this.tvCountry = tvCountry;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentAddPhoneBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates against parent without attaching, so layout params come from parent while bind
      // still receives the layout root; attachToParent set to true with a null parent throws at
      // addView.
      View root = inflater.inflate(R.layout.fragment_add_phone, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentAddPhoneBinding bind(@NonNull View rootView) {
      // Breaks out at the first missing view; its ID is reported below.
      int id;
      // Each failed lookup breaks out of this block with id holding the ID being sought; for
      // example, if mobile is found but submit_btn is not, the message names submit_btn.
      missingId: {
        id = R.id.action_bar;
        MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
        if (actionBar == null) {
          break missingId;
        }

        id = R.id.mobile;
        EditText mobile = ViewBindings.findChildViewById(rootView, id);
        if (mobile == null) {
          break missingId;
        }

        id = R.id.submit_btn;
        MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
        if (submitBtn == null) {
          break missingId;
        }

        id = R.id.textView12;
        TextView textView12 = ViewBindings.findChildViewById(rootView, id);
        if (textView12 == null) {
          break missingId;
        }

        id = R.id.tv_country;
        TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
        if (tvCountry == null) {
          break missingId;
        }

        // Reached only after all five lookups returned views; the cast throws ClassCastException
        // unless the layout root is a ConstraintLayout.
        return new FragmentAddPhoneBinding((ConstraintLayout) rootView, actionBar, mobile,
            submitBtn, textView12, tvCountry);
      }
      // getResourceName gives the readable resource name used in the exception message instead of
      // the raw integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
