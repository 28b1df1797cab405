/*
 * Shows a paged, searchable list of securities for the shop id stored in PreferencesHelper.
 * requestSecurities builds the request body and hands it to SecuritiesPresenter, whose callback
 * onSecuritiesResponse appends each reply to SecuritiesAdapter. A search, a pull-to-refresh or a
 * new search key resets the list and starts again at page 1. Scrolling near the end makes
 * EndlessRecyclerViewScrollListener ask for the next page. A reply with fewer than five items
 * marks the end of the list.
 */
package com.solsatia.krafttopia.ui.fragments.securities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.others.SearchWatcher;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentSecuritiesBinding;
import com.solsatia.krafttopia.domain.models.responses.SecuritiesResponse;
import com.solsatia.krafttopia.ui.adapters.SecuritiesAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;

import java.util.HashMap;

public class SecuritiesFragment extends BaseFragment {

    /**
     * Created with the fragment instance, so it outlives view recreation together with the
     * binding; its response callback is installed once, in init.
     */
    private final SecuritiesPresenter presenter = new SecuritiesPresenter();
    private FragmentSecuritiesBinding binding;
    private SecuritiesAdapter securitiesAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Page number sent with every request. Resets set it to 1, and load-more sets it to the page
     * that the scroll listener reports.
     */
    private int securitiesCurrentPage;
    private String searchKey = "";
    /**
     * Set to true when a request is sent and back to false when its reply arrives.
     * onCreateFragmentView checks it when the view is rebuilt.
     */
    private boolean isLoading;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding survives onDestroyView, so a re-shown view reuses the inflated layout and
        // its listeners. init, and with it the first request, runs only on the first inflation;
        // a page request still pending when the view was destroyed is sent again.
        if (binding == null) {
            binding = FragmentSecuritiesBinding.inflate(inflater, container, false);
            init();
        } else if (isLoading) {
            requestSecurities();
        }

        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setSecuritiesResponseMutableLiveData(this::onSecuritiesResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        // Refresh keeps the current search key and restarts from page 1. The swipe spinner is
        // stopped at once because llSecuritiesLoadingContainer shows the progress instead.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetSecuritiesState();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        initSecurities();
        requestSecurities();
    }

    /**
     * The scroll listener and adapter are reset before page 1 is requested, so the reply lands in
     * an empty list and later scrolling counts pages from the start again.
     */
    private void resetSecuritiesState() {
        presenter.clear();
        endlessRecyclerViewScrollListener.resetState();
        securitiesCurrentPage = 1;
        securitiesAdapter.clear();
        binding.llSecuritiesLoadingContainer.setVisibility(View.VISIBLE);
        requestSecurities();
    }

    private void initSecurities() {
        securitiesCurrentPage = 1;
        binding.etSearch.setOnEditorActionListener(this::onSearchKeyboardButtonClick);
        binding.etSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onSearch(String searchKey) {
                search(searchKey);
            }
        });
        initSecuritiesAdapter();
    }

    private void search(String searchKey) {
        SecuritiesFragment.this.searchKey = searchKey;
        closeKeyboard();
        resetSecuritiesState();
    }

    /**
     * Consumes the keyboard's search action and searches only when the field has focus. Any other
     * action returns false and keeps its default handling.
     */
    private boolean onSearchKeyboardButtonClick(TextView v, int keyId, KeyEvent keyEvent) {
        if (keyId == EditorInfo.IME_ACTION_SEARCH) {
            if (binding.etSearch.hasFocus()) {
                search(binding.etSearch.getText().toString());
            }
            return true;
        }
        return false;
    }

    private void initSecuritiesAdapter() {
        securitiesAdapter = new SecuritiesAdapter();
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // The page is stored before the request so that requestSecurities sends it and
                // onSecuritiesResponse compares against the same value.
                securitiesCurrentPage = page;
                requestSecurities();
            }
        };
        binding.rvSecurities.setAdapter(securitiesAdapter);
        binding.rvSecurities.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    private void requestSecurities() {
        // Sends the keys page, search and shop_id. For example, the second page of a search for
        // abc sends page=2 and search=abc.
        HashMap<String, String> body = new HashMap<>();
        body.put("page", String.valueOf(securitiesCurrentPage));
        body.put("search", searchKey);
        body.put("shop_id", PreferencesHelper.getShopId());

        isLoading = true;
        presenter.requestSecurities(body);
    }

    public void onSecuritiesResponse(SecuritiesResponse response) {
        isLoading = false;
        // Only a first-page reply hides the full-screen loader that resetSecuritiesState showed.
        if (securitiesCurrentPage == 1) {
            binding.llSecuritiesLoadingContainer.setVisibility(View.GONE);
        }
        // Fewer than five items marks the last page. A reply of 3 items sets finished loading,
        // while exactly 5 leaves paging open; in both cases the items are still appended.
        if (response.getData().getListItems().size() < 5) {
            securitiesAdapter.setFinishedLoading(true);
        }
        securitiesAdapter.addData(response.getData().getListItems());
    }

}
