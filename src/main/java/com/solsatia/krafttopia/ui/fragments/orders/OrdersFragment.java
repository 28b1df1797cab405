/*
 * Lists the shop's orders page by page with a search box, and refreshes the account badges each
 * time the fragment resumes. init() registers the presenter callbacks and the refresh, search and
 * click listeners, then requests page 1. Searching, clearing the search with back,
 * pull-to-refresh, switching account and a fragment result all go through resetOrdersState. That
 * method clears the list and requests page 1 again with the current searchKey. Replies arrive in
 * onOrdersResponse, which appends rows and switches between the list and the empty placeholder.
 */
package com.solsatia.krafttopia.ui.fragments.orders;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.others.SearchWatcher;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentOrdersBinding;
import com.solsatia.krafttopia.domain.models.beans.Order;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.OrdersResponse;
import com.solsatia.krafttopia.ui.adapters.OrdersAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.cart.CartFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.order_details.OrderDetailsFragment;

import java.util.HashMap;

public class OrdersFragment extends BaseFragment {

    private final OrdersPresenter presenter = new OrdersPresenter();
    private int currentPage;
    private OrdersAdapter ordersAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Current search text, sent with every page request; an empty value means no filter and also
     * changes which empty-state views are shown.
     */
    private String searchKey = "";
    private FragmentOrdersBinding binding;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept after the view is destroyed, so returning here reuses the list and
        // does not repeat init() or the first request.
        if (binding == null) {
            binding = FragmentOrdersBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only once, so the cart and notification counts stay current;
        // it is skipped when no user is logged in.
        if (PreferencesHelper.isLoggedIn()) requestAccountStatus();
    }

    private void initObserves() {
        presenter.setOrdersResponseMutableLiveData(this::onOrdersResponse);
        presenter.setAccountStatusResponseMutableLiveData(this::onAccountStatusResponse);
    }

    /**
     * Pushes the account status into the shared header (cart and notification counts, profile
     * image) and stores the gender in preferences.
     */
    private void onAccountStatusResponse(AccountStatusResponse accountStatusResponse) {
        setCartCount(accountStatusResponse.getData().getCarts());
        setNotificationsCount(accountStatusResponse.getData().getNotifications());
        PreferencesHelper.putUserGender(accountStatusResponse.getData().getInfoContainer().getGender());
        setProfileImage(accountStatusResponse.getData().getInfoContainer().getProfileUrl());
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetOrdersState();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        binding.clCartContainer.setOnClickListener(this::onCartClick);
        binding.btnContinueShopping.setOnClickListener(this::onContinueShoppingClick);
        initOrders();
        requestOrders();
    }

    @Override
    public void onSwitchingAccount() {
        resetOrdersState();
    }

    private void onCartClick(View view) {
        pushFragment(new CartFragment());
    }

    public void requestAccountStatus() {
        HashMap<String, String> body = new HashMap<>();
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAccountStatus(body);
    }

    @Override
    public void onBackPressed(View view) {
        // Back first clears an active search and reloads the unfiltered list; it leaves the
        // fragment only when the search box is empty.
        if (binding.etSearch.getText().toString().isEmpty()) {
            popFragmentWithFadeAnimations();
        } else {
            searchKey = "";
            binding.etSearch.setText("");
            resetOrdersState();
        }
    }

    private void onContinueShoppingClick(View view) {
        pushFragment(new HomeFragment());
    }

    /**
     * Clears paging and rows before requesting page 1, so the new reply, filtered by searchKey,
     * replaces the old list.
     */
    public void resetOrdersState() {
        presenter.clear();
        endlessRecyclerViewScrollListener.resetState();
        currentPage = 1;
        ordersAdapter.clear();
        binding.llOrdersLoadingContainer.setVisibility(View.VISIBLE);
        requestOrders();
    }

    private void initOrders() {
        currentPage = 1;
        binding.etSearch.setOnEditorActionListener(this::onSearchKeyboardButtonClick);
        binding.etSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onSearch(String searchKey) {
                OrdersFragment.this.search(searchKey);
            }
        });
        initOrdersAdapter();
    }

    private void search(String searchKey) {
        this.searchKey = searchKey;
        closeKeyboard();
        resetOrdersState();
    }

    /**
     * Consumes the keyboard's search action and searches only while the box has focus; returning
     * false for other actions leaves them to the default handling.
     */
    private boolean onSearchKeyboardButtonClick(TextView view, int imeId, KeyEvent event) {
        if (imeId == EditorInfo.IME_ACTION_SEARCH) {
            if (binding.etSearch.hasFocus()) {
                search(binding.etSearch.getText().toString());
            }
            return true;
        }
        return false;
    }

    private void initOrdersAdapter() {
        ordersAdapter = new OrdersAdapter(this::onOrderClick);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // Unlike order tracking, every load-more request is sent; the adapter's finished
                // flag is set from the page size in onOrdersResponse.
                OrdersFragment.this.currentPage = page;
                requestOrders();
            }
        };

        binding.rvOrders.setAdapter(ordersAdapter);
        binding.rvOrders.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    private void onOrderClick(Order item) {
        pushFragment(new OrderDetailsFragment(item.getSlug()));
    }

    @Override
    protected void onFragmentResult() {
        resetOrdersState();
    }

    private void requestOrders() {
        HashMap<String, String> body = new HashMap<>();
        body.put("page", String.valueOf(currentPage));
        body.put("search", searchKey);
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestOrders(body);
    }

    public void onOrdersResponse(OrdersResponse ordersResponse) {
        if (currentPage == 1) {
            binding.llOrdersLoadingContainer.setVisibility(View.GONE);
        }
        if (ordersResponse.getData().getListItems().size() < 5)
            ordersAdapter.setFinishedLoading(true);
        ordersAdapter.addData(ordersResponse.getData().getListItems());
        // With no rows after page 1, the placeholder replaces the list. If searchKey is empty, the
        // search box is hidden and the title shown, since there is nothing to search. With a
        // search active and no matches, the box stays visible so the user can change the query.
        binding.llHolder.setVisibility(currentPage == 1 && ordersAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        binding.llOrdersContainer.setVisibility(currentPage == 1 && ordersAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        binding.cvSearchContainer.setVisibility(searchKey.isEmpty() && currentPage == 1 && ordersAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        binding.tvTitle.setVisibility(searchKey.isEmpty() && currentPage == 1 && ordersAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

}
