/*
 * Lists the shop's active sessions as a paged, searchable list with pull-to-refresh. Each request
 * body is built from currentPage, searchKey and the stored shop id, then handed to
 * ActiveSessionsPresenter. The presenter calls back onActiveSessionsResponse, which appends each
 * page to the adapter. Scrolling, searching and refreshing all end in requestActiveSessions.
 * Searching and refreshing first pass through resetActiveSessionsState, so the list restarts at
 * page 1.
 */
package com.solsatia.krafttopia.ui.fragments.active_sessions;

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
import com.solsatia.krafttopia.databinding.FragmentActiveSessionsBinding;
import com.solsatia.krafttopia.domain.models.responses.ActiveSessionsResponse;
import com.solsatia.krafttopia.ui.adapters.ActiveSessionsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;

import java.util.HashMap;

public class ActiveSessionsFragment extends BaseFragment {
    private final ActiveSessionsPresenter presenter = new ActiveSessionsPresenter();
    private FragmentActiveSessionsBinding binding;
    private ActiveSessionsAdapter activeSessionsAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Page to request next. It starts at 1 and is set by the scroll listener as more pages load; a
     * value of 1 is also what hides the loading container when a response arrives.
     */
    private int currentPage;
    /**
     * Starts empty, so the first load and any refresh without a search send an empty search value.
     */
    private String searchKey = "";

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives view recreation, so init and the first request run only when the
        // view is first created.
        if (binding == null) {
            binding = FragmentActiveSessionsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setActiveSessionsResponseMutableLiveData(this::onActiveSessionsResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetActiveSessionsState();
            // The spinner stops at once, because the loading container shown by the reset serves
            // as the progress display.
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        currentPage = 1;
        binding.etSearch.setOnEditorActionListener(this::onSearchKeyboardButtonClick);
        binding.etSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onSearch(String searchKey) {
                ActiveSessionsFragment.this.search(searchKey);
            }
        });
        initActiveSessionsAdapter();
        requestActiveSessions();
    }

    /**
     * The scroll listener and page number go back to the start and the adapter is emptied before
     * the new request. This keeps page 1 results from being appended after stale items.
     */
    private void resetActiveSessionsState() {
        presenter.clear();
        endlessRecyclerViewScrollListener.resetState();
        currentPage = 1;
        activeSessionsAdapter.clear();
        binding.llActiveSessionsLoadingContainer.setVisibility(View.VISIBLE);
        requestActiveSessions();
    }

    private void search(String searchKey) {
        this.searchKey = searchKey;
        closeKeyboard();
        resetActiveSessionsState();
    }

    /**
     * The keyboard's search action is always consumed, but a search runs only when the field has
     * focus. Other actions return false so their default handling still runs.
     */
    private boolean onSearchKeyboardButtonClick(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (binding.etSearch.hasFocus())
                search(binding.etSearch.getText().toString());
            return true;
        }
        return false;
    }

    private void initActiveSessionsAdapter() {
        activeSessionsAdapter = new ActiveSessionsAdapter();
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // The listener supplies the page number, which requestActiveSessions then reads
                // when building the body.
                ActiveSessionsFragment.this.currentPage = page;
                requestActiveSessions();
            }
        };
        binding.rvActiveSessions.setAdapter(activeSessionsAdapter);
        binding.rvActiveSessions.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    private void requestActiveSessions() {
        HashMap<String, String> body = new HashMap<>();
        body.put("page", String.valueOf(currentPage));
        body.put("search", searchKey);
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestActiveSessions(body);
    }

    public void onActiveSessionsResponse(ActiveSessionsResponse activeSessionsResponse) {
        if (currentPage == 1)
            binding.llActiveSessionsLoadingContainer.setVisibility(View.GONE);
        // Fewer than 5 items marks the end of the list: a page of 3 stops further loading, while a
        // page of 5 leaves it open.
        activeSessionsAdapter.setFinishedLoading(activeSessionsResponse.getData().getListItems().size() < 5);
        activeSessionsAdapter.addData(activeSessionsResponse.getData().getListItems());
    }
}
