/*
 * Shows one product list, loaded page by page from the URL given at construction, in a grid the
 * user can narrow with a search text and with price, color, status and type filters. Each change
 * of search or filter goes through resetState, which empties the adapter, sets the page back to 1
 * and calls requestProducts. The presenter delivers each page to onProductsResponse, which appends
 * it and records the total page count. Later pages are asked for by the endless scroll listener,
 * but only while the page it asks for is within that total. Favorite taps go to the server when
 * logged in and to the local database otherwise.
 */
package com.solsatia.krafttopia.ui.fragments.see_more_products;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.others.SearchWatcher;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentSeeMoreProductsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.responses.AllProductsResponse;
import com.solsatia.krafttopia.ui.adapters.ProductsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.filter.FilterFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.search.SearchFragment;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;

public class SeeMoreProductsFragment extends BaseFragment implements ProductsAdapter.Listener, AppBarLayout.OnOffsetChangedListener {
    private SeeMoreProductsPresenter presenter = new SeeMoreProductsPresenter();
    private ProductsAdapter productsAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private String seeMoreUrl = "";
    private String title = "";
    private String searchKey = "";
    /**
     * A null filter value means that filter is not set; the names are only used for the chip
     * texts.
     */
    private String colorId, status, type, colorName, statusName, typeName;
    /**
     * fromPrice and toPrice are the chosen range, while minPrice and maxPrice are the bounds
     * reported by the last response.
     */
    private Float fromPrice, toPrice, minPrice, maxPrice;
    /**
     * totalPages stays 0 until the first response arrives, so no later page can load before then.
     */
    private int productsCurrentPage,totalPages;
    private FragmentSeeMoreProductsBinding binding;

