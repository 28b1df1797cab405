/*
 * Shows a shop's stories in a two-column grid, loading them page by page through the presenter
 * when the user is logged in, and showing a login prompt when not. init registers the presenter
 * callbacks, builds the grid and its endless-scroll listener, and asks for page 1. Each later page
 * comes from the scroll listener's onLoadMore, and each response hides the placeholder and appends
 * its items. resetStoriesState restarts paging from page 1, and a delete response removes a story
 * and tells the pager listener.
 */
package com.solsatia.krafttopia.ui.fragments.shop_profile.stories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.others.ItemOffsetDecoration;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentShopStoriesBinding;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.HistoryStoryResponse;
import com.solsatia.krafttopia.ui.adapters.ShopStoriesAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfilePagerAdapter;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfilePresenter;
import com.solsatia.krafttopia.ui.fragments.single_story.SingleStoryFragment;

import java.util.HashMap;

public class ShopStoriesFragment extends BaseFragment implements ShopStoriesAdapter.Listener {

    private FragmentShopStoriesBinding binding;
    private ShopProfilePagerAdapter.Listener listener;
    private final ShopProfilePresenter presenter = new ShopProfilePresenter();
    /**
     * The shop whose stories are shown. It goes out as "id", while the stored shop id goes as
     * "shop_id". It must not be null, because initStories calls equals on it.
     */
    private final String shopId;
    private ShopStoriesAdapter shopStoriesAdapter;
    private GridLayoutManager storiesGridLayoutManager;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Page sent with the next request. It starts at 1, is set by the scroll listener's onLoadMore,
     * and is set back to 1 by resetStoriesState.
     */
    private int storiesCurrentPage;

    public ShopStoriesFragment(String id) {
        shopId = id;
    }

    /**
     * Needed before a delete response or a login click arrives, since both call the listener
     * without a null check.
     */
    public void setListener(ShopProfilePagerAdapter.Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The binding is inflated only on the first call. Later calls return the same root, so
        // init and its first request run once for as long as the binding is kept.
        if (binding == null) {
            binding = FragmentShopStoriesBinding.inflate(inflater, parent, false);
            init();
        }
        return binding.getRoot();
    }

    private void init() {
        // Logged-out users see only the login block. Observers, adapter and scroll listener are
        // still set up, so a later resetStoriesState can load stories into them.
        if (!PreferencesHelper.isLoggedIn()) {
            binding.rvStories.setVisibility(View.GONE);
            binding.itemStoriesPlaceholder.getRoot().setVisibility(View.GONE);
            binding.llStoriesLogin.setVisibility(View.VISIBLE);
            binding.rvStories.setVisibility(View.GONE);
        }
        // Callbacks are registered before initStories can send the first request, so that response
        // has a handler.
        initObserves();
        setOnClickListeners();
        initStories();
    }

    private void setOnClickListeners() {
        binding.btnStoriesLogin.setOnClickListener(this::onLoginClick);
    }

    private void initObserves() {
        presenter.setHistoryStoriesResponseMutableLiveData(this::onStoriesResponse);
        presenter.setDeleteStoryResponseMutableLiveData(this::onDeleteStoryResponse);
    }

    private void initStories() {
        // The adapter is told whether the viewed shop id equals the stored shop id.
        shopStoriesAdapter = new ShopStoriesAdapter(shopId.equals(PreferencesHelper.getShopId()), this);
        storiesGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // onLoadMore gets the next page number from the scroll listener. It is stored before
        // requestStories so the request carries it, for example page 2 once the first page has
        // been scrolled to its end.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(storiesGridLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                storiesCurrentPage = page;
                requestStories();
            }
        };
        binding.rvStories.setLayoutManager(storiesGridLayoutManager);
        binding.rvStories.setAdapter(shopStoriesAdapter);
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(getContext(), R.dimen.item_offset);
        binding.rvStories.addItemDecoration(itemOffsetDecoration);
        binding.rvStories.addOnScrollListener(endlessRecyclerViewScrollListener);
        storiesCurrentPage = 1;
        // While logged out, no request is sent and the list stays empty.
        if (PreferencesHelper.isLoggedIn())
            requestStories();
    }

    /**
     * Restarts the list: clears the scroll listener's paging state, the page number and the
     * adapter items, shows the placeholder, then fetches page 1. It does nothing while logged out,
     * and it needs the view to have been created, since it uses the binding and the adapter.
     */
    public void resetStoriesState() {
        if (PreferencesHelper.isLoggedIn()) {
            endlessRecyclerViewScrollListener.resetState();
            storiesCurrentPage = 1;
            shopStoriesAdapter.clear();
            binding.itemStoriesPlaceholder.getRoot().setVisibility(View.VISIBLE);
            requestStories();
        }
    }

    private void requestStories() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(storiesCurrentPage));
        params.put("id", shopId);
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestHistoryShopStories(params);
    }

    /**
     * The response body is not read. The adapter's deleteStory chooses which item goes, and then
     * the pager listener is told.
     */
    private void onDeleteStoryResponse(BaseResponse baseResponse) {
        shopStoriesAdapter.deleteStory();
        listener.onStoryDeleted();
    }

    /**
     * Items from each page are appended. The list is shown only when the adapter holds at least
     * one item, so an empty first page leaves it hidden.
     */
    private void onStoriesResponse(HistoryStoryResponse historyStoryResponse) {
        binding.itemStoriesPlaceholder.getRoot().setVisibility(View.GONE);
        shopStoriesAdapter.addData(historyStoryResponse.getData().getListItems());
        binding.rvStories.setVisibility(shopStoriesAdapter.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void onLoginClick(View view) {
        // onLoginResult from BaseFragment is handed a callback that forwards to the pager
        // listener's onLogin.
        onLoginResult(()->listener.onLogin());
    }


    @Override
    public void onStoryClick(String storyId) {
        pushFragment(new SingleStoryFragment(String.valueOf(storyId)));
    }

    @Override
    public void onStoryDeleteClick(String storyId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("story_id", String.valueOf(storyId));
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestDeleteStory(params);
    }

    @Override
    public void onDestroyView() {
        // The binding field is not cleared here, so a recreated view reuses the old binding and
        // init does not run again.
        presenter.clear();
        super.onDestroyView();
    }

}
