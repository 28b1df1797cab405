/*
 * Shows a paged, searchable grid of shops followed by the stored shop id, fetched through the
 * presenter. init registers the presenter callbacks, builds the adapter and endless scroll
 * listener, and then requests page 1 with an empty search. Each response is appended to the
 * adapter, and the loading, data and empty views are switched by whether the adapter is empty.
 * Search and swipe-to-refresh both go through resetList, which resets paging and clears the
 * adapter before requesting again. Follow and unfollow taps send a request and record an
 * ActionBean through setFollowAction.
 */
package com.solsatia.krafttopia.ui.fragments.followings.shops;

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
import com.solsatia.krafttopia.databinding.FragmentShopsFollowingsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.ShopsResponse;
import com.solsatia.krafttopia.ui.adapters.ShopsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.followings.FollowingsFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;

import java.util.HashMap;

public class ShopsFollowingsFragment extends BaseFragment implements ShopsAdapter.Listener {
    private FragmentShopsFollowingsBinding binding;
    private final ShopsFollowingsPresenter presenter = new ShopsFollowingsPresenter();
    private String searchKey;
    private ShopsAdapter followingsAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * The value sent as "page". It starts at 1, is reset to 1 by resetList, and is set by the
     * scroll listener's onLoadMore.
     */
    private int currentPage;
    private final FollowingsFragment.SearchListener searchListener;

    public ShopsFollowingsFragment(FollowingsFragment.SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * With this constructor searchListener is null, so resetSearch only clears the local key.
     */
    public ShopsFollowingsFragment() {
        this(null);
    }


    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and init() run once per fragment instance, so callbacks are registered and the
        // first page is requested only once.
        if (binding == null) {
            binding = FragmentShopsFollowingsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        // Follow and unfollow results both go to onFollowResponse, which does nothing with them.
        presenter.setShopsFollowingsResponseMutableLiveData(this::onFollowingsResponse);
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
        // A refresh clears the search, both in the host box and locally, and reloads from page 1.
        // The spinner is hidden at once because resetList shows its own loading container.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetSearch();
            resetList();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        // Both values must be set before the first request, since requestFollowings reads them.
        searchKey = "";
        currentPage = 1;
        requestFollowings();
    }

    /**
     * Replaces the key and reloads from page 1, dropping the pages loaded for the previous search.
     */
    public void search(String search) {
        searchKey = search;
        resetList();
    }


    public void clear() {
        followingsAdapter.clear();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Builds a new grid manager so that the span count is recomputed for the new
        // configuration.
        initFollowingGridLayoutManager();
    }

    private void initAdapter() {
        followingsAdapter = new ShopsAdapter(getActivity(), this);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // Stores the page number given by the listener so that the request sends it as
                // "page".
                currentPage = page;
                requestFollowings();
            }
        };
        // This must run after the scroll listener exists, because the method hands the new layout
        // manager to it.
        initFollowingGridLayoutManager();
        binding.rvFollowings.setAdapter(followingsAdapter);
        binding.rvFollowings.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    private void initFollowingGridLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), getProductsSpanCount());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 0 takes the whole row, all others a single cell.
                return followingsAdapter.getItemViewType(position) == 0
                        ? getProductsSpanCount()
                        : 1;
            }
        });
        binding.rvFollowings.setLayoutManager(layoutManager);
        // The scroll listener is given the same manager the RecyclerView uses; it is replaced
        // again on each configuration change.
        endlessRecyclerViewScrollListener.setGridLayoutManager(layoutManager);
    }

    private void requestFollowings() {
        HashMap<String, String> body = new HashMap<>();
        // The first request sends, for example, page "1", search "" and re_type "shops", with
        // shop_id read from preferences.
        body.put("page", String.valueOf(currentPage));
        body.put("search", searchKey);
        body.put("re_type", "shops");
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestShopsFollowings(body);
    }

    private void onFollowResponse(BaseResponse baseResponse) {
    }


    public void onFollowingsResponse(ShopsResponse shopsResponse) {
        binding.llFollowingsLoadingContainer.setVisibility(View.GONE);
        // A page with fewer than 5 items marks loading as finished. For example, 3 items stops
        // further loads, while exactly 5 leaves them open.
        followingsAdapter.setFinishedLoading(shopsResponse.getData().getListItems().size() < 5);
        followingsAdapter.addData(shopsResponse.getData().getListItems());
        // The empty message depends on whether a search key is set.
        binding.tvNoFollowings.setText(
                searchKey.isEmpty()
                        ? R.string.you_are_not_following_anyone_yet
                        : R.string.no_search_results);
        // Visibility follows the whole adapter, not only this page, so an empty later page keeps
        // the earlier items shown.
        binding.llDataContainer.setVisibility(followingsAdapter.isEmpty()
                ? View.GONE
                : View.VISIBLE);
        binding.llNoFollowings.setVisibility(followingsAdapter.isEmpty()
                ? View.VISIBLE
                : View.GONE);
    }

    @Override
    public void onFollowClick(int selectedPostIndex, String postId) {
        HashMap<String, String> body = new HashMap<>();
        // The shop id is read from the adapter by index, and the postId argument is not used.
        body.put("id", String.valueOf(followingsAdapter.getShopId(selectedPostIndex)));
        body.put("re_type", "shops");
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestFollow(selectedPostIndex, body);
        // The follow action is recorded right after the request is sent, without waiting for its
        // response.
        setFollowAction(
                ActionBean
                        .builder()
                        .id(body.get("id"))
                        .isPositive(true)
                        .build());
    }

    @Override
    public void onShopClick(String id) {
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(id, "shops"));
    }

    @Override
    public void onShopUnFollowClick(int selectedPostIndex, String postId) {
        HashMap<String, String> body = new HashMap<>();
        // Unlike follow, unfollow sends the passed postId directly as the id.
        body.put("id", postId);
        body.put("re_type", "shops");
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestUnFollow(body);
        setFollowAction(
                ActionBean
                        .builder().
                        id(postId).
                        isPositive(false).
                        build());
    }

    @Override
    public void onFollowChange(ActionBean actionBean) {
    }

    public void resetList() {
        // Shows the loading state and hides the empty state, then resets the finished flag,
        // presenter, page, scroll state and adapter before requesting page 1.
        binding.llDataContainer.setVisibility(View.VISIBLE);
        binding.llNoFollowings.setVisibility(View.GONE);
        binding.llFollowingsLoadingContainer.setVisibility(View.VISIBLE);
        followingsAdapter.setFinishedLoading(false);
        presenter.clear();
        currentPage = 1;
        endlessRecyclerViewScrollListener.resetState();
        followingsAdapter.clear();
        requestFollowings();
    }

    @Override
    public void onShopsViewAllClick() {

    }

    /**
     * Clears the host's box through the callback when there is one, and always clears the local
     * key.
     */
    private void resetSearch() {
        if (searchListener != null) {
            searchListener.resetSearch();
        }
        searchKey = "";
    }
}
