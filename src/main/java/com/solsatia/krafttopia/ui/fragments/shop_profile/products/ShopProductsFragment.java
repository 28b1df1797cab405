/*
 * Lists one shop's products in a paged grid that the user can narrow by search text, shop section
 * and price filter. Requests go through the fragment's own presenter, and its products callback
 * fills the adapter. The endless scroll listener asks for further pages until the last reported
 * page count is reached. Any change of search key, section or filter goes through
 * resetProductsState, which clears the current results, disables the controls and requests page 1;
 * onProductsResponse enables the controls again. Scrolling also switches the search bar's app-bar
 * scroll flags, and favorite taps are sent either to the server or to local storage depending on
 * login.
 */
package com.solsatia.krafttopia.ui.fragments.shop_profile.products;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.others.SearchWatcher;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentShopProductsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.responses.ProductsResponse;
import com.solsatia.krafttopia.domain.models.responses.ProfileResponse;
import com.solsatia.krafttopia.ui.adapters.ProductsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.FilterShopProductDialog;
import com.solsatia.krafttopia.ui.dialogs.SectionsFilterDialog;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfilePresenter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import java.util.List;

public class ShopProductsFragment extends BaseFragment implements ProductsAdapter.Listener, FilterShopProductDialog.Listener {
    /**
     * Owned by this fragment and cleared on every reset and in onDestroyView.
     */
    private final ShopProfilePresenter presenter = new ShopProfilePresenter();
    private final String shopId;
    private final String shopName;
    private final String shopImage;
    private final List<ProfileResponse.Section> sections;
    private FragmentShopProductsBinding binding;
    private ProductsAdapter productsAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Page sent with the next request. A value of 1 marks a fresh list, which onProductsResponse
     * uses to hide the full-screen loader.
     */
    private int productsCurrentPage;
    /**
     * Set only from successful replies. It starts at 0, so onLoadMore requests nothing before the
     * first reply has arrived.
     */
    private int totalPages;
    /**
     * The search key, section and price filter start empty and are sent unchanged in every page
     * request, so later pages keep the same narrowing.
     */
    private String searchKey = "";
    private String sectionId = "";
    private SectionsFilterDialog sectionsFilterDialog;
    private String filterOption = "";
    private FilterShopProductDialog filterShopProductDialog;

    /**
     * Sections must not be null, because checkSections and onFilterClick use the list directly.
     */
    public ShopProductsFragment(String shopId, String shopName, String shopImage, List<ProfileResponse.Section> sections) {
        this.shopId = shopId;
        this.shopName = shopName;
        this.shopImage = shopImage;
        this.sections = sections;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding survives view recreation, so init runs once and listeners and the first
        // request are not repeated when the view is rebuilt.
        if (binding == null) {
            binding = FragmentShopProductsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void init() {
        // The response callback is registered before initProducts sends the first request, so that
        // reply is handled.
        initObserves();
        setOnClickListeners();
        initProducts();
        checkSections();
        initFilterDialog();
        removeFilter();
    }

    private void initFilterDialog() {
        filterShopProductDialog = new FilterShopProductDialog(requireContext());
        filterShopProductDialog.setListener(this);
        binding.btnFilter.setOnClickListener(v -> filterShopProductDialog.show());
    }

    private void setOnClickListeners() {
        binding.tvSection.setOnClickListener(this::onFilterClick);
        binding.ivArrowDown.setOnClickListener(this::onFilterClick);
        binding.ivSection.setOnClickListener(this::onFilterClick);
        binding.btnSearch.setOnClickListener(this::onSearchClick);
    }

    private void initObserves() {
        presenter.setShopProductsResponseMutableLiveData(this::onProductsResponse);
    }

    private void initProducts() {
        productsCurrentPage = 1;

        binding.etSearch.setOnEditorActionListener(this::onSearchKeyboardButtonClick);
        binding.etSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onSearch(String key) {
                // Only an emptied field triggers a search here, which brings back the full list.
                // Non-empty keys wait for the search button or the keyboard's search action.
                if (key.isEmpty())
                    search(key);
            }
        });

        productsAdapter = new ProductsAdapter();
        productsAdapter.setDesign("design_3");
        productsAdapter.setListener(this);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                GridLayoutManager gridLayoutManager = (GridLayoutManager) binding.rvProducts.getLayoutManager();
                // Expands when scrolling down or when the first item is not fully visible. For
                // example, scrolling up (dy -4) with item 0 fully shown passes false.
                changedProductsScrollState(
                        dy > 0 || gridLayoutManager.findFirstCompletelyVisibleItemPosition() != 0
                );
            }

