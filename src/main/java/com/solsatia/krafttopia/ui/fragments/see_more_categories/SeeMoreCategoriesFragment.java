/*
 * Shows a paged, searchable grid of categories with an ad carousel above it. getAllCategories
 * builds a body from the current page, the shop id and the search box text and sends it through
 * SeeMoreCategoriesPresenter. Each reply reaches onCategoriesResponse, which appends categories
 * and ads and records the total page count. A search or a pull-to-refresh goes through resetList,
 * which empties both adapters and asks for page 1 again. Scrolling asks for later pages until
 * totalPages is reached. The app bar offset decides whether pull-to-refresh is active, and
 * category and ad taps push the matching detail fragment.
 */
package com.solsatia.krafttopia.ui.fragments.see_more_categories;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.DotsIndicatorDecoration;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.others.SearchWatcher;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentSeeMoreCategoriesBinding;
import com.solsatia.krafttopia.domain.models.beans.AdBean;
import com.solsatia.krafttopia.domain.models.beans.CategoryBean;
import com.solsatia.krafttopia.domain.models.responses.AllCategoriesResponse;
import com.solsatia.krafttopia.ui.adapters.AdsAdapter;
import com.solsatia.krafttopia.ui.adapters.CatAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.event.EventDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.post_details.PostDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.products.ProductsFragment;
import com.solsatia.krafttopia.ui.fragments.search.SearchFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfileFragment;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;

public class SeeMoreCategoriesFragment extends BaseFragment implements CatAdapter.Listener, AppBarLayout.OnOffsetChangedListener {

    private final SeeMoreCategoriesPresenter presenter = new SeeMoreCategoriesPresenter();
    private FragmentSeeMoreCategoriesBinding binding;
    private CatAdapter categoriesAdapter;
    private GridLayoutManager categoriesGridLayoutManager;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Page number sent by getAllCategories. It is set to 1 in init and resetList, and to the
     * scroll listener's page on load-more.
     */
    private int categoriesCurrentPage;
    /**
     * search and resetSearch update this field, but getAllCategories reads the text of etSearch
     * directly.
     */
    private String searchKey = "";
    private AdsAdapter adsAdapter;
    private final CategoryBean categoryBean;
    private final String seeMoreUrl;

    /**
     * Stays 0 until the first reply arrives, so any load-more before then fails the page <=
     * totalPages test and sends nothing.
     */
    private int totalPages = 0;


    /**
     * Both arguments are stored as final fields when the fragment is constructed.
     */
    public SeeMoreCategoriesFragment(CategoryBean categoryBean, String seeMoreUrl) {
        this.categoryBean = categoryBean;
        this.seeMoreUrl = seeMoreUrl;
    }


