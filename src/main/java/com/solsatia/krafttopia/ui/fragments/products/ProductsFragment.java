/*
 * Shows a category's products in a paged grid, with an optional row of subcategories and a
 * swipeable ad carousel above it, plus a search field and removable filter chips. The presenter
 * delivers replies through two callbacks registered first in init: the categories reply fills the
 * subcategory and ad adapters and sets that list's page total and titles, and the products reply
 * appends a page to the grid and records the price bounds that the filter screen uses. Searching
 * and pull-to-refresh go through resetState, which clears all three adapters and requests page 1
 * of both lists. Filter changes go through resetProductsState, which reloads only the products.
 * Page numbers, totals, the search key and the filter values live in fields shared by the request
 * builders and the reply handlers.
 */
package com.solsatia.krafttopia.ui.fragments.products;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.BottomNavigationScrollListener;
import com.solsatia.krafttopia.classes.others.DotsIndicatorDecoration;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.others.SearchWatcher;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentProductsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.AdBean;
import com.solsatia.krafttopia.domain.models.beans.CategoryBean;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.responses.AllCategoriesResponse;
import com.solsatia.krafttopia.domain.models.responses.AllProductsResponse;
import com.solsatia.krafttopia.ui.adapters.AdsAdapter;
import com.solsatia.krafttopia.ui.adapters.CatAdapter;
import com.solsatia.krafttopia.ui.adapters.ProductsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.event.EventDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.filter.FilterFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.post_details.PostDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.search.SearchFragment;
import com.solsatia.krafttopia.ui.fragments.see_more_categories.SeeMoreCategoriesFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfileFragment;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;

/**
 * Serves as the listener for its own product and category adapters and for app bar offset changes,
 * so adapter clicks and collapse events all end up in this class.
 */
