/*
 * Shows the shops that follow the current shop as a paged grid, with search, pull-to-refresh and
 * follow/unfollow buttons on each row. The first view creation registers callbacks on the
 * presenter, builds the adapter and grid, and asks for page 1; the endless scroll listener
 * requests later pages as the user nears the end. Each request is built from the shared fields
 * searchKey and currentPage plus the stored shop id, and every list answer lands in
 * onFollowersResponse, which appends rows and switches between the loading, list and empty views.
 * Search and refresh both go through resetList, which empties everything and starts again from
 * page 1.
 */
package com.solsatia.krafttopia.ui.fragments.followers.shops;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentShopsFollowersBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.ShopsResponse;
import com.solsatia.krafttopia.ui.adapters.ShopsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.followers.FollowersFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;

import java.util.HashMap;

public class ShopsFollowersFragment extends BaseFragment implements ShopsAdapter.Listener {
    /**
     * Created once with the fragment and kept when the view is recreated; its callbacks are wired
     * only once, in initObserves.
     */
    private final ShopsFollowersPresenter presenter = new ShopsFollowersPresenter();
    /**
     * Null when the fragment is built through the no-argument constructor; refresh then clears
     * only the local search key.
     */
    private final FollowersFragment.SearchListener searchListener;
    private FragmentShopsFollowersBinding binding;
    private ShopsAdapter followersAdapter;
    private String searchKey;
    /**
     * One-based page number sent with the next request; the scroll listener overwrites it with the
     * page it wants loaded.
     */
    private int currentPage;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    public ShopsFollowersFragment() {
        this.searchListener = null;
    }

    public ShopsFollowersFragment(FollowersFragment.SearchListener searchListener) {
        this.searchListener = searchListener;
    }


    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept after the first inflation, so a recreated view reuses it and init
        // does not run again: callbacks are not registered twice and no extra page-1 request is
        // sent.
        if (binding == null) {
            binding = FragmentShopsFollowersBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        // These must be set before any request goes out, because the presenter passes results to
        // these fields without a null check.
        presenter.setShopsFollowersResponseMutableLiveData(this::onFollowersResponse);
        presenter.setFollowResponseMutableLiveData(this::onFollowResponse);
        presenter.setUnFollowResponseMutableLiveData(this::onFollowResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        initAdapter();
        // Refresh drops the search text, also telling the outer search box through the listener,
        // and then reloads from page 1. The spinner stops at once because resetList shows its own
        // loading container.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetSearch();
            resetList();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        // Both defaults are set before the first request, which reads them to build its
        // parameters.
        searchKey = "";
        currentPage = 1;
        requestFollowers();
    }

    /**
     * Any new key, the empty string included, empties the list and restarts paging from page 1.
     */
    public void search(String string) {
        searchKey = string;
        resetList();
    }

    public void clear() {
        followersAdapter.clear();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A new GridLayoutManager is built so the span count is read again from
        // getProductsSpanCount, and the scroll listener is handed that same manager.
        initFollowersGridLayoutManager();
    }

    private void initAdapter() {
        followersAdapter = new ShopsAdapter(getActivity(), this);
        // onLoadMore receives the page number the listener has worked out; storing it in
        // currentPage first makes it the page number that requestFollowers sends.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                currentPage = page;
                requestFollowers();
            }
        };
        // Must run after the scroll listener exists, since initFollowersGridLayoutManager passes
        // the new manager to it.
        initFollowersGridLayoutManager();
        binding.rvFollowers.setAdapter(followersAdapter);
        binding.rvFollowers.addOnScrollListener(endlessRecyclerViewScrollListener);

    }

    private void initFollowersGridLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), getProductsSpanCount());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 0 fills a whole row and every other type takes one cell; with a span
                // count of 3, a type-0 item spans 3 cells while three other items share one row.
                return followersAdapter.getItemViewType(position) == 0 ? getProductsSpanCount() : 1;
            }
        });
        binding.rvFollowers.setLayoutManager(gridLayoutManager);
        endlessRecyclerViewScrollListener.setGridLayoutManager(gridLayoutManager);
    }

    private void requestFollowers() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(currentPage));
        // The search key is sent even when it is the empty string, and re_type is fixed to shops
        // for this list.
        map.put("search", searchKey);
        map.put("re_type", "shops");
        map.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestShopsFollowers(map);
    }

    public void onFollowersResponse(@NonNull ShopsResponse response) {
        binding.llFollowersLoadingContainer.setVisibility(View.GONE);
        // A page with fewer than 5 items is treated as the last one. With 3 items loading is
        // marked finished, while exactly 5 leave it open so another page can be asked for.
        followersAdapter.setFinishedLoading(response.getData().getListItems().size() < 5);
        followersAdapter.addData(response.getData().getListItems());
        // The empty-state text depends on whether a search is active, so the same view reads
        // either as no followers yet or as no search results.
        binding.tvNoFollowers.setText(searchKey.isEmpty() ? R.string.you_have_no_followers_yet : R.string.no_search_results);
        // Visibility is decided from the adapter after appending, so an empty later page still
        // shows the rows loaded from earlier pages.
        binding.llDataContainer.setVisibility(followersAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        binding.llNoFollowers.setVisibility(followersAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }


    private void onFollowResponse(@NonNull BaseResponse response) {

    }

    @Override
    public void onShopsViewAllClick() {
    }

    @Override
    public void onFollowChange(ActionBean actionBean) {
    }

    @Override
    public void onFollowClick(int selectedPostIndex, String shopId) {
        HashMap<String, String> map = new HashMap<>();
        // The id is read from the adapter row at the given index, not taken from the shopId
        // argument, and is sent as a string.
        map.put("id", String.valueOf(followersAdapter.getShopId(selectedPostIndex)));
        map.put("re_type", "shops");
        map.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestFollow(selectedPostIndex, map);

        // The follow action is published with isPositive true as soon as the request is queued,
        // without waiting for the server's reply.
        setFollowAction(ActionBean.builder().id(map.get("id")).isPositive(true).build());
    }

    @Override
    public void onShopClick(String shopId) {
        // Opens the tapped shop's profile, passing the shops type with its id.
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(shopId, "shops"));
    }

    @Override
    public void onShopUnFollowClick(int shopIndex, String shopId) {
        HashMap<String, String> map = new HashMap<>();
        // Here the id comes straight from the shopId argument, and the unfollow action with
        // isPositive false is published right after the request is queued.
        map.put("id", shopId);
        map.put("re_type", "shops");
        map.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestUnFollow(map);
        setFollowAction(ActionBean.builder().id(map.get("id")).isPositive(false).build());
    }

    public void resetList() {
        // The views are put into the loading state first, so the previous empty message does not
        // stay visible while page 1 loads.
        binding.llDataContainer.setVisibility(View.VISIBLE);
        binding.llNoFollowers.setVisibility(View.GONE);
        binding.llFollowersLoadingContainer.setVisibility(View.VISIBLE);
        followersAdapter.setFinishedLoading(false);
        // The presenter is cleared before the fresh request is issued, so whatever it releases
        // comes from earlier requests and not from the page-1 call at the end.
        presenter.clear();
        currentPage = 1;
        // The scroll listener is reset along with currentPage, so its page tracking starts again
        // from the first page.
        endlessRecyclerViewScrollListener.resetState();
        followersAdapter.clear();
        requestFollowers();
    }

    private void resetSearch() {
        if (searchListener != null) {
            // Lets the owning screen clear its search input so that it matches the emptied key.
            searchListener.resetSearch();
        }
        searchKey = "";
    }


}