            @Override
            public void onLoadMore(int page) {
                // Pages past the reported total are ignored. For example, with totalPages 3, page
                // 4 sends nothing.
                if (page <= totalPages) {
                    productsCurrentPage = page;
                    requestProducts();
                }
            }
        };

        // This runs after the adapter and scroll listener exist, because the span lookup and
        // setGridLayoutManager use both.
        initProductsGridLayoutManager();
        binding.rvProducts.setAdapter(productsAdapter);
        binding.rvProducts.addOnScrollListener(endlessRecyclerViewScrollListener);

        requestProducts();
    }

    private void checkSections() {
        // With no sections, the section picker and its divider are hidden, so onFilterClick cannot
        // be reached.
        if (sections.isEmpty()) {
            binding.tvSection.setVisibility(View.GONE);
            binding.ivSection.setVisibility(View.GONE);
            binding.ivArrowDown.setVisibility(View.GONE);
            binding.vDivider.setVisibility(View.GONE);
        } else {
            binding.tvSection.setVisibility(View.VISIBLE);
            binding.ivSection.setVisibility(View.VISIBLE);
            binding.ivArrowDown.setVisibility(View.VISIBLE);
            binding.vDivider.setVisibility(View.VISIBLE);
        }
    }

    private void removeFilter() {
        binding.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterOption = "";
                // Clears the dialog's selection as well, so it matches the cleared filterOption
                // before the list reloads.
                filterShopProductDialog.removeSelection();
                binding.cardFilter.setVisibility(View.GONE);
                resetProductsState();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A new grid manager is built so the span count is read again for the new configuration.
        initProductsGridLayoutManager();
    }

    private void initProductsGridLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), getProductsSpanCount());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 0 spans the full row
                return productsAdapter.getItemViewType(position) == 0 ? getProductsSpanCount() : 1;
            }
        });
        binding.rvProducts.setLayoutManager(gridLayoutManager);
        // The scroll listener is handed the same new manager, so it keeps tracking the grid the
        // list actually uses.
        endlessRecyclerViewScrollListener.setGridLayoutManager(gridLayoutManager);
    }

    public void resetProductsState() {
        // Everything is cleared before page 1 is requested. The controls disabled below stop
        // another change while that request is pending, and onProductsResponse enables them again.
        presenter.clear();
        endlessRecyclerViewScrollListener.resetState();
        productsCurrentPage = 1;
        productsAdapter.clear();
        binding.llProductsLoadingContainer.setVisibility(View.VISIBLE);
        binding.llProductsHolder.setVisibility(View.GONE);
        binding.rvProducts.setVisibility(View.GONE);

        binding.etSearch.setEnabled(false);
        binding.btnSearch.setEnabled(false);
        binding.tvSection.setEnabled(false);
        binding.ivSection.setEnabled(false);
        binding.ivArrowDown.setEnabled(false);
        binding.ivRemove.setEnabled(false);
        binding.btnFilter.setEnabled(false);

        requestProducts();
    }

    private void requestProducts() {
        // Marks the adapter as loading. It is set back to true when any reply arrives, failed or
        // not.
        productsAdapter.setFinishedLoading(false);

        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(productsCurrentPage));
        params.put("shop_id", PreferencesHelper.getShopId());
        params.put("id", shopId);
        params.put("search", searchKey);
        params.put("section_id", sectionId);
        params.put("filter_price", filterOption);
        presenter.requestShopProducts(params);
    }

    private void onProductsResponse(ProductsResponse response) {
        // The empty-list text depends on whether a search key is set.
        binding.tvProductsHolder.setText(searchKey.isEmpty() ? R.string.shop_has_no_products_yet : R.string.no_search_results);

        // The full-screen loader covers only the first page. Later pages rely on the adapter's
        // finished-loading flag.
        if (productsCurrentPage == 1) {
            binding.llProductsLoadingContainer.setVisibility(View.GONE);
        }

        productsAdapter.setFinishedLoading(true);

        binding.etSearch.setEnabled(true);
        binding.btnSearch.setEnabled(true);
        binding.tvSection.setEnabled(true);
        binding.ivSection.setEnabled(true);
        binding.ivArrowDown.setEnabled(true);
        binding.ivRemove.setEnabled(true);
        binding.btnFilter.setEnabled(true);
        // A failed reply ends the loading and gives the controls back, and nothing more.
        if (!NetworkUtil.check(response)) return;
        productsAdapter.addData(response.getData().getListItems());
        // The page count is refreshed from every successful reply, so it tracks the current
        // search, section and filter.
        totalPages = response.getData().getTotal_pages();
        // Shows the list or the empty placeholder, never both.
        binding.rvProducts.setVisibility(productsAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        binding.llProductsHolder.setVisibility(productsAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onSectionSelect(ProfileResponse.Section section) {
        sectionsFilterDialog.dismiss();
        binding.tvSection.setText(section.getName());
        // The chosen section's id is stored before the reset, so the new page 1 request carries
        // it.
        sectionId = section.getId();
        resetProductsState();
    }

    private boolean onSearchKeyboardButtonClick(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The action is consumed even when the field lacks focus; in that case no search
            // happens.
            if (binding.etSearch.hasFocus())
                search(binding.etSearch.getText().toString());
            return true;
        }
        return false;
    }

    private void onFilterClick(View view) {
        // The dialog is created once and reused. Sections are set again on each show.
        if (sectionsFilterDialog == null) {
            sectionsFilterDialog = new SectionsFilterDialog(getContext(), this::onSectionSelect);
        }
        sectionsFilterDialog.setSections(sections);
        sectionsFilterDialog.show();
    }

    private void onSearchClick(View item) {
        // An empty field is ignored here; clearing the field is handled by the text watcher
        // instead.
        if (binding.etSearch.getText().toString().isEmpty())
            return;
        search(binding.etSearch.getText().toString());
    }

    private void onSearchBackClick(View view) {
        binding.etSearch.setText("");
    }

    private void search(String searchKey) {
        // The key is stored before the reset, so the page 1 request and the empty-list text use
        // it.
        this.searchKey = searchKey;
        closeKeyboard();
        presenter.clear();
        resetProductsState();
    }

    @Override
    public void onShopClick(String shopId) {
    }

    @Override
    public void onProductClick(String productId) {
        pushFragment(new ProductDetailsFragment(productId));
    }

    @Override
    public void onProductFavoriteClick(ProductBean productBean) {
        // Logged-in users send the change to the server with their shop id. Otherwise the product
        // is stored locally.
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("product_id", productBean.getId());
            params.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductFavorite(params);
        } else {
            presenter.insertFavoriteProduct(productBean);
        }

        // The favorite state is reported at once, without waiting for the server or local store.
        setProductFavoriteAction(ActionBean.builder()
                .id(productBean.getId())
                .isPositive(true).build());
    }

    @Override
    public void onProductUnFavoriteClick(ProductBean productBean) {
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("product_id", productBean.getId());
            params.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductUnFavorite(params);
        } else {
            presenter.deleteFavoriteProduct(productBean.getId());
        }

        // As with favoriting, the unfavorite is reported before any reply.
        setProductFavoriteAction(ActionBean.builder()
                .id(productBean.getId())
                .isPositive(false).build());
    }

    @Override
    public void onSeeAllProductsClick(String title, String url) {
    }

    @Override
    public void onProductFavoriteChange(ActionBean actionBean) {
        // The change is passed straight to the adapter, which updates the matching product.
        productsAdapter.productFavoriteChange(actionBean);
    }

    @Override
    public void onDestroyView() {
        // The presenter is cleared before the view is torn down, so no reply is delivered to a
        // destroyed binding.
        presenter.clear();
        super.onDestroyView();
    }

    public void changedProductsScrollState(boolean shouldExpand) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.llSearchContainer.getLayoutParams();
        // Flags are reset first, so only the set chosen below applies.
        params.setScrollFlags(0);
        if (shouldExpand) {
            // While scrolling away from the top, the search bar scrolls off and comes back on any
            // upward scroll, snapping fully open or shut.
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        } else {
            // At the top, the bar only collapses to its minimum height on exit.
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        }
        // The params are reassigned and layout is requested on both views, so the AppBarLayout
        // picks up the new flags.
        binding.llSearchContainer.setLayoutParams(params);
        binding.llSearchContainer.requestLayout();
        binding.appBarLayout.requestLayout();
    }

    @Override
    public void onFilterApplied(String filterValue) {
        binding.cardFilter.setVisibility(View.VISIBLE);
        // Any value other than "high" is labeled as the low-price option.
        binding.tvFilter.setText(getString(R.string.filter_by) +
                (getString(filterValue.equals("high") ? R.string.high_price : R.string.low_price)));
        // The filter is stored before the reset, so the page 1 request carries it.
        filterOption = filterValue;
        resetProductsState();
    }
}
