/*
 * Bottom sheet fragment confirming that a product went into the cart, showing its name and its
 * price with currency. onCreateView sets the views and registers a callback with a
 * ProductDetailsPresenter. Each onResume asks that presenter for the account status of the shop id
 * in preferences. The response refreshes the cart and notification counts, the stored gender and
 * the profile image. The continue and view-cart buttons call Listener and close the sheet, and
 * every dismissal ends in onSuccessDialogDismissed.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.DialogSuccessAddToCartBinding;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.ui.base.BaseBottomSheetDialogFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsPresenter;

import java.util.HashMap;

public class SuccessAddToCartDialog extends BaseBottomSheetDialogFragment {

    private final String productName;
    private final String productPrice;
    private final String productCurrency;
    private DialogSuccessAddToCartBinding binding;
    private static final String TAG = "SuccessAddToCartDialog";
    private Listener listener;
    private final ProductDetailsPresenter presenter = new ProductDetailsPresenter();
    /**
     * Kept so that showDialog can show the fragment without the caller passing a manager again.
     */
    private final FragmentManager fragmentManager;

    public SuccessAddToCartDialog(FragmentManager fragmentManager, String productName, String productPrice, String productCurrency) {
        this.productName = productName;
        this.productPrice = productPrice;
        this.productCurrency = productCurrency;
        this.fragmentManager = fragmentManager;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Sends a map holding only shop_id, read from preferences at call time.
     */
    private void requestAccountStatus() {
        HashMap<String, String> data = new HashMap<>();
        data.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAccountStatus(data);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after super.onDismiss, for button taps and any other way of closing, if a listener
        // was set.
        if (listener != null) listener.onSuccessDialogDismissed();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Ignores another show while the sheet is already up, so repeated adds do not stack
        // copies.
        if (getDialog() != null && getDialog().isShowing()) {
            Log.e(TAG, "show: alo");
            return;
        }
        super.show(manager, tag);
    }

    public void showDialog() {
        this.show(fragmentManager, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogSuccessAddToCartBinding.inflate(inflater, container, false);
        setupViews();
        // Registered here, before onResume sends the first request, so the first response has a
        // receiver.
        presenter.setAccountStatusResponseMutableLiveData(this::onAccountStatusResponse);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the counts refresh each time the sheet comes back to the
        // foreground.
        requestAccountStatus();
    }

    private void onAccountStatusResponse(AccountStatusResponse response) {
        setCartCount(response.getData().getCarts());
        setNotificationsCount(response.getData().getNotifications());
        PreferencesHelper.putUserGender(response.getData().getInfoContainer().getGender());
        setProfileImage(response.getData().getInfoContainer().getProfileUrl());
        Log.e(TAG, "onAccountStatusResponse: " + response.getData().getCarts());
    }

    void setupViews() {
        binding.tvName.setText(productName);
        // Joined with one space, e.g. "25.00" and "USD" give "25.00 USD".
        binding.tvTotalPrice.setText(productPrice + " " + productCurrency);
        binding.btnContinueShopping.setOnClickListener(view -> {
            dismiss();
        });
        // Tells the listener before closing; setListener must have been called first, as the
        // listener is used without a null check.
        binding.btnContinueShopping.setOnClickListener(view -> {
            listener.continueShopping();
            dismiss();
        });
        // Same order: the listener first, then dismiss, which in turn leads to
        // onSuccessDialogDismissed.
        binding.btnViewCart.setOnClickListener(view -> {
            listener.onGoToCart();
            dismiss();
        });
    }

    public interface Listener {
        void continueShopping();
        void onGoToCart();
        void onSuccessDialogDismissed();
    }
}
