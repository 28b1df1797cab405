/*
 * Shows a paged, searchable list of shops that can be filtered by one category and followed.
 * Search text, category and page live in fields. Changes to search or category go through
 * resetList, which clears the list and paging and requests page one of shops plus the categories;
 * scrolling fetches further pages. Shop responses fill the list or, on status 302, swap in a
 * prompt to add an address. Follow taps are sent with the shop's row index, and the response uses
 * that index to remove or restore the row.
 */
package com.solsatia.krafttopia.ui.fragments.find_shops;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.others.SearchWatcher;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentFindShopsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.CategoriesFilterResponse;
import com.solsatia.krafttopia.domain.models.responses.ShopsResponse;
import com.solsatia.krafttopia.ui.adapters.ShopsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.CategoriesFilterDialog;
import com.solsatia.krafttopia.ui.fragments.addresses.AddressesFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;

import java.util.HashMap;

public class FindShopsFragment extends BaseFragment implements ShopsAdapter.Listener {
    private final FindShopsPresenter presenter = new FindShopsPresenter();
    private FragmentFindShopsBinding binding;
    private ShopsAdapter shopsAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Page number sent with each request; resetList sets it to 1 and the scroll listener's
     * onLoadMore sets later pages.
     */
    private int currentPage;
    private String searchKey;
    /**
     * null means no category filter, which is then sent as an empty string.
     */
    private CategoriesFilterResponse.Data.ListItem selectedCategory;
    private CategoriesFilterDialog categoriesFilterDialog;


