/*
 * Shows a searchable, endlessly scrolling grid of products for the shop id saved in preferences,
 * loaded page by page through ProductsViewsPresenter. Each request sends the current page number,
 * the search text and the shop id. Replies come back through the callback registered in
 * initObserves and are appended to the adapter. Search, the keyboard search key and
 * pull-to-refresh all go through resetProductsState, which empties the list and starts again from
 * page 1, while the scroll listener advances the page. Favorite toggles go to the server when the
 * user is logged in and to the local Room table otherwise, and each change is then passed to
 * setProductFavoriteAction as an ActionBean.
 */
package com.solsatia.krafttopia.ui.fragments.products_views;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.others.SearchWatcher;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentProductsViewsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.responses.ProductsViewsResponse;
import com.solsatia.krafttopia.ui.adapters.ProductsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;

import java.util.HashMap;

public class ProductsViewsFragment extends BaseFragment implements ProductsAdapter.Listener {
    private FragmentProductsViewsBinding binding;
    /**
     * Created once with the fragment, so it outlives each view; clear is called on it in
     * onDestroyView and before every reset.
     */
    private final ProductsViewsPresenter presenter = new ProductsViewsPresenter();

    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    private ProductsAdapter productsAdapter;
    /**
     * Page number sent by the next requestProducts call. It is set to 1 on every reset and set
     * from the scroll listener on load-more.
     */
    private int productsCurrentPage;
    /**
     * Sent as the search parameter with every page; only search() replaces it.
     */
    private String searchKey = "";

    @Override
    public View onCreateFragmentView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept when the view is re-created, so returning to this fragment reuses
        // the existing list and skips init, which would otherwise register again and request page
        // 1 again.
        if (binding == null) {
            binding = FragmentProductsViewsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setProductsViewsResponseMutableLiveData(this::onProductsViewsResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        // Order matters: the callback is registered before the first request, and initProducts
        // builds the adapter and scroll listener that resetProductsState and the layout manager
        // rely on.
        initObserves();
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetProductsState();
            // The swipe spinner is stopped at once; progress is shown instead by the loading
            // container that resetProductsState makes visible.
            binding.swipeRefreshLayout.setRefreshing(false);
        });

        initProducts();
        requestProducts();
    }

    private void resetProductsState() {
        // Uses the scroll listener and adapter, so initProductsAdapter must have run first.
        // resetState is called alongside setting the page to 1 so that the listener and this field
        // start over together.
        presenter.clear();
        endlessRecyclerViewScrollListener.resetState();
        productsCurrentPage = 1;
        productsAdapter.clear();
        binding.llProductsLoadingContainer.setVisibility(View.VISIBLE);
        requestProducts();
    }

    private void initProducts() {
        productsCurrentPage = 1;

        binding.etSearch.setOnEditorActionListener(this::onSearchKeyboardButtonClick);
        // Text changes also restart the list whenever SearchWatcher calls onSearch, not only the
        // keyboard search key.
        binding.etSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onSearch(String s) {
                search(s);
            }
        });

        initProductsAdapter();
    }

    private void search(String s) {
        searchKey = s;
        closeKeyboard();
        resetProductsState();
    }

    private boolean onSearchKeyboardButtonClick(TextView v, int actionId, KeyEvent event) {
        // Returns true for the search action even when the field lacks focus, so the key is
        // consumed either way. Other actions return false and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (binding.etSearch.hasFocus()) {
                search(binding.etSearch.getText().toString());
            }
            return true;
        }
        return false;
    }

    private void initProductsAdapter() {
        productsAdapter = new ProductsAdapter();
        productsAdapter.setDesign("design_3");
        productsAdapter.setListener(this);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int current_page) {
                // The listener supplies the page number. This field mirrors it for requestProducts
                // and for the page-1 check in onProductsViewsResponse.
                productsCurrentPage = current_page;
                requestProducts();
            }
        };

        initProductsGridLayoutManager();

        binding.rvProducts.setAdapter(productsAdapter);

        binding.rvProducts.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Builds a new grid manager so that getProductsSpanCount is read again for the new
        // configuration.
        initProductsGridLayoutManager();
    }

    private void initProductsGridLayoutManager() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), getProductsSpanCount());
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 0 spans the whole row
                return productsAdapter.getItemViewType(position) == 0 ? getProductsSpanCount() : 1;
            }
        });
        binding.rvProducts.setLayoutManager(mLayoutManager);
        // The scroll listener must track the same manager the list uses, so it is replaced here
        // each time the manager is.
        endlessRecyclerViewScrollListener.setGridLayoutManager(mLayoutManager);
    }

    private void requestProducts() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("page", String.valueOf(productsCurrentPage));
        parameters.put("search", searchKey);
        parameters.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestProductsViews(parameters);
    }

    public void onProductsViewsResponse(ProductsViewsResponse response) {
        // Only the first page hides the full-screen loading container; later pages are appended
        // below the existing items.
        if (productsCurrentPage == 1) {
            binding.llProductsLoadingContainer.setVisibility(View.GONE);
        }
        // A page with fewer than 5 items marks the list as finished. For example, 3 items gives
        // true, while 5 gives false, so scrolling may request another page.
        productsAdapter.setFinishedLoading(response.getData().getListItems().size() < 5);
        productsAdapter.addData(response.getData().getListItems());
    }

    @Override
    public void onProductClick(String id) {
        pushFragment(new ProductDetailsFragment(id));
    }

    @Override
    public void onProductFavoriteClick(ProductBean productBean) {
        // Logged-in users favorite on the server; guests store the whole product through the Room
        // DAO.
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("product_id", productBean.getId());
            parameters.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductFavorite(parameters);
        } else {
            presenter.insertFavoriteProduct(productBean);
        }

        // Called in both branches straight away, without waiting for the request or insert to
        // finish.
        setProductFavoriteAction(ActionBean.builder().id(productBean.getId()).isPositive(true).build());
    }

    @Override
    public void onProductUnFavoriteClick(ProductBean productBean) {
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("product_id", productBean.getId());
            parameters.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductUnFavorite(parameters);
        } else {
            // Guests lose the Room entry by id only.
            presenter.deleteFavoriteProduct(productBean.getId());
        }
        // As with favoriting, the action with isPositive false is sent at once, whichever branch
        // ran.
        setProductFavoriteAction(ActionBean.builder().id(productBean.getId()).isPositive(false).build());
    }

    @Override
    public void onSeeAllProductsClick(String title, String url) {

    }

    @Override
    public void onShopClick(String shopId) {
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(shopId, "shops"));
    }

    @Override
    public void onProductFavoriteChange(ActionBean data) {
        // Forwards the id-and-flag change to the adapter, which updates its own items.
        productsAdapter.productFavoriteChange(data);
    }
}
