/*
 * Shows a paged grid of shops fetched by ShopsViewsPresenter for the stored shop id, filtered by a
 * search key that the host pager sets. Paging state lives in searchKey and currentPage. The first
 * request uses an empty key and page 1, and the endless scroll listener raises the page. Search,
 * pull-to-refresh and resetList all return to page 1 with an empty adapter. Follow and unfollow
 * clicks send their request and also record a follow action at once, and the replies to them reach
 * an empty handler.
 */
package com.solsatia.krafttopia.ui.fragments.profiles_views.shops;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentShopsViewsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.ShopsResponse;
import com.solsatia.krafttopia.ui.adapters.ShopsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.profiles_views.ProfilesViewsFragment;

import java.util.HashMap;

public class ShopsViewsFragment extends BaseFragment implements ShopsAdapter.Listener {

    private FragmentShopsViewsBinding binding;
    private ShopsAdapter shopsViewsAdapter;
    private final ShopsViewsPresenter presenter = new ShopsViewsPresenter();
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    private String searchKey;
    private int currentPage;

    private final ProfilesViewsFragment.SearchListener searchListener;

    /**
     * The listener lets this page empty the host's search field on pull-to-refresh.
     */
    public ShopsViewsFragment(ProfilesViewsFragment.SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // As in the host, the binding survives view recreation, so init and the first request run
        // only once.
        if (binding == null) {
            binding = FragmentShopsViewsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setShopsViewsResponseMutableLiveData(this::onViewsResponse);
        presenter.setFollowResponseMutableLiveData(this::onFollowResponse);
        presenter.setUnFollowResponseMutableLiveData(this::onFollowResponse);
    }

    @Override
    public void onDestroyView() {
        // The presenter is cleared before the view goes away, while the binding field is kept for
        // reuse.
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        initAdapter();
        // A refresh drops the search both in the host field and here, reloads from page 1, and
        // stops the spinner at once rather than waiting for the reply.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetSearch();
            resetList();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        // Start state: the first request sends an empty search and page 1.
        searchKey = "";
        currentPage = 1;
        requestViews();
    }

    public void search(String searchKey) {
        // A new key always restarts paging through resetList rather than appending to the current
        // list.
        this.searchKey = searchKey;
        resetList();
    }

    public void clear() {
        shopsViewsAdapter.clear();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The grid is rebuilt so it reads getProductsSpanCount again for the new configuration.
        initFollowersGridLayoutManager();
    }

    private void initAdapter() {
        shopsViewsAdapter = new ShopsAdapter(getActivity(), this);
        // Created before initFollowersGridLayoutManager, which hands the new layout manager to
        // this listener and would otherwise hit a null field.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // The listener supplies the next page number, and it is stored so that
                // requestViews sends it.
                currentPage = page;
                requestViews();
            }
        };
        initFollowersGridLayoutManager();
        binding.rvViews.setAdapter(shopsViewsAdapter);
        binding.rvViews.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    private void initFollowersGridLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), getProductsSpanCount());
        // With a span count of 3, a view-type-0 item takes all 3 columns and every other item
        // takes 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 0 spans the full row
                return shopsViewsAdapter.getItemViewType(position) == 0 ? getProductsSpanCount() : 1;
            }
        });
        binding.rvViews.setLayoutManager(gridLayoutManager);
        // The scroll listener must track the current manager, so it is updated on every rebuild.
        endlessRecyclerViewScrollListener.setGridLayoutManager(gridLayoutManager);
    }

    private void requestViews() {
        HashMap<String, String> body = new HashMap<>();
        // Each request sends the page, the search key, a fixed shops type and the stored shop id,
        // all as strings.
        body.put("page", String.valueOf(currentPage));
        body.put("search", searchKey);
        body.put("re_type" , "shops");
        body.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestShopsViews(body);
    }

    @Override
    public void onShopsViewAllClick() {
    }

    @Override
    public void onFollowClick(int index, String shopId) {
        HashMap<String, String> body = new HashMap<>();
        // The followed id is read from the adapter at index, and the follow action is recorded
        // right after sending, before any reply.
        body.put("id", String.valueOf(shopsViewsAdapter.getShopId(index)));
        body.put("re_type", "shops");
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestFollow(index, body);
        setFollowAction(ActionBean.builder().id(body.get("id")).isPositive(true).build());
    }

    @Override
    public void onShopClick(String id) {
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(id, "shops"));
    }


    /**
     * A page with fewer than 5 items marks loading as finished: 3 items stop further loading,
     * while 5 keep it open. Items are appended to the list rather than replacing it.
     */
    public void onViewsResponse(ShopsResponse shopsResponse) {
        binding.llViewsLoadingContainer.setVisibility(View.GONE);
        shopsViewsAdapter.setFinishedLoading(shopsResponse.getData().getListItems().size() < 5);
        shopsViewsAdapter.addData(shopsResponse.getData().getListItems());
    }

    @Override
    public void onShopUnFollowClick(int index, String shopId) {
        HashMap<String, String> body = new HashMap<>();
        body.put("id", String.valueOf(shopsViewsAdapter.getShopId(index)));
        body.put("re_type", "shops");
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestUnFollow(body);
        setFollowAction(ActionBean.builder().id(body.get("id")).isPositive(false).build());
    }

    public void resetList() {
        // Order: show the loader, reopen loading, clear the presenter, return to page 1, reset the
        // scroll listener's state and empty the adapter, then ask for page 1 again.
        binding.llViewsLoadingContainer.setVisibility(View.VISIBLE);
        shopsViewsAdapter.setFinishedLoading(false);
        presenter.clear();
        currentPage = 1;
        endlessRecyclerViewScrollListener.resetState();
        shopsViewsAdapter.clear();
        requestViews();
    }

    private void resetSearch() {
        // Empties the host's search field first and then the local key, so a refresh reloads
        // without a filter.
        searchListener.resetSearch();
        searchKey = "";
    }

    private void onFollowResponse(BaseResponse baseResponse) {
    }

    @Override
    public void onFollowChange(ActionBean actionBean) {
    }
}
