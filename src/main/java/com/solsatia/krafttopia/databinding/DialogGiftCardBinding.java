/*
 * Wraps an inflated dialog_gift_card layout, whose root is a FrameLayout, in an object that holds
 * ten required descendant views as public final fields. Both inflate overloads inflate the layout
 * and pass its root to bind, which is the only path to the private constructor. bind looks up each
 * id in declaration order and stops at the first one not found. It turns that id into a resource
 * name for the exception message. Once built, the binding's references never change.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;

public final class DialogGiftCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnGetIt;

  @NonNull
  public final MaterialButton btnGoToWallet;

  @NonNull
  public final EditText etCoponCode;

  /**
   * ivClose and ivClose2 use the distinct ids iv_close and iv_close2, so the layout must contain
   * both for bind to succeed.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final ImageView ivGiftCard;

  @NonNull
  public final LinearLayout llAwesomeGifts;

  @NonNull
  public final LinearLayout llGifts;

  @NonNull
  public final TextView tvGiftBalance;

  @NonNull
  public final TextView txtAmount;

  private DialogGiftCardBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnGetIt,
      @NonNull MaterialButton btnGoToWallet, @NonNull EditText etCoponCode,
      @NonNull ImageView ivClose, @NonNull ImageView ivClose2, @NonNull ImageView ivGiftCard,
      @NonNull LinearLayout llAwesomeGifts, @NonNull LinearLayout llGifts,
      @NonNull TextView tvGiftBalance, @NonNull TextView txtAmount) {
    this.rootView = rootView;
    this.btnGetIt = btnGetIt;
    this.btnGoToWallet = btnGoToWallet;
    this.etCoponCode = etCoponCode;
    this.ivClose = ivClose;
    this.ivClose2 = ivClose2;
    this.ivGiftCard = ivGiftCard;
    this.llAwesomeGifts = llAwesomeGifts;
    this.llGifts = llGifts;
    this.tvGiftBalance = tvGiftBalance;
    this.txtAmount = txtAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view passed to bind, already typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static DialogGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays unattached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. The flag is honoured by the addView call that
    // follows, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup's result is cast to its declared type on assignment. For example, a
      // non-EditText view under et_copon_code throws ClassCastException before any null check. A
      // null result instead jumps out with id still set to that view's id.
      id = R.id.btn_get_it;
      MaterialButton btnGetIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGetIt == null) {
        break missingId;
      }

      id = R.id.btn_go_to_wallet;
      MaterialButton btnGoToWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToWallet == null) {
        break missingId;
      }

      id = R.id.et_copon_code;
      EditText etCoponCode = ViewBindings.findChildViewById(rootView, id);
      if (etCoponCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close2;
      ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose2 == null) {
        break missingId;
      }

      id = R.id.iv_gift_card;
      ImageView ivGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCard == null) {
        break missingId;
      }

      id = R.id.ll_awesome_gifts;
      LinearLayout llAwesomeGifts = ViewBindings.findChildViewById(rootView, id);
      if (llAwesomeGifts == null) {
        break missingId;
      }

      id = R.id.ll_gifts;
      LinearLayout llGifts = ViewBindings.findChildViewById(rootView, id);
      if (llGifts == null) {
        break missingId;
      }

      id = R.id.tv_gift_balance;
      TextView tvGiftBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBalance == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the root view itself to be a
      // FrameLayout.
      return new DialogGiftCardBinding((FrameLayout) rootView, btnGetIt, btnGoToWallet, etCoponCode,
          ivClose, ivClose2, ivGiftCard, llAwesomeGifts, llGifts, tvGiftBalance, txtAmount);
    }
    // Yields a name such as com.solsatia.krafttopia:id/iv_close2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
