/*
 * Loads the shop's story comment history page by page and shows it in a list that can be searched
 * and refreshed. init, which runs only once, wires the presenter's callback and the scroll-paging
 * listener, then asks for page 1. Each request carries the current page and searchKey to the
 * presenter, and every reply comes back to onCommentsResponse, which appends it to the adapter. A
 * search or a pull-to-refresh goes through resetList, which clears the list and paging state and
 * starts again at page 1.
 */
package com.solsatia.krafttopia.ui.fragments.history_comments.stories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentStoriesCommentsBinding;
import com.solsatia.krafttopia.domain.models.beans.HistoryComment;
import com.solsatia.krafttopia.domain.models.responses.HistoryCommentsResponse;
import com.solsatia.krafttopia.ui.adapters.HistoryCommentsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.history_comments.HistoryCommentsFragment;
import com.solsatia.krafttopia.ui.fragments.single_story.SingleStoryFragment;

import java.util.HashMap;

/**
 * Tapping a comment opens the story it belongs to; the host's SearchListener lets a refresh clear
 * the host's search box as well.
 */
public class StoriesCommentsFragment extends BaseFragment {

    private final StoriesCommentsPresenter presenter = new StoriesCommentsPresenter();

    private FragmentStoriesCommentsBinding binding;
    private HistoryCommentsAdapter commentsAdapter;
    private int currentPage;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private String searchKey;
    private final HistoryCommentsFragment.SearchListener searchListener;

    public StoriesCommentsFragment(HistoryCommentsFragment.SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so init runs once per fragment instance and
        // the loaded list survives a back navigation.
        if (binding == null) {
            binding = FragmentStoriesCommentsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setStoriesCommentsResponseMutableLiveData(this::onCommentsResponse);
    }

    @Override
    public void onDestroy() {
        presenter.clear();
        super.onDestroy();
    }

    private void init() {
        // The callback must be set before the first request, or the presenter's response field
        // would still be null when a reply arrives.
        initObserves();

        initAdapter();

        // A refresh drops any search, both here and in the host, then reloads; the spinner is
        // hidden at once because resetList shows its own loading container.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetSearch();
            resetList();
            binding.swipeRefreshLayout.setRefreshing(false);
        });

        // searchKey must be non-null before the first reply, since onCommentsResponse calls
        // isEmpty on it.
        searchKey = "";
        currentPage = 1;
        requestComments();
    }

    public void search(String searchKey) {
        // A new key restarts paging from page 1 rather than filtering rows already loaded.
        this.searchKey = searchKey;
        resetList();
    }

    public void clear() {
        commentsAdapter.clear();
    }

    private void initAdapter() {
        commentsAdapter = new HistoryCommentsAdapter(getActivity(), this::onCommentClick);

        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // The listener supplies the page number, and it is kept in currentPage so
                // requestComments sends it.
                currentPage = page;
                requestComments();
            }
        };

        binding.rvComments.setAdapter(commentsAdapter);
        binding.rvComments.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    private void onCommentClick(HistoryComment historyComment) {
        // The story id and the comment id both come from the comment's attached object.
        pushFragment(new SingleStoryFragment(historyComment.get_object().getStory_id(),
                historyComment.get_object().getId()));
    }

    private void requestComments() {
        var hashMap = new HashMap<String, String>();

        hashMap.put("page", String.valueOf(currentPage));
        hashMap.put("search", searchKey);
        hashMap.put("re_type", "story");
        hashMap.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestStoriesComments(hashMap);
    }

    public void onCommentsResponse(HistoryCommentsResponse response) {
        binding.llCommentsLoadingContainer.setVisibility(View.GONE);
        // A page smaller than 5 items means there is nothing more to load
        commentsAdapter.setFinishedLoading(response.getData().getListItems().size() < 5);
        commentsAdapter.addData(response.getData().getListItems());
        // The empty-state text depends on whether a search is active, and it is shown only when
        // the adapter is still empty after this page is added.
        binding.tvNoComments.setText(searchKey.isEmpty() ? R.string.you_have_no_comments : R.string.no_search_results);
        binding.llNoComments.setVisibility(commentsAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Paging state is reset in every place that holds it (currentPage, the scroll listener, the
     * adapter's finished flag) before page 1 is requested again with the current searchKey.
     */
    private void resetList() {
        binding.llNoComments.setVisibility(View.GONE);
        binding.llCommentsLoadingContainer.setVisibility(View.VISIBLE);
        commentsAdapter.setFinishedLoading(false);
        presenter.clear();
        currentPage = 1;
        endlessRecyclerViewScrollListener.resetState();
        commentsAdapter.clear();
        requestComments();
    }

    private void resetSearch() {
        searchListener.resetSearch();
        searchKey = "";
    }

}
