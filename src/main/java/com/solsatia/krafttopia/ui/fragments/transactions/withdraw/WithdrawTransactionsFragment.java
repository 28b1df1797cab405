/*
 * Shows the shop's withdraw transactions as a paged list with pull-to-refresh. On first view
 * creation it registers the presenter callback, builds the adapter and scroll listener, and
 * requests page 1. Each load-more event requests the listener's page, and each response is
 * appended to the adapter. The adapter then decides whether the data or empty view shows.
 * Pull-to-refresh resets everything and starts again from page 1, and tapping a row opens order
 * details or the other party's profile.
 */
package com.solsatia.krafttopia.ui.fragments.transactions.withdraw;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentWithdrawTransactionsBinding;
import com.solsatia.krafttopia.domain.models.beans.Transaction;
import com.solsatia.krafttopia.domain.models.responses.TransactionsResponse;
import com.solsatia.krafttopia.ui.adapters.TransactionsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.order_details.OrderDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;

import java.util.HashMap;

public class WithdrawTransactionsFragment extends BaseFragment implements TransactionsAdapter.Listener {

    private final WithdrawTransactionsPresenter presenter = new WithdrawTransactionsPresenter();
    /**
     * Sent as the "password" parameter of every page request.
     */
    private final String walletPassword;
    private FragmentWithdrawTransactionsBinding binding;

    private TransactionsAdapter transactionsAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Page to request next: 1 on init and on reset, otherwise the page passed to onLoadMore.
     */
    private int currentPage;

    public WithdrawTransactionsFragment(String walletPassword) {
        this.walletPassword = walletPassword;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept when the view is recreated, so init and its first request run once
        // per fragment instance, and later calls return the same root.
        if (binding == null) {
            binding = FragmentWithdrawTransactionsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setWithdrawTransactionsResponseMutableLiveData(this::onTransactionsResponse);
    }

    private void init() {
        initObserves();
        initAdapter();

        // The refresh spinner is hidden at once; the loading container that resetList shows covers
        // the wait instead.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetList();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        currentPage = 1;
        requestTransactions();
    }

    public void clear() {
        transactionsAdapter.clear();
    }

    private void initAdapter() {
        transactionsAdapter = new TransactionsAdapter(this, false);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                WithdrawTransactionsFragment.this.currentPage = page;
                requestTransactions();
            }
        };
        binding.rvTransactions.setAdapter(transactionsAdapter);
        binding.rvTransactions.addOnScrollListener(endlessRecyclerViewScrollListener);
        // Sets the data and empty views from the adapter's state before any response arrives.
        // onTransactionsResponse recomputes both after every page.
        binding.llDataContainer.setVisibility(transactionsAdapter.isEmpty() ? View.GONE :View.VISIBLE );
        binding.llNoTransactions.setVisibility(!transactionsAdapter.isEmpty() ? View.GONE :View.VISIBLE);
    }

    private void requestTransactions() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", String.valueOf(currentPage));
        hashMap.put("re_type", "withdraw");
        hashMap.put("shop_id", PreferencesHelper.getShopId());
        hashMap.put("password", walletPassword);
        presenter.requestWithdrawTransactions(hashMap);
    }

    public void onTransactionsResponse(TransactionsResponse transactionsResponse) {
        binding.llTransactionsLoadingContainer.setVisibility(View.GONE);
        // A page with fewer than 5 items marks loading as finished: 2 items sets true, a full page
        // of 5 leaves it false.
        transactionsAdapter.setFinishedLoading(transactionsResponse.getData().getListItems().size()< 5);
        transactionsAdapter.addData(transactionsResponse.getData().getListItems());
        binding.llDataContainer.setVisibility(transactionsAdapter.isEmpty() ? View.GONE :View.VISIBLE );
        binding.llNoTransactions.setVisibility(transactionsAdapter.isEmpty() ? View.VISIBLE :View.GONE);
    }

    /**
     * The page, the scroll listener state and the adapter are all reset before page 1 is
     * requested, so the new first page is not appended after old rows.
     */
    private void resetList() {
        binding.llTransactionsLoadingContainer.setVisibility(View.VISIBLE);
        presenter.clear();
        currentPage = 1;
        endlessRecyclerViewScrollListener.resetState();
        clear();
        transactionsAdapter.setFinishedLoading(false);
        requestTransactions();
    }

    @Override
    public void onTransactionClick(Transaction transaction) {
        // Orders open by public ID; transfers open a profile under "users" or "shops" depending on
        // isUserTransfer. The checks are separate, so a type matching neither opens nothing.
        if (transaction.getItem_type().isOrder())
            pushFragment(new OrderDetailsFragment(transaction.getItem_type().getPublicID()));
        if (transaction.getItem_type().isTransfer())
            pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(transaction.getItem_type().getId(),
                    transaction.getItem_type().isUserTransfer() ? "users" : "shops"));
    }
}
