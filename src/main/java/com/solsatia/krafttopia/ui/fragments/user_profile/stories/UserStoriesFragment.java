/*
 * Shows a profile's story history as a paged list and lets the owner delete stories. initStories
 * creates the adapter and an endless-scroll listener that stores the next page and requests it,
 * then asks for page 1. Each response is appended to the adapter, which is told whether paging is
 * finished. The empty image or the list is then shown and the loading placeholder is hidden. A
 * delete click sends the story id, and the delete response updates the adapter and notifies the
 * pager listener. resetStoriesState restarts paging from page 1.
 */
package com.solsatia.krafttopia.ui.fragments.user_profile.stories;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentUserStoriesBinding;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.HistoryStoryResponse;
import com.solsatia.krafttopia.ui.adapters.UserStoriesAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.single_story.SingleStoryFragment;
import com.solsatia.krafttopia.ui.fragments.user_profile.UserProfilePagerAdapter;
import com.solsatia.krafttopia.ui.fragments.user_profile.UserProfilePresenter;

import java.util.HashMap;

public class UserStoriesFragment extends BaseFragment implements UserStoriesAdapter.Listener {

    private FragmentUserStoriesBinding binding;

    private UserProfilePagerAdapter.Listener listener;
    public void setListener(UserProfilePagerAdapter.Listener listener) {
        this.listener = listener;
    }

    private final UserProfilePresenter presenter = new UserProfilePresenter();

    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    private UserStoriesAdapter storiesAdapter;

    /**
     * storiesCurrentPage is the page number sent with the next request.
     */
    private int storiesCurrentPage, listSize;

    private String userId;

    public UserStoriesFragment() {
    }

    public UserStoriesFragment(String userId) {
        this.userId = userId;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {

            binding = FragmentUserStoriesBinding.inflate(inflater, container, false);

            init();
        }
        return binding.getRoot();
    }

    private void init() {

        initObserves();

        initStories();
    }

    private void initObserves() {
        presenter.setHistoryStoriesResponseMutableLiveData(this::onStoriesResponse);
        presenter.setDeleteStoryResponseMutableLiveData(this::onDeleteStoryResponse);
    }

    private void initStories() {
        // Init stories list and the related variables
        storiesAdapter = new UserStoriesAdapter( userId.equals(PreferencesHelper.getOwnerId()),this);

        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // The scroll listener supplies the page to load; it is stored so requestStories
                // sends it.
                storiesCurrentPage = page;
                requestStories();
            }
        };

        // The empty-state image stays hidden until the first response decides whether it is
        // needed.
        binding.ivNoStories.setVisibility(View.GONE);
        binding.rvStories.setAdapter(storiesAdapter);
        binding.rvStories.addOnScrollListener(endlessRecyclerViewScrollListener);

        storiesCurrentPage = 1;
        requestStories();
    }

    private void requestStories() {

        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(storiesCurrentPage));
        params.put("profile_id", userId);
        params.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestHistoryStories(params);
    }

    public void onStoriesResponse(HistoryStoryResponse response) {
        response.getData().getListItems().size();

        // A page with fewer than 5 items is treated as the last one, for example 3 items sets
        // finished. A full final page of 5 does not, so one more request that returns fewer items
        // is needed to stop paging.
        storiesAdapter.setFinishedLoading(response.getData().getListItems().size() < 5);
        storiesAdapter.addData(response.getData().getListItems());
        // Checked after appending, so the empty state shows only when no page so far has returned
        // any story.
        if (storiesAdapter.isEmpty()) {

            binding.rvStories.setVisibility(View.GONE);
            // The loading placeholder is hidden in both branches once any response arrives.
            binding.itemStoriesPlaceholder.getRoot().setVisibility(View.GONE);
            binding.ivNoStories.setVisibility(View.VISIBLE);

            Log.i("storieslistsize", "onStoriesResponse: "+response.getData().getListItems().size());
        } else {
            binding.rvStories.setVisibility(View.VISIBLE);
            binding.ivNoStories.setVisibility(View.GONE);
            binding.itemStoriesPlaceholder.getRoot().setVisibility(View.GONE);
            Log.i("storieslistsize", "onStoriesResponse: "+response.getData().getListItems().size());
        }
    }

    public void onDeleteStoryResponse(BaseResponse response) {
        // The response body is not inspected; the adapter update and the listener call run for
        // every delivered delete response, and listener must already be set.
        storiesAdapter.deleteStory();
        listener.onStoryDeleted();
    }

    @Override
    public void onStoryDeleteClick(String storyId) {

        HashMap<String, String> params = new HashMap<>();
        params.put("story_id", String.valueOf(storyId));
        params.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestDeleteStory(params);
    }

    @Override
    public void onStoryClick(String storyId) {
        pushFragment(new SingleStoryFragment(String.valueOf(storyId)));
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    public void resetStoriesState() {
        // The scroll listener's paging state, the page number and the adapter are all reset before
        // the request. This stops the fresh page 1 from being appended to the old items or
        // followed by stale page numbers.
        endlessRecyclerViewScrollListener.resetState();
        storiesCurrentPage = 1;
        storiesAdapter.clear();

        // Shows the placeholder while reloading; onStoriesResponse hides it again.
        binding.itemStoriesPlaceholder.getRoot().setVisibility(View.VISIBLE);

        requestStories();
    }
}
