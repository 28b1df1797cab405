/*
 * Shows category search results in a three-column grid that loads page by page. A query comes in
 * through search, which stores the key and calls resetList. resetList clears the adapter and the
 * paging state, then asks the presenter for page 1. The presenter hands each response back to
 * onCategoriesResponse, which appends the items and switches between the grid and the empty view.
 * Scrolling near the end asks for the next page with the same key. Swipe-to-refresh empties the
 * key through the search listener, which leaves the list empty without making a request.
 */
package com.solsatia.krafttopia.ui.fragments.search.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentCategoriesSearchBinding;
import com.solsatia.krafttopia.domain.models.beans.CategoryBean;
import com.solsatia.krafttopia.domain.models.responses.CategoriesResponse;
import com.solsatia.krafttopia.ui.adapters.CategoriesAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.products.ProductsFragment;
import com.solsatia.krafttopia.ui.fragments.search.SearchFragment;

import java.util.HashMap;

public class CategoriesSearchFragment extends BaseFragment implements CategoriesAdapter.Listener {
    private FragmentCategoriesSearchBinding binding;
    private final CategoriesSearchPresenter presenter = new CategoriesSearchPresenter();
    private final SearchFragment.SearchListener searchListener;


    private CategoriesAdapter categoriesAdapter;
    private GridLayoutManager categoriesGridLayoutManager;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private int currentPage;

    private boolean isSearched;
    private String searchKey;


    public CategoriesSearchFragment(SearchFragment.SearchListener searchListener) {
        this.searchListener = searchListener;
    }


    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and init run only once per fragment instance, so a recreated view does not get
        // a second scroll listener or a second response callback.
        if (binding == null) {
            binding = FragmentCategoriesSearchBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }


    private void initObserves() {
        // Must run before any request, because the presenter delivers each response by calling
        // this callback.
        presenter.setCategoriesSearchResponseMutableLiveData(this::onCategoriesResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();

        super.onDestroyView();
    }

    private void init() {
        initObserves();
        initAdapter();

        // After resetSearch the key is empty, so resetList only hides the loader and makes no
        // request; the refresh spinner can therefore be stopped straight away.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetSearch();
            resetList();
            binding.swipeRefreshLayout.setRefreshing(false);

        });

        // Returning false leaves the touch unconsumed, so the grid still scrolls while the
        // keyboard is hidden.
        binding.rvCategories.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeKeyboard();
                return false;
            }
        });

        // Starts non-null so the equals check in resetList works before any search has run.
        searchKey = "";
    }


    /**
     * Only the first query after a clear is used: search("a") followed by search("b") loads
     * results for "a", and "b" is ignored until clear() resets isSearched.
     */
    public void search(String query) {
        if (!isSearched) {
            isSearched = true;
            searchKey = query;
            resetList();
        }
    }


    /**
     * Resets the flag and empties the adapter, but keeps searchKey, so a later resetList would
     * still request the previous key.
     */
    public void clear() {
        isSearched = false;
        categoriesAdapter.clear();
    }


    private void initAdapter() {
        categoriesAdapter = new CategoriesAdapter();
        categoriesAdapter.setListener(this);
        categoriesGridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // The page number from the scroll listener is stored in currentPage, which
        // requestCategories reads when it builds the request body.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(categoriesGridLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                currentPage = page;
                requestCategories();
            }
        };
        binding.rvCategories.setLayoutManager(categoriesGridLayoutManager);
        binding.rvCategories.setAdapter(categoriesAdapter);
        binding.rvCategories.addOnScrollListener(endlessRecyclerViewScrollListener);
    }


    private void requestCategories() {
        // Every value is sent as a string; the page number is converted with String.valueOf.
        HashMap<String, String> body = new HashMap<>();
        body.put("page", String.valueOf(currentPage));
        body.put("search", searchKey);
        body.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestCategoriesSearch(body);
    }

    public void onCategoriesResponse(CategoriesResponse response) {
        binding.llCategoriesLoadingContainer.setVisibility(View.GONE);
        // Items are appended, so the count covers every page loaded since the last reset. If page
        // 1 returned 9 items and page 2 returns none, the count is 9 and the grid stays visible.
        categoriesAdapter.addData(response.getData().getData().getListItems());
        if (categoriesAdapter.getItemCount() == 0) {
            binding.rvCategories.setVisibility(View.GONE);
            binding.llNoCategories.setVisibility(View.VISIBLE);
        } else {
            binding.rvCategories.setVisibility(View.VISIBLE);
            binding.llNoCategories.setVisibility(View.GONE);
        }
    }


    /**
     * currentPage goes back to 1 and the scroll listener's state is reset together, so the
     * adapter, the page counter and the listener's paging all start over at the same point.
     */
    public void resetList() {
        binding.llNoCategories.setVisibility(View.GONE);
        binding.llCategoriesLoadingContainer.setVisibility(View.VISIBLE);
        presenter.clear();
        currentPage = 1;
        endlessRecyclerViewScrollListener.resetState();
        categoriesAdapter.clear();
        // With no key there is nothing to search, so the loader is hidden and the list stays empty
        // without a network call.
        if (searchKey.equals("")) {
            binding.llCategoriesLoadingContainer.setVisibility(View.GONE);

        } else {
            requestCategories();
        }
    }

    private void resetSearch() {
        searchListener.resetSearch();
        searchKey = "";
    }

    @Override
    public void onCategoryClick(CategoryBean category) {
        pushFragment(new ProductsFragment(category.getId()));
    }

    @Override
    public void onSeeAllClick(CategoryBean category, String section) {

    }


}
