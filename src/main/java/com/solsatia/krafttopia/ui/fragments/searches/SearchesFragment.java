/*
 * Displays a paged list of SearchBean items fetched from the server for the shop id held in
 * preferences, filtered by a key typed into etSearch. Each request body carries page, search and
 * shop_id and goes to SearchesPresenter, whose callback calls onSearchesResponse, which appends
 * the items to SearchesAdapter. Scrolling near the end advances the page through the endless
 * scroll listener. A new search key or a pull-to-refresh resets the adapter, the listener and the
 * page to 1 before requesting again. Tapping an item opens a SearchFragment for it.
 */
package com.solsatia.krafttopia.ui.fragments.searches;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.others.SearchWatcher;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentSearchesBinding;
import com.solsatia.krafttopia.domain.models.beans.SearchBean;
import com.solsatia.krafttopia.domain.models.responses.SearchesResponse;
import com.solsatia.krafttopia.ui.adapters.SearchesAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.search.SearchFragment;

import java.util.HashMap;

public class SearchesFragment extends BaseFragment {
    private FragmentSearchesBinding binding;
    private final SearchesPresenter presenter = new SearchesPresenter();
    private SearchesAdapter searchesAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Page number sent in the next request; 1 means the list is being rebuilt, which
     * onSearchesResponse uses to hide the loading container.
     */
    private int searchesCurrentPage;
    /**
     * Starts empty, so the first request carries an empty search value.
     */
    private String searchKey = "";

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives the view, so init and its first request run once per fragment
        // instance; later view creations return the same root with its listeners and loaded items.
        if (binding == null) {
            binding = FragmentSearchesBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    @SuppressWarnings("Convert2MethodRef")
    private void initObserves() {
        presenter.setSearchesResponseMutableLiveData(response -> onSearchesResponse(response));
    }

    @Override
    public void onDestroyView() {
        // The presenter is cleared when the view goes away, while the binding is kept for reuse.
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        // Callbacks are registered before requestSearches so the first response has a receiver.
        initObserves();
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetSearchesState();
            // The layout's own spinner is stopped at once; progress is shown by
            // llSearchesLoadingContainer instead.
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        // initSearches creates the adapter and scroll listener that resetSearchesState needs, so
        // it must run before any refresh or search can fire.
        initSearches();
        requestSearches();
    }

    private void resetSearchesState() {
        presenter.clear();
        // Scroll listener, page and adapter are reset together so the next response is page 1 and
        // appends to an empty list.
        endlessRecyclerViewScrollListener.resetState();
        searchesCurrentPage = 1;
        searchesAdapter.clear();
        binding.llSearchesLoadingContainer.setVisibility(View.VISIBLE);
        requestSearches();
    }

    private void initSearches() {
        searchesCurrentPage = 1;
        binding.etSearch.setOnEditorActionListener(this::onSearchKeyboardButtonClick);
        binding.etSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onSearch(String searchKey) {
                search(searchKey);
            }
        });
        initSearchesAdapter();
    }

    private void search(String searchKey) {
        this.searchKey = searchKey;
        closeKeyboard();
        resetSearchesState();
    }

    private boolean onSearchKeyboardButtonClick(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard search action is consumed (true is returned); other actions return
        // false and keep default handling. The search itself runs only while the field has focus.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (binding.etSearch.hasFocus())
                search(binding.etSearch.getText().toString());
            return true;
        }
        return false;
    }

    private void initSearchesAdapter() {
        this.searchesAdapter = new SearchesAdapter(search -> onSearchItemClick(search));
        this.endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // The listener supplies the next page number; storing it first makes
                // requestSearches send it.
                searchesCurrentPage = page;
                requestSearches();
            }
        };
        binding.rvSearches.setAdapter(this.searchesAdapter);
        binding.rvSearches.addOnScrollListener(this.endlessRecyclerViewScrollListener);
    }

    private void onSearchItemClick(SearchBean search) {
        pushFragment(new SearchFragment(search));
    }

    private void requestSearches() {
        HashMap<String, String> body = new HashMap<>();
        body.put("page", String.valueOf(searchesCurrentPage));
        body.put("search", searchKey);
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestSearches(body);
    }

    public void onSearchesResponse(SearchesResponse response) {
        // A page 1 response ends the full-screen loading state that resetSearchesState turned on.
        if (searchesCurrentPage == 1)
            binding.llSearchesLoadingContainer.setVisibility(View.GONE);

        // A page smaller than 5 items is taken as the last one: 3 items mark the adapter finished,
        // while 5 items leave further pages possible.
        if (response.getData().getListItems().size() < 5) {
            searchesAdapter.setFinishedLoading(true);
        }

        searchesAdapter.addData(response.getData().getListItems());

        // The whole adapter is checked after appending, so the empty view shows only when no page
        // has produced any item.
        binding.llNoSearches.setVisibility(this.searchesAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