    public SeeMoreProductsFragment(String title, String seeMoreUrl) {
        this.seeMoreUrl = seeMoreUrl;
        this.title=title;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept when the view is recreated, so init and the first request run only
        // once, and coming back to this fragment shows the list already loaded.
        if (binding == null) {
            binding = FragmentSeeMoreProductsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setProductsResponseMutableLiveData(this::onProductsResponse);
    }

    private void onProductsResponse(AllProductsResponse allProductsResponse) {
        // Pairs with setFinishedLoading(false) in requestProducts.
        productsAdapter.setFinishedLoading(true);
        binding.etSearch.setEnabled(true);
        binding.llProductsLoadingContainer.setVisibility(View.GONE);
        // A failed reply ends the loading and gives the search back, and nothing more.
        if (!NetworkUtil.check(allProductsResponse)) return;
        productsAdapter.addData(allProductsResponse.data.getProducts());
        // Visibility follows the whole adapter, not just this page, so an empty later page keeps
        // the list shown.
        binding.llProductsContainer.setVisibility(productsAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        binding.llNoSearchResults.setVisibility(productsAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        // The title is taken only from the first page's response.
        if (productsCurrentPage==1) {
            binding.tvTitle.setText(allProductsResponse.data.getList_items().get(1).getTitle());
        }
        // Read again on every response, from the same list item as the title; onLoadMore compares
        // against it.
        totalPages=allProductsResponse.data.getList_items().get(1).getTotal_pages();
        // These bounds feed the filter screen and decide whether the price range counts as
        // unfiltered.
        minPrice = allProductsResponse.data.getMin_price();
        maxPrice = allProductsResponse.data.getMax_price();
        Log.e("onProductsResponse: ",totalPages+"" );
    }

    @Override
    public void onSeeAllProductsClick(String title,String url) {
    }

    /**
     * Price counts as unfiltered when each bound is unset or equals the edge from the last
     * response; with minPrice 10, maxPrice 500, fromPrice 10 and toPrice null this returns true if
     * the other three filters are null.
     */
    private boolean isNotFiltered() {
        return (colorId == null)
                && (fromPrice == null || fromPrice.equals(minPrice))
                && (toPrice == null || toPrice.equals(maxPrice))
                && (status == null)
                && (type == null);
    }

    private void init() {
        initObserves();
        binding.etSearch.setOnEditorActionListener(this::onSearchKeyboardButtonClick);
        binding.btnSearch.setOnClickListener((view) -> {
            // The button searches only with non-empty text; an empty field is handled by the text
            // watcher below.
            if (!binding.etSearch.getText().toString().isEmpty())
                search(binding.etSearch.getText().toString());
        });
        binding.etSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onSearch(String search) {
                // Only an empty text searches here, so deleting the search reloads the unsearched
                // list; non-empty text waits for the button or the keyboard action.
                if (search.isEmpty())
                    SeeMoreProductsFragment.this.search(search);
            }
        });
        binding.ivSearch.setOnClickListener((view) -> {
            pushFragment(new SearchFragment(""));
        });
        initProductsAdapter();
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // resetState shows its own loading view, so the swipe spinner is stopped at once.
            resetState();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        binding.ivClearPrice.setOnClickListener(this::onClearPriceClick);
        binding.ivClearColor.setOnClickListener(this::onClearColorClick);
        binding.ivClearStatus.setOnClickListener(this::onClearStatusClick);
        binding.ivClearType.setOnClickListener(this::onClearTypeClick);
        binding.btnFilter.setOnClickListener(this::onFilterClick);
    }

    private void onClearPriceClick(View view) {
        fromPrice = null;
        toPrice = null;
        setFilters();
        resetState();
    }

    private void onClearColorClick(View view) {
        colorId = null;
        setFilters();
        resetState();
    }

    private void onClearStatusClick(View view) {
        status = null;
        setFilters();
        resetState();
    }

    private void onClearTypeClick(View view) {
        type = null;
        setFilters();
        resetState();
    }

    private void onFilterClick(View view) {
        // Passes the current choices and the last response's price range; the result comes back
        // through onFilterListener.
        pushFragment(new FilterFragment(minPrice, maxPrice, fromPrice, toPrice, colorId, status, type, this::onFilterListener));
    }

    /**
     * All eight values are replaced, so a null passed for any of them clears that filter; the
     * chips then update and the list reloads from page 1.
     */
    public void onFilterListener(Float fromPrice, Float toPrice, String colorId, String colorName, String status, String statusName, String type, String typeName) {
        this.fromPrice = fromPrice;
        this.toPrice = toPrice;
        this.colorId = colorId;
        this.colorName = colorName;
        this.status = status;
        this.statusName = statusName;
        this.type = type;
        this.typeName = typeName;
        setFilters();
        resetState();
    }

    private void setFilters() {
        // Same price rule as isNotFiltered: the chip shows only when a bound is set and differs
        // from the range edge.
        binding.fSelectedPrice.setVisibility(
                (fromPrice == null || fromPrice.equals(minPrice)) && (toPrice == null || toPrice.equals(maxPrice)) ? View.GONE : View.VISIBLE
        );
        binding.fSelectedColor.setVisibility(
                colorId == null ? View.GONE : View.VISIBLE
        );
        binding.fSelectedStatus.setVisibility(
                status == null ? View.GONE : View.VISIBLE
        );
        binding.fSelectedType.setVisibility(
                type == null ? View.GONE : View.VISIBLE
        );
        // Chip texts are set even for hidden chips.
        binding.btnSelectedPrice.setText(String.format("%s: %s-%s", getContext().getString(R.string.price), this.fromPrice, this.toPrice));
        binding.btnSelectedColor.setText(String.format("%s: %s", getContext().getString(R.string.color), colorName));
        binding.btnSelectedStatus.setText(String.format("%s: %s", getContext().getString(R.string.status), statusName));
        binding.btnSelectedType.setText(String.format("%s: %s", getContext().getString(R.string.type), typeName));
    }

    private void initProductsAdapter() {
        productsAdapter = new ProductsAdapter();
        productsAdapter.setDesign("design_3");
        productsAdapter.setListener(this);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int currentPage) {
                // With totalPages 3 a request for page 4 is ignored; before the first response
                // totalPages is 0, so nothing loads.
                if(currentPage<=totalPages) {
                    productsCurrentPage = currentPage;
                    requestProducts();
                }
            }
        };
        // Must follow the creation of the scroll listener, because this hands the listener its
        // layout manager.
        initProductsGridLayoutManager();
        binding.rvProducts.setAdapter(productsAdapter);
        binding.rvProducts.addOnScrollListener(endlessRecyclerViewScrollListener);
        productsCurrentPage = 1;
        // The first request for page 1, made once per binding.
        requestProducts();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A new grid manager picks up the span count for the new configuration, and the scroll
        // listener is given the new manager too.
        initProductsGridLayoutManager();
    }

    private void initProductsGridLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), getProductsSpanCount());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // items of view type 0 take the whole row
                boolean isShowTwoItems = productsAdapter.getItemViewType(position) == 0;
                // Other items take one column each, so with a span count of 2 they sit two per
                // row.
                return isShowTwoItems ? getProductsSpanCount() : 1;
            }
        });
        endlessRecyclerViewScrollListener.setGridLayoutManager(gridLayoutManager);
        binding.rvProducts.setLayoutManager(gridLayoutManager);
    }

    private boolean onSearchKeyboardButtonClick(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; returning false leaves other actions to the default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (binding.etSearch.hasFocus())
                search(binding.etSearch.getText().toString());
            return true;
        }
        return false;
    }

    private void enableExpanding(boolean enable) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.llSearchContainer.getLayoutParams();
        params.setScrollFlags(0);
        // Scroll plus enter-always-collapsed lets the search bar scroll off with the list.
        if (enable) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
        } else {
            params.setScrollFlags(0);
        }
        binding.llSearchContainer.setLayoutParams(params);
    }

    private void search(String search) {
        this.searchKey = search;
        closeKeyboard();
        resetState();
    }

    private void resetState() {
        // Everything restarts together here: presenter, adapter, scroll listener's page count and
        // the current page.
        presenter.clear();
        productsAdapter.clear();
        endlessRecyclerViewScrollListener.resetState();
        binding.llProductsLoadingContainer.setVisibility(View.VISIBLE);
        // Search stays disabled until onProductsResponse enables it, so no second search starts
        // while a page loads.
        binding.etSearch.setEnabled(false);
        productsCurrentPage = 1;
        enableExpanding(true);
        requestProducts();
    }

    public void requestProducts() {
        // Marks the adapter as loading; onProductsResponse marks it finished.
        productsAdapter.setFinishedLoading(false);
        HashMap<String, String> body = new HashMap<>();
        // Page, search text and shop id are sent on every request; FilterFragment.putFilter adds
        // the filter values.
        body.put("page", String.valueOf(productsCurrentPage));
        body.put("search", searchKey);
        body.put("shop_id", PreferencesHelper.getShopId());
        FilterFragment.putFilter(body, fromPrice, toPrice, colorId, status, type);
        presenter.requestSeeMoreProducts(seeMoreUrl, body);
    }

    @Override
    public void onProductClick(String productId) {
        ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment(productId);
        pushFragment(productDetailsFragment);
    }

    @Override
    public void onProductFavoriteClick(ProductBean productBean) {
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> body = new HashMap<>();
            body.put("product_id", productBean.getId());
            body.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductFavorite(body);
        } else {
            presenter.insertFavoriteProduct(productBean);
        }
        // Announced right away, before the request or database write finishes and whatever its
        // result.
        setProductFavoriteAction(ActionBean.builder().id(productBean.getId()).isPositive(true).build());
    }

    @Override
    public void onProductUnFavoriteClick(ProductBean productBean) {
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> body = new HashMap<>();
            body.put("product_id", productBean.getId());
            body.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductUnFavorite(body);
        } else {
            presenter.deleteFavoriteProduct(productBean.getId());
        }
        setProductFavoriteAction(ActionBean.builder().id(productBean.getId()).isPositive(false).build());
    }

    @Override
    public void onShopClick(String shopId) {
        OtherProfileProcessorFragment otherProfileProcessorFragment = new OtherProfileProcessorFragment(shopId, "shops");
        pushFragmentWithPopAnimations(otherProfileProcessorFragment);
    }

    @Override
    public void onProductFavoriteChange(ActionBean action) {
        // The adapter applies the change to its matching product.
        productsAdapter.productFavoriteChange(action);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh works only while the app bar is fully expanded, so it does not compete
        // with collapsing the bar.
        binding.swipeRefreshLayout.setEnabled(verticalOffset == 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The offset listener is registered only while the fragment is resumed; onResume adds it
        // back.
        binding.appBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.appBarLayout.addOnOffsetChangedListener(this);
    }

}
