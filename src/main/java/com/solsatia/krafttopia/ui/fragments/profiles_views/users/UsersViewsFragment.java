/*
 * Shows a paged, searchable grid of users for the current shop and lets the user follow, unfollow
 * or open a profile. init registers presenter callbacks, builds the adapter and grid, then asks
 * for page one. Each request is a field map built by requestViews from currentPage and searchKey,
 * and onViewsResponse appends the returned items. Scrolling near the end raises currentPage
 * through the endless listener, while search, swipe-to-refresh and resetList restart from page one
 * with an emptied adapter.
 */
package com.solsatia.krafttopia.ui.fragments.profiles_views.users;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentUsersViewsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.UsersResponse;
import com.solsatia.krafttopia.ui.adapters.UsersAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.profiles_views.ProfilesViewsFragment;

import java.util.HashMap;

public class UsersViewsFragment extends BaseFragment implements UsersAdapter.Listener {

    private FragmentUsersViewsBinding binding;
    private final UsersViewsPresenter presenter = new UsersViewsPresenter();
    private UsersAdapter usersViewsAdapter;

    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private final ProfilesViewsFragment.SearchListener searchListener;
    private int currentPage;

    private String searchKey;

    public UsersViewsFragment(ProfilesViewsFragment.SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept across view recreation, so init runs once per fragment instance and
        // the loaded list and page number survive coming back to this screen.
        if (binding == null) {
            binding = FragmentUsersViewsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        // Registers fragment methods as the presenter's result callbacks; they must be in place
        // before the request at the end of init, since the presenter hands each result to them.
        presenter.setUsersViewsResponseMutableLiveData(this::onViewsResponse);
        presenter.setFollowResponseMutableLiveData(this::onFollowResponse);
        presenter.setUnFollowResponseMutableLiveData(this::onFollowResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        // Order matters: callbacks before the first request, and initAdapter before anything
        // touches the endless listener or the adapter.
        initObserves();
        initAdapter();
        // Pull-to-refresh clears the parent's search field and the local key, then reloads page
        // one; the spinner is hidden at once because the loading container shown by resetList
        // takes its place.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetSearch();
            resetList();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        // The first request asks for page 1 with an empty search key.
        searchKey = "";
        currentPage = 1;
        requestViews();
    }

    public void search(String searchKey) {
        // A new key reloads from page one rather than filtering what is already shown.
        this.searchKey = searchKey;
        resetList();
    }

    public void clear() {
        usersViewsAdapter.clear();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The grid is rebuilt so getProductsSpanCount is read again for the new configuration, and
        // the new manager is handed to the endless listener too.
        initFollowersGridLayoutManager();
    }

    private void initAdapter() {
        usersViewsAdapter = new UsersAdapter(this);
        usersViewsAdapter.setType("");
        // The listener supplies the page number to load; storing it in currentPage before
        // requestViews is what puts it into the request body.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                currentPage = page;
                requestViews();
            }
        };
        // Must come after the endless listener is created, because initFollowersGridLayoutManager
        // passes the new manager to it.
        initFollowersGridLayoutManager();
        binding.rvViews.setAdapter(usersViewsAdapter);
        binding.rvViews.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    private void initFollowersGridLayoutManager() {
        // With a span count of 3, an item of view type 0 takes all three cells of its row while
        // other items sit three to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), getProductsSpanCount());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 0 spans the full row
                return usersViewsAdapter.getItemViewType(position) == 0 ? getProductsSpanCount() : 1;
            }
        });
        binding.rvViews.setLayoutManager(gridLayoutManager);
        // The endless listener is given the same manager each time the grid is rebuilt.
        endlessRecyclerViewScrollListener.setGridLayoutManager(gridLayoutManager);
    }

    private void requestViews() {
        // Each list request sends four string fields: the page as text, the search key (empty for
        // no search), the fixed type "users" and the stored shop id.
        HashMap<String, String> body = new HashMap<>();
        body.put("page", String.valueOf(currentPage));
        body.put("search", searchKey);
        body.put("re_type", "users");
        body.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestUsersViews(body);
    }

    public void onViewsResponse(UsersResponse obj) {
        binding.llViewsLoadingContainer.setVisibility(View.GONE);
        // A page with fewer than 5 items is taken as the last one: 3 items marks loading finished,
        // 5 items leaves it open, and an empty page also marks it finished.
        usersViewsAdapter.setFinishedLoading(obj.getData().getListItems().size() < 5);
        // Items are appended, so a fresh list needs the adapter cleared first, as resetList does.
        usersViewsAdapter.addData(obj.getData().getListItems());
    }

    @Override
    public void onViewAllClick() {

    }

    @Override
    public void onUserFollowClick(int userIndex, String type) {
        HashMap<String, String> body = new HashMap<>();
        // The user id is looked up from the adapter by the clicked index, and the index goes to
        // the presenter so the response can carry it back.
        body.put("id", String.valueOf(usersViewsAdapter.getUserId(userIndex)));
        body.put("re_type", "users");
        body.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestFollow(userIndex, body);
        // The follow action is reported right after the request is dispatched, without waiting for
        // its response.
        setFollowAction(ActionBean.builder()
                .id(body.get("id"))
                .isPositive(true)
                .build());
    }

    @Override
    public void onUserUnFollowClick(int userIndex, String id) {

        HashMap<String, String> body = new HashMap<>();
        // Unlike following, the id comes straight from the adapter callback and no index is passed
        // on.
        body.put("id", id);
        body.put("re_type", "users");
        body.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestUnFollow(body);
        setFollowAction(ActionBean.builder()
                .id(id)
                .isPositive(false)
                .build());
    }

    @Override
    public void onUserClick(String id) {
        // Opens the profile of the clicked id with the type "users".
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(id, "users"));
    }

    public void resetList() {
        // These steps put the loader, finished flag, page number, endless-scroll state and stored
        // items back to a first-page state before the new page-one request goes out.
        binding.llViewsLoadingContainer.setVisibility(View.VISIBLE);
        usersViewsAdapter.setFinishedLoading(false);
        presenter.clear();
        currentPage = 1;
        endlessRecyclerViewScrollListener.resetState();
        usersViewsAdapter.clear();
        requestViews();
    }

    private void resetSearch() {
        // Clears the parent's search field, then the key that requestViews sends.
        searchListener.resetSearch();
        searchKey = "";
    }

    private void onFollowResponse(BaseResponse data) {

    }

    @Override
    public void onFollowChange(ActionBean actionBean) {

    }
}
