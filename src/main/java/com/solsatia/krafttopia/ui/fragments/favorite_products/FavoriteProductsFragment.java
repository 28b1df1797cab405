/*
 * Shows the user's favorite products in a grid. Logged-in users get them from the server page by
 * page; otherwise they come from the local database with paging off. The view binding is built
 * once and kept, so recreating the view only refreshes account status and restarts the list at
 * page 1. Replies arrive through method references registered as the presenter's live data.
 * Favorite toggles go to the server or to Room by the same login test and are broadcast at once
 * with setProductFavoriteAction.
 */
package com.solsatia.krafttopia.ui.fragments.favorite_products;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentFavoriteProductsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.adapters.ProductsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;

import java.util.HashMap;
import java.util.List;

public class FavoriteProductsFragment extends BaseFragment implements ProductsAdapter.Listener {

    /**
     * Created with the fragment, so it outlives each view. The callbacks it holds are method
     * references on this fragment.
     */
    private final FavoriteProductsPresenter presenter = new FavoriteProductsPresenter();
    private FragmentFavoriteProductsBinding binding;
    private ProductsAdapter productsAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Page number sent to the server. onLoadMore sets it to the page the scroll listener asks for,
     * resetProductsState puts it back to 1, and onProductsResponse reads it to decide whether an
     * empty reply means there are no favorites.
     */
    private int productsCurrentPage;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding survives onDestroyView, so init and its listeners run only on the first view
        // creation.
        if (binding == null) {
            binding = FragmentFavoriteProductsBinding.inflate(inflater, container, false);
            init();
        }

        if (PreferencesHelper.isLoggedIn()) {
            requestAccountStatus();
        }

        // Runs on every view creation, so returning to this screen always reloads the list from
        // page 1.
        resetProductsState();
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setFavoriteProductsResponseMutableLiveData(this::onProductsResponse);
        presenter.setProductFavoriteResponseMutableLiveData(this::onProductFavoriteResponse);
        presenter.setAccountStatusResponseMutableLiveData(this::onAccountStatusResponse);
    }

    /**
     * Expects getData() and its info container to be present. Updates the cart and notification
     * badges, stores the gender in preferences and sets the profile image.
     */
    private void onAccountStatusResponse(AccountStatusResponse response) {
        setCartCount(response.getData().getCarts());
        setNotificationsCount(response.getData().getNotifications());
        PreferencesHelper.putUserGender(response.getData().getInfoContainer().getGender());
        setProfileImage(response.getData().getInfoContainer().getProfileUrl());
    }

    @Override
    public void onBackPressed(View v) {
        popFragmentWithFadeAnimations();
    }

    @Override
    public void onDestroyView() {
        // Clears the presenter's pending work when the view is torn down. The binding is kept, so
        // the next view creation reuses it.
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        // The swipe spinner is hidden at once because resetProductsState shows its own loading
        // container.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetProductsState();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        binding.btnContinueShopping.setOnClickListener(this::onContinueShoppingClick);
        initProducts();
    }

    public void requestAccountStatus() {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAccountStatus(map);
    }

    private void onContinueShoppingClick(View view) {
        pushFragment(new HomeFragment());
    }

    private void resetProductsState() {
        // The listener exists only for logged-in users. Resetting it lets paging start again from
        // the top after the adapter is cleared.
        if (endlessRecyclerViewScrollListener != null) endlessRecyclerViewScrollListener.resetState();
        productsCurrentPage = 1;
        productsAdapter.clear();
        binding.llProductsLoadingContainer.setVisibility(View.VISIBLE);
        requestProducts();
    }

    private void initProducts() {
        productsCurrentPage = 1;
        initProductsAdapter();
    }

    private void initProductsAdapter() {
        productsAdapter = new ProductsAdapter(getParentFragmentManager());
        productsAdapter.setDesign("design_3");
        productsAdapter.setListener(this);
        binding.rvProducts.setAdapter(productsAdapter);
        productsAdapter.removable(true);

        // Paging only applies to the server-side list of a logged-in user
        if (PreferencesHelper.isLoggedIn()) {
            endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
                @Override
                public void onLoadMore(int page) {
                    // The listener supplies the next page number, and it is stored before
                    // requestProducts so the request body carries it.
                    productsCurrentPage = page;
                    requestProducts();
                }
            };

            binding.rvProducts.addOnScrollListener(endlessRecyclerViewScrollListener);
        }

        initProductsGridLayoutManager();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A new span count from getProductsSpanCount needs a new GridLayoutManager. The paging
        // listener gets the same manager so its position checks match the grid.
        initProductsGridLayoutManager();
    }

    private void initProductsGridLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), getProductsSpanCount());
        binding.rvProducts.setLayoutManager(layoutManager);
        if (endlessRecyclerViewScrollListener != null)
            endlessRecyclerViewScrollListener.setGridLayoutManager(layoutManager);
    }

    @Override
    public void onProductFavoriteChange(ActionBean bean) {
        productsAdapter.productFavoriteChange(bean);
    }

    @Override
    public void onSeeAllProductsClick(String title, String seeMoreUrl) {

    }

    /**
     * Logged-out users have no server list, so the Room table is read with no page argument.
     */
    private void requestProducts() {
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(productsCurrentPage));
            map.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestFavoriteProducts(map);
        } else presenter.loadFavoriteProducts();
    }

    public void onProductsResponse(List<ProductBean> favoriteProducts) {
        binding.llProductsLoadingContainer.setVisibility(View.GONE);
        // Only an empty first page means there are no favorites. For example, page 1 with 0 items
        // shows llHolder and hides the list, while page 3 with 0 items keeps the list visible.
        binding.llHolder.setVisibility(productsCurrentPage == 1 && favoriteProducts.size() == 0 ? View.VISIBLE : View.GONE);
        binding.llProductsContainer.setVisibility(productsCurrentPage == 1 && favoriteProducts.size() == 0 ? View.GONE : View.VISIBLE);

        // Fewer than 5 items marks the last server page: 4 items stops paging, while 5 keeps it
        // open. The local list is always treated as complete.
        if (PreferencesHelper.isLoggedIn())
            productsAdapter.setFinishedLoading(favoriteProducts.size() < 5);
        else productsAdapter.setFinishedLoading(true);

        productsAdapter.addData(favoriteProducts);
    }

    @Override
    public void onProductClick(String productId) {
        pushFragment(new ProductDetailsFragment(productId));
    }

    @Override
    public void onProductFavoriteClick(ProductBean productBean) {
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("product_id", productBean.getId());
            map.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductFavorite(map);
        } else presenter.insertFavoriteProduct(productBean);
        // The action is issued right after the request in both branches, without waiting for a
        // reply.
        setProductFavoriteAction(ActionBean.builder().id(productBean.getId()).isPositive(true).build());
    }

    @Override
    public void onProductUnFavoriteClick(ProductBean productBean) {
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("product_id", productBean.getId());
            map.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductUnFavorite(map);
        } else presenter.deleteFavoriteProduct(productBean.getId());
        // Same as the favorite path, with isPositive false.
        setProductFavoriteAction(ActionBean.builder().id(productBean.getId()).isPositive(false).build());
    }

    @Override
    public void onShopClick(String shopId) {
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(shopId, "shops"));
    }

    /**
     * Receives replies to both favorite and unfavorite requests, which the presenter routes to one
     * live data.
     */
    private void onProductFavoriteResponse(BaseResponse response) {
    }

}
