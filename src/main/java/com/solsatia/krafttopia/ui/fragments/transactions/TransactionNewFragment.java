/*
 * Shows a paged list of wallet transactions, fetched with the wallet password through
 * TransactionsPresenter and appended to TransactionNewAdapter. The first page is requested when
 * the view is first built. An EndlessRecyclerViewScrollListener asks for further pages as the list
 * scrolls, and swipe-to-refresh clears everything and starts again from page 1. isLoading,
 * currentPage and totalPages are shared between the request path and the response callback to pace
 * the paging.
 */
package com.solsatia.krafttopia.ui.fragments.transactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentTransactionNewBinding;
import com.solsatia.krafttopia.domain.models.responses.TransactionsResponse;
import com.solsatia.krafttopia.ui.adapters.TransactionNewAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;

import java.util.HashMap;

public class TransactionNewFragment extends BaseFragment {
    private final TransactionsPresenter presenter = new TransactionsPresenter();
    /**
     * Page number sent with the next request; starts at 1.
     */
    private int currentPage = 1;
    /**
     * Zero until the first response arrives, so onLoadMore requests nothing before then.
     */
    private int totalPages;
    private String walletPassword;
    private TransactionNewAdapter transactionAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private FragmentTransactionNewBinding binding;
    /**
     * True from a request until its response; checked when the view is recreated.
     */
    private boolean isLoading;

    public TransactionNewFragment(String walletPassword) {
        this.walletPassword = walletPassword;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentTransactionNewBinding.inflate(inflater, container, false);
            init();
        } else if (isLoading) {
            // A page request still pending when the view was destroyed is sent again.
            requestTransactions();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The presenter is cleared along with the view. isLoading stays true if a page was still
        // pending, which triggers the re-request in onCreateFragmentView.
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObservers();
        initAdapter();
    }

    private void initObservers() {
        presenter.setTransactionsResponseMutableLiveData(this::onTransactionResponse);
    }

    /**
     * Each response appends its items instead of replacing them, so pages accumulate in arrival
     * order. totalPages is refreshed from every response.
     */
    private void onTransactionResponse(TransactionsResponse transactionsResponse) {
        isLoading = false;
        transactionAdapter.setFinishedLoading(true);
        binding.shimmerViewContainer.setVisibility(View.GONE);
        transactionAdapter.addData(transactionsResponse.getData().getListItems());
        totalPages = transactionsResponse.getData().getTotal_pages();

    }
    private void initAdapter() {
        transactionAdapter = new TransactionNewAdapter(requireContext());
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                int nextPage = page;
                // Example: with totalPages 3, page 3 is requested but page 4 is ignored, so the
                // list ends there.
                if (nextPage <= totalPages) {
                    currentPage = nextPage;
                    requestTransactions();
                }
            }
        };
        binding.rvTransactions.setAdapter(transactionAdapter);
        binding.rvTransactions.addOnScrollListener(endlessRecyclerViewScrollListener);
        currentPage = 1;
        // The shimmer stays visible until the first response hides it.
        binding.shimmerViewContainer.setVisibility(View.VISIBLE);
        requestTransactions();
        binding.swipeToRefresh.setOnRefreshListener(() -> {
            resetState();
            binding.swipeToRefresh.setRefreshing(false);
        });
    }

    private void requestTransactions() {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", PreferencesHelper.getShopId());
        map.put("password", walletPassword);
        map.put("page", String.valueOf(currentPage));
        // The request is marked as loading before it is sent. The adapter's finished flag is
        // lowered here until onTransactionResponse raises it again.
        isLoading = true;
        presenter.requestTransactions(map);
        transactionAdapter.setFinishedLoading(false);
    }

    private void resetState() {
        // The presenter, adapter data, page counter and scroll listener are all reset before page
        // 1 is requested again, so paging restarts from scratch.
        presenter.clear();
        transactionAdapter.clear();
        currentPage = 1;
        binding.shimmerViewContainer.setVisibility(View.VISIBLE);
        endlessRecyclerViewScrollListener.resetState();
        requestTransactions();
        transactionAdapter.setFinishedLoading(false);
    }
}
