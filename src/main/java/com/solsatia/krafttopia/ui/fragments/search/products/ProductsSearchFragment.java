/*
 * Shows product search results in a grid with endless paging and sends each page request through a
 * ProductsSearchPresenter. init runs once, on the first view creation, wiring the response
 * callback, the adapter, the scroll listener and pull to refresh. The layout manager is rebuilt on
 * configuration change and handed to the scroll listener as well. search stores a key once until
 * clear re-arms it and reloads from page 1, and scrolling near the end loads later pages with the
 * same key. Favorite clicks go to the server when logged in and to the local Room table otherwise,
 * and shop and product clicks open profile and details screens.
 */
package com.solsatia.krafttopia.ui.fragments.search.products;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentProductsSearchBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.responses.ProductsResponse;
import com.solsatia.krafttopia.ui.adapters.ProductsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.search.SearchFragment;

import java.util.HashMap;

public class ProductsSearchFragment extends BaseFragment implements ProductsAdapter.Listener {
    /**
     * Search key listener.
     */
    private final SearchFragment.SearchListener searchListener;
    /**
     * Its response callback is registered in init, before any request can start.
     */
    private final ProductsSearchPresenter presenter = new ProductsSearchPresenter();
    /**
     * Product RecyclerView Adapter.
     */
    private ProductsAdapter productsAdapter;
    /**
     * Page number sent with each request; onLoadMore advances it and resetList() rewinds it.
     */
    private int currentPage;
    private FragmentProductsSearchBinding binding;
    /**
     * Reports the next page number through onLoadMore; it has to exist before
     * initProductsGridLayoutManager, which gives it the layout manager.
     */
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Set to empty in init and resetSearch; every page request sends it as it stands.
     */
    private String searchKey;
    /**
     * Lets only the first search call after construction or clear take effect.
     */
    private boolean isSearched;
    /**
     * Handed to product details when a product is opened.
     */
    private String searchRecordId;

    /**
     * Constructor.
     *
     * @param searchListener Search key listener
     */
    public ProductsSearchFragment(SearchFragment.SearchListener searchListener) {
        // The listener is called on pull to refresh so the owning search screen can reset its
        // search as well.
        this.searchListener = searchListener;
    }

    /**
     * OnCreateFragmentView.
     *
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @return View of fragment
     */
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        // The binding survives view recreation, so init runs once per fragment instance.
        if (binding == null) {
            binding = FragmentProductsSearchBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    /**
     * Handle and init LiveData.
     */
    private void initObserves() {
        presenter.setProductsSearchResponseMutableLiveData(this::onProductsResponse);
    }

    /**
     * Clear our disposals and data.
     */
    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    /**
     * Init components.
     */
    private void init() {
        initObserves();

        // initAdapter creates the scroll listener before it sets the grid layout manager, which
        // needs that listener.
        initAdapter();

        // The key is cleared before resetList, so the page-1 reload after a pull searches with an
        // empty key.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetSearch();
            resetList();
            binding.swipeRefreshLayout.setRefreshing(false);
        });

        // Until search is called, every request carries an empty search value.
        searchKey = "";