    @Nullable
    @Override
    public View onCreateFragmentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentFindShopsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setCategoriesResponseMutableLiveData(this::onCategoriesResponse);
        presenter.setShopsResponseMutableLiveData(this::onFindShopsResponse);
        presenter.setFollowResponseMutableLiveData(this::onFollowResponse);
    }

    @Override
    public void onDestroyView() {
        // The presenter is cleared when the view goes, but the binding is kept and reused if the
        // view is created again.
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        initAdapter();
        categoriesFilterDialog = new CategoriesFilterDialog(getContext(), this::onCategorySelect);
        binding.etSearch.setOnEditorActionListener(this::onSearchKeyboardButtonClick);
        binding.etSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onSearch(String s) {
                searchKey = s;
                resetList();
            }
        });
        setOnClickListeners();

        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetSearch();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        // Set after the listeners are wired. The first list load comes from onResume, after the
        // view exists, so the first request sends an empty search.
        searchKey = "";

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page one on every resume, so returning from a shop or the address screen
        // shows fresh data.
        resetList();
    }

    private void setOnClickListeners() {
        binding.ivFilter.setOnClickListener(this::onCategoriesFilterClick);
        binding.ivClearFilter.setOnClickListener(this::onClearFilterClick);
        binding.btnSelectedCategory.setOnClickListener(this::onCategoriesFilterClick);
        binding.btnAddAddress.setOnClickListener(this::onAddAddressClick);
    }

    private void onAddAddressClick(View view) {
        pushFragment(new AddressesFragment());
    }


    private void initAdapter() {
        shopsAdapter = new ShopsAdapter(getActivity(), this);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // The page is stored before the request because requestFindShops reads it from the
                // field.
                currentPage = page;
                requestFindShops();
            }
        };
        binding.rvShops.setItemAnimator(new DefaultItemAnimator());
        binding.rvShops.setAdapter(shopsAdapter);
        binding.rvShops.addOnScrollListener(endlessRecyclerViewScrollListener);

    }

    private void onCategorySelect(CategoriesFilterResponse.Data.ListItem selectedCat) {
        // The dialog closes first, then the list reloads with the new category and the category
        // chip and clear icon are shown.
        categoriesFilterDialog.dismiss();
        selectedCategory = selectedCat;
        resetList();
        changeFilterIcon();
    }

    private void onCategoriesFilterClick(View view) {
        categoriesFilterDialog.show();
    }

    private void requestCategories() {
        HashMap<String, String> body = new HashMap<>();
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestCategories(body);
    }

    private boolean onSearchKeyboardButtonClick(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search key action is consumed; other actions return false and are left to the
        // system. The text is read only while the field has focus.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (binding.etSearch.hasFocus()) {
                searchKey = binding.etSearch.getText().toString();
                resetList();
            }
            return true;
        }
        return false;
    }

    private void changeFilterIcon(){
        if (selectedCategory == null) {
            binding.ivClearFilter.setVisibility(View.GONE);
            binding.btnSelectedCategory.setVisibility(View.GONE);
        } else {
            binding.ivClearFilter.setVisibility(View.VISIBLE);
            binding.btnSelectedCategory.setVisibility(View.VISIBLE);
            binding.btnSelectedCategory.setText(selectedCategory.getTitle());
        }
    }

    private void onClearFilterClick(View v) {
        selectedCategory = null;
        changeFilterIcon();
        resetList();
    }

    private void requestFindShops() {
        HashMap<String, String> body = new HashMap<>();
        body.put("page", String.valueOf(currentPage));
        body.put("category", selectedCategory != null ? String.valueOf(selectedCategory.getId()) : "");
        body.put("search", searchKey);
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestFindShops(body);

    }

    public void onCategoriesResponse(CategoriesFilterResponse response) {
        dismissLoading();
        categoriesFilterDialog.setCategoriesTitle(response.getData().getListItems());
    }

    public void onFindShopsResponse(ShopsResponse response) {
        dismissLoading();
        if (NetworkUtil.isSuccess(response)) {
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            binding.cvSearchContainer.setVisibility(View.VISIBLE);
            binding.llAddAddressContainer.setVisibility(View.GONE);
            shopsAdapter.addData(response.getData().getListItems());
            binding.llShopsLoadingContainer.setVisibility(View.GONE);
            // A page with fewer than 5 shops counts as the last one: 3 items stop further loading,
            // while exactly 5 leave it open.
            shopsAdapter.setFinishedLoading(response.getData().getListItems().size() < 5);

            // Recomputed after adding, so an empty first page shows the no-shops view instead of
            // the list.
            binding.swipeRefreshLayout.setVisibility(shopsAdapter.isEmpty() ? View.GONE : View.VISIBLE);
            binding.llNoShops.setVisibility(shopsAdapter.isEmpty() ? View.VISIBLE : View.GONE);

        } else if (response.getStatusCode() == 302){
            binding.llNoShops.setVisibility(View.GONE);
            binding.cvSearchContainer.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setVisibility(View.GONE);
            binding.llShopsLoadingContainer.setVisibility(View.GONE);
            binding.llAddAddressContainer.setVisibility(View.VISIBLE);
        }
        else {
            NetworkUtil.handleError(response);
        }
    }

    private void onFollowResponse(BaseResponse response) {
        dismissLoading();
        if (NetworkUtil.check(response)) {
            // The presenter stored the row index on the response. On success the shop leaves the
            // list; otherwise the adapter's unFollow is applied to that row.
            shopsAdapter.removeItem(response.getIndex());
        } else {
            shopsAdapter.unFollow(response.getIndex());
        }
    }


    @Override
    public void onFollowClick(int selectedShopIndex, String id) {
        HashMap<String, String> body = new HashMap<>();
        // The id sent is looked up from the adapter by index, and the index travels with the
        // request so the response can find the row again.
        body.put("id", String.valueOf(shopsAdapter.getShopId(selectedShopIndex)));
        body.put("re_type", "shops");
        body.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestFollow(selectedShopIndex, body);
        // Reported right after the request is queued, before its response arrives.
        setFollowAction(ActionBean.builder().id(body.get("id")).isPositive(true).build());
    }

    @Override
    public void onShopUnFollowClick(int selectedShopIndex, String id) {

    }

    @Override
    public void onShopsViewAllClick() {

    }

    @Override
    public void onShopClick(String shopId) {
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(shopId, "shops"));
    }


    /**
     * The loading view is shown and the presenter cleared before any new request is queued, so the
     * clear cannot drop them. The page resets to 1 along with the scroll listener state and the
     * adapter, then shops and categories are both requested.
     */
    private void resetList() {
        binding.llShopsLoadingContainer.setVisibility(View.VISIBLE);
        shopsAdapter.setFinishedLoading(false);
        presenter.clear();
        currentPage = 1;
        endlessRecyclerViewScrollListener.resetState();
        shopsAdapter.clear();
        requestFindShops();
        requestCategories();
    }

    private void resetSearch() {
        // Clears the field and the stored key; this method does not call resetList itself.
        binding.etSearch.clearFocus();
        binding.etSearch.setText("");
        searchKey = "";
    }
}
