/*
 * Lists the users who follow the current shop in a paged grid that supports search,
 * pull-to-refresh and follow/unfollow on each row. On first view creation it registers presenter
 * callbacks, builds the adapter and grid, and requests page 1; after that, the endless scroll
 * listener asks for further pages. Requests are built from the searchKey and currentPage fields
 * plus the stored shop id, and onFollowersResponse appends each page and switches between the
 * loading, list and empty views. Searching and refreshing both call resetList, which empties the
 * list and restarts from page 1.
 */
package com.solsatia.krafttopia.ui.fragments.followers.users;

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
import com.solsatia.krafttopia.databinding.FragmentUsersFollowersBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.UsersResponse;
import com.solsatia.krafttopia.ui.adapters.UsersAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.followers.FollowersFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;

import java.util.HashMap;

public class UsersFollowersFragment extends BaseFragment implements UsersAdapter.Listener {
    /**
     * Lives as long as the fragment, so it survives view re-creation; its callbacks are registered
     * only once.
     */
    private final UsersFollowersPresenter presenter = new UsersFollowersPresenter();
    /**
     * May be null, in which case refresh resets only the local search key.
     */
    private final FollowersFragment.SearchListener searchListener;
    private FragmentUsersFollowersBinding binding;
    private UsersAdapter followersAdapter;
    private String searchKey;
    /**
     * One-based page to send next; the scroll listener replaces it with the page it needs.
     */
    private int currentPage;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    public UsersFollowersFragment(FollowersFragment.SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public UsersFollowersFragment() {
        // Delegates with a null listener, so pull-to-refresh then does not notify any outer search
        // box.
        this(null);
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated only once; later view creations return the same root and skip
        // init, so callbacks are not registered again and page 1 is not requested again.
        if (binding == null) {
            binding = FragmentUsersFollowersBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        // These must be registered before the first request, since the presenter calls the stored
        // callbacks without checking them for null.
        presenter.setUsersFollowersResponseMutableLiveData(this::onFollowersResponse);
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
        // Refresh clears the search, telling the outer search box too, and reloads page 1. The
        // spinner stops right away because resetList shows the loading container instead.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetSearch();
            resetList();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        // Both values are set before requestFollowers, which reads them to fill in the page and
        // search parameters.
        searchKey = "";
        currentPage = 1;
        requestFollowers();
    }

    /**
     * Whatever key is given, the empty string included, clears the list and restarts paging from
     * page 1.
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
        // Rebuilds the grid so getProductsSpanCount is read again, and gives the new manager to
        // the scroll listener as well.
        initFollowersGridLayoutManager();
    }

    private void initAdapter() {
        followersAdapter = new UsersAdapter(this);
        followersAdapter.setType("");
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // The listener supplies the page it needs; writing it to currentPage first makes
                // requestFollowers send that number.
                currentPage = page;
                requestFollowers();
            }
        };
        // Has to follow creation of the scroll listener, because the new layout manager is passed
        // to it.
        initFollowersGridLayoutManager();
        binding.rvFollowers.setAdapter(followersAdapter);
        binding.rvFollowers.addOnScrollListener(endlessRecyclerViewScrollListener);

    }

    private void initFollowersGridLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), getProductsSpanCount());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 0 take the whole row, and all others take one cell; with 2
                // spans, a type-0 item uses both cells while other items sit two to a row.
                return followersAdapter.getItemViewType(position) == 0 ? getProductsSpanCount() : 1;
            }
        });
        binding.rvFollowers.setLayoutManager(gridLayoutManager);
        endlessRecyclerViewScrollListener.setGridLayoutManager(gridLayoutManager);
    }

    private void requestFollowers() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(currentPage));
        // An empty search key is still sent as an empty value, and re_type is fixed to users for
        // this list.
        map.put("search", searchKey);
        map.put("re_type", "users");
        map.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestUsersFollowers(map);
    }

    public void onFollowersResponse(@NonNull UsersResponse response) {
        binding.llFollowersLoadingContainer.setVisibility(View.GONE);
        // Fewer than 5 items ends paging: a page of 4 marks loading finished, while a page of 5
        // leaves it open so the listener may ask for the next page.
        followersAdapter.setFinishedLoading(response.getData().getListItems().size() < 5);
        followersAdapter.addData(response.getData().getListItems());
        // The empty text reflects whether a search is active, switching between the no-followers
        // message and the no-results message.
        binding.tvNoFollowers.setText(searchKey.isEmpty() ? R.string.you_have_no_followers_yet : R.string.no_search_results);
        // Decided after appending, so an empty later page keeps the earlier rows visible instead
        // of switching to the empty view.
        binding.llDataContainer.setVisibility(followersAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        binding.llNoFollowers.setVisibility(followersAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }


    private void onFollowResponse(@NonNull BaseResponse response) {

    }

    @Override
    public void onViewAllClick() {
    }

    @Override
    public void onFollowChange(ActionBean actionBean) {
    }

    @Override
    public void onUserFollowClick(int adapterIndex, String shopId) {
        HashMap<String, String> map = new HashMap<>();
        // The id comes from the adapter row at adapterIndex, not from the shopId argument, and is
        // converted to a string.
        map.put("id", String.valueOf(followersAdapter.getUserId(adapterIndex)));
        map.put("re_type", "users");
        map.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestFollow(adapterIndex, map);

        // The positive follow action is published right after the request is queued, without
        // waiting for the reply.
        ActionBean actionBean = ActionBean.builder()
                .id(map.get("id"))
                .isPositive(true)
                .build();
        setFollowAction(actionBean);
    }

    @Override
    public void onUserUnFollowClick(int selectedUserIndex, String userId) {
        HashMap<String, String> map = new HashMap<>();
        // The id sent here is the userId argument itself, and the negative action below is
        // published as soon as the request is queued.
        map.put("id", userId);
        map.put("re_type", "users");
        map.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestUnFollow(map);
        ActionBean actionBean = ActionBean.builder()
                .id(userId)
                .isPositive(false)
                .build();
        setFollowAction(actionBean);
    }

    @Override
    public void onUserClick(String userId) {
        // Opens the tapped user's profile, passing the users type with the id.
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(userId, "users"));
    }

    public void resetList() {
        // Switches to the loading state first, so no stale empty message shows while page 1 is
        // fetched.
        binding.llDataContainer.setVisibility(View.VISIBLE);
        binding.llNoFollowers.setVisibility(View.GONE);
        binding.llFollowersLoadingContainer.setVisibility(View.VISIBLE);
        followersAdapter.setFinishedLoading(false);
        // Cleared before the new request is sent, so whatever it releases belongs to earlier
        // requests rather than to the page-1 call below.
        presenter.clear();
        currentPage = 1;
        // Reset together with currentPage, so the listener's page tracking starts again from page
        // 1.
        endlessRecyclerViewScrollListener.resetState();
        followersAdapter.clear();
        requestFollowers();
    }

    private void resetSearch() {
        if (searchListener != null) {
            // Asks the owning screen to clear its search input so it matches the emptied key.
            searchListener.resetSearch();
        }
        searchKey = "";
    }
}
