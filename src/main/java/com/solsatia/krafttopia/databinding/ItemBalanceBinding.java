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

import com.google.android.material.card.MaterialCardView;
import com.solsatia.krafttopia.R;

/**
 * Views of item_balance: one wallet balance card.
 */
public final class ItemBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvWalletQr;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivInvisibleBalance;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final ImageView ivVisibleBalance;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvHiddenBalance;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private ItemBalanceBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvWalletQr,
      @NonNull ImageView ivDots, @NonNull ImageView ivInvisibleBalance, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivUserImage, @NonNull ImageView ivVisibleBalance,
      @NonNull TextView tvCurrency, @NonNull TextView tvHiddenBalance, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cvWalletQr = cvWalletQr;
    this.ivDots = ivDots;
    this.ivInvisibleBalance = ivInvisibleBalance;
    this.ivQrCode = ivQrCode;
    this.ivUserImage = ivUserImage;
    this.ivVisibleBalance = ivVisibleBalance;
    this.tvCurrency = tvCurrency;
    this.tvHiddenBalance = tvHiddenBalance;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cv_wallet_qr;
      MaterialCardView cvWalletQr = ViewBindings.findChildViewById(rootView, id);
      if (cvWalletQr == null) {
        break missingId;
      }

      id = R.id.iv_dots;
      ImageView ivDots = ViewBindings.findChildViewById(rootView, id);
      if (ivDots == null) {
        break missingId;
      }

      id = R.id.iv_invisible_balance;
      ImageView ivInvisibleBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivInvisibleBalance == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.iv_visible_balance;
      ImageView ivVisibleBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivVisibleBalance == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_hidden_balance;
      TextView tvHiddenBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenBalance == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemBalanceBinding((LinearLayout) rootView, cvWalletQr, ivDots, ivInvisibleBalance,
          ivQrCode, ivUserImage, ivVisibleBalance, tvCurrency, tvHiddenBalance, tvPrice, tvTitle,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
