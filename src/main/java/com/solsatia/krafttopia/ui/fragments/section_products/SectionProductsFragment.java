/*
 * Shows the products of one shop section in a grid, with search inside the section, paging,
 * pull-to-refresh, favorite toggling and a cart badge. init wires the header, search field and
 * cart button, asks for account status when logged in, and initProductsAdapter builds the adapter
 * and scroll listeners, then requests page 1. Product responses from SectionProductsPresenter
 * reach onProductsResponse, which appends items and, on an empty first page, shows an empty-state
 * message and pins the header. A new search or a refresh runs resetState, which clears the
 * adapter, pager and empty state and requests page 1 again with the current searchKey.
 */
package com.solsatia.krafttopia.ui.fragments.section_products;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.BottomNavigationScrollListener;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.others.SearchWatcher;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentSectionProductsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.ProductsResponse;
import com.solsatia.krafttopia.domain.models.responses.ProfileResponse;
import com.solsatia.krafttopia.ui.adapters.ProductsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.cart.CartFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;

/**
 * Serves as the adapter's listener for product, favorite and shop clicks, and as the app bar
 * offset listener that gates pull-to-refresh.
 */
public class SectionProductsFragment extends BaseFragment implements ProductsAdapter.Listener, AppBarLayout.OnOffsetChangedListener {
    /**
     * Sent as id in requestProducts; the shop_id key there instead comes from PreferencesHelper.
     */
    private final String shopId;
    private final String shopName;
    private final String shopImage;
    private final ProfileResponse.Section section;
    private FragmentSectionProductsBinding binding;
    private final SectionProductsPresenter presenter = new SectionProductsPresenter();
    private ProductsAdapter productsAdapter;
    /**
     * Page sent in the next products request; 1 marks a fresh list.
     */
    private int productsCurrentPage;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private BottomNavigationScrollListener bottomNavigationScrollListener;
    /**
     * Empty by default; onProductsResponse uses its emptiness to choose between the no-products
     * and no-results messages.
     */
    private String searchKey = "";

    public SectionProductsFragment(ProfileResponse.Section section, String shopId, String shopName, String shopImage) {
        this.section = section;
        this.shopId = shopId;
        this.shopName = shopName;
        this.shopImage = shopImage;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so init and the first page request run once
        // per fragment instance.
        if (binding == null) {
            binding = FragmentSectionProductsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    @SuppressWarnings("Convert2MethodRef")
    private void initObserves() {
        presenter.setShopProductsResponseMutableLiveData(response -> onProductsResponse(response));
        presenter.setAccountStatusResponseMutableLiveData(response -> onAccountStatusResponse(response));
    }

    /**
     * Applies account status to the shared screen state: cart and notification counts, the stored
     * gender and the profile image.
     */
    private void onAccountStatusResponse(AccountStatusResponse response) {
        setCartCount(response.getData().getCarts());
        setNotificationsCount(response.getData().getNotifications());
        PreferencesHelper.putUserGender(response.getData().getInfoContainer().getGender());
        setProfileImage(response.getData().getInfoContainer().getProfileUrl());
    }

    private void onProductsResponse(ProductsResponse response) {

        // Only a first page can set the empty state; an empty later page just ends paging.
        if (productsCurrentPage == 1) {
            binding.llProductsLoadingContainer.setVisibility(View.GONE);

            if (response.getData().getListItems().isEmpty()) {
                binding.flNoCategoryOrProducts.setVisibility(View.VISIBLE);
                // With nothing to scroll, the header is pinned by clearing its scroll flags.
                enableExpanding(false);
                binding.tvNoCategoryOrProducts.setText(searchKey.isEmpty() ?
                        R.string.this_category_has_no_products : R.string.no_search_results
                );
                // The search card is hidden only when no text is typed, so a search with no
                // results keeps the field available for another try.
                if (binding.etSearch.getText().toString().isEmpty())
                    binding.cvSearch.setVisibility(View.GONE);
            }
        }

        // Fewer than 5 items marks the last page: 4 items stop paging, while 5 or more allow
        // another onLoadMore.
        productsAdapter.setFinishedLoading(response.getData().getListItems().size() < 5);

        productsAdapter.addData(response.getData().getListItems());
    }

    private void init() {
        initObserves();
        binding.tvShopName.setText(shopName);
        ImagesUtil.loadNetworkImage(shopImage, R.drawable.ic_shop_holder, binding.ivShopImage);
        binding.tvSectionName.setText(section.getName());
        binding.etSearch.setOnEditorActionListener(this::onSearchKeyboardButtonClick);
        binding.etSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onSearch(String searchKey) {
                search(searchKey);
            }
        });
        // Account status is requested only for logged-in users, so its callback never runs for
        // guests.
        if (PreferencesHelper.isLoggedIn()) {
            requestAccountStatus();
        }
        // The hint joins three parts with spaces: the search string, the in string, then the
        // section name.
        binding.etSearch.setHint(String.format("%s %s %s", getContext().getString(R.string.search), getContext().getString(R.string.in), section.getName()));
        binding.clCartContainer.setOnClickListener(this::onCartClick);
        initProductsAdapter();
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetState();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
    }

    private void requestAccountStatus() {
        HashMap<String, String> body = new HashMap<>();
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAccountStatus(body);
    }

