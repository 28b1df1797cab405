/*
 * Shows the shop's comments on products as a paged list that can be searched. Each request sends
 * page, search term, type "product" and shop id to the presenter, and replies come back through
 * onCommentsResponse. That method hides the loading view, appends the items and chooses the
 * empty-state text. The scroll listener asks for more pages as the user scrolls. A search or a
 * swipe refresh resets to page 1 and empties the adapter before requesting again.
 */
package com.solsatia.krafttopia.ui.fragments.history_comments.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentProductsCommentsBinding;
import com.solsatia.krafttopia.domain.models.beans.HistoryComment;
import com.solsatia.krafttopia.domain.models.responses.HistoryCommentsResponse;
import com.solsatia.krafttopia.ui.adapters.HistoryCommentsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.history_comments.HistoryCommentsFragment;

import java.util.HashMap;

public class ProductsCommentsFragment extends BaseFragment {

    private FragmentProductsCommentsBinding binding;
    private final ProductsCommentsPresenter presenter = new ProductsCommentsPresenter();
    private HistoryCommentsAdapter commentsAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Current search term; an empty string sends no filter and selects the no-comments message.
     */
    private String searchKey;
    /**
     * Page to request next; init and resetList set it to 1, and onLoadMore moves it forward.
     */
    private int currentPage;
    /**
     * The parent's listener, called on swipe refresh so that its search field is cleared along
     * with searchKey.
     */
    private final HistoryCommentsFragment.SearchListener searchListener;

    public ProductsCommentsFragment(HistoryCommentsFragment.SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept when the view is recreated, so inflation and listeners happen only
        // once, and a recreated view shows the list already loaded. A load that was still pending
        // when the old view was destroyed is requested again.
        if (binding == null) {
            binding = FragmentProductsCommentsBinding.inflate(inflater, container, false);
            init();
        } else if (binding.llCommentsLoadingContainer.getVisibility() == View.VISIBLE) {
            requestComments();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        // Registers onCommentsResponse as the reply callback before init sends the first request.
        presenter.setProductsCommentsResponseMutableLiveData(this::onCommentsResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        initAdapter();
        // Refreshing clears the search and reloads page 1; the swipe spinner is stopped right away
        // because the loading view takes over.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetSearch();
            resetList();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        // Set before the first requestComments, which reads both values.
        searchKey = "";
        currentPage = 1;
        requestComments();
    }

    /**
     * Replaces the term and reloads from the first page.
     */
    public void search(String searchKey) {
        this.searchKey = searchKey;
        resetList();
    }

    /**
     * Removes the shown items only; currentPage and searchKey keep their values.
     */
    public void clear() {
        commentsAdapter.clear();
    }

    private void initAdapter() {
        commentsAdapter = new HistoryCommentsAdapter(getActivity(), this::onCommentClick);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // onLoadMore gives the page number to fetch; storing it lets requestComments put
                // it in the map, for example page 3 as "3".
                currentPage = page;
                requestComments();
            }
        };
        binding.rvComments.setAdapter(commentsAdapter);
        binding.rvComments.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    // Product comments open nothing on click
    private void onCommentClick(HistoryComment historyComment) {

    }

    /**
     * Each call builds a fresh map from the current fields; shop_id is read from stored
     * preferences.
     */
    private void requestComments() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(currentPage));
        map.put("search", searchKey);
        map.put("re_type", "product");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestProductsComments(map);
    }

    public void onCommentsResponse(HistoryCommentsResponse historyCommentsResponse) {
        binding.llCommentsLoadingContainer.setVisibility(View.GONE);
        // A page with fewer than five items is treated as the last one
        commentsAdapter.setFinishedLoading(historyCommentsResponse.getData().getListItems().size() < 5);
        // New items are added after the ones already shown; only resetList or clear empties the
        // list.
        commentsAdapter.addData(historyCommentsResponse.getData().getListItems());
        // With a search active the text becomes the no-results message; the panel shows only when
        // no items are listed after this reply.
        binding.tvNoComments.setText(searchKey.isEmpty() ? R.string.you_have_no_comments : R.string.no_search_results);
        binding.llNoComments.setVisibility(commentsAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears the old state before requesting, so the first-page reply is not added to stale items
     * and paging restarts from 1.
     */
    private void resetList() {
        binding.llNoComments.setVisibility(View.GONE);
        binding.llCommentsLoadingContainer.setVisibility(View.VISIBLE);
        commentsAdapter.setFinishedLoading(false);
        presenter.clear();
        currentPage = 1;
        endlessRecyclerViewScrollListener.resetState();
        commentsAdapter.clear();
        requestComments();
    }

    private void resetSearch() {
        searchListener.resetSearch();
        searchKey = "";
    }
}