public class ProductsFragment extends BaseFragment implements ProductsAdapter.Listener,
        CatAdapter.Listener, AppBarLayout.OnOffsetChangedListener, ProductsAdapter.OnEndOfListReachedListener {

    //__Variables______________________________________________________________________________________________________________________________________________________
    private final ProductsPresenter presenter = new ProductsPresenter();

    private CatAdapter categoriesAdapter;
    private AdsAdapter adsAdapter;
    private ProductsAdapter productsAdapter;
    /**
     * Created once and kept for the fragment's life, so when the view is recreated from the back
     * stack the same root, with its adapters and loaded items, is returned.
     */
    private FragmentProductsBinding binding;

    /**
     * Page most recently requested from the categories endpoint: reset to 1 for each fresh load
     * and set to the scroll listener's page on load-more.
     */
    private int categoriesCurrentPage;
    /**
     * The products reply handler treats page 1 as a fresh list and uses it to decide whether to
     * show the empty message.
     */
    private int productsCurrentPage = 1;
    /**
     * Page total from the products reply; it starts at 0, so any load-more page above 0 is refused
     * until the first reply arrives.
     */
    private int totalPages;
    /**
     * Page total from the categories reply, which gates load-more on the categories row in the
     * same way.
     */
    private int totalPage;
    private EndlessRecyclerViewScrollListener categoriesEndlessRecyclerViewScrollListener;
    private EndlessRecyclerViewScrollListener productsEndlessRecyclerViewScrollListener;
    private BottomNavigationScrollListener bottomNavigationScrollListener;

    /**
     * Together with isProductsEmpty and an empty search field, this decides whether the search
     * card is hidden.
     */
    private boolean isCategoriesEmpty;
    private boolean isProductsEmpty;

    /**
     * Starts empty rather than null, so the categories request sends an empty search value and the
     * products request leaves the search parameter out.
     */
    private String searchKey = "";

    /**
     * Category shown by this screen; when it is null, the categories row is never loaded.
     */
    private String id;
    /**
     * 0 means absent: requestCategories sends record_id only when this is non-zero.
     */
    private int recordId;
    /**
     * minPrice and maxPrice are the bounds from the latest products reply; fromPrice and toPrice
     * are the chosen range, where null or a value equal to its bound counts as no price filter.
     */
    private Float minPrice;
    private Float maxPrice;
    private Float fromPrice;
    private Float toPrice;
    /**
     * Each filter keeps an id, which is sent in requests, and a display name, which is used only
     * for the chip text.
     */
    private String colorId;
    private String colorName;
    private String status;
    private String statusName;
    private String type;
    private String typeName;

    /**
     * Elapsed-realtime stamp of the last accepted category tap, used to drop repeated taps.
     */
    private long lastClickTime = 0;

    //__constructor__________________________________________________________________________________________________________________________________________________
    public ProductsFragment() {

    }

    public ProductsFragment(String id) {
        // Passes recordId 0, which the categories request treats as not set.
        this(id, 0);
    }

    public ProductsFragment(String id, int recordId) {
        this.id = id;
        this.recordId = recordId;
    }




    //__methods__________________________________________________________________________________________________________________________________________________
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and runs init, so the initial requests are not sent again
        // when the view is rebuilt.
        if (binding == null) {
            binding = FragmentProductsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        // These callbacks must be registered before any request is sent; init does this first so
        // that replies to the first page reach the handlers.
        presenter.setProductsResponseMutableLiveData(this::onProductsResponse);
        presenter.setMainCategoriesResponseMutableLiveData(this::onMainCategoriesResponse);
    }


    private void onMainCategoriesResponse(AllCategoriesResponse response) {
        // Search is re-enabled and the loading placeholders are hidden before the reply is
        // checked, so a failed reply also ends the loading state.
        binding.etSearch.setEnabled(true);
        binding.llCategoriesLoadingContainer.setVisibility(View.GONE);
        binding.shimmerAds.setVisibility(View.GONE);
        if (!NetworkUtil.check(response)) return;

        isCategoriesEmpty = response.getData().getCategories().isEmpty();
        // The search card is hidden only when both lists are empty and nothing is typed, so an
        // empty search result keeps the field available.
        if (isCategoriesEmpty && isProductsEmpty && binding.etSearch.getText().toString().isEmpty()) {
            binding.cvSearch.setVisibility(View.GONE);
        }

        if (isCategoriesEmpty) {
            binding.llCategoriesContainer.setVisibility(View.GONE);
        }
        // The categories adapter is null when no category id was given, but ads are still added
        // from the same reply.
        if (categoriesAdapter != null) {
            categoriesAdapter.addData(response.getData().getCategories());
        }
        adsAdapter.addData(response.getData().getAds());
        // The page total and both titles come from index 1 of list_items, so the reply must carry
        // at least two entries there.
        totalPage = response.getData().getList_items().get(1).getTotal_pages();
        binding.toolbarTitle.setText(response.getData().getList_items().get(1).getTitle());
        binding.tvCategoryName.setText(response.getData().getList_items().get(1).getTitle());
    }


    private void onProductsResponse(AllProductsResponse response) {
        // The loading ends and search is enabled again on a failed reply too.
        binding.llProductsLoadingContainer.setVisibility(View.GONE);
        binding.etSearch.setEnabled(true);
        productsAdapter.setFinishedLoading(true);
        if (!NetworkUtil.check(response)) return;
        // Only the first page decides the empty state; an empty later page simply appends nothing.
        if (productsCurrentPage == 1) {
            isProductsEmpty = response.data.getProducts().isEmpty();
            if (isProductsEmpty) {
                binding.flNoCategoryOrProducts.setVisibility(View.VISIBLE);
                enableExpanding(false);
                // The message shown depends on whether a search key is active: no products in the
                // category versus no search results.
                binding.tvNoCategoryOrProducts.setText(searchKey.isEmpty() ? R.string.this_category_has_no_products : R.string.no_search_results);
                // This check also requires that no filter is active, so the card that holds the
                // filter chips stays visible while a filter could still be cleared.
                if (isCategoriesEmpty && binding.etSearch.getText().toString().isEmpty() && isNotFiltered()) {
                    binding.cvSearch.setVisibility(View.GONE);
                }
            }
        }
        // The page total and price bounds are refreshed from every page, so the filter screen
        // always receives the latest bounds.
        totalPages = response.data.getList_items().get(1).getTotal_pages();
        minPrice = response.data.getMin_price();
        maxPrice = response.data.getMax_price();
        productsAdapter.addData(response.data.getProducts());
    }

    /**
     * A price end counts as unset when it is null or equal to the reply's bound. For example, with
     * fromPrice 10, minPrice 10, toPrice null and nothing else set, the result is true; adding
     * colorId "3" makes it false. If a bound is null while the chosen value is not, equals returns
     * false and the price counts as filtered.
     */
    private boolean isNotFiltered() {
        return colorId == null &&
                (fromPrice == null || fromPrice.equals(minPrice)) &&
                (toPrice == null || toPrice.equals(maxPrice)) &&
                status == null &&
                type == null;
    }

    private void init() {

        initObserves();

        binding.etSearch.setOnEditorActionListener(this::onSearchKeyboardButtonClick);
        // The button ignores empty text; clearing the field is handled by the watcher below
        // instead.
        binding.btnSearch.setOnClickListener(v -> {
            if(!binding.etSearch.getText().toString().isEmpty()){
                search(binding.etSearch.getText().toString());

            }
        });
        binding.etSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onSearch(String key) {
                // Only an emptied field triggers a search here, so deleting the text reloads the
                // unsearched lists while typing sends nothing until the user submits.
                if (key.isEmpty()) {
                    search(key);
                }
            }
        });

        // Without a category id there is no categories row, and isCategoriesEmpty is set to true
        // so that an empty product list can hide the search card.
        if (id != null) {
            initCategoriesAdapter();
        } else {
            binding.llCategoriesLoadingContainer.setVisibility(View.GONE);
            isCategoriesEmpty = true;
        }
        initProductsAdapter();
        initAdAdapter();

        // Everything is reloaded and the spinner is stopped at once; the loading placeholders
        // shown by resetState show progress instead.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetState();
            binding.swipeRefreshLayout.setRefreshing(false);
        });

        binding.ivSearch.setOnClickListener(v -> pushFragment(new SearchFragment("")));

        binding.ivClearPrice.setOnClickListener(this::onClearPriceClick);
        binding.ivClearColor.setOnClickListener(this::onClearColorClick);
        binding.ivClearStatus.setOnClickListener(this::onClearStatusClick);
        binding.ivClearType.setOnClickListener(this::onClearTypeClick);
        binding.btnFilter.setOnClickListener(this::onFilterClick);

    }

    private void onClearPriceClick(View view) {
        // Clearing one filter updates the chips and reloads products from page 1, while the
        // categories and ads stay as they are.
        fromPrice = null;
        toPrice = null;
        setFilters();
        resetProductsState();
    }

    private void onClearColorClick(View view) {
        colorId = null;
        setFilters();
        resetProductsState();
    }

    private void onClearStatusClick(View view) {
        status = null;
        setFilters();
        resetProductsState();
    }

    private void onClearTypeClick(View view) {
        type = null;
        setFilters();
        resetProductsState();
    }

    private void onFilterClick(View view) {
        // Passes the current bounds and choices; the new choices come back through
        // onFilterListener.
        pushFragment(new FilterFragment(minPrice, maxPrice, fromPrice, toPrice, colorId, status, type, this::onFilterListener));
    }

    public void onFilterListener(Float fromPrice, Float toPrice, String colorId, String colorName, String status, String statusName, String type, String typeName) {
        // Stores every value, including the display names, before the chips are redrawn and the
        // products reloaded, because setFilters reads these fields.
        this.fromPrice = fromPrice;
        this.toPrice = toPrice;
        this.colorId = colorId;
        this.colorName = colorName;
        this.status = status;
        this.statusName = statusName;
        this.type = type;
        this.typeName = typeName;
        setFilters();
        resetProductsState();
    }

    private void setFilters() {
        // The price chip is hidden when neither end differs from its bound; the other chips show
        // whenever their id is set.
        binding.fSelectedPrice.setVisibility((this.fromPrice == null || this.fromPrice.equals(minPrice)) &&
                (this.toPrice == null || this.toPrice.equals(maxPrice)) ? View.GONE : View.VISIBLE);
        binding.fSelectedColor.setVisibility(colorId == null ? View.GONE : View.VISIBLE);
        binding.fSelectedStatus.setVisibility(status == null ? View.GONE : View.VISIBLE);
        binding.fSelectedType.setVisibility(type == null ? View.GONE : View.VISIBLE);
        // Chip texts are rewritten every time, including for hidden chips, so they match the
        // fields whenever they next become visible.
        binding.btnSelectedPrice.setText(String.format("%s: %s-%s", getContext().getString(R.string.price), fromPrice, toPrice));
        binding.btnSelectedColor.setText(String.format("%s: %s", getContext().getString(R.string.color), colorName));
        binding.btnSelectedStatus.setText(String.format("%s: %s", getContext().getString(R.string.status), statusName));
        binding.btnSelectedType.setText(String.format("%s: %s", getContext().getString(R.string.type), typeName));
    }

    private void initCategoriesAdapter() {
        categoriesAdapter = new CatAdapter();
        categoriesAdapter.setType("vC_2");
        categoriesAdapter.setListener(this);
        categoriesAdapter.setWidth((int) getContext().getResources().getDimension(R.dimen._88));
        categoriesEndlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int currentPage) {
                // Load-more on the categories row is allowed only up to the total from the
                // categories reply. For example, with totalPage 3, page 4 is ignored.
                if (currentPage <= totalPage) {
                    categoriesCurrentPage = currentPage;
                    requestCategories();
                }
            }
        };
        binding.rvCategories.setAdapter(categoriesAdapter);
        binding.rvCategories.addOnScrollListener(categoriesEndlessRecyclerViewScrollListener);
        categoriesCurrentPage = 1;
        requestCategories();
    }

    private void initProductsAdapter() {
        // The adapter receives the parent fragment manager.
        productsAdapter = new ProductsAdapter(getParentFragmentManager());
        productsAdapter.setDesign("design_3");
        productsAdapter.setListener(this);

        // The scroll listener must exist before initProductsGridLayoutManager, which hands it the
        // grid manager.
        productsEndlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int currentPage) {
                if (currentPage <= totalPages) {
                    productsCurrentPage = currentPage;
                    requestProducts();
                }
            }
        };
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
        binding.rvProducts.addOnScrollListener(productsEndlessRecyclerViewScrollListener);
        productsCurrentPage = 1;
        // Page 1 is requested straight away, so products start loading at the same time as
        // categories.
        requestProducts();
    }

    private void initAdAdapter() {
        adsAdapter = new AdsAdapter();
        adsAdapter.setDesign("design_2");

        adsAdapter.setItemClickListener(this::onAdClick);
        binding.rvAds.setAdapter(adsAdapter);

        // The snap helper makes the ad carousel stop on one ad per swipe, and the decoration draws
        // the dot indicator in the two given colors.
        SnapHelper snapHelper = new PagerSnapHelper();
        binding.rvAds.addItemDecoration(new DotsIndicatorDecoration(Color.parseColor("#80C74F51"), ContextCompat.getColor(requireContext(), R.color.custom_red_2)));
        snapHelper.attachToRecyclerView(binding.rvAds);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The grid is rebuilt so that the span count, taken from getProductsSpanCount, follows the
        // new configuration.
        initProductsGridLayoutManager();
    }

    private void initProductsGridLayoutManager() {
        GridLayoutManager productsGridLayoutManager = new GridLayoutManager(requireContext(), getProductsSpanCount());
        productsGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 0 spans the full row and every other type takes one cell. For example,
                // with 2 spans, a type 0 item fills both columns.
                return productsAdapter.getItemViewType(position) == 0 ? getProductsSpanCount() : 1;
            }
        });
        binding.rvProducts.setLayoutManager(productsGridLayoutManager);
        // The endless listener is given the new manager so that its position checks match the
        // current grid.
        productsEndlessRecyclerViewScrollListener.setGridLayoutManager(productsGridLayoutManager);
    }

    private boolean onSearchKeyboardButtonClick(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search action, but the search runs only while the field has
        // focus.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (binding.etSearch.hasFocus()) {
                search(binding.etSearch.getText().toString());
            }
            return true;
        }
        return false;
    }

    private void search(String key) {
        // The key must be stored before resetState, because both request builders read searchKey.
        searchKey = key;
        resetState();
        closeKeyboard();
    }

    private void resetState() {
        presenter.clear();
        if (categoriesAdapter != null) {
            categoriesAdapter.clear();
        }
        if (categoriesEndlessRecyclerViewScrollListener != null) {
            categoriesEndlessRecyclerViewScrollListener.resetState();
        }
        binding.llCategoriesLoadingContainer.setVisibility(View.VISIBLE);
        binding.shimmerAds.setVisibility(View.VISIBLE);
        // Search stays disabled until a reply re-enables it, which stops a new search from
        // starting while a reload is in flight.
        binding.etSearch.setEnabled(false);
        enableExpanding(true);
        adsAdapter.clear();
        productsAdapter.clear();
        categoriesCurrentPage = 1;
        requestCategories();
        resetProductsState();
    }

    private void resetProductsState() {
        binding.cvSearch.setVisibility(View.VISIBLE);
        binding.flNoCategoryOrProducts.setVisibility(View.GONE);
        enableExpanding(true);
        productsAdapter.clear();
        // Resetting the scroll listener lets paging start again from page 1 for the new product
        // list.
        productsEndlessRecyclerViewScrollListener.resetState();

        binding.llProductsLoadingContainer.setVisibility(View.VISIBLE);
        productsCurrentPage = 1;
        requestProducts();
    }

    /**
     * When enabled, the categories container scrolls away with the list and comes back collapsed
     * first; when disabled, it stays fixed, which is used while the empty-products message is
     * shown.
     */
    private void enableExpanding(boolean isEnabled) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.llCategoriesContainer.getLayoutParams();
        params.setScrollFlags(0);
        if (isEnabled) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
        } else {
            params.setScrollFlags(0);
        }
    }




    //__requests_________________________________________________________________________________
    public void requestCategories() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(categoriesCurrentPage));
        // category_id is put in the map even when the id is null, and search is always sent, even
        // when empty.
        map.put("category_id", this.id);
        map.put("search", searchKey);
        map.put("shop_id", PreferencesHelper.getShopId());
        if (recordId != 0){
            map.put("record_id",String.valueOf( recordId));
        }

        presenter.requestMainCategories(map);
        if (id!=null){
        Log.e("requestCategories: ",id );}
    }

    public void requestProducts() {
        // Marks the adapter as loading; onProductsResponse sets it back to finished on both
        // success and failure.
        productsAdapter.setFinishedLoading(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(productsCurrentPage));
        map.put("category_id", id);
        Log.e("requestProductsFragment: ",""+searchKey );
         if (searchKey!=null && !searchKey.isEmpty()){
            map.put("search", searchKey);

        }
        map.put("shop_id", PreferencesHelper.getShopId());
        // Adds the current filter values to the request through FilterFragment.putFilter.
        FilterFragment.putFilter(map, fromPrice, toPrice, colorId, status, type);
        presenter.requestProducts(map);
    }

    //_in_dapter_implementation_________________________________________________________________________________________

    @Override
    public void onProductClick(String id) {
        pushFragment(new ProductDetailsFragment(id));
    }

    @Override
    public void onProductFavoriteClick(ProductBean productBean) {
        // A logged-in user's favorite goes to the server and a guest's is stored locally through
        // the presenter. In both cases the change is reported at once, without waiting for a
        // reply.
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("product_id", productBean.getId());
            map.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductFavorite(map);
        } else {
            presenter.insertFavoriteProduct(productBean);
        }
        setProductFavoriteAction(ActionBean.builder()
                .id(productBean.getId())
                .isPositive(true)
                .build());
    }

    @Override
    public void onProductUnFavoriteClick(ProductBean productBean) {
        // Mirrors the favorite case: server request when logged in, local delete otherwise, then
        // an immediate negative action.
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("product_id", productBean.getId());
            map.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductUnFavorite(map);
        } else {
            presenter.deleteFavoriteProduct(productBean.getId());
        }
        setProductFavoriteAction(ActionBean.builder()
                .id(productBean.getId())
                .isPositive(false)
                .build());
    }

    @Override
    public void onShopClick(String id) {
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(id, "shops"));
    }

    @Override
    public void onCategoryClick(CategoryBean categoryBean) {
        long now = SystemClock.elapsedRealtime();
        // Taps within 1000 ms of the last accepted tap are dropped. For example, taps at 5000,
        // 5600 and 6100 ms open screens at 5000 and 6100 only.
        if (now - lastClickTime < 1000)
            return;
        lastClickTime = now;
        pushFragment(new ProductsFragment(categoryBean.getId()));
    }

    @Override
    public void onSeeAllProductsClick(String title, String seeAllUrl) {

    }

    @Override
    public void onSeeAllClick(CategoryBean categoryBean, String seeAllUrl) {
        pushFragment(new SeeMoreCategoriesFragment(categoryBean, seeAllUrl));
    }


    //_in_app_bar_layout________________________________________________________________________

    @Override
    public void onResume() {
        super.onResume();
        // The listener is added in onResume and removed in onPause, so it is registered only while
        // the screen is active and is never added twice.
        binding.appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh works only when the app bar is fully expanded (offset 0), so a pull on a
        // collapsed header scrolls the content instead.
        binding.swipeRefreshLayout.setEnabled(verticalOffset == 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onProductFavoriteChange(ActionBean actionBean) {
        // Passes the favorite change to the adapter so the matching product's favorite state is
        // redrawn.
        productsAdapter.productFavoriteChange(actionBean);
    }

    @Override
    public void onEndOfListReached(Boolean isEndOfList) {
        Log.e("onEndOfListReached: ", "" + isEndOfList);
    }

    private void onAdClick(AdBean ad) {
        // The ad type checks run in order and the first match wins. A plain ad opens its
        // redirection as a URI in another app, and only when it is non-empty; every other type
        // passes the redirection as the id for the screen it opens.
        if (ad.isProduct()) {
            pushFragment(new ProductDetailsFragment(ad.getRedirection()));
        } else if (ad.isAd()) {
            if (ad.getRedirection() != null && !ad.getRedirection().isEmpty()) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getRedirection())));
            }
        } else if (ad.isCategory()) {
            pushFragment(new ProductsFragment(ad.getRedirection()));
        } else if (ad.isShop()) {
            pushFragment(new ShopProfileFragment(ad.getRedirection()));
        } else if (ad.isPost()) {
            pushFragment(new PostDetailsFragment(ad.getRedirection()));
        } else if (ad.isEvent()) {
            pushFragment(new EventDetailsFragment(ad.getRedirection()));
        }
    }
}
