/*
 * Runs the user search list: search() takes a key once per clear(), resetState empties the list
 * and shows the first-page loader, and requestSearchUsers sends a request only for a logged-in
 * user with a non-blank key. A logged-out user sees the login panel instead. Presenter callbacks
 * are registered in onViewCreated. Search pages go to onUsersResponse, which appends them and
 * switches between the list and the empty panel. Follow replies go to onFollowResponse, which
 * undoes the follow on a failed reply.
 */
package com.solsatia.krafttopia.ui.fragments.search.users;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentSearchUsersBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.UsersResponse;
import com.solsatia.krafttopia.ui.adapters.UsersAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;

import java.util.HashMap;

public class UsersSearchFragment extends BaseFragment implements UsersAdapter.Listener {

    private FragmentSearchUsersBinding binding;

    private UsersAdapter usersAdapter;

    private final UsersSearchPresenter presenter = new UsersSearchPresenter();

    /**
     * One-based page number; init and resetState set it back to 1.
     */
    private int currentPage;

    private String searchKey;

    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    /**
     * Set on the first search and cleared only by clear(), so it blocks further searches until
     * then.
     */
    private boolean isSearched;

    private String searchRecordId;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once; later calls reuse the same view.
        if (binding == null) {
            binding = FragmentSearchUsersBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered on every view creation, so the presenter always holds callbacks bound to this
        // fragment.
        initObserves();
    }

    private void initObserves() {
        presenter.setUsersResponseMutableLiveData(this::onUsersResponse);
        presenter.setFollowResponseMutableLiveData(this::onFollowResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        // The page starts at 1, the loader stays hidden and the adapter is flagged as finished
        // until a search starts.
        currentPage = 1;
        initAdapter();
        binding.llFirstContainerOrder.setVisibility(View.GONE);
        usersAdapter.setFinishedLoading(true);
        binding.btnUsersLogin.setOnClickListener(this::onLoginClick);
        binding.rvSearchUsers.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeKeyboard();
                return false;
            }
        });
    }

    private void onLoginClick(View view) {
        // After login, resetState clears the list and shows the loader; no request is sent from
        // here.
        onLoginResult(this::resetState);
    }

    public void search(String searchKey) {
        // Only the first call after clear() takes effect: search("a") then search("b") without
        // clear() ignores "b". searchKey must not be null because trim is called on it.
        if (!isSearched) {
            resetState();
            isSearched = true;
            this.searchKey = searchKey;
            // A blank key such as "  " trims to "" and shows nothing without sending a request.
            if (searchKey.trim().equals("")) {
                binding.llFirstContainerOrder.setVisibility(View.GONE);
                usersAdapter.setFinishedLoading(true);
            } else {
                requestSearchUsers();
            }
        }
    }

    private void initAdapter() {
        // Refresh resets to page 1 and requests again with the stored key; the spinner is hidden
        // at once.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetState();
            requestSearchUsers();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        usersAdapter = new UsersAdapter(this);
        usersAdapter.setType("");
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // The scroll listener supplies the page number to fetch next.
                currentPage = page;
                requestSearchUsers();
            }
        };
        binding.rvSearchUsers.setAdapter(usersAdapter);
        binding.rvSearchUsers.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    public void clear() {
        isSearched = false;
        usersAdapter.clear();
    }

    /**
     * Resets the scroll listener along with currentPage, so the listener and the next request both
     * start from page 1.
     */
    public void resetState() {
        binding.llNoUsers.setVisibility(View.GONE);
        presenter.clear();
        usersAdapter.clear();
        endlessRecyclerViewScrollListener.resetState();
        currentPage = 1;
        binding.llFirstContainerOrder.setVisibility(View.VISIBLE);
    }

    private void requestSearchUsers() {
        // Logged-out users get the login panel in place of the list, and no request is sent.
        if (PreferencesHelper.isLoggedIn()) {
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            binding.llUsersLogin.setVisibility(View.GONE);
            HashMap<String, String> request = new HashMap<>();
            request.put("page", String.valueOf(currentPage));
            request.put("shop_id", PreferencesHelper.getShopId());
            // A null or blank key hides the loader and returns, so the map built so far is
            // discarded.
            if (searchKey == null || searchKey.trim().equals("")) {
                binding.llFirstContainerOrder.setVisibility(View.GONE);
                return;
            }
            request.put("search", searchKey);
            request.put("re_type", "people");
            presenter.requestSearchUsers(request);
        } else {
            binding.swipeRefreshLayout.setVisibility(View.GONE);
            binding.llUsersLogin.setVisibility(View.VISIBLE);
        }
    }

    public void onUsersResponse(UsersResponse response) {
        // The loader is shown only while the first page is loading.
        if (currentPage == 1) binding.llFirstContainerOrder.setVisibility(View.GONE);
        // Overwritten by each response and later passed when a profile is opened.
        searchRecordId = response.getData().getSearchRecordId();
        // A page with fewer than 5 items, for example 3, marks the adapter as finished loading.
        if (response.getData().getListItems().size() < 5) usersAdapter.setFinishedLoading(true);
        usersAdapter.addData(response.getData().getListItems());
        binding.swipeRefreshLayout.setRefreshing(false);
        // The no-users panel shows only when the adapter holds no items after the page is added.
        if (usersAdapter.getItemCount() == 0) {
            binding.rvSearchUsers.setVisibility(View.GONE);
            binding.llNoUsers.setVisibility(View.VISIBLE);
        } else {
            binding.rvSearchUsers.setVisibility(View.VISIBLE);
            binding.llNoUsers.setVisibility(View.GONE);
        }
    }

    private void onFollowResponse(BaseResponse response) {
        // A reply failing NetworkUtil.check unfollows the row at the index the presenter attached,
        // undoing the follow shown at click time.
        if (!NetworkUtil.check(response)) usersAdapter.unFollow(response.getIndex());
    }

    @Override
    public void onUserFollowClick(int selectedUserIndex, String userId) {
        HashMap<String, String> request = new HashMap<>();
        // The id is read from the adapter by index; the userId argument is not used.
        request.put("id", String.valueOf(usersAdapter.getUserId(selectedUserIndex)));
        request.put("re_type", "users");
        request.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestFollow(selectedUserIndex, request);
        // Broadcast as positive right away; onFollowResponse reverts the row if the reply fails.
        setFollowAction(ActionBean.builder().id(request.get("id")).isPositive(true).build());
    }

    @Override
    public void onUserUnFollowClick(int selectedUserIndex, String userId) {
    }

    @Override
    public void onUserClick(String userId) {
        // Opens the profile with type "users" and the searchRecordId from the latest response.
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(userId, "users", searchRecordId));
    }

    @Override
    public void onFollowChange(ActionBean actionBean) {
        usersAdapter.onFollowChange(actionBean);
    }

    @Override
    public void onViewAllClick() {
    }

}
