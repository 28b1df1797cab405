/*
 * Loads the user's search history in pages when the view is first created. Each entry, when
 * tapped, opens a screen chosen by its type. Requests go through the presenter, and its responses
 * come back to onGetAllHistoryResponse. That method records the total page count, which later caps
 * how far scrolling can load. The adapter also drives paging itself: it reports taps and
 * deletions, and it asks for more when the end of the list is reached. Deleting an entry sends a
 * request to the server and removes the entry from the list right away.
 */
package com.solsatia.krafttopia.ui.fragments.search.history;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentAllSearchHistoryBinding;
import com.solsatia.krafttopia.domain.models.beans.SearchBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.SearchResponse;
import com.solsatia.krafttopia.ui.adapters.SearchHistoryAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.products.ProductsFragment;
import com.solsatia.krafttopia.ui.fragments.search.SearchFragment;

import java.util.HashMap;
import java.util.Objects;

public class AllSearchHistoryFragment extends BaseFragment implements
        SearchHistoryAdapter.Listener {
    private FragmentAllSearchHistoryBinding binding;
    AllSearchHistoryPresenter presenter = new AllSearchHistoryPresenter();
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private SearchHistoryAdapter searchHistoryAdapter;


    /**
     * totalPageCount stays 0 until the first response arrives, so any onLoadMore call before then
     * makes no request.
     */
    private int currentPage = 1;
    private int totalPageCount = 0;



    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentAllSearchHistoryBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();

    }
    /**
     * Observers are registered before the first request so its response has a callback, and the
     * adapter is created first because requestAllSearchHistory uses it.
     */
    private void init() {
        initObservers();
        initPagination();
        requestAllSearchHistory();
    }
    private void initObservers() {
        presenter.setSearchHistoryResponseMutableLiveData(this::onGetAllHistoryResponse);
        presenter.setDeleteItemHistoryResponseMutableLiveData(this::onDeleteItemSearchHistoryResponse);
    }
    private void onGetAllHistoryResponse(SearchResponse searchResponse) {
        totalPageCount = searchResponse.getData().getTotalPages();
        Log.e("onGetAllHistoryResponse: ", searchResponse.getData().getTotalPages() + "");
        // A page with fewer than 5 items marks the adapter as finished. For example, 3 items sets
        // the flag, but 5 items leaves it false, as set by the request that was just sent.
        if (searchResponse.getData().getListItems().size() < 5)
            searchHistoryAdapter.setFinishedLoading(true);
        searchHistoryAdapter.setData(searchResponse.getData().getListItems());

    }
    private void initPagination() {
        searchHistoryAdapter = new SearchHistoryAdapter(this);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {

            @Override
            public void onLoadMore(int page) {
                // Pages past the server's total are ignored. With totalPageCount 3, page 4 makes
                // no request.
                if (page <= totalPageCount) {
                    currentPage = page;
                    requestAllSearchHistory();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        binding.rvSearchHistory.setAdapter(searchHistoryAdapter);
        binding.rvSearchHistory.addOnScrollListener(endlessRecyclerViewScrollListener);
    }
    private void requestAllSearchHistory() {
        // Clears the finished flag before every request; the response handler may set it again if
        // the page is short.
        searchHistoryAdapter.setFinishedLoading(false);
        HashMap<String, String> body = new HashMap<>();
        body.put("shop_id", PreferencesHelper.getShopId());
        body.put("page", String.valueOf(currentPage));
        presenter.requestAllSearchPosts(body);
    }

    @Override
    public void onSearchHistoryItemClick(SearchBean search) {

        // An entry with an empty type opens a new search screen prefilled with the entry's title.
        // Otherwise the type picks the screen to open.
        if (Objects.equals(search.getType(), "")) {
            pushFragment(new SearchFragment(search.getTitle()));
        } else if (search.getType().equals("product")) {
            pushFragment(new ProductDetailsFragment(search.getRedirectedId(), search.getRecordId()));

        } else if (search.getType().equals("category")) {
            // The record id is parsed as an int for categories, so a non-numeric id throws
            // NumberFormatException.
            pushFragment(new ProductsFragment(search.getRedirectedId(), Integer.parseInt(search.getRecordId())));

        } else if (search.getType().equals("user")) {
            // User and shop entries open the same profile screen and differ only in the "users" or
            // "shops" argument.
            pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(search.getRedirectedId(), "users", search.getRecordId()));
        } else if (search.getType().equals("post")) {
            // Post entries open nothing.

        } else if (search.getType().equals("shop")) {
            pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(search.getRedirectedId(), "shops", search.getRecordId()));
        }

    }

    @Override
    public void onDeleteItemSearchHistory(SearchBean search) {
        // The entry is removed from the adapter right after the request is sent, without waiting
        // for the server's response.
        HashMap<String,String> body=new HashMap<>();
        body.put("record_id",search.getRecordId());
        presenter.requestDeleteSearchItem(body);
        searchHistoryAdapter.removeSearchItem(search);
    }

    @Override
    public void onReachEndOfHistory() {
        // Requests whatever page currentPage holds at the moment; this handler does not change it.
        requestAllSearchHistory();
    }

    private void onDeleteItemSearchHistoryResponse(BaseResponse baseResponse){


    }
}
