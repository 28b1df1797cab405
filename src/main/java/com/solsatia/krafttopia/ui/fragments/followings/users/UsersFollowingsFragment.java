/*
 * Shows a paged grid of the users returned by the followings endpoint for the stored shop id,
 * loaded through UsersFollowingsPresenter and reloaded on search, pull-to-refresh or scroll. init
 * registers the presenter callbacks first, then builds the adapter, scroll listener and grid, and
 * only then requests page 1, so the first response has a receiver. Paging state lives in
 * currentPage and searchKey, which requestFollowings reads each time it builds a request.
 * resetList returns both the list and the paging state to page 1 before fetching again. Follow and
 * unfollow taps go to the presenter and are also published through setFollowAction.
 */
package com.solsatia.krafttopia.ui.fragments.followings.users;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentUsersFollowingsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.UsersResponse;
import com.solsatia.krafttopia.ui.adapters.UsersAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.followings.FollowingsFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;

import java.util.HashMap;

public class UsersFollowingsFragment extends BaseFragment implements UsersAdapter.Listener {

    private final UsersFollowingsPresenter presenter = new UsersFollowingsPresenter();
    /**
     * Null when the no-argument constructor is used; resetSearch checks for that before calling
     * it.
     */
    private final FollowingsFragment.SearchListener searchListener;
    private String searchKey;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Page number sent with each request, starting at 1; the scroll listener sets it, and
     * resetList puts it back to 1.
     */
    private int currentPage;
    private FragmentUsersFollowingsBinding binding;
    private UsersAdapter followingsAdapter;

    public UsersFollowingsFragment(FollowingsFragment.SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public UsersFollowingsFragment() {
        this(null);
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept when the view is recreated, so init and the first request run once
        // per fragment instance, and later calls return the root that is already inflated.
        if (binding == null) {
            binding = FragmentUsersFollowingsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setUsersFollowingsResponseMutableLiveData(this::onFollowingsResponse);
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
        // Refresh first empties the search key, and the parent's search field through the
        // listener, so resetList fetches the unfiltered page 1; the swipe spinner is hidden at
        // once because the loading container shows progress instead.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetSearch();
            resetList();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        searchKey = "";
        currentPage = 1;
        requestFollowings();
    }

    /**
     * The new key takes effect in the request that resetList issues, which also restarts from page
     * 1 and drops the old rows.
     */
    public void search(String key) {
        searchKey = key;
        resetList();
    }

    public void clear() {
        followingsAdapter.clear();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The grid is rebuilt so the span count is read again and the scroll listener is given the
        // new layout manager.
        initFollowingGridLayoutManager();
    }

    private void initAdapter() {
        followingsAdapter = new UsersAdapter(this);
        followingsAdapter.setType("");
        // The scroll listener must exist before initFollowingGridLayoutManager runs, because that
        // method hands the listener its layout manager; each page it reports becomes currentPage
        // before the next request.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                currentPage = page;
                requestFollowings();
            }
        };
        initFollowingGridLayoutManager();
        binding.rvFollowings.setAdapter(followingsAdapter);
        binding.rvFollowings.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    private void initFollowingGridLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(),
                getProductsSpanCount());
        // With a span count of 3, a type-0 item returns span 3 and fills its row, while every
        // other item returns 1, so three of them sit side by side.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // items of view type 0 take the whole row
                return followingsAdapter.getItemViewType(position) == 0 ? getProductsSpanCount() : 1;
            }
        });
        binding.rvFollowings.setLayoutManager(gridLayoutManager);
        endlessRecyclerViewScrollListener.setGridLayoutManager(gridLayoutManager);
    }

    private void requestFollowings() {
        // The request is built from the current currentPage and searchKey, so callers must set
        // both first; with no active search, "search" is sent as an empty value.
        HashMap<String, String> body = new HashMap<>();
        body.put("page", String.valueOf(currentPage));
        body.put("search", searchKey);
        body.put("re_type", "users");
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestUsersFollowings(body);
    }

    public void onFollowingsResponse(UsersResponse response) {
        binding.llFollowingsLoadingContainer.setVisibility(View.GONE);
        // A page with fewer than 5 items counts as the last one: 4 items marks loading finished,
        // while 5 leaves it open for another page.
        followingsAdapter.setFinishedLoading(response.getData().getListItems().size() < 5);
        followingsAdapter.addData(response.getData().getListItems());
        // The empty-state text depends on whether a search is active, and the data and empty views
        // are chosen from the adapter's full contents after this page is appended, not from this
        // page alone.
        binding.tvNoFollowings.setText(searchKey.isEmpty() ? R.string.you_are_not_following_anyone_yet : R.string.no_search_results);
        binding.llDataContainer.setVisibility(followingsAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        binding.llNoFollowings.setVisibility(followingsAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUserFollowClick(int position, String userId) {
        HashMap<String, String> body = new HashMap<>();
        // The id is read from the adapter at the given position and turned into a string; the same
        // string becomes the id of the published follow action.
        body.put("id", String.valueOf(followingsAdapter.getUserId(position)));
        body.put("re_type", "users");
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestFollow(position, body);
        // The action goes out with isPositive true right after the request is queued, not after
        // the server answers.
        setFollowAction(ActionBean.builder().id(body.get("id")).isPositive(true).build());
    }

    private void onFollowResponse(BaseResponse response) {
    }

    @Override
    public void onUserUnFollowClick(int position, String userId) {
        HashMap<String, String> body = new HashMap<>();
        body.put("id", userId);
        body.put("re_type", "users");
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestUnFollow(body);
        // Unfollow publishes the same kind of action with isPositive false, keyed by the userId
        // the adapter passed in.
        setFollowAction(ActionBean.builder().id(body.get("id")).isPositive(false).build());
    }

    @Override
    public void onFollowChange(ActionBean bean) {

    }

    @Override
    public void onViewAllClick() {

    }

    @Override
    public void onUserClick(String userId) {
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(userId, "users"));
    }

    public void resetList() {
        // The data and loading views are shown and the empty view is hidden before the fetch, so
        // progress appears in place of a stale empty state.
        binding.llDataContainer.setVisibility(View.VISIBLE);
        binding.llNoFollowings.setVisibility(View.GONE);
        binding.llFollowingsLoadingContainer.setVisibility(View.VISIBLE);
        followingsAdapter.setFinishedLoading(false);
        presenter.clear();
        currentPage = 1;
        // Without this reset, the listener would go on reporting page numbers after the old last
        // page; the adapter is then emptied so page 1 is not appended to the old rows.
        endlessRecyclerViewScrollListener.resetState();
        followingsAdapter.clear();
        requestFollowings();
    }

    private void resetSearch() {
        if (searchListener != null) {
            searchListener.resetSearch();
        }
        searchKey = "";
    }
}
