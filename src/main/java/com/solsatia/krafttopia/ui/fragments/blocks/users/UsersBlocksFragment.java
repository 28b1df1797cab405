/*
 * Lists the users this shop has blocked in a two-column grid and allows unblocking them; it
 * mirrors the shops list but sends re_type users. Pages come from UsersBlocksPresenter through the
 * callbacks registered in initObserves and are appended to BlocksAdapter. The page number lives in
 * currentPage, which is set to 1 on setup and refresh and by the scroll listener when more rows
 * are needed. An unblock response removes an entry from the adapter and shows the server's details
 * text.
 */
package com.solsatia.krafttopia.ui.fragments.blocks.users;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentUsersBlocksBinding;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.BlocksResponse;
import com.solsatia.krafttopia.ui.adapters.BlocksAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;

import java.util.HashMap;

public class UsersBlocksFragment extends BaseFragment implements BlocksAdapter.Listener {

    private FragmentUsersBlocksBinding binding;
    private final UsersBlocksPresenter presenter = new UsersBlocksPresenter();
    private int currentPage;
    private BlocksAdapter blocksAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    public UsersBlocksFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateFragmentView(@NonNull LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        // Observers, adapter and the first request are set up only when no binding exists, so a
        // recreated view keeps the list already loaded; a first page still loading is requested
        // again.
        if (binding == null) {
            binding = FragmentUsersBlocksBinding.inflate(inflater, container, false);
            init();
        } else if (binding.llBlocksLoadingContainer.getVisibility() == View.VISIBLE) {
            requestBlocks();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        // These method references serve as the presenter's callbacks and must be set before the
        // first request goes out.
        presenter.setUsersBlocksResponseMutableLiveData(this::onBlocksResponse);
        presenter.setUnblockResponseMutableLiveData(this::onUnBlockResponse);
    }

    @Override
    public void onDestroyView() {
        // Clearing here is what can leave the loading container visible for the next view to
        // re-request.
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        initAdapter();
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetList();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        // Page 1 is the first page requested; onLoadMore later overwrites currentPage with the
        // number it computes.
        currentPage = 1;
        requestBlocks();
    }

    private void initAdapter() {
        // The false flag selects the users variant of the adapter, as opposed to true in the shops
        // list.
        blocksAdapter = new BlocksAdapter(getContext(), false, this);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // Stored before requestBlocks so that the request body carries the page the
                // listener asked for.
                currentPage = page;
                requestBlocks();
            }
        };
        binding.rvBlocks.setAdapter(blocksAdapter);
        binding.rvBlocks.addOnScrollListener(endlessRecyclerViewScrollListener);
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(getActivity(), 2);
        binding.rvBlocks.setLayoutManager(gridLayoutManager);
        // The listener needs the same grid manager the list uses to tell when the last rows are
        // reached.
        endlessRecyclerViewScrollListener.setGridLayoutManager(gridLayoutManager);
    }

    private void requestBlocks() {
        HashMap<String, String> request = new HashMap<>();
        request.put("page", String.valueOf(currentPage));
        request.put("re_type", "users");
        // Every request is scoped to the current shop's id read from preferences.
        request.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestUsersBlocks(request);
    }

    public void onBlocksResponse(BlocksResponse blocksResponse) {
        binding.llBlocksLoadingContainer.setVisibility(View.GONE);
        // Fewer than 5 items marks the last page. For example, a response of 4 items stops further
        // loading, while 5 keeps it on.
        blocksAdapter.setFinishedLoading(blocksResponse.getData().getListItems().size() < 5);
        blocksAdapter.addData(blocksResponse.getData().getListItems());
        // Visibility follows the adapter after appending, so the empty view appears only when no
        // items were loaded at all.
        binding.llDataContainer.setVisibility(blocksAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        binding.llNoBlocks.setVisibility(blocksAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onUnBlockResponse(BaseResponse baseResponse) {
        blocksAdapter.removeItem();
        showMessage(baseResponse.getDetails());
    }

    @Override
    public void onUnBlockClick(String id) {
        HashMap<String, String> request = new HashMap<>();
        // String.valueOf turns a null id into the text "null".
        request.put("id", String.valueOf(id));
        request.put("re_type", "users");
        request.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestUnBlock(request);
    }

    private void resetList() {
        binding.llDataContainer.setVisibility(View.VISIBLE);
        binding.llNoBlocks.setVisibility(View.GONE);
        binding.llBlocksLoadingContainer.setVisibility(View.VISIBLE);
        // The presenter is cleared and all paging state is reset before requestBlocks, so the
        // reload starts at page 1 on an empty adapter.
        presenter.clear();
        currentPage = 1;
        endlessRecyclerViewScrollListener.resetState();
        blocksAdapter.clear();
        blocksAdapter.setFinishedLoading(false);
        requestBlocks();
    }
}