    @Override
    public View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentSeeMoreCategoriesBinding.inflate(inflater, container, false);
            init();
        }

        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setCatResponseMutableLiveData(this::onCategoriesResponse);
    }

    /**
     * Hides both loaders and re-enables search, which resetList disabled, on a failed reply too.
     * It then appends categories and ads. totalPages comes from the list item at index 1 and
     * limits later page loads.
     */
    private void onCategoriesResponse(AllCategoriesResponse response) {
        binding.llCategoriesLoadingContainer.setVisibility(View.GONE);
        binding.shimmerAds.setVisibility(View.GONE);

        binding.etSearch.setEnabled(true);
        if (!NetworkUtil.check(response)) return;
        categoriesAdapter.addData(response.getData().getCategories());
        adsAdapter.addData(response.getData().getAds());
        // Requires at least two entries in list_items, since the count is read from index 1. Each
        // reply overwrites the previous value.
        totalPages = response.getData().getList_items().get(1).getTotal_pages();
    }


    private void resetSearch() {
        binding.etSearch.clearFocus();
        binding.etSearch.setText("");
        searchKey = "";
    }

    private void init() {
        initAdsAdapter();
        initObserves();
        binding.etSearch.setOnEditorActionListener(this::onSearchKeyboardButtonClick);
        // resetSearch runs before resetList because getAllCategories reads the search box, so the
        // refreshed request is sent with empty search text.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetSearch();
            resetList();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        // An empty search box is ignored, so tapping the button with no text sends no request.
        binding.btnSearch.setOnClickListener(v -> {
            if (!binding.etSearch.getText().toString().isEmpty()) {
                search(binding.etSearch.getText().toString());
            }
        });
        // onSearch is empty, so typing alone starts no request. Searches run only from the button
        // or the keyboard's search action.
        binding.etSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onSearch(String searchKey) {
            }

        });
        binding.ivSearch.setOnClickListener(v -> {

            // Opens the separate search screen with an empty query instead of filtering this grid.
            pushFragment(new SearchFragment(""));
        });

        categoriesAdapter = new CatAdapter();
        categoriesAdapter.setType("vC_1");
        categoriesAdapter.setListener(this);
        categoriesGridLayoutManager = new GridLayoutManager(requireContext(), getProductsSpanCount());
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(categoriesGridLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                // Pages are fetched only up to the last reported total. For example, with
                // totalPages 3, pages 2 and 3 are requested and page 4 is skipped.
                if (page <= totalPages) {
                    categoriesCurrentPage = page;
                    getAllCategories();
                }

            }
        };
        binding.rvCategories.setLayoutManager(categoriesGridLayoutManager);
        binding.rvCategories.setAdapter(categoriesAdapter);
        binding.rvCategories.addOnScrollListener(endlessRecyclerViewScrollListener);
        // The first load starts at page 1, and the request goes out as soon as the views are set
        // up.
        categoriesCurrentPage = 1;
        requestCategories();
        getAllCategories();
    }

    private void initAdsAdapter() {
        adsAdapter = new AdsAdapter();
        adsAdapter.setDesign("design_2");
        adsAdapter.setItemClickListener(this::onAdClick);
        binding.rvAds.setAdapter(adsAdapter);

        // PagerSnapHelper makes the ad list stop on one ad per swipe, and the decoration draws dot
        // indicators in the two given colors.
        SnapHelper snapHelper = new PagerSnapHelper();
        binding.rvAds.addItemDecoration(new DotsIndicatorDecoration(Color.parseColor("#80C74F51"), ContextCompat.getColor(requireContext(), R.color.custom_red_2)));
        snapHelper.attachToRecyclerView(binding.rvAds);

    }

    /**
     * Each ad type treats getRedirection differently: the ad type opens it as a URI in an
     * ACTION_VIEW activity, and the other types pass it to their fragment. An ad matching no type
     * does nothing.
     */
    private void onAdClick(AdBean adBean) {
        if (adBean.isProduct()) {
            // Open the Product details
            pushFragment(new ProductDetailsFragment(adBean.getRedirection()));
        } else if (adBean.isAd()) {
            // A null or empty redirection opens nothing.
            if (adBean.getRedirection() != null && !adBean.getRedirection().isEmpty()) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adBean.getRedirection()));
                startActivity(browserIntent);
            }

        } else if (adBean.isCategory()) {
            pushFragment(new ProductsFragment(adBean.getRedirection()));
        } else if (adBean.isShop()) {
            pushFragment(new ShopProfileFragment(adBean.getRedirection()));
        } else if (adBean.isPost()) {
            pushFragment(new PostDetailsFragment(adBean.getRedirection()));
        } else if (adBean.isEvent()) {
            pushFragment(new EventDetailsFragment(adBean.getRedirection()));
        }
    }

    /**
     * With enable true, the ads container scrolls off with the list and comes back collapsed when
     * scrolling up. With false it gets no scroll flags and stays fixed. setLayoutParams applies
     * the change.
     */
    private void enableExpanding(boolean enable) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.llAdsContainer.getLayoutParams();
        params.setScrollFlags(0);
        if (enable) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        } else {
            params.setScrollFlags(0);
        }
        binding.llAdsContainer.setLayoutParams(params);
    }

    /**
     * If the companion package is installed, its launch intent is used. Otherwise a market details
     * intent for that package is built, and both cases get FLAG_ACTIVITY_NEW_TASK.
     */
    public void onAddShopClick(View view) {
        Intent intent = requireContext().getPackageManager().getLaunchIntentForPackage("com.solsatia.krafttopia_shop");
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=com.solsatia.krafttopia_shop"));
        }
        startLinkIntent(intent);

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The span count is updated on the existing GridLayoutManager for the new configuration,
        // so the scroll listener keeps tracking the attached layout manager.
        categoriesGridLayoutManager.setSpanCount(getProductsSpanCount());
    }

    private boolean onSearchKeyboardButtonClick(TextView v, int keyId, KeyEvent keyEvent) {
        if (keyId == EditorInfo.IME_ACTION_SEARCH) {
            if (binding.etSearch.hasFocus()) {
                search(binding.etSearch.getText().toString());
            }
            return true;
        }
        return false;
    }

    private void search(String searchKey) {
        SeeMoreCategoriesFragment.this.searchKey = searchKey;
        closeKeyboard();
        resetList();
    }

    /**
     * Clears the presenter and resets page and scroll state before the new request, so that later
     * load-more pages count from 1 again.
     */
    private void resetList() {
        presenter.clear();
        categoriesCurrentPage = 1;
        binding.llCategoriesLoadingContainer.setVisibility(View.VISIBLE);
        binding.shimmerAds.setVisibility(View.VISIBLE);
        endlessRecyclerViewScrollListener.resetState();
        // Search stays disabled from here until onCategoriesResponse re-enables it, so no second
        // search can start while one is loading.
        binding.etSearch.setEnabled(false);
        categoriesAdapter.clear();
        adsAdapter.clear();
        // Lets the ad container scroll again after a reset.
        enableExpanding(true);
        requestCategories();
        getAllCategories();
    }

    private long lastClickTime = 0;

    @Override
    public void onCategoryClick(CategoryBean categoryBean) {
        // Taps less than 1000 ms after the last accepted tap are ignored. For example, taps at
        // 5000, 5600 and 6200 ms open only the first and third. lastClickTime moves only when a
        // tap is accepted.
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastClickTime < 1000) { // Adjust the time as needed
            return;
        }
        lastClickTime = currentTime;

        pushFragment(new ProductsFragment(categoryBean.getId()));
    }

    @Override
    public void onSeeAllClick(CategoryBean categoryBean, String seeMoreUrl) {
        // Don't Implement.
    }

    private int currentPage = 1;

    public void requestCategories() {

    }

    /**
     * Reads the search text from the box at call time, so a load-more page uses whatever the box
     * holds then.
     */
    public void getAllCategories() {
        HashMap<String, String> body = new HashMap<>();
        body.put("page", String.valueOf(categoriesCurrentPage));
        body.put("shop_id", PreferencesHelper.getShopId());
        body.put("search", binding.etSearch.getText().toString());
        presenter.requestAllCategories(body);
    }






    @Override
    public void onPause() {
        super.onPause();
        // The offset listener is attached only while the fragment is resumed; onResume adds it
        // back.
        binding.appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh is enabled only when the app bar is fully expanded (offset 0). Otherwise
        // a downward pull scrolls the app bar.
        binding.swipeRefreshLayout.setEnabled(verticalOffset == 0);
    }

}