    private void onCartClick(View view) {
        if (!PreferencesHelper.isLoggedIn()) {
            // A guest is sent to login with a callback that re-runs this method, which checks
            // login again before opening the cart; the view argument is unused, so null is passed.
            onLoginResult(() -> {
                onCartClick(null);
            });
            return;
        }
        pushFragment(new CartFragment());
    }

    @Override
    public void onCartCountChange(int cartCount) {
        // A count of 0 hides the badge, 1 to 9 show the number, and 10 or more show the
        // notifications_count_limit string.
        if (cartCount == 0)
            binding.cvCartBadge.setVisibility(View.GONE);
        else {
            binding.cvCartBadge.setVisibility(View.VISIBLE);
            if (cartCount < 10)
                binding.tvCartBadge.setText(String.valueOf(cartCount));
            else
                binding.tvCartBadge.setText(getContext().getString(R.string.notifications_count_limit));
        }
    }

    private void initProductsAdapter() {
        productsAdapter = new ProductsAdapter();
        productsAdapter.setDesign("design_3");
        productsAdapter.setListener(this);
        // The listener must exist before initProductsGridLayoutManager runs, because that method
        // hands it the layout manager.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                productsCurrentPage = page;
                requestProducts();
            }
        };
        // Search card visibility follows this scroll listener's show and hide calls.
        bottomNavigationScrollListener = new BottomNavigationScrollListener() {
            @Override
            public void show() {
                binding.cvSearch.setVisibility(View.VISIBLE);
            }

            @Override
            public void hide() {
                binding.cvSearch.setVisibility(View.GONE);
            }
        };
        initProductsGridLayoutManager();
        binding.rvProducts.setAdapter(productsAdapter);
        binding.rvProducts.addOnScrollListener(endlessRecyclerViewScrollListener);
        binding.rvProducts.addOnScrollListener(bottomNavigationScrollListener);
        // Paging starts at 1, and the first request is sent only after the adapter and both
        // listeners are attached.
        productsCurrentPage = 1;
        requestProducts();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A new layout manager is built so the span count from getProductsSpanCount fits the new
        // configuration, and the endless listener is given the same manager.
        initProductsGridLayoutManager();
    }

    private void initProductsGridLayoutManager() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), getProductsSpanCount());
        binding.rvProducts.setLayoutManager(manager);
        endlessRecyclerViewScrollListener.setGridLayoutManager(manager);
    }

    private boolean onSearchKeyboardButtonClick(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard search action is consumed; the search runs only while the field has
        // focus.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (binding.etSearch.hasFocus())
                search(binding.etSearch.getText().toString());
            return true;
        }
        return false;
    }

    private void search(String searchKey) {
        // resetState reads searchKey while building the request, so the key is stored first.
        this.searchKey = searchKey;
        resetState();
        closeKeyboard();
    }

    private void resetState() {
        // Also undoes what an empty first page changed: the empty view is hidden and header
        // scrolling is turned back on.
        presenter.clear();
        productsAdapter.clear();
        endlessRecyclerViewScrollListener.resetState();
        binding.llProductsLoadingContainer.setVisibility(View.VISIBLE);
        binding.flNoCategoryOrProducts.setVisibility(View.GONE);
        enableExpanding(true);
        productsCurrentPage = 1;
        requestProducts();
    }

    private void enableExpanding(boolean enable) {
        // The cast requires the header container to be a direct child of an AppBarLayout.
        AppBarLayout.LayoutParams layoutParams =
                (AppBarLayout.LayoutParams) binding.llCategoriesContainer.getLayoutParams();
        layoutParams.setScrollFlags(0);
        // When enabled, the header scrolls away and re-enters on any downward scroll, collapsed
        // first; flags 0 keep it fixed.
        if (enable)
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
        else
            layoutParams.setScrollFlags(0);
    }

    public void requestProducts() {
        HashMap<String, String> body = new HashMap<>();
        body.put("page", String.valueOf(productsCurrentPage));
        body.put("shop_id", PreferencesHelper.getShopId());
        body.put("id", shopId);
        body.put("search", searchKey);
        // section_id is sent only when a section is present.
        if (section != null)
            body.put("section_id", section.getId());
        presenter.requestShopProducts(body);
    }

    @Override
    public void onProductClick(String productId) {
        pushFragment(new ProductDetailsFragment(productId));
    }


    @Override
    public void onProductFavoriteClick(ProductBean productBean) {
        // Logged-in users toggle the favorite on the server; guests store it in the local Room
        // table, which requestShopProducts later reads to mark products.
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> body = new HashMap<>();
            body.put("product_id", productBean.getId());
            body.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductFavorite(body);
        } else {
            presenter.insertFavoriteProduct(productBean);
        }
        // The favorite action is published right away, without waiting for either request.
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
            // Guests remove the local favorite by product id.
            presenter.deleteFavoriteProduct(productBean.getId());
        }
        setProductFavoriteAction(ActionBean.builder().id(productBean.getId()).isPositive(false).build());
    }

    @Override
    public void onShopClick(String shopId) {
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(shopId, "shops"));
    }

    @Override
    public void onSeeAllProductsClick(String title, String url) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Added in onResume and removed in onPause, so offset changes are received only while the
        // fragment is resumed.
        binding.appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh works only at offset 0, when the app bar is fully expanded.
        binding.swipeRefreshLayout.setEnabled(verticalOffset == 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onProductFavoriteChange(ActionBean actionBean) {
        // Passes favorite changes to the adapter so the matching items update.
        productsAdapter.productFavoriteChange(actionBean);
    }
}
