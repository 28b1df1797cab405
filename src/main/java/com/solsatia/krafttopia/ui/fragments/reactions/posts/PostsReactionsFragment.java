/*
 * Shows a paged, searchable list of post reactions for the current shop, and opens the post behind
 * a tapped reaction. On the first view creation it builds the binding, registers
 * onReactionsResponse with the presenter, wires the adapter and endless scroll listener, and loads
 * page 1 with no search. Later pages arrive through the scroll listener. search and
 * pull-to-refresh empty the list and reload from page 1 through resetList. Responses are appended,
 * and they decide whether loading has finished and whether the empty message shows.
 */
package com.solsatia.krafttopia.ui.fragments.reactions.posts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentPostsReactionsBinding;
import com.solsatia.krafttopia.domain.models.beans.Reaction;
import com.solsatia.krafttopia.domain.models.responses.ReactionsResponse;
import com.solsatia.krafttopia.ui.adapters.ReactionsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.post_details.PostDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.reactions.ReactionsFragment;

import java.util.HashMap;

public class PostsReactionsFragment extends BaseFragment {

    private FragmentPostsReactionsBinding binding;
    private final PostsReactionsPresenter presenter = new PostsReactionsPresenter();
    /**
     * Called only from resetSearch, so a refresh also clears the search in the enclosing
     * ReactionsFragment.
     */
    private final ReactionsFragment.SearchListener searchListener;

    private ReactionsAdapter reactionsAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    /**
     * Page number sent with each request. It is reset to 1 by init and resetList, and set by
     * onLoadMore while scrolling.
     */
    private int currentPage;
    /**
     * An empty value means no search; it decides which empty-list message is shown.
     */
    private String searchKey;

    public PostsReactionsFragment(ReactionsFragment.SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initBinding(inflater, container);
    }

    private void initObserves() {
        presenter.setPostsReactionsResponseMutableLiveData(this::onReactionsResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();

        super.onDestroyView();
    }

    private View initBinding(LayoutInflater inflater, ViewGroup container) {
        // A later view creation reuses this binding and skips init, so no second initial request
        // is sent.
        if (binding == null) {
            binding = FragmentPostsReactionsBinding.inflate(inflater, container, false);
            init();
        }

        return binding.getRoot();
    }

    private void init() {
        initObserves();
        initAdapter();

        // Refresh first clears the search and then reloads. The swipe spinner is stopped at once,
        // since the loading container shows progress instead.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetSearch();
            resetList();
            binding.swipeRefreshLayout.setRefreshing(false);
        });

        searchKey = "";
        currentPage = 1;
        requestReactions();

    }

    /**
     * Expects init to have run. For example, search("vase") reloads page 1 with search=vase and an
     * empty list.
     */
    public void search(String searchKey) {
        this.searchKey = searchKey;
        resetList();
    }

    public void clear() {
        reactionsAdapter.clear();
    }

    private void initAdapter() {
        reactionsAdapter = new ReactionsAdapter(getActivity(), this::onReactionClick);

        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                currentPage = page;
                requestReactions();
            }
        };

        binding.rvReactions.setAdapter(reactionsAdapter);
        binding.rvReactions.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    private void onReactionClick(Reaction data) {
        // Only the post id is passed, unlike comment reactions, which also carry a comment id.
        pushFragment(new PostDetailsFragment(data.get_object().getPost_id()));
    }

    private void requestReactions() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(currentPage));
        map.put("search", searchKey);
        // "post" selects post reactions from the same requestReactions endpoint that comment
        // reactions use.
        map.put("re_type", "post");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestPostsReactions(map);
    }

    public void onReactionsResponse(ReactionsResponse response) {
        binding.llReactionsLoadingContainer.setVisibility(View.GONE);

        // A page with fewer than five items ends paging. For example, 4 items set finished to
        // true, while 5 keep it false.
        reactionsAdapter.setFinishedLoading(response.getData().getListItems().size() < 5);
        reactionsAdapter.addData(response.getData().getListItems());

        binding.tvNoReactions.setText(searchKey.isEmpty() ? R.string.you_have_no_reactions : R.string.no_search_results);
        // The empty state is checked against the whole adapter, not just this page, so it shows
        // only when nothing at all has loaded.
        binding.llNoReactions.setVisibility(reactionsAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void resetList() {
        binding.llNoReactions.setVisibility(View.GONE);
        binding.llReactionsLoadingContainer.setVisibility(View.VISIBLE);

        reactionsAdapter.setFinishedLoading(false);

        // Called before the page counter, scroll listener and adapter are reset and the new page-1
        // request goes out.
        presenter.clear();
        currentPage = 1;
        endlessRecyclerViewScrollListener.resetState();
        reactionsAdapter.clear();

        requestReactions();
    }

    private void resetSearch() {
        searchListener.resetSearch();
        // Setting the key to "" here means the following resetList requests all post reactions.
        searchKey = "";
    }
}
