/*
 * Shows the tracking steps of one order as a paged list. The view is built once: init() wires the
 * presenter callback, pull-to-refresh and the scroll listener, then asks for page 1. Each request
 * sends currentPage with the order id and shop id. OrderTrackingPresenter delivers the reply to
 * onOrderTrackingResponse, which appends rows and decides whether more pages can follow. Scrolling
 * near the end raises currentPage and requests again, while a refresh resets paging to page 1 and
 * reloads.
 */
package com.solsatia.krafttopia.ui.fragments.order_tracking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentOrderTrackingBinding;
import com.solsatia.krafttopia.domain.models.responses.OrderTrackingResponse;
import com.solsatia.krafttopia.ui.adapters.OrderTrackingAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;

import java.util.HashMap;

public class OrderTrackingFragment extends BaseFragment {

    private final OrderTrackingPresenter presenter = new OrderTrackingPresenter();
    /**
     * Page number sent with the next request; set to 1 on init and reset, and to the scroll
     * listener's page on load-more.
     */
    private int currentPage;
    private final String orderId;
    private OrderTrackingAdapter orderTrackingAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private FragmentOrderTrackingBinding binding;
    /**
     * Last response that had rows; onLoadMore reads its size to decide whether another page can
     * exist.
     */
    private OrderTrackingResponse orderTrackingResponse;
    /**
     * True from sending a request until its reply arrives, so a recreated view knows to send the
     * pending page again.
     */
    private boolean isLoading;

    public OrderTrackingFragment(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so init() runs only once and returning to
        // this fragment repeats neither the listeners nor the first request; a page request still
        // pending when the view was destroyed is sent again.
        if (binding == null) {
            binding = FragmentOrderTrackingBinding.inflate(inflater, container, false);
            init();
        } else if (isLoading) {
            requestOrderTracking();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setOrderTrackingResponseMutableLiveData(this::onOrderTrackingResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        binding.tvOrderId.setText(orderId);
        // Pull-to-refresh reloads from page 1; the spinner is stopped at once because the list's
        // own loading container shows progress instead.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetOrderTrackingState();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        initOrderTracking();
        requestOrderTracking();
    }

    /**
     * Order matters here: paging state and rows are cleared before page 1 is requested, so the
     * reply is not appended after stale rows. The empty screen is hidden because an empty first
     * page from an earlier load may have shown it.
     */
    public void resetOrderTrackingState() {
        presenter.clear();
        endlessRecyclerViewScrollListener.resetState();
        currentPage = 1;
        orderTrackingAdapter.clear();
        binding.llEmptyScreen.setVisibility(View.GONE);
        binding.llOrderTrackingLoadingContainer.setVisibility(View.VISIBLE);
        requestOrderTracking();
    }

    private void initOrderTracking() {
        currentPage =1;
        initOrderTrackingAdapter();
    }

    private void initOrderTrackingAdapter() {
        orderTrackingAdapter = new OrderTrackingAdapter();
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // Asks for the next page only when the last non-empty page held at least 5 rows;
                // for example, pages of 5 and then 3 rows stop after the second.
                if (orderTrackingResponse.getData().getListItems().size() >= 5) {
                    OrderTrackingFragment.this.currentPage = page;
                    requestOrderTracking();
                }
            }
        };

        binding.rvOrderTracking.setAdapter(orderTrackingAdapter);
        binding.rvOrderTracking.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    /**
     * Builds the request from the current paging state, so currentPage must be set before calling;
     * for example, page 2 sends "page"="2" along with the order and shop ids.
     */
    private void requestOrderTracking() {
        HashMap<String, String> body = new HashMap<>();
        body.put("page", String.valueOf(currentPage));
        body.put("order_id", orderId);
        body.put("shop_id", PreferencesHelper.getShopId());
        isLoading = true;
        presenter.requestOrderTracking(body);
    }

    public void onOrderTrackingResponse(OrderTrackingResponse orderTrackingResponse) {
        isLoading = false;
        // An empty page keeps the previous response and adds no rows; it ends the list, and only
        // an empty first page shows the empty screen.
        if (!orderTrackingResponse.getData().getListItems().isEmpty()) {
            this.orderTrackingResponse = orderTrackingResponse;
            if (currentPage == 1) {
                binding.llOrderTrackingLoadingContainer.setVisibility(View.GONE);
            }
            // A page shorter than 5 rows is treated as the last one, so the adapter is told that
            // no more will come.
            if (orderTrackingResponse.getData().getListItems().size() < 5)
                orderTrackingAdapter.setFinishedLoading(true);
            orderTrackingAdapter.addData(orderTrackingResponse.getData().getListItems());
        } else {
            orderTrackingAdapter.setFinishedLoading(true);
            if (currentPage == 1)
                binding.llEmptyScreen.setVisibility(View.VISIBLE);
            binding.llOrderTrackingLoadingContainer.setVisibility(View.GONE);
        }
    }

}
