/*
 * Drives the search screen. Typing into etSearch switches which panels are visible and, one second
 * after each change, requests suggestions. Submitting runs a combined search shown in rvAllSearch,
 * and choosing a suggestion or a plain-text history entry reloads results for the same query; the
 * tab row then loads products, categories, shops, users or posts for it. Every network call goes
 * through one SearchPresenter, whose callbacks initObservers wires before any request is sent, and
 * each callback fills or rebuilds an adapter and toggles container visibility. userSearchKey holds
 * the query, selectedTab picks the section getSelectedData reloads, and per-section page counters
 * feed endless scrolling.
 */
package com.solsatia.krafttopia.ui.fragments.search;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.others.SearchWatcher;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentSearchBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.CategoryBean;
import com.solsatia.krafttopia.domain.models.beans.PostBean;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.beans.SearchBean;
import com.solsatia.krafttopia.domain.models.beans.SearchTab;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.CategoriesResponse;
import com.solsatia.krafttopia.domain.models.responses.PostsResponse;
import com.solsatia.krafttopia.domain.models.responses.ProductDetailsSuggestionsResponse;
import com.solsatia.krafttopia.domain.models.responses.ProductsResponse;
import com.solsatia.krafttopia.domain.models.responses.ProfileResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.domain.models.responses.SearchResponse;
import com.solsatia.krafttopia.domain.models.responses.ShopsResponse;
import com.solsatia.krafttopia.domain.models.responses.UsersResponse;
import com.solsatia.krafttopia.ui.adapters.CategoriesAdapter;
import com.solsatia.krafttopia.ui.adapters.PostsAdapter;
import com.solsatia.krafttopia.ui.adapters.ProductsAdapter;
import com.solsatia.krafttopia.ui.adapters.SearchAdapter;
import com.solsatia.krafttopia.ui.adapters.SearchHistoryAdapter;
import com.solsatia.krafttopia.ui.adapters.SearchSuggestionAdapter;
import com.solsatia.krafttopia.ui.adapters.ShopsAdapter;
import com.solsatia.krafttopia.ui.adapters.TabsAdapter;
import com.solsatia.krafttopia.ui.adapters.UsersAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.post_details.PostDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.post_images_viewer.PostImagesViewerFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.products.ProductsFragment;
import com.solsatia.krafttopia.ui.fragments.search.history.AllSearchHistoryFragment;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SearchFragment extends BaseFragment implements SearchHistoryAdapter.Listener, ProductsAdapter.Listener, SearchSuggestionAdapter.Listener, TabsAdapter.OnTabClickListener, CategoriesAdapter.Listener, ShopsAdapter.Listener, UsersAdapter.UsersInviteListener, UsersAdapter.Listener, PostsAdapter.PostsAdapterOnClickHandler, AppBarLayout.OnOffsetChangedListener {
    /**
     * Created once in onCreateFragmentView and not cleared in onDestroyView, so a later view
     * creation reuses the same root view, listeners and adapters instead of inflating again.
     */
    private FragmentSearchBinding binding;
    /**
     * One presenter per fragment instance; its response callbacks are registered in initObservers,
     * which init runs before any request method can fire.
     */
    private final SearchPresenter presenter = new SearchPresenter();

    private SearchHistoryAdapter searchHistoryAdapter;
    private ProductsAdapter productsAdapter;
    private SearchAdapter searchAdapter;
    private CategoriesAdapter searchCategoriesAdapter;
    private ShopsAdapter searchShopsAdapter;
    private UsersAdapter usersAdapter;
    private ProfileResponse.Profile data;
    private PostsAdapter postsAdapter;
    private SearchSuggestionAdapter searchSuggestionAdapter;
    private TabsAdapter tabsAdapter;
    private EndlessRecyclerViewScrollListener usersEndlessRecyclerViewScrollListener ;
    private EndlessRecyclerViewScrollListener productsEndlessRecyclerViewScrollListener ;
    private EndlessRecyclerViewScrollListener shopsEndlessRecyclerViewScrollListener ;
    private EndlessRecyclerViewScrollListener postsEndlessRecyclerViewScrollListener ;

    /**
     * Index of the active result tab, matching the order tabs are added in setTabsAdapter: 0 all,
     * 1 products, 2 categories, 3 shops, 4 users, 5 posts. getSelectedData branches on this value,
     * and the view-all handlers set it together with tabsAdapter.setSelectedItem so both agree.
     */
    private int selectedTab = 0;
    /**
     * Record id taken from the latest combined-search response; it is passed to product, category
     * and profile screens opened from here, and stays 0 until a response carries data.
     */
    private int recordId;
    /**
     * Total page counts from the latest non-empty shop and product responses. The load-more
     * listeners drop any page above them: with productsTotalPages at 3, onLoadMore(4) sends no
     * request. While still 0, every load-more page is dropped.
     */
    private int shopTotalPages = 0;
    private int productsTotalPages = 0;

    /**
     * True once a suggestion is picked or the keyboard search button is pressed; while true, the
     * text watcher keeps the suggestion list hidden and the results container visible.
     * onGetAllSearchSuggestionResponse sets it back to false.
     */
    private boolean isItemSearchSuggestionClicked = false;
    /**
     * Set just before a history entry writes its text into etSearch, so the text watcher skips all
     * panel changes and the suggestion request for that text. onSearchResponse clears it when a
     * successful response has data.
     */
    private boolean isItemSearchHistoryClicked = false;
    /**
     * Adapter for the products tab, separate from productsAdapter, which only holds the suggested
     * products shown before any search.
     */
    private ProductsAdapter productsSearchAdapter;
    /**
     * Pages for the paged tabs. The matching set*Adapter method, or the products tab setup, puts
     * each back to 1, and the endless-scroll listeners overwrite it with the page they request
     * next.
     */
    private int productsCurrentPage = 1;
    private int usersCurrentPage = 1;
    private int shopsCurrentPage = 1;
    private int postsCurrentPage = 1;
    private GridLayoutManager usersGridLayoutManager;
    /**
     * Set by onSearchHistoryResponse; the text watcher shows the history list for an empty query
     * only when this is true.
     */
    private boolean hasSearchHistory = false;

    /**
     * Starts the screen with a stored search, so init runs the combined search for its words right
     * away.
     */
    public SearchFragment(SearchBean search) {
        this.search = search;
        this.historySearchKey = search.getWords();
    }

    /**
     * Starts the screen with a query string; a null or empty value makes init show history and
     * suggested products instead of results.
     */
    public SearchFragment(String historySearchKey) {
        this.historySearchKey = historySearchKey;
    }

    /**
     * Query used by every per-tab request; set by typing, by choosing a suggestion or history
     * entry, and by init when a starting key is given.
     */
    private String userSearchKey;
    private String historySearchKey;
    private SearchBean search;
    private boolean isSearchKeyboardButtonClick = false;
    public static Context context;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Only the first call inflates and runs init. Later calls return the retained root, so
        // listeners and observers are never registered twice on this instance.
        if (binding == null) {
            binding = FragmentSearchBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private void init() {
        // Observers must be registered first, because the requests started a few lines below
        // report back through these callbacks.
        initObservers();

        enableExpanding(true);
        // With a starting key the tabs and combined search appear at once and the history and
        // suggestion panels stay hidden; userSearchKey is copied so later tab clicks search for
        // the same words.
        if (historySearchKey != null && !historySearchKey.isEmpty()) {
            setTabsAdapter();
            requestSearch(historySearchKey);
            userSearchKey = historySearchKey;
            binding.llSearchDetailsContainer.setVisibility(View.VISIBLE);
            binding.llSearchSuggestionContainer.setVisibility(View.GONE);
            binding.llEmptyHistory.setVisibility(View.GONE);
        } else {
            // History and recommendations are requested only when an auth token is stored;
            // otherwise only the empty-history panel is shown.
            if (!PreferencesHelper.getAuthToken().isEmpty()) {
                requestSearchHistory();
                requestSuggestedData();
            } else {
                binding.llEmptyHistory.setVisibility(View.VISIBLE);
                binding.llSearchHistoryContainer.setVisibility(View.GONE);
                binding.llSearchSeeAll.setVisibility(View.GONE);
                binding.llSearchSuggestionContainer.setVisibility(View.GONE);
            }
        }

        // initSearchAdapter creates a new SearchAdapter. Its listeners must be set again after
        // every replacement, as onSearchResponse also does.
        initSearchAdapter();
        searchAdapter.setCategoryAdapterListener(this);
        searchAdapter.setProductOnClickHandler(this);
        searchAdapter.setShopsAdapterListener(this);
        searchAdapter.setUsersAdapterListener(this);
        searchAdapter.setPostsAdapterListener(this);

        binding.btnUserSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a callback to onLoginResult that rebuilds the users adapter, resetting
                // usersCurrentPage to 1, and requests the first page of users for the current
                // query.
                onLoginResult(() -> {
                    setUsersAdapter();
                    requestUsers();
                });
            }
        });

        binding.btnPostSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the users sign-in button, but rebuilds the posts adapter and requests
                // the first page of posts.
                onLoginResult(() -> {
                    setPostsAdapter();
                    requestPosts();
                });
            }
        });

        // Every editor action is routed to onSearchKeyboardButtonClick, whose return value decides
        // whether the action is consumed.
        binding.etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> onSearchKeyboardButtonClick(textView, actionId, keyEvent));

        binding.etSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onSearch(String searchKey) {
                // Skipped entirely while a history entry is filling the field, so that
                // programmatic setText neither flips panels nor asks for suggestions.
                if (!isItemSearchHistoryClicked) {
                    // For an empty query: suggestions hidden, empty-history panel shown, history
                    // list shown only if hasSearchHistory. For "ab" with no suggestion picked:
                    // suggestions shown, empty-history and history hidden, and the results
                    // container hidden.
                    binding.llSearchSuggestionContainer.setVisibility(searchKey.length() == 0 || isItemSearchSuggestionClicked ? View.GONE : View.VISIBLE);
                    binding.llEmptyHistory.setVisibility(searchKey.length() == 0 ? View.VISIBLE : View.GONE);
                    binding.llSearchHistoryContainer.setVisibility(searchKey.length() == 0 && hasSearchHistory ? View.VISIBLE : View.GONE);
                    binding.llSearchDetailsContainer.setVisibility(!isItemSearchSuggestionClicked ? View.GONE : View.VISIBLE);
                    // Kept in sync with the field so tab clicks and load-more requests search for
                    // what was typed last.
                    userSearchKey = searchKey;

                    // Ask for suggestions after a short delay
                    new Handler().postDelayed(() -> {
                        // Each call schedules its own delayed request with the key it received and
                        // none is cancelled, so typing "a" then "ab" quickly sends two suggestion
                        // requests, one for each value, each a second after its keystroke. Empty
                        // keys send nothing.
                        if (!searchKey.isEmpty())
                            requestSuggestionHistory(searchKey);
                    }, 1000);
                }
            }
        });

        binding.tvSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full history screen; pushFragment below clears the field's focus
                // first.
                pushFragment(new AllSearchHistoryFragment());
            }
        });

        // Run last, once every listener on etSearch is set, so focusing the field and opening the
        // keyboard happen on a fully wired view.
        animateSearchBar();
    }

    /**
     * Creates a new tab adapter on each call. The order of the six tabs fixes the indices used by
     * selectedTab, getSelectedData and the setSelectedItem calls in the view-all handlers, so
     * reordering these lines means changing those numbers too.
     */
    private void setTabsAdapter() {
        List<SearchTab> tabs = new ArrayList<>();

        tabs.add(new SearchTab(getString(R.string.search_tab_all), R.drawable.search_all_ic));
        tabs.add(new SearchTab(getString(R.string.search_tab_products), R.drawable.search_products_ic));
        tabs.add(new SearchTab(getString(R.string.search_tab_categories), R.drawable.search_categories_ic));
        tabs.add(new SearchTab(getString(R.string.search_tab_shops), R.drawable.search_shops_ic));
        tabs.add(new SearchTab(getString(R.string.search_tab_users), R.drawable.search_user_ic));
        tabs.add(new SearchTab(getString(R.string.search_tab_posts), R.drawable.search_posts_ic));

        tabsAdapter = new TabsAdapter(requireContext(), tabs, this);
        binding.rvTabs.setAdapter(tabsAdapter);
    }

    private void requestSuggestedData() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Recommendations always ask for the first page; the reply is handled in
        // onProductDetailsSuggestionsResponse.
        hashMap.put("page", "1");

        presenter.requestProductRecommendations(hashMap);
    }

    private void onSearchResponse(SearchResponse response) {
        // Hides the shimmer shown by the "all" tab click before anything else, so it disappears
        // whether the response succeeds or fails.
        binding.allProductsShimmerLayout.setVisibility(View.GONE);

        // Read before the success check, so any response that carries data updates recordId, even
        // one that then goes to the error branch.
        if (response.getData() != null) {
            recordId = response.getData().getRecordId();
        }

        // A fresh adapter replaces results from any earlier query instead of appending to them,
        // and initSearchAdapter also hides the list until the checks below decide.
        initSearchAdapter();

        searchAdapter.setCategoryAdapterListener(this);
        searchAdapter.setProductOnClickHandler(this);
        searchAdapter.setShopsAdapterListener(this);
        searchAdapter.setUsersAdapterListener(this);
        searchAdapter.setPostsAdapterListener(this);

        // Success with null data and success with an empty list both show the empty-data view;
        // only a non-empty list makes rvAllSearch visible.
        if (NetworkUtil.isSuccess(response)) {
            if (response.getData() == null) {
                binding.llEmptyData.setVisibility(View.VISIBLE);
                binding.rvAllSearch.setVisibility(View.GONE);
            } else {
                // On an empty list the results view stays GONE from initSearchAdapter, and only
                // the empty-data view shows.
                if (response.getData().getListItems().isEmpty()) {
                    binding.llEmptyData.setVisibility(View.VISIBLE);

                } else {
                    binding.rvAllSearch.setVisibility(View.VISIBLE);
                    binding.llEmptyData.setVisibility(View.GONE);

                }

                // Re-enables the text watcher after a history-entry search has finished loading.
                isItemSearchHistoryClicked = false;

                response.getData().getListItems().size();

                searchAdapter.addData(response.getData().getListItems());

                Log.e("onSearchResponse: ", "" + response.getData().getListItems().size());
            }

        } else {
            // Failures go to NetworkUtil.handleError, and the results list stays hidden because
            // initSearchAdapter hid it.
            NetworkUtil.handleError(response);
        }

        // Dismissed on both branches, so a loader started before the request does not stay on
        // screen after a failure.
        dismissLoading();
    }

    /**
     * Replacing the adapter drops its old listeners, so every caller sets the five SearchAdapter
     * listeners again right after this.
     */
    private void initSearchAdapter() {
        searchAdapter = new SearchAdapter();
        binding.rvAllSearch.setAdapter(searchAdapter);
        binding.rvAllSearch.setVisibility(View.GONE);
    }

    private void requestSearch(String userSearchKey) {
        // Hides old results while the new query is in flight; onSearchResponse shows the list
        // again only when items arrive.
        binding.rvAllSearch.setVisibility(View.GONE);

        HashMap<String, String> hashMap = new HashMap<>();
        // The combined search always asks for page 1 with the stored shop id and the given query;
        // it has no load-more.
        hashMap.put("shop_id", PreferencesHelper.getShopId());
        hashMap.put("page", String.valueOf(1));
        hashMap.put("query", userSearchKey);

        presenter.requestSearch(hashMap);
    }

    private void requestSuggestionHistory(String userSearchKey) {
        // The shimmer stays until onGetAllSearchSuggestionResponse hides it.
        binding.llSearchSuggestionShimmerLayout.setVisibility(View.VISIBLE);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("shop_id", PreferencesHelper.getShopId());

        hashMap.put("page", String.valueOf(1));
        hashMap.put("query", userSearchKey);

        presenter.requestSearchSuggestion(hashMap);
    }

    private void requestSearchHistory() {
        // The loader shown here is dismissed in onSearchHistoryResponse.
        showDismissibleLoading();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("shop_id", PreferencesHelper.getShopId());
        // Page 1 is sent on every call, including those from onReachEndOfHistory, and the response
        // handler builds a new adapter from that page.
        hashMap.put("page", String.valueOf(1));
        presenter.requestSearchHistory(hashMap);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The products grid is rebuilt after a configuration change so it picks up the value
        // getProductsSpanCount returns for the new configuration.
        refreshTabSelection();

        initProductsGridLayoutManager();
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshTabSelection();
        // Added here and removed in onPause, so offset callbacks reach this fragment only while it
        // is resumed.
        binding.appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        binding.appBar.removeOnOffsetChangedListener(this);
    }

    private void enableExpanding(boolean enable) {
        // Casting to AppBarLayout.LayoutParams assumes llSearchContainer is a direct child of the
        // AppBarLayout; any other parent would throw ClassCastException.
        AppBarLayout.LayoutParams params = ((AppBarLayout.LayoutParams) binding.llSearchContainer.getLayoutParams());

        params.setScrollFlags(0);

        if (enable)
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
        else
            params.setScrollFlags(0);

        // Writing the params back makes the view request a new layout, so the new scroll flags
        // take effect.
        binding.llSearchContainer.setLayoutParams(params);
    }

    private void onFollowResponse(BaseResponse response) {
    }

    @Override
    public void onFollowChange(ActionBean actionBean) {
        actionBean.isPositive();
    }

    private void onUnFollowResponse(BaseResponse response) {
    }

    private boolean onSearchKeyboardButtonClick(TextView v, int actionId, KeyEvent event) {
        isSearchKeyboardButtonClick = true;
        // Reads the field directly instead of userSearchKey, so the request uses the exact text on
        // screen even if the watcher has not updated the key yet.
        requestSearch(binding.etSearch.getText().toString());

        binding.llEmptyHistory.setVisibility(View.GONE);
        binding.llSearchHistoryContainer.setVisibility(View.GONE);
        // A submitted search always starts on the "all" tab: new tab adapter, selectedTab back to
        // 0, and only the combined-results section visible.
        setTabsAdapter();
        selectedTab = 0;
        displaySearchAllLayout();

        binding.llSearchSeeAll.setVisibility(View.GONE);
        binding.llSearchDetailsContainer.setVisibility(View.VISIBLE);
        binding.llSearchSuggestionContainer.setVisibility(View.GONE);
        // Keeps the suggestion panel hidden and the results container visible if the watcher fires
        // again for this text.
        isItemSearchSuggestionClicked = true;

        closeKeyboard();

        // Only the search action is consumed; other actions still run the search above but return
        // false, so the field's default handling also runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (binding.etSearch.hasFocus()) {
                binding.etSearch.clearFocus();
                closeKeyboard();
            }

            return true;
        }

        return false;
    }

    private void initObservers() {
        // Each presenter setter maps one kind of response to its handler below.
        presenter.setSearchHistoryResponseMutableLiveData(this::onSearchHistoryResponse);
        presenter.setProductDetailsSuggestionsResponseMutableLiveData(this::onProductDetailsSuggestionsResponse);
        presenter.setDeleteItemHistoryResponseMutableLiveData(this::onDeleteItemSearchHistoryResponse);
        presenter.setSearchSuggestionResponseMutableLiveData(this::onGetAllSearchSuggestionResponse);

        presenter.setFollowResponseMutableLiveData(this::onFollowResponse);
        presenter.setUnFollowResponseMutableLiveData(this::onUnFollowResponse);

        presenter.setSearchResponseMutableLiveData(this::onSearchResponse);
        presenter.setCategoriesSearchResponseMutableLiveData(this::onCategoriesResponse);
        presenter.setPostsResponseMutableLiveData(this::onPostsResponse);
        presenter.setProductsSearchResponseMutableLiveData(this::onProductsResponse);
        presenter.setShopsSearchResponseMutableLiveData(this::onShopsResponse);
        presenter.setUsersResponseMutableLiveData(this::onUsersResponse);
        presenter.setAddPostReactResponseMutableLiveData(this::onPostReactResponse);
        presenter.setOtherProfileResponseMutableLiveData(this::onOtherProfileResponse);
    }

    public void onCategoriesResponse(CategoriesResponse categoriesResponse) {
        binding.categoryShimmerLayout.setVisibility(View.GONE);

        // Categories come as one page: a non-empty list gets a fresh adapter and replaces what was
        // shown; an empty list shows the empty-category view.
        if (!categoriesResponse.getData().getListItems().isEmpty()) {
            searchCategoriesAdapter = new CategoriesAdapter();
            searchCategoriesAdapter.setListener(this);
            binding.rvCategorySearch.setAdapter(searchCategoriesAdapter);
            searchCategoriesAdapter.addData(categoriesResponse.getData().getListItems());
            binding.rvCategorySearch.setVisibility(View.VISIBLE);
            binding.llEmptyCategoryData.setVisibility(View.GONE);
        } else {
            binding.rvCategorySearch.setVisibility(View.GONE);
            binding.llEmptyCategoryData.setVisibility(View.VISIBLE);
        }
    }

    public void onPostsResponse(PostsResponse postsResponse) {
        binding.llFirstContainerOrder.setVisibility(View.GONE);
        // Both loading containers are hidden before the result checks, so the sign-in prompt
        // cannot stay visible once posts arrive.
        binding.llRequireSignInPost.setVisibility(View.GONE);

        // Marking loading finished before the checks lets the adapter end its loading state even
        // when nothing is added.
        postsAdapter.setFinishedLoading(true);

        // The empty view is shown only for an empty first page. An empty later page, such as page
        // 3 after two full pages, appends nothing and keeps the list on screen.
        if (postsResponse.getData().getListItems().isEmpty() && postsCurrentPage == 1) {
            binding.rvPostsSearch.setVisibility(View.GONE);
            binding.llEmptyPostsData.setVisibility(View.VISIBLE);
        } else {
            binding.rvPostsSearch.setVisibility(View.VISIBLE);
            binding.llEmptyPostsData.setVisibility(View.GONE);
            postsAdapter.addData(postsResponse.getData().getListItems());
        }
    }

    public void onProductsResponse(ProductsResponse productsResponse) {
        binding.productsShimmerLayout.setVisibility(View.GONE);

        productsSearchAdapter.setFinishedLoading(true);

        // Same first-page rule as posts; productsTotalPages is updated only from a non-empty or
        // later page, so an empty first page leaves the previous limit in place.
        if (productsResponse.getData().getListItems().isEmpty() && productsCurrentPage == 1) {
            binding.rvProductsSearch.setVisibility(View.GONE);
            binding.llProductsEmptyData.setVisibility(View.VISIBLE);
        } else {
            productsTotalPages = productsResponse.getData().getTotal_pages();
            binding.rvProductsSearch.setVisibility(View.VISIBLE);
            binding.llProductsEmptyData.setVisibility(View.GONE);
            productsSearchAdapter.addData(productsResponse.getData().getListItems());
        }
    }

    public void onShopsResponse(ShopsResponse shopsResponse) {
        binding.shopShimmerLayout.setVisibility(View.GONE);
        searchShopsAdapter.setFinishedLoading(true);

        // Same first-page rule as products; shopTotalPages is updated only in the non-empty branch
        // and limits shop load-more.
        if (shopsResponse.getData().getListItems().isEmpty() && shopsCurrentPage == 1) {
            binding.rvShopsSearch.setVisibility(View.GONE);
            binding.llEmptyShopsData.setVisibility(View.VISIBLE);
        } else {
            shopTotalPages = shopsResponse.getData().getTotal_pages();
            binding.rvShopsSearch.setVisibility(View.VISIBLE);
            binding.llEmptyShopsData.setVisibility(View.GONE);
            searchShopsAdapter.addData(shopsResponse.getData().getListItems());
        }
    }

    public void onUsersResponse(UsersResponse usersResponse) {

        binding.usersShimmerLayout.setVisibility(View.GONE);
        // Hides the sign-in prompt, which may still be visible if the user signed in from the
        // users tab.
        binding.llRequireSignInUser.setVisibility(View.GONE);
        usersAdapter.setFinishedLoading(true);

        Log.e("onUsersResponse: ", "" + usersCurrentPage);

        // Users have no total-page limit: an empty later page just appends nothing, and scrolling
        // keeps asking for further pages.
        if (usersResponse.getData().getListItems().isEmpty() && usersCurrentPage == 1) {
            binding.rvUsersSearch.setVisibility(View.GONE);
            binding.llEmptyUsersData.setVisibility(View.VISIBLE);
        } else {
            Log.e("onUsersResponse: ", "" + usersResponse.getData().getListItems().size());

            binding.rvUsersSearch.setVisibility(View.VISIBLE);
            binding.llEmptyUsersData.setVisibility(View.GONE);
            usersAdapter.addData(usersResponse.getData().getListItems());
        }
    }

    private void onOtherProfileResponse(ProfileResponse profileResponse) {

        if (NetworkUtil.isSuccess(profileResponse)) {
            // Stores the profile on success; a failed response goes to NetworkUtil.handleError and
            // leaves the old value in place.
            data = profileResponse.getData();
        } else
            NetworkUtil.handleError(profileResponse);
    }

    @Override
    public void onUserFollowClick(int selectedUserIndex, String userId) {
        // A user follow sends the id with re_type "users", then calls setFollowAction right away
        // without waiting for the reply; onFollowResponse ignores the reply.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", String.valueOf(userId));
        hashMap.put("re_type", "users");
        hashMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestFollow(hashMap);
        setFollowAction(ActionBean.builder().id(hashMap.get("id")).isPositive(true).build());
    }

    @Override
    public void onUserUnFollowClick(int selectedUserIndex, String userId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", String.valueOf(userId));
        hashMap.put("re_type", "users");
        hashMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestUnFollow(hashMap);
        setFollowAction(ActionBean.builder().id(hashMap.get("id")).isPositive(false).build());
    }

    @Override
    public void onUserClick(String userId) {
        // Opens the user's profile with the "users" type and the current recordId.
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(userId, "users", recordId));
    }

    @Override
    public void onViewAllClick() {
        // Selects tab 4 (users) in the tab row and reloads it through getSelectedData, which
        // checks login itself.
        tabsAdapter.setSelectedItem(4);
        selectedTab = 4;
        getSelectedData();
    }

    @Override
    public void onShopClick(String shopId) {
        // Opens the shop's profile with the "shops" type and the current recordId.
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(shopId, "shops", recordId));
    }

    @Override
    public void onShopUnFollowClick(int selectedShopIndex, String shopId) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Shop unfollow uses the same keys as a user unfollow, with re_type "shops".
        hashMap.put("id", String.valueOf(shopId));
        hashMap.put("re_type", "shops");
        hashMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestUnFollow(hashMap);
        setFollowAction(ActionBean.builder().id(hashMap.get("id")).isPositive(false).build());
    }

    @Override
    public void onShopsViewAllClick() {
        // Selects tab 3 (shops) and reloads it through getSelectedData.
        tabsAdapter.setSelectedItem(3);
        selectedTab = 3;
        getSelectedData();
    }

    @Override
    public void onTabClickListener(SearchTab searchTab) {
        // Tabs are matched by title against the same string resources setTabsAdapter uses, so a
        // tab whose title matches none of them does nothing.
        if (Objects.equals(searchTab.getTitle(), getString(R.string.search_tab_all))) {
            binding.allProductsShimmerLayout.setVisibility(View.VISIBLE);

            selectedTab = 0;
            displaySearchAllLayout();
            requestSearch(userSearchKey);
        } else if (Objects.equals(searchTab.getTitle(), getString(R.string.search_tab_products))) {
            binding.productsShimmerLayout.setVisibility(View.VISIBLE);

            selectedTab = 1;
            // The old scroll listener is removed before a new one replaces the field; otherwise
            // the old listener would keep loading pages into a discarded adapter.
            binding.rvProductsSearch.removeOnScrollListener(productsEndlessRecyclerViewScrollListener);

            productsCurrentPage = 1;
            productsSearchAdapter = new ProductsAdapter();
            productsSearchAdapter.setListener(this);
            productsSearchAdapter.setDesign("design_3");

            // The guard stops at the last known page: with productsTotalPages 2, onLoadMore(2)
            // requests page 2 and onLoadMore(3) does nothing.
            productsEndlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
                @Override
                public void onLoadMore(int currentPage) {
                    if (currentPage <= productsTotalPages) {
                        productsCurrentPage = currentPage;
                        requestProducts();
                    }
                }
            };

            // The layout manager is created before the adapter is attached; its span lookup reads
            // productsSearchAdapter, which was replaced a few lines earlier.
            initProductsGridLayoutManager();

            binding.rvProductsSearch.setAdapter(productsSearchAdapter);
            binding.rvProductsSearch.addOnScrollListener(productsEndlessRecyclerViewScrollListener);

            displaySearchProductsLayout();
            // Loads page 1, because productsCurrentPage was reset above.
            requestProducts();

        } else if (Objects.equals(searchTab.getTitle(), getString(R.string.search_tab_categories))) {
            binding.categoryShimmerLayout.setVisibility(View.VISIBLE);
            // The list is hidden until onCategoriesResponse decides between list and empty view.
            binding.rvCategorySearch.setVisibility(View.GONE);

            selectedTab = 2;
            displaySearchCategoryLayout();
            requestCategories();

        } else if (Objects.equals(searchTab.getTitle(), getString(R.string.search_tab_shops))) {
            binding.shopShimmerLayout.setVisibility(View.VISIBLE);
            binding.rvShopsSearch.setVisibility(View.GONE);

            selectedTab = 3;
            // setShopAdapter resets shopsCurrentPage to 1 before requestShops reads it.
            setShopAdapter();
            displaySearchShopsLayout();
            requestShops();

        } else if (Objects.equals(searchTab.getTitle(), getString(R.string.search_tab_users))) {
            binding.usersShimmerLayout.setVisibility(View.VISIBLE);
            selectedTab = 4;
            // Users and posts need a signed-in user; otherwise only the section frame and its
            // sign-in prompt are shown, and the shimmer is hidden because no request is sent.
            if (PreferencesHelper.isLoggedIn()) {
                setUsersAdapter();
                displaySearchUsersLayout();
                requestUsers();
            } else {
                binding.llAllSearch.setVisibility(View.GONE);
                binding.llSearchProducts.setVisibility(View.GONE);
                binding.llSearchCategory.setVisibility(View.GONE);
                binding.llSearchShops.setVisibility(View.GONE);
                binding.llSearchUsers.setVisibility(View.VISIBLE);
                binding.rvUsersSearch.setVisibility(View.GONE);
                binding.llRequireSignInUser.setVisibility(View.VISIBLE);
                binding.llSearchPosts.setVisibility(View.GONE);

                binding.usersShimmerLayout.setVisibility(View.GONE);
            }

        } else if (Objects.equals(searchTab.getTitle(), getString(R.string.search_tab_posts))) {

            // The loading container is shown at once and hidden again if the user is not signed
            // in, or by onPostsResponse.
            binding.llFirstContainerOrder.setVisibility(View.VISIBLE);

            selectedTab = 5;
            if (PreferencesHelper.isLoggedIn()) {
                setPostsAdapter();
                displaySearchPostsLayout();
                requestPosts();
            } else {
                binding.llAllSearch.setVisibility(View.GONE);
                binding.llSearchProducts.setVisibility(View.GONE);
                binding.llSearchCategory.setVisibility(View.GONE);
                binding.llSearchShops.setVisibility(View.GONE);
                binding.llSearchUsers.setVisibility(View.GONE);
                binding.llSearchPosts.setVisibility(View.VISIBLE);
                binding.llRequireSignInPost.setVisibility(View.VISIBLE);

                binding.llFirstContainerOrder.setVisibility(View.GONE);
                binding.rvPostsSearch.setVisibility(View.GONE);
            }
        }
    }

    private void initProductsGridLayoutManager() {
        // Rebuilt whenever the product adapter is replaced or the configuration changes, so the
        // span count is read again each time.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), getProductsSpanCount());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 0 take the whole row and all others one column: with a span
                // count of 2, a type-0 item fills both columns and product cards sit two per row.
                return productsSearchAdapter.getItemViewType(position) == 0 ? getProductsSpanCount() : 1;
            }
        });
        binding.rvProductsSearch.setLayoutManager(gridLayoutManager);
    }

    private void refreshTabSelection() {
    }

    private void setUsersAdapter() {
        // Each call starts a new users list at page 1 with an empty type and this fragment as
        // listener.
        usersAdapter = new UsersAdapter();
        usersAdapter.setType("");
        usersCurrentPage = 1;
        usersAdapter.setListener(this);

        // The users grid uses the same span count as the products grid.
        usersGridLayoutManager = new GridLayoutManager(getActivity(), getProductsSpanCount());
        binding.rvUsersSearch.setLayoutManager(usersGridLayoutManager);
        // Detaches the previous load-more listener before the field is replaced, so only one
        // listener drives usersCurrentPage.
        binding.rvUsersSearch.removeOnScrollListener(usersEndlessRecyclerViewScrollListener);

        usersEndlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int currentPage) {
                // No page limit applies here, unlike products and shops; each load-more call
                // stores the page and requests it.
                usersCurrentPage = currentPage;
                requestUsers();
            }
        };
        // The scroll listener is given this grid layout manager, which drives its load-more calls.
        usersEndlessRecyclerViewScrollListener.setGridLayoutManager(usersGridLayoutManager);

        binding.rvUsersSearch.addOnScrollListener(usersEndlessRecyclerViewScrollListener);
        binding.rvUsersSearch.setAdapter(usersAdapter);
    }

    private void setShopAdapter() {
        // New adapter and page 1 for each shop search; the adapter is attached both here and again
        // below after the scroll listener is added.
        searchShopsAdapter = new ShopsAdapter();
        searchShopsAdapter.setListener(this);
        shopsCurrentPage = 1;
        binding.rvShopsSearch.setAdapter(searchShopsAdapter);
        binding.rvShopsSearch.removeOnScrollListener(shopsEndlessRecyclerViewScrollListener);

        shopsEndlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int currentPage) {
                // Stops at shopTotalPages, which onShopsResponse sets from the latest non-empty
                // response.
                if (currentPage <= shopTotalPages) {
                    shopsCurrentPage = currentPage;
                    requestShops();
                }
            }
        };

        binding.rvShopsSearch.addOnScrollListener(shopsEndlessRecyclerViewScrollListener);
        binding.rvShopsSearch.setAdapter(searchShopsAdapter);

    }

    private void setPostsAdapter() {
        // Post items get this fragment's context and the parent fragment manager; the posts page
        // is reset to 1.
        postsAdapter = new PostsAdapter(requireContext(), getParentFragmentManager());
        postsAdapter.setItemClickListener(this);
        binding.rvPostsSearch.setAdapter(postsAdapter);
        postsCurrentPage = 1;
        binding.rvPostsSearch.removeOnScrollListener(postsEndlessRecyclerViewScrollListener);

        postsEndlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int currentPage) {
                // Like users, posts load every page the listener asks for, with no total-page
                // check.
                postsCurrentPage = currentPage;
                requestPosts();
            }
        };

        binding.rvPostsSearch.addOnScrollListener(postsEndlessRecyclerViewScrollListener);
        binding.rvPostsSearch.setAdapter(postsAdapter);
    }

    private void requestProducts() {
        // Marks the adapter as loading before the request; onProductsResponse sets it back to
        // finished.
        productsSearchAdapter.setFinishedLoading(false);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", String.valueOf(productsCurrentPage));
        hashMap.put("query", userSearchKey);
        hashMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestProductsSearch(hashMap);
    }


    private void requestCategories() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Categories always ask for page 1; the tab has no load-more listener.
        hashMap.put("page", String.valueOf("1"));
        hashMap.put("query", userSearchKey);
        hashMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestCategoriesSearch(hashMap);
    }

    private void requestShops() {
        // Marks the shops adapter as loading; onShopsResponse clears it.
        searchShopsAdapter.setFinishedLoading(false);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", String.valueOf(shopsCurrentPage));
        hashMap.put("query", userSearchKey);
        hashMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestShopsSearch(hashMap);
    }

    private void requestUsers() {
        // Requires usersAdapter, so setUsersAdapter must run first, as every caller in this class
        // does.
        usersAdapter.setFinishedLoading(false);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", String.valueOf(usersCurrentPage));
        hashMap.put("query", userSearchKey);
        hashMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestSearchUsers(hashMap);
    }

    private void requestPosts() {
        // Requires postsAdapter, which setPostsAdapter creates; onPostsResponse ends the loading
        // state.
        postsAdapter.setFinishedLoading(false);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", String.valueOf(postsCurrentPage));
        hashMap.put("query", userSearchKey);
        hashMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestSearchPosts(hashMap);

    }

    /**
     * Shows the posts section and hides the other five, so only one of the six result sections is
     * visible; the other display methods below follow the same pattern.
     */
    private void displaySearchPostsLayout() {
        binding.llAllSearch.setVisibility(View.GONE);
        binding.llSearchProducts.setVisibility(View.GONE);
        binding.llSearchCategory.setVisibility(View.GONE);
        binding.llSearchShops.setVisibility(View.GONE);
        binding.llSearchUsers.setVisibility(View.GONE);
        binding.llSearchPosts.setVisibility(View.VISIBLE);

        binding.llFirstContainerOrder.setVisibility(View.VISIBLE);
    }

    private void displaySearchUsersLayout() {
        binding.llAllSearch.setVisibility(View.GONE);
        binding.llSearchProducts.setVisibility(View.GONE);
        binding.llSearchCategory.setVisibility(View.GONE);
        binding.llSearchShops.setVisibility(View.GONE);
        binding.llSearchUsers.setVisibility(View.VISIBLE);
        binding.llSearchPosts.setVisibility(View.GONE);

        // The users shimmer is shown here and hidden in onUsersResponse.
        binding.usersShimmerLayout.setVisibility(View.VISIBLE);
    }

    private void displaySearchShopsLayout() {
        binding.llAllSearch.setVisibility(View.GONE);
        binding.llSearchProducts.setVisibility(View.GONE);
        binding.llSearchCategory.setVisibility(View.GONE);
        binding.llSearchShops.setVisibility(View.VISIBLE);
        binding.llSearchUsers.setVisibility(View.GONE);
        binding.llSearchPosts.setVisibility(View.GONE);

        binding.shopShimmerLayout.setVisibility(View.VISIBLE);
    }

    private void displaySearchCategoryLayout() {
        binding.llAllSearch.setVisibility(View.GONE);
        binding.llSearchProducts.setVisibility(View.GONE);
        binding.llSearchCategory.setVisibility(View.VISIBLE);
        binding.llSearchShops.setVisibility(View.GONE);
        binding.llSearchUsers.setVisibility(View.GONE);
        binding.llSearchPosts.setVisibility(View.GONE);

        binding.categoryShimmerLayout.setVisibility(View.VISIBLE);

    }

    private void displaySearchProductsLayout() {
        binding.llAllSearch.setVisibility(View.GONE);
        binding.llSearchProducts.setVisibility(View.VISIBLE);
        binding.llSearchCategory.setVisibility(View.GONE);
        binding.llSearchShops.setVisibility(View.GONE);
        binding.llSearchUsers.setVisibility(View.GONE);
        binding.llSearchPosts.setVisibility(View.GONE);

        binding.productsShimmerLayout.setVisibility(View.VISIBLE);

    }

    /**
     * The "all" section shows no shimmer here; the "all" tab click shows allProductsShimmerLayout
     * itself.
     */
    private void displaySearchAllLayout() {
        binding.llAllSearch.setVisibility(View.VISIBLE);
        binding.llSearchProducts.setVisibility(View.GONE);
        binding.llSearchCategory.setVisibility(View.GONE);
        binding.llSearchShops.setVisibility(View.GONE);
        binding.llSearchUsers.setVisibility(View.GONE);
        binding.llSearchPosts.setVisibility(View.GONE);
    }

    @Override
    public void onSearchItemClick(SearchBean searchItem) {
        // Switches from the history view to the results container before running the search.
        binding.llEmptyHistory.setVisibility(View.GONE);
        binding.llSearchHistoryContainer.setVisibility(View.GONE);
        binding.llSearchSeeAll.setVisibility(View.GONE);
        binding.llSearchDetailsContainer.setVisibility(View.VISIBLE);
        userSearchKey = searchItem.getTitle();
        // Set before setText so the text watcher fired by setText keeps the suggestion list
        // hidden; the watcher then still schedules a suggestion request, and that response clears
        // the flag again.
        isItemSearchSuggestionClicked = true;
        binding.etSearch.setText(searchItem.getTitle());
        binding.llSearchSuggestionContainer.setVisibility(View.GONE);

        closeKeyboard();
        // Reloads whichever tab is active, so picking a suggestion while on the shops tab searches
        // shops for the new key.
        getSelectedData();
    }

    private void getSelectedData() {
        // Tab 0 also recreates the tab row, which returns its highlight to the first tab.
        if (selectedTab == 0) {
            setTabsAdapter();
            requestSearch(userSearchKey);
        } else if (selectedTab == 1) {
            selectedTab = 1;
            binding.rvProductsSearch.removeOnScrollListener(productsEndlessRecyclerViewScrollListener);

            productsCurrentPage = 1;
            productsSearchAdapter = new ProductsAdapter();
            productsSearchAdapter.setListener(this);
            productsSearchAdapter.setDesign("design_3");

            productsEndlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
                @Override
                public void onLoadMore(int currentPage) {
                    if (currentPage <= productsTotalPages) {
                        productsCurrentPage = currentPage;
                        requestProducts();
                    }
                }
            };

            initProductsGridLayoutManager();

            binding.rvProductsSearch.setAdapter(productsSearchAdapter);
            binding.rvProductsSearch.addOnScrollListener(productsEndlessRecyclerViewScrollListener);

            displaySearchProductsLayout();
            requestProducts();

        } else if (selectedTab == 2) {
            selectedTab = 2;
            displaySearchCategoryLayout();
            requestCategories();

        } else if (selectedTab == 3) {
            selectedTab = 3;
            setShopAdapter();
            displaySearchShopsLayout();
            requestShops();


        } else if (selectedTab == 4) {
            selectedTab = 4;
            if (PreferencesHelper.isLoggedIn()) {
                setUsersAdapter();
                displaySearchUsersLayout();
                requestUsers();
            } else {
                // Signed-out users see the users section frame with the sign-in prompt; the
                // shimmer is hidden because no request is sent.
                binding.usersShimmerLayout.setVisibility(View.GONE);
                binding.llAllSearch.setVisibility(View.GONE);
                binding.llSearchProducts.setVisibility(View.GONE);
                binding.llSearchCategory.setVisibility(View.GONE);
                binding.llSearchShops.setVisibility(View.GONE);
                binding.llSearchUsers.setVisibility(View.VISIBLE);
                binding.llSearchPosts.setVisibility(View.GONE);
                binding.rvUsersSearch.setVisibility(View.GONE);
                binding.llRequireSignInUser.setVisibility(View.VISIBLE);

            }

        } else if (selectedTab == 5) {
            selectedTab = 5;
            if (PreferencesHelper.isLoggedIn()) {
                setPostsAdapter();
                displaySearchPostsLayout();
                requestPosts();
            } else {
                // Signed-out users see the posts frame with the sign-in prompt and the loading
                // container hidden.
                binding.llAllSearch.setVisibility(View.GONE);
                binding.llSearchProducts.setVisibility(View.GONE);
                binding.llSearchCategory.setVisibility(View.GONE);
                binding.llSearchShops.setVisibility(View.GONE);
                binding.llSearchUsers.setVisibility(View.GONE);
                binding.llSearchPosts.setVisibility(View.VISIBLE);
                binding.llRequireSignInPost.setVisibility(View.VISIBLE);
                binding.llFirstContainerOrder.setVisibility(View.GONE);
                binding.rvPostsSearch.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Clears the combined results and the presenter, then empties the field; the empty text
     * reaches the watcher, which shows the empty-history panel unless a history click is in
     * progress.
     */
    void resetState() {
        searchAdapter.clear();
        presenter.clear();
        resetSearch();
    }

    @Override
    public void onSearchHistoryItemClick(SearchBean searchItem) {
        // An empty type marks a plain-text history entry, which reruns the combined search;
        // Objects.equals also accepts a null type here.
        if (Objects.equals(searchItem.getType(), "")) {
            // Set before setText so the watcher ignores this text change; onSearchResponse clears
            // the flag once results with data arrive.
            isItemSearchHistoryClicked = true;
            userSearchKey = searchItem.getTitle();
            binding.llSearchDetailsContainer.setVisibility(View.VISIBLE);
            binding.llSearchHistoryContainer.setVisibility(View.GONE);
            binding.etSearch.setText(searchItem.getTitle());
            setTabsAdapter();
            requestSearch(userSearchKey);
        } else if (searchItem.getType().equals("product")) {
            pushFragment(new ProductDetailsFragment(searchItem.getRedirectedId(),recordId));
        } else if (searchItem.getType().equals("category")) {
            pushFragment(new ProductsFragment(searchItem.getRedirectedId(),recordId));
        } else if (searchItem.getType().equals("user")) {
            pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(searchItem.getRedirectedId(), "users", recordId));
        } else if (searchItem.getType().equals("post")) {

        } else if (searchItem.getType().equals("shop")) {
            pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(searchItem.getRedirectedId(), "shops", recordId));
        }
    }

    @Override
    public void onDeleteItemSearchHistory(SearchBean searchBean) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Deletes by the entry's record id and removes it from the list at once, without waiting
        // for onDeleteItemSearchHistoryResponse.
        hashMap.put("record_id", searchBean.getRecordId());
        presenter.requestDeleteSearchItem(hashMap);
        searchHistoryAdapter.removeSearchItem(searchBean);
    }

    @Override
    public void onReachEndOfHistory() {
        // Reaching the end of the history list requests history again through
        // requestSearchHistory, which sends page 1.
        requestSearchHistory();
    }

    private void onDeleteItemSearchHistoryResponse(BaseResponse baseResponse) {
        Log.e("onDeleteItemSearchHistoryResponse: ", baseResponse.getDetails().toString());
    }

    private void onGetAllSearchSuggestionResponse(SearchResponse searchResponse) {
        binding.llSearchSuggestionShimmerLayout.setVisibility(View.GONE);
        // A new suggestion adapter per response replaces the previous suggestions.
        searchSuggestionAdapter = new SearchSuggestionAdapter(this);
        binding.rvSearchSuggestion.setAdapter(searchSuggestionAdapter);
        Log.d("TAG", "onGetAllSearchSuggestionResponse: " + searchResponse.getData().getListItems().size());
        searchSuggestionAdapter.setData(searchResponse.getData().getListItems());
        // Clearing the flag lets the watcher show the suggestion panel again for the next typed
        // text.
        isItemSearchSuggestionClicked = false;
    }

    private void animateSearchBar() {
        // The delay runs on the main looper; after 200 ms the animation view is hidden and the
        // keyboard opens on the search field.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.animationView.setVisibility(View.GONE);
                openKeyboard();
            }
        }, 200);
    }

    private void resetSearch() {
        // Focus is cleared before the text is emptied; the empty text still reaches the text
        // watcher.
        binding.etSearch.clearFocus();
        binding.etSearch.setText("");
    }

    private void openKeyboard() {
        // The field must hold focus before showSoftInput, which only opens the keyboard for the
        // view that has focus.
        binding.etSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.etSearch, InputMethodManager.SHOW_IMPLICIT);
    }


    private void onSearchHistoryResponse(SearchResponse searchResponse) {
        // History is shown when data exists and its list is non-empty; otherwise the empty-history
        // panel shows, and the suggestion panel is hidden either way.
        dismissLoading();
        binding.llEmptyHistory.setVisibility(searchResponse.getData() != null && !searchResponse.getData().getListItems().isEmpty() && searchResponse.getData().getListItems() != null ? View.GONE : View.VISIBLE);

        binding.llSearchSuggestionContainer.setVisibility(View.GONE);
        binding.llSearchHistoryContainer.setVisibility(searchResponse.getData() != null && !searchResponse.getData().getListItems().isEmpty() && searchResponse.getData().getListItems() != null ? View.VISIBLE : View.GONE);
        // The same test as the visibility lines above, stored for the text watcher to use when the
        // query is cleared.
        hasSearchHistory = !(searchResponse.getData() == null || searchResponse.getData().getListItems().isEmpty() || searchResponse.getData().getListItems() == null);

        searchHistoryAdapter = new SearchHistoryAdapter(this);
        binding.rvSearchHistory.setAdapter(searchHistoryAdapter);
        if (searchResponse.getData() != null) {
            searchHistoryAdapter.setData(searchResponse.getData().getListItems());
            // "See all" appears only for more than eight entries: 8 keeps it hidden, 9 shows it.
            binding.tvSeeAll.setVisibility(searchResponse.getData().getListItems().size() <= 8 ? View.GONE : View.VISIBLE);
        }
        // Runs even when data is null, so the history adapter does not stay in a loading state.
        searchHistoryAdapter.setFinishedLoading(true);
    }

    @Override
    public void pushFragment(BaseFragment fragment) {
        // Clearing focus before navigating moves focus off the search field while the next screen
        // is pushed.
        binding.etSearch.clearFocus();
        super.pushFragment(fragment);
    }

    private void onProductDetailsSuggestionsResponse(ProductDetailsSuggestionsResponse productsResponse) {
        // Suggested products use their own adapter with design_1, apart from the products tab
        // adapter.
        productsAdapter = new ProductsAdapter();
        productsAdapter.setDesign("design_1");
        productsAdapter.setListener(this);
        binding.rvSuggestion.setAdapter(productsAdapter);

        // On success the title and products come from the second entry of list_items, so a list
        // with fewer than two entries throws; any failure except status 404 goes to
        // NetworkUtil.handleError.
        if (NetworkUtil.isSuccess(productsResponse)) {
            binding.llSuggestedProductsContainer.setVisibility(View.VISIBLE);
            binding.tvSuggestedProducts.setText(productsResponse.getData().getList_items().get(1).getTitle());
            productsAdapter.addData(productsResponse.getData().getList_items().get(1).getProducts());
            productsAdapter.setFinishedLoading(true);
        } else if (productsResponse.getStatusCode() != 404)
            NetworkUtil.handleError(productsResponse);
    }

    @Override
    public void onProductClick(String productId) {
        // Opens product details with the current recordId.
        pushFragment(new ProductDetailsFragment(productId,recordId));
    }

    @Override
    public void onProductFavoriteClick(ProductBean product) {

        // The favorite request is sent only for signed-in users, but setProductFavoriteAction runs
        // in both cases.
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("product_id", product.getId());
            hashMap.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductFavorite(hashMap);
        }

        setProductFavoriteAction(ActionBean.builder()
                .id(product.getId())
                .isPositive(true)
                .build());
    }

    @Override
    public void onProductUnFavoriteClick(ProductBean product) {
        // Mirror of the favorite path with requestProductUnFavorite and isPositive false.
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("product_id", product.getId());
            hashMap.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductUnFavorite(hashMap);
        }

        setProductFavoriteAction(ActionBean.builder()
                .id(product.getId())
                .isPositive(false)
                .build());
    }

    @Override
    public void onSeeAllProductsClick(String title, String seeAllUrl) {
        // Selects tab 1 (products) and reloads it; the title and URL arguments are not used.
        tabsAdapter.setSelectedItem(1);
        selectedTab = 1;
        getSelectedData();
    }

    @Override
    public void onCategoryClick(CategoryBean category) {
        // Opens the category's product list with the current recordId.
        pushFragment(new ProductsFragment(category.getId(),recordId));
    }

    @Override
    public void onSeeAllClick(CategoryBean category, String seeAllUrl) {
        // Selects tab 2 (categories) and reloads it; both arguments are ignored.
        tabsAdapter.setSelectedItem(2);
        selectedTab = 2;
        getSelectedData();
    }

    @Override
    public void onFollowClick(int selectedShopIndex, String shopId) {
        HashMap<String, String> hashMap = new HashMap<>();

        // A shop follow sends the same keys as a user follow, with re_type "shops", and reports
        // the change right away.
        hashMap.put("id", String.valueOf(shopId));
        hashMap.put("re_type", "shops");
        hashMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestFollow(hashMap);
        setFollowAction(ActionBean.builder().id(hashMap.get("id")).isPositive(true).build());

    }

    @Override
    public void onPostLikeClick(int selectedPostIndex, String postId) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Each reaction button sends re_type "add" with its own react_action, passes the post
        // index to the presenter, and reports the reaction through setPostReactAction at once; the
        // reply goes to onPostReactResponse.
        hashMap.put("post_id", String.valueOf(postId));
        hashMap.put("re_type", "add");
        hashMap.put("react_action", "like");
        hashMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestAddPostReact(selectedPostIndex, hashMap);
        setPostReactAction(ActionBean.builder().id(hashMap.get("post_id")).isPositive(true).icon(hashMap.get("react_action")).build());
    }

    @Override
    public void onPostSupportClick(int selectedPostIndex, String postId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("post_id", String.valueOf(postId));
        hashMap.put("re_type", "add");
        hashMap.put("react_action", "support");
        hashMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestAddPostReact(selectedPostIndex, hashMap);
        setPostReactAction(ActionBean.builder().id(hashMap.get("post_id")).isPositive(true).icon(hashMap.get("react_action")).build());
    }

    @Override
    public void onPostLoveClick(int selectedPostIndex, String postId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("post_id", String.valueOf(postId));
        hashMap.put("re_type", "add");
        hashMap.put("react_action", "i_loved");
        hashMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestAddPostReact(selectedPostIndex, hashMap);
        setPostReactAction(ActionBean.builder().id(hashMap.get("post_id")).isPositive(true).icon(hashMap.get("react_action")).build());
    }

    @Override
    public void onPostWowClick(int selectedPostIndex, String postId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("post_id", String.valueOf(postId));
        hashMap.put("re_type", "add");
        hashMap.put("react_action", "wow");
        hashMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestAddPostReact(selectedPostIndex, hashMap);
        setPostReactAction(ActionBean.builder().id(hashMap.get("post_id")).isPositive(true).icon(hashMap.get("react_action")).build());
    }

    @Override
    public void onPostUnReactClick(int selectedPostIndex, String postId) {
        // Removing a reaction sends the same request with empty re_type and react_action and
        // reports isPositive false.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("post_id", String.valueOf(postId));
        hashMap.put("re_type", "");
        hashMap.put("react_action", "");
        hashMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestAddPostReact(selectedPostIndex, hashMap);
        setPostReactAction(ActionBean.builder().id(hashMap.get("post_id")).isPositive(false).icon(hashMap.get("react_action")).build());
    }

    @Override
    public void onFollowPostOwnerClick(int selectedPostIndex, String postId) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The owner's id and type come from the adapter at the given index; postId is not sent.
        hashMap.put("id", String.valueOf(postsAdapter.getPostOwnerId(selectedPostIndex)));
        hashMap.put("re_type", postsAdapter.getPostOwnerType(selectedPostIndex));
        hashMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestFollow(selectedPostIndex, hashMap);
        setFollowAction(ActionBean.builder().id(hashMap.get("id")).isPositive(true).build());
    }

    @Override
    public void onDeletePostClick(int adapterPosition, String postId) {

    }

    @Override
    public void onHidePostClick(int selectedPostIndex, String postId) {

    }

    @Override
    public void onUnfollowPostOwnerClick(int selectedPostIndex, String postId) {

        HashMap<String, String> hashMap = new HashMap<>();
        // Mirror of onFollowPostOwnerClick using requestUnFollow and isPositive false.
        hashMap.put("id", String.valueOf(postsAdapter.getPostOwnerId(selectedPostIndex)));
        hashMap.put("re_type", postsAdapter.getPostOwnerType(selectedPostIndex));
        hashMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestUnFollow(selectedPostIndex, hashMap);
        setFollowAction(ActionBean.builder().id(hashMap.get("id")).isPositive(false).build());

    }

    @Override
    public void onPostClick(int selectedPostIndex, String postId) {
        // Opens post details by id.
        pushFragment(new PostDetailsFragment(postId));
    }

    @Override
    public void onInviteClick(String phoneNumber) {
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }

    public void onPostReactResponse(ReactResponse response) {
    }

    @Override
    public void onUnHidePostClick(int selectedPostIndex, String postId) {

    }

    @Override
    public void onUserClick(String userId, String userName) {
        // This overload opens the profile by id and name, starting on the posts tab.
        OtherProfileProcessorFragment userPageFragment = new OtherProfileProcessorFragment(userId, userName);
        userPageFragment.setStartOpenTabTitle(getContext().getString(R.string.posts));
        pushFragmentWithPopAnimations(userPageFragment);
    }

    @Override
    public void onImageClick(PostBean handlePost, int selectedImageOrder, String postId) {
        // Passes the tapped image index and the post's fields to the image viewer.
        pushFragment(new PostImagesViewerFragment(selectedImageOrder,
                handlePost.getPost_info().getId(),
                handlePost.getOwnerId(),
                handlePost.getProfileName(),
                handlePost.getPost_info().getImage_array(),
                handlePost.getPost_info().getDescription(),
                handlePost.getPost_info().getData_time(),
                handlePost.getPost_info().getInteractions(),
                handlePost.getPost_info().is_product(),
                handlePost.getPost_info().getProduct_id()));
    }

    @Override
    public void onViewProductClick(String productId, String userType) {
        // Opens product details without a recordId, unlike the other product entry points.
        pushFragment(new ProductDetailsFragment(productId));
    }

    @Override
    public void onPostsViewAllClick() {
        // Selects tab 5 (posts) and reloads it through getSelectedData, which checks login itself.
        tabsAdapter.setSelectedItem(5);
        selectedTab = 5;
        getSelectedData();
    }

    /**
     * Declares a single resetSearch callback.
     */
    public interface SearchListener {
        void resetSearch();
    }

}