        binding.rvProducts.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeKeyboard();
                return false;
            }
        });
    }

    /**
     * Later calls before clear are ignored even with a different key; the first one stores the key
     * and reloads from page 1.
     */
    public void search(String searchKey) {
        if (!isSearched) {
            isSearched = true;

            this.searchKey = searchKey;

            resetList();
        }
    }

    public void clear() {
        isSearched = false;

        // Only the adapter is emptied; currentPage and searchKey stay until the next search or
        // refresh resets them.
        productsAdapter.clear();
    }

    private void initAdapter() {
        productsAdapter = new ProductsAdapter();

        productsAdapter.setDesign("design_3");

        // This fragment receives the adapter's product, favorite and shop clicks through the
        // Listener methods below.
        productsAdapter.setListener(this);

        endlessRecyclerViewScrollListener =
                new EndlessRecyclerViewScrollListener() {
                    @Override
                    public void onLoadMore(int page) {
                        // The listener's page replaces currentPage so requestProducts sends it;
                        // page 1 itself comes from resetList.
                        currentPage = page;
                        requestProducts();
                    }
                };

        initProductsGridLayoutManager();

        binding.rvProducts.setAdapter(productsAdapter);

        binding.rvProducts.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    /**
     * OnConfiguration change.
     *
     * @param newConfig Configuration
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rebuilt so the span count matches the new configuration, for example after rotation.
        initProductsGridLayoutManager();
    }

    /**
     * Init products grid layout manager.
     * According to product design span count.
     */
    private void initProductsGridLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),
                getProductsSpanCount());

        binding.rvProducts.setLayoutManager(gridLayoutManager);

        // The scroll listener must track the manager currently in use, so each rebuild passes it
        // the new one.
        endlessRecyclerViewScrollListener.
                setGridLayoutManager(gridLayoutManager);
    }

    /**
     * Request Products from api.
     */
    private void requestProducts() {
        // A new body is built on every call. Example: after search("cup") and one load-more
        // reporting page 2, it holds page "2", search "cup", the shop id and re_type.
        HashMap<String, String> body = new HashMap<>();
        body.put("page", String.valueOf(currentPage));
        body.put("search", searchKey);
        body.put("shop_id", PreferencesHelper.getShopId());
        body.put("re_type", "comment");

        presenter.requestProductsSearch(body);
    }

    /**
     * Handle products response.
     *
     * @param productsResponse onProductsResponse.
     */
    public void onProductsResponse(ProductsResponse productsResponse) {

    }

    /**
     * Reset list by requesting products again.
     */
    public void resetList() {
        // Restarting at page 1 makes the next request the first page for the current key.
        currentPage = 1;
        requestProducts();
    }

    /**
     * Reset search through the listener and clear the search key.
     */
    private void resetSearch() {
        // Clears the search on the owning screen through the listener, then here.
        searchListener.resetSearch();

        searchKey = "";
    }

    /**
     * OnProductClick.
     *
     * @param productId String
     */
    @Override
    public void onProductClick(String productId) {
        pushFragment(new ProductDetailsFragment(productId, searchRecordId));
    }

    /**
     * On Favorite Click.
     *
     * @param product product.
     */
    @Override
    public void onProductFavoriteClick(ProductBean product) {
        // Logged in, the change goes to the server; logged out, the product is stored in the local
        // favorites table that the presenter reads when marking search results.
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> body = new HashMap<>();

            body.put("product_id", product.getId());
            body.put("shop_id", PreferencesHelper.getShopId());

            presenter.requestProductFavorite(body);
        } else {
            presenter.insertFavoriteProduct(product);
        }

        // Called as soon as the request or local write has been started, not after it finishes,
        // for both branches.
        setProductFavoriteAction(ActionBean.builder()
                .id(product.getId())
                .isPositive(true)
                .build());
    }

    /**
     * On unFavorite Click.
     *
     * @param product product.
     */
    @Override
    public void onProductUnFavoriteClick(ProductBean product) {
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> body = new HashMap<>();

            body.put("product_id", product.getId());
            body.put("shop_id", PreferencesHelper.getShopId());

            presenter.requestProductUnFavorite(body);
        } else {
            // Logged out, only the local favorite row with this id is deleted.
            presenter.deleteFavoriteProduct(product.getId());
        }

        setProductFavoriteAction(ActionBean.builder()
                .id(product.getId())
                .isPositive(false)
                .build());
    }

    @Override
    public void onShopClick(String shopId) {
        // Opens the shop's profile with type "shops" and no search record id.
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(shopId,
                "shops"));
    }

    @Override
    public void onSeeAllProductsClick(String title, String seeMoreUrl) {

    }

    @Override
    public void onProductFavoriteChange(ActionBean actionBean) {
        // Favorite changes made on other screens are forwarded so the adapter can update the
        // matching product.
        productsAdapter.productFavoriteChange(actionBean);
    }
}
