/*
 * Shows shop search results in a RecyclerView grid that loads more as the user scrolls. The scroll
 * listener passes the next page number, which is stored in currentPage, and requestShops then
 * builds a map of page, search key and stored shop id for the presenter. Pull-to-refresh empties
 * the search key both here and in the parent search screen, then requests again. Follow clicks
 * need a logged-in user: otherwise the click is replayed after login. The follow state is
 * broadcast at once, without waiting for the server's reply.
 */
package com.solsatia.krafttopia.ui.fragments.search.shops;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentShopsSearchBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.responses.ShopsSearchResponse;
import com.solsatia.krafttopia.ui.adapters.ShopsSearchAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.search.SearchFragment;

import java.util.HashMap;

public class ShopsSearchFragment extends BaseFragment implements ShopsSearchAdapter.Listener {

    /**
     * Created once per fragment instance, so init and its listeners run only on the first
     * onCreateFragmentView call.
     */
    private FragmentShopsSearchBinding binding;

    private ShopsSearchAdapter shopsAdapter;

    /**
     * Supplied by the constructor and used only when refreshing, to reset the search in the parent
     * screen.
     */
    private final SearchFragment.SearchListener searchListener;

    private final ShopsSearchPresenter presenter = new ShopsSearchPresenter();

    /**
     * Set from the scroll listener's page and sent as the "page" value.
     */
    private int currentPage;

    /**
     * Starts as an empty string in init and is sent as the "search" value.
     */
    private String searchKey;

    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    private boolean isSearched;

    private String searchRecordId;

    public ShopsSearchFragment(SearchFragment.SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls return the same root view, so adapter and listeners are not attached twice.
        if (binding == null) {
            binding = FragmentShopsSearchBinding.inflate(inflater, container, false);
            Log.d("TAG", "onCreateFragmentView: Test Jordan Shops Fragment ");
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setShopsSearchResponseMutableLiveData(this::onShopsResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        // The response callback is registered before any request can be made from the scroll or
        // refresh listeners.
        initObserves();
        initAdapter();
        // Refresh keeps currentPage as it is and hides the spinner at once rather than when the
        // response arrives.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetSearch();
            resetList();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        searchKey = "";
        binding.rvShops.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeKeyboard();
                // Returning false lets the RecyclerView still handle the touch for scrolling after
                // the keyboard closes.
                return false;
            }
        });
    }

    /**
     * Needs init to have run first, because shopsAdapter is only created there.
     */
    public void clear() {
        isSearched = false;
        shopsAdapter.clear();
    }

    private void initAdapter() {
        shopsAdapter = new ShopsSearchAdapter(this);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                currentPage = page;
                requestShops();
            }
        };
        // Must follow the creation of the scroll listener, because initShopsGridLayoutManager
        // hands the new manager to that listener.
        initShopsGridLayoutManager();
        binding.rvShops.setAdapter(shopsAdapter);
        binding.rvShops.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the manager so the span count follows the new configuration, and relinks it to
        // the scroll listener.
        initShopsGridLayoutManager();
    }

    private void initShopsGridLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), getShopsSpanCount());
        binding.rvShops.setLayoutManager(gridLayoutManager);
        // The scroll listener reads this same manager to decide when to load the next page.
        endlessRecyclerViewScrollListener.setGridLayoutManager(gridLayoutManager);
    }

    public int getShopsSpanCount() {
        // Two columns only when the isTablet_landscape boolean resource is true; one otherwise.
        if (getBoolean(R.bool.isTablet_landscape)) {
            return 2;
        }
        return 1;
    }

    private void requestShops() {
        HashMap<String, String> request = new HashMap<>();
        request.put("page", String.valueOf(currentPage));
        request.put("search", searchKey);
        request.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestShopsSearch(request);
    }

    /**
     * Sends a request for the current page without clearing the adapter.
     */
    public void resetList() {
        requestShops();
    }

    private void resetSearch() {
        searchListener.resetSearch();
        searchKey = "";
    }

    @Override
    public void onFollowClick(String shopId) {
        if (!PreferencesHelper.isLoggedIn()) {
            // The callback re-enters onFollowClick with the same shopId after login, and the
            // return stops a request while logged out.
            onLoginResult(() -> {
                onFollowClick(shopId);
            });
            return;
        }
        HashMap<String, String> request = new HashMap<>();
        request.put("id", shopId);
        request.put("re_type", "shops");
        request.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestFollow(request);
        // The follow is broadcast as positive right after sending; the id read back from the map
        // equals shopId.
        setFollowAction(ActionBean.builder().id(request.get("id")).isPositive(true).build());
    }

    @Override
    public void onShopClick(String shopId) {
        // Opens the profile with type "shops" and the current searchRecordId.
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(shopId, "shops", searchRecordId));
    }

    @Override
    public void onFollowChange(ActionBean actionBean) {
        // Passes the follow change to the adapter so the matching row can update.
        shopsAdapter.onFollowChange(actionBean);
    }

    public void onShopsResponse(ShopsSearchResponse response) {
    }

    public void search(String shopKey) {
    }
}
