/*
 * Shows one transaction's details, requested from the server through TransactionDetailsPresenter.
 * When opened with a notification id, it requests at once and sends that id along. When opened
 * without one, it first shows a WalletPasswordDialog, requests only from the dialog's callback,
 * and pops itself if the dialog is dismissed. The presenter delivers the response to
 * onTransactionDetailsResponse through the callback registered in initObserves.
 */
package com.solsatia.krafttopia.ui.fragments.transaction_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentTransactionDetailsBinding;
import com.solsatia.krafttopia.domain.models.responses.TransactionDetailsResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.wallet_password.WalletPasswordDialog;

import java.util.HashMap;

public class TransactionDetailsFragment extends BaseFragment {
    private final String transactionId;
    private final TransactionDetailsPresenter presenter = new TransactionDetailsPresenter();
    private FragmentTransactionDetailsBinding binding;
    /**
     * Null unless the two-argument constructor was used; that null decides whether the password
     * dialog is shown first.
     */
    private String notificationId;
    private WalletPasswordDialog walletPasswordDialog;

    public TransactionDetailsFragment(String transactionId) {
        this.transactionId = transactionId;
    }

    public TransactionDetailsFragment(String transactionId, long notificationId) {
        this.transactionId = transactionId;
        this.notificationId = String.valueOf(notificationId);
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentTransactionDetailsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void init() {
        // The callback is registered before any request, so the presenter has a target when a
        // response arrives.
        initObserves();

        if (notificationId == null) {
            if (walletPasswordDialog == null) {
                // The password and data passed back by the dialog are not used here; the request
                // map carries only the ids.
                walletPasswordDialog = new WalletPasswordDialog(getParentFragmentManager(), (password, data) -> {
                    requestTransactionDetails();
                });

                walletPasswordDialog.setOnDismissHandler(() -> {
                    popFragment();
                });
            }
            walletPasswordDialog.showDialog();
        } else
            requestTransactionDetails();
    }


    private void onTransactionDetailsResponse(TransactionDetailsResponse transactionDetailsResponse) {

    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void initObserves() {
        presenter.setTransactionDetailsResponseMutableLiveData(this::onTransactionDetailsResponse);
    }

    /**
     * Example: built with ("42", 7L), the map holds transaction_id=42, shop_id from
     * PreferencesHelper and notification_id=7. Built with ("42"), it holds only the first two.
     */
    private void requestTransactionDetails() {
        HashMap<String, String> map = new HashMap<>();
        map.put("transaction_id", transactionId);
        map.put("shop_id", PreferencesHelper.getShopId());
        if (notificationId != null)
            map.put("notification_id", notificationId);
        presenter.requestTransactionDetails(map);
    }
}
