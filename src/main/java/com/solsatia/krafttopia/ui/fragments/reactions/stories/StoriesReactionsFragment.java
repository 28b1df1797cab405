/*
 * Shows a paged, searchable list of story reactions for the current shop. init wires the presenter
 * callback, the adapter and the endless-scroll listener, then loads page 1. Scrolling, searching
 * and pull-to-refresh all end in requestReactions, which sends the page number and search key to
 * the presenter. onReactionsResponse appends each page and updates the empty state. The isLoading
 * flag links view teardown, which clears the presenter, to view re-creation, which sends the
 * request again.
 */
package com.solsatia.krafttopia.ui.fragments.reactions.stories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentStoriesReactionsBinding;
import com.solsatia.krafttopia.domain.models.beans.Reaction;
import com.solsatia.krafttopia.domain.models.responses.ReactionsResponse;
import com.solsatia.krafttopia.ui.adapters.ReactionsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.reactions.ReactionsFragment;
import com.solsatia.krafttopia.ui.fragments.single_story.SingleStoryFragment;

import java.util.HashMap;

public class StoriesReactionsFragment extends BaseFragment {

    /**
     * Created with the fragment, so its callback and pending requests outlive a single view.
     * onDestroyView clears it.
     */
    private final StoriesReactionsPresenter presenter = new StoriesReactionsPresenter();
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private FragmentStoriesReactionsBinding binding;
    private final ReactionsFragment.SearchListener searchListener;
    private ReactionsAdapter reactionsAdapter;
    private String searchKey;
    /**
     * 1-based page number sent to the server. The scroll listener sets it, and it is reset to 1 on
     * a new search or refresh.
     */
    private int currentPage;
    /**
     * Set true just before a request and false when its response arrives. If the view is destroyed
     * in between, the response was dropped by presenter.clear(), so a true value on re-creation
     * triggers a resend.
     */
    private boolean isLoading;

    //=============================================================================================
    public StoriesReactionsFragment(ReactionsFragment.SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    //=============================================================================================
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view re-creation, so init and the first request run only on
        // the first inflate. Later inflates reuse the existing list contents.
        if (binding == null) {
            binding = FragmentStoriesReactionsBinding.inflate(inflater, container, false);
            init();
        } else if (isLoading) {
            // A page request still pending when the view was destroyed is sent again.
            requestReactions();
        }

        return binding.getRoot();
    }

    //=============================================================================================
    private void initObserves() {
        presenter.setStoriesReactionsResponseMutableLiveData(this::onReactionsResponse);
    }

    //=============================================================================================
    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    //=============================================================================================
    private void init() {
        initObserves();
        initAdapter();
        // Pull-to-refresh also clears the parent's search box through the listener before
        // reloading from page 1. The spinner is hidden at once because the list's own loading
        // container shows progress instead.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetSearch();
            resetList();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        // These must be set before requestReactions, which reads both into the request parameters.
        searchKey = "";
        currentPage = 1;
        requestReactions();
    }

    //=============================================================================================
    public void search(String searchKey) {
        this.searchKey = searchKey;
        resetList();
    }

    //=============================================================================================
    public void clear() {
        reactionsAdapter.clear();
    }

    //=============================================================================================
    //This function initializes the reactions adapter.
    private void initAdapter() {
        reactionsAdapter = new ReactionsAdapter(getActivity(), this::onReactionClick);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {

            @Override
            public void onLoadMore(int page) {
                // The listener supplies the next page number, which replaces currentPage before
                // the request is built.
                currentPage = page;
                requestReactions();
            }

        };
        binding.rvReactions.setAdapter(reactionsAdapter);
        binding.rvReactions.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    //=============================================================================================
    private void onReactionClick(Reaction reaction) {
        // Opens the story the reaction belongs to, using the story id carried in the reaction's
        // object.
        pushFragment(new SingleStoryFragment(reaction.get_object().getStory_id()));
    }

    //=============================================================================================
    private void requestReactions() {
        HashMap<String, String> params = new HashMap<>();

        params.put("page", String.valueOf(currentPage));
        params.put("search", searchKey);
        // Fixed type filter that limits the shared reactions endpoint to story reactions.
        params.put("re_type", "story");
        params.put("shop_id", PreferencesHelper.getShopId());

        isLoading = true;
        presenter.requestStoriesReactions(params);
    }

    //=============================================================================================
    //After receiving the response which include stories reactions array,
    //it will be set to the reactions adapter.
    public void onReactionsResponse(ReactionsResponse reactionsResponse) {
        isLoading = false;
        binding.llReactionsLoadingContainer.setVisibility(View.GONE);
        // A page with fewer than 5 items marks the list as finished. For example, 3 items gives
        // true, so no more pages are expected, while 5 items gives false. This is set before
        // addData so the adapter knows the state when it adds the items.
        reactionsAdapter.setFinishedLoading(reactionsResponse.getData().getListItems().size() < 5);
        reactionsAdapter.addData(reactionsResponse.getData().getListItems());
        // The empty-state text depends on whether a search is active. An empty key means the shop
        // has no reactions at all; otherwise the search found nothing.
        binding.tvNoReactions.setText(searchKey.isEmpty() ? R.string.you_have_no_reactions : R.string.no_search_results);
        binding.llNoReactions.setVisibility(reactionsAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    //=============================================================================================
    //This method free the memory and reset the list item to reload it from beginning.
    private void resetList() {
        binding.llNoReactions.setVisibility(View.GONE);
        binding.llReactionsLoadingContainer.setVisibility(View.VISIBLE);
        reactionsAdapter.setFinishedLoading(false);
        // Cancels any in-flight page request first, so a response for the old search or page
        // cannot be appended to the freshly cleared list.
        presenter.clear();
        currentPage = 1;
        // The scroll listener's page counter must go back to the start along with currentPage.
        // Otherwise the next load-more would continue from the old page.
        endlessRecyclerViewScrollListener.resetState();
        reactionsAdapter.clear();
        requestReactions();
    }

    //=============================================================================================
    private void resetSearch() {
        searchListener.resetSearch();
        searchKey = "";
    }

}
