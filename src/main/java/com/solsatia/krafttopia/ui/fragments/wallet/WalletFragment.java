/*
 * Shows a wallet: its balances in a horizontal list that snaps one card at a time, and its last
 * transactions, taken from the WalletResponse.Data passed to the constructor. The action buttons
 * push other screens, passing walletPassword and, for transfers, the current data. When a pushed
 * screen reports a result through onFragmentResult, the wallet is fetched again with the shop id
 * and password, and onWalletResponse replaces data and redraws both lists through setWalletData.
 */
package com.solsatia.krafttopia.ui.fragments.wallet;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.PagerSnapHelper;

import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentWalletBinding;
import com.solsatia.krafttopia.domain.models.beans.Transaction;
import com.solsatia.krafttopia.domain.models.responses.WalletResponse;
import com.solsatia.krafttopia.ui.adapters.BalancesAdapter;
import com.solsatia.krafttopia.ui.adapters.TransactionNewAdapter;
import com.solsatia.krafttopia.ui.adapters.TransactionsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.recharge.RechargeFragment;
import com.solsatia.krafttopia.ui.fragments.reset_pin_code.ResetPinCodeFragment;
import com.solsatia.krafttopia.ui.fragments.transactions.TransactionNewFragment;
import com.solsatia.krafttopia.ui.fragments.transactions.TransactionsFragment;
import com.solsatia.krafttopia.ui.fragments.transfer.TransferFragment;
import com.solsatia.krafttopia.ui.fragments.wallet_qr.WalletQRFragment;

import java.util.HashMap;

public class WalletFragment extends BaseFragment implements TransactionsAdapter.Listener {

    private final WalletPresenter presenter = new WalletPresenter();
    /**
     * Needed for every refetch and handed on to the transfer and transaction screens.
     */
    private final String walletPassword;
    private FragmentWalletBinding binding;
    private BalancesAdapter balancesAdapter;
    private TransactionNewAdapter transactionAdapter;

    /**
     * Starts as the constructor value and is replaced by each wallet response, so later clicks
     * pass the newest data.
     */
    private WalletResponse.Data data;

    public WalletFragment(String walletPassword, WalletResponse.Data data) {
        this.walletPassword = walletPassword;
        this.data = data;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept after onDestroyView, so init and the first setWalletData run once
        // per fragment instance and not each time the view comes back.
        if (binding == null) {
            binding = FragmentWalletBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    /**
     * Sets up the listeners and adapters and shows the wallet data passed to the fragment.
     */
    private void init() {
        onProfileImageChange();
        // Registered before any request, because the presenter calls setValue on this callback
        // when the wallet response arrives.
        presenter.setWalletResponseMutableLiveData(this::onWalletResponse);
        binding.btnRecharge.setOnClickListener(this::onRechargeClick);
        binding.btnTransfer.setOnClickListener(this::onTransferClick);
        binding.btnTransactions.setOnClickListener(this::onTransactionsClick);
        binding.cardChangePasscode.setOnClickListener(this::onChangePasscodeClick);
        binding.tvSeeAll.setOnClickListener( this::onSeeAllTransactionClick);
        balancesAdapter = new BalancesAdapter(getContext());
        binding.rvBalances.setAdapter(balancesAdapter);
        // Snaps the balances list so one card comes to rest at a time, like pages.
        new PagerSnapHelper().attachToRecyclerView(binding.rvBalances);
        transactionAdapter = new TransactionNewAdapter(getContext());
        binding.rvTransactions.setAdapter(transactionAdapter);
        setWalletData();
    }

    /**
     * Shows the balances and the last transactions,
     * or the no transactions message if there are none.
     */
    private void setWalletData() {
        // data and its last transactions list must not be null here; setWalletData runs first from
        // init with the constructor value.
        balancesAdapter.setData(data.getBalances());
        balancesAdapter.setQrId(data);
        Log.e("setWalletData: ",data.getLast_transactions().size()+"");

        // An empty list hides both the list and the see-all link and shows the no-transaction
        // image and text instead.
        if (data.getLast_transactions().isEmpty()) {
            binding.tvSeeAll.setVisibility(View.GONE);
            binding.rvTransactions.setVisibility(View.GONE);
            binding.ivNoTransaction.setVisibility(View.VISIBLE);
            binding.tvNoTransaction.setVisibility(View.VISIBLE);
        } else {
            binding.tvSeeAll.setVisibility(View.VISIBLE);
            binding.rvTransactions.setVisibility(View.VISIBLE);
            binding.ivNoTransaction.setVisibility(View.GONE);
            binding.tvNoTransaction.setVisibility(View.GONE);
            // Clearing before adding makes a refetched list replace the old rows instead of being
            // appended to them.
            transactionAdapter.clear();
            transactionAdapter.addData(data.getLast_transactions());
            // Set true once the rows are in; requestWallet sets it back to false before fetching
            // again.
            transactionAdapter.setFinishedLoading(true);
        }


    }

    /**
     * Called with the wallet response; shows the new wallet data.
     * @param response wallet response
     */

    private void onWalletResponse(WalletResponse response) {
        // Replaces the shown data; any click made after this passes the new data to the next
        // screen.
        data = response.getData();
        setWalletData();
    }




    private void onWalletQRClick(View view) {
        pushFragment(new WalletQRFragment(data));
    }

    private void onChangePasscodeClick(View view) {
        pushFragment(new ResetPinCodeFragment(ResetPinCodeFragment.VisibleView.NATIONAL_ID));
    }  private void onSeeAllTransactionClick(View view) {
        // Both transaction screens receive walletPassword.
        pushFragment(new TransactionNewFragment(walletPassword));
    }


    private void onTransactionsClick(View view) {
        pushFragment(new TransactionsFragment(walletPassword));
    }

    private void onTransferClick(View view) {
        pushFragment(new TransferFragment(walletPassword,data));
    }

    @Override
    protected void onFragmentResult() {
        // A result from a pushed screen triggers a fresh wallet request, so balances and
        // transactions reflect what that screen did.
        requestWallet();
    }

    private void requestWallet() {
        // The adapter is put back into its loading state before the request; setWalletData sets it
        // to finished again once the new rows are added.
        transactionAdapter.setFinishedLoading(false);
        final HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", PreferencesHelper.getShopId());
        // The password is sent with the shop id on each wallet request.
        map.put("password", walletPassword);
        presenter.requestWallet(map);
    }


    @Override
    public void onTransactionClick(Transaction order) {

    }

    /**
     * if user click on recharge btn  it will go to recharge fragment
     * @param view clicked view
     */

    private void onRechargeClick(View view) {
        pushFragment(new RechargeFragment());
    }
}
