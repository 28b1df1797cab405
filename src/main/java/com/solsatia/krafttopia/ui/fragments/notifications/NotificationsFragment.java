/*
 * Shows the shop's notifications as a paged list and refreshes it by swipe or when a result comes
 * back to this fragment. On first setup it clears the app's status-bar notifications, registers
 * onNotificationsResponse with NotificationsPresenter, marks all notifications as seen on the
 * server and requests page 1. Each response is appended to NotificationsAdapter.
 * EndlessRecyclerViewScrollListener supplies the next page number through currentPage, which the
 * request and the response handler both read. Tapping a notification that carries data passes that
 * data to NotificationsUtil.
 */
package com.solsatia.krafttopia.ui.fragments.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;

import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.utils.NotificationsUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentNotificationsBinding;
import com.solsatia.krafttopia.domain.models.beans.NotificationBean;
import com.solsatia.krafttopia.domain.models.responses.NotificationsResponse;
import com.solsatia.krafttopia.ui.adapters.NotificationsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.news.NewsFragment;

import java.util.HashMap;

public class NotificationsFragment extends BaseFragment {


    private final NotificationsPresenter presenter = new NotificationsPresenter();
    private FragmentNotificationsBinding binding;
    private NotificationsAdapter notificationsAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Page number sent with each request. onNotificationsResponse reads it to tell a first page
     * from a later one, so it must still hold the requested page when the response arrives.
     */
    private int currentPage;
    private final String searchKey = "";

    public NotificationsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so init() runs once per fragment instance
        // and listeners and first requests are not repeated when the view is rebuilt.
        if (binding == null) {
            binding = FragmentNotificationsBinding.inflate(inflater, container, false);
            init();
        }

        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setNotificationsResponseMutableLiveData(this::onNotificationsResponse);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    private void init() {
        // Removes every notification this app has posted, since they are now shown in this list.
        NotificationManagerCompat.from(getContext()).cancelAll();
        // The response callback is registered before any request is sent, so the presenter has a
        // target for setValue.
        initObserves();
        binding.btnContinueShopping.setOnClickListener(this::onContinueShoppingClick);
        binding.btnContinueLatestNews.setOnClickListener(this::onContinueLatestNewsClick);
        // The spinner is stopped at once; from here the loading container shown by
        // resetNotificationsState marks the reload.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetNotificationsState();
            binding.swipeRefreshLayout.setRefreshing(false);
        });

        initNotifications();
        requestNotificationSeeAll();
        requestNotifications();
    }


    private void onContinueShoppingClick(View v) {
        pushFragment(new HomeFragment());
    }

    private void onContinueLatestNewsClick(View v) {
        pushFragment(new NewsFragment());
    }

    public void resetNotificationsState() {
        presenter.clear();
        // The scroll listener, page counter and adapter are reset before the page-1 request, so
        // new results fill an empty list and paging restarts from page 1.
        endlessRecyclerViewScrollListener.resetState();
        currentPage = 1;
        notificationsAdapter.clear();
        binding.llNotificationsLoadingContainer.setVisibility(View.VISIBLE);
        requestNotifications();
    }

    private void initNotifications() {
        currentPage = 1;
        initNotificationsAdapter();

    }

    private void initNotificationsAdapter() {
        notificationsAdapter = new NotificationsAdapter(this::onNotificationClick);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // Stores the listener's page so requestNotifications sends it and
                // onNotificationsResponse can tell it from the first page.
                currentPage = page;
                requestNotifications();
            }
        };

        binding.rvNotifications.setAdapter(notificationsAdapter);
        binding.rvNotifications.addOnScrollListener(endlessRecyclerViewScrollListener);

    }

    private void onNotificationClick(NotificationBean notificationBean) {
        if (notificationBean.getData() != null) {
            NotificationsUtil.onNotificationClick(notificationBean.getData());
        }
    }

    @Override
    protected void onFragmentResult() {
        resetNotificationsState();
    }


    private void requestNotificationSeeAll() {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestNotificationSeeAll(map);
    }

    private void requestNotifications() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(currentPage));
        map.put("search", searchKey);
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestNotifications(map);
    }

    public void onNotificationsResponse(NotificationsResponse response) {
        if (currentPage == 1) {
            binding.llNotificationsLoadingContainer.setVisibility(View.GONE);
        }
        // A page with fewer than 5 items is taken as the last one. For example, a response with 3
        // items sets finished loading, while 5 items leaves paging open.
        if (response.getData().getListItems().size() < 5) {
            notificationsAdapter.setFinishedLoading(true);
        }
        notificationsAdapter.addData(response.getData().getListItems());
        // The empty-state holder is shown only when page 1 came back and the adapter still has no
        // items; later pages always hide it.
        binding.llHolder.setVisibility(currentPage == 1 && notificationsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }


}
