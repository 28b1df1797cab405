/*
 * Lists a shop's branches page by page: initBranches attaches the adapter and an endless-scroll
 * listener and sends the request for page 1. Each later page the listener reports is stored in
 * branchesCurrentPage and requested with the shop id, and onBranchesResponse passes the returned
 * items to the adapter. Tapping a branch opens its details with the shop's id, name and image, and
 * the presenter is cleared when the view is destroyed.
 */
package com.solsatia.krafttopia.ui.fragments.shop_profile.branches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.databinding.FragmentShopBranchesBinding;
import com.solsatia.krafttopia.domain.models.beans.BranchBean;
import com.solsatia.krafttopia.domain.models.responses.BranchesResponse;
import com.solsatia.krafttopia.ui.adapters.BranchesAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.branch_details.BranchDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfilePresenter;

import java.util.HashMap;

public class ShopBranchesFragment extends BaseFragment implements BranchesAdapter.Listener {
    private final String shopId;
    private final String shopName;
    private final String shopImage;
    private FragmentShopBranchesBinding binding;
    private final ShopProfilePresenter presenter = new ShopProfilePresenter();
    private BranchesAdapter branchesAdapter;
    private int branchesCurrentPage;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    /**
     * The id, name and image are kept only to build requests and the branch-details screen.
     */
    public ShopBranchesFragment(String id, String name, String image) {
        shopId = id;
        shopName = name;
        shopImage = image;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating and init run once per instance, so revisiting the view does not register a
        // second callback or scroll listener.
        if (binding == null){
            binding = FragmentShopBranchesBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void init() {
        initObserves();
        initBranches();
    }

    private void initObserves() {
        // The callback is registered before initBranches sends the first request.
        presenter.setShopBranchesResponseMutableLiveData(this::onBranchesResponse);
    }

    private void initBranches() {
        branchesCurrentPage = 1;
        branchesAdapter = new BranchesAdapter(this);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                branchesCurrentPage = page;
                requestBranches();
            }
        };
        binding.rvBranches.setAdapter(branchesAdapter);
        binding.rvBranches.addOnScrollListener(endlessRecyclerViewScrollListener);
        requestBranches();
    }

    private void requestBranches() {
        HashMap<String ,String> params = new HashMap<>();
        // The page is read when the request is built, so onLoadMore must set branchesCurrentPage
        // before calling this.
        params.put("page", String.valueOf(branchesCurrentPage));
        params.put("id", shopId);
        presenter.requestShopBranches(params);
    }

    private void onBranchesResponse(BranchesResponse branchesResponse) {
        // The loading container is hidden only when the current page is 1 as the response arrives.
        if (branchesCurrentPage == 1)
            binding.llBranchesLoadingContainer.setVisibility(View.GONE);
        branchesAdapter.setData(branchesResponse.getData().getList_items());
        // Whether the list or the empty-state holder shows depends only on whether the adapter is
        // empty after the update.
        binding.rvBranches.setVisibility(branchesAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        binding.llBranchesHolder.setVisibility(branchesAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBranchClick(BranchBean branchBean) {
        pushFragment(new BranchDetailsFragment(shopId, shopName, shopImage, branchBean.getId()));
    }

    @Override
    public void onDestroyView() {
        // The presenter is cleared before the base class tears the view down.
        presenter.clear();
        super.onDestroyView();
    }
}
