/*
 * Shows a paged, searchable list of comment reactions for the current shop, and opens the post or
 * story that a tapped reaction belongs to. The first view creation builds the binding, registers
 * onReactionsResponse with the presenter, wires the adapter and endless scroll listener, and then
 * requests page 1 with an empty search. Scrolling requests later pages through currentPage. Search
 * and pull-to-refresh both go through resetList, which empties the list and asks for page 1 again.
 * Each response is appended to the adapter and sets the loading, finished and empty states.
 */
package com.solsatia.krafttopia.ui.fragments.reactions.comments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentCommentsReactionsBinding;
import com.solsatia.krafttopia.domain.models.beans.Reaction;
import com.solsatia.krafttopia.domain.models.responses.ReactionsResponse;
import com.solsatia.krafttopia.ui.adapters.ReactionsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.post_details.PostDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.reactions.ReactionsFragment;
import com.solsatia.krafttopia.ui.fragments.single_story.SingleStoryFragment;

import java.util.HashMap;

public class CommentsReactionsFragment extends BaseFragment {

    private FragmentCommentsReactionsBinding binding;
    private final CommentsReactionsPresenter presenter = new CommentsReactionsPresenter();
    /**
     * Used only on pull-to-refresh, to clear the search held by the enclosing ReactionsFragment.
     */
    private final ReactionsFragment.SearchListener searchListener;

    private ReactionsAdapter reactionsAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    /**
     * Sent as "page". It is 1 after init or resetList, and otherwise the page last passed to
     * onLoadMore.
     */
    private int currentPage;
    /**
     * Sent as "search". An empty string means no search, and it also picks the "no reactions"
     * message over the "no search results" one.
     */
    private String searchKey;

    public CommentsReactionsFragment(ReactionsFragment.SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initBinding(inflater, container);
    }

    private void initObserves() {
        presenter.setCommentsReactionsResponseMutableLiveData(this::onReactionsResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();

        super.onDestroyView();
    }

    private View initBinding(LayoutInflater inflater, ViewGroup container) {
        // The binding is built only once per fragment instance. When the view is created again,
        // the existing root is returned, and init, with its first request, does not run again.
        if (binding == null) {
            binding = FragmentCommentsReactionsBinding.inflate(inflater, container, false);
            init();
        }

        return binding.getRoot();
    }

    private void init() {
        // The callback is registered before the first request, because the presenter calls it
        // without checking it for null.
        initObserves();
        initAdapter();

        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetSearch();
            resetList();
            // The spinner is hidden right away; the loading container that resetList shows stands
            // in for it.
            binding.swipeRefreshLayout.setRefreshing(false);
        });

        searchKey = "";
        currentPage = 1;
        requestReactions();
    }

    /**
     * Needs the binding, adapter and scroll listener from init. For example, search("mug") stores
     * the key and reloads page 1 with search=mug.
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
        // Post reactions open the post details, and all others open the story; both screens also
        // get the reaction's comment id.
        if (data.get_object().isPost())
            pushFragment(new PostDetailsFragment(data.get_object().getPost_id(), data.get_object().getComment_id()));
        else
            pushFragment(new SingleStoryFragment(data.get_object().getStory_id(), data.get_object().getComment_id()));
    }

    private void requestReactions() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(currentPage));
        map.put("search", searchKey);
        map.put("re_type", "comment");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestCommentsReactions(map);
    }

    public void onReactionsResponse(ReactionsResponse response) {
        binding.llReactionsLoadingContainer.setVisibility(View.GONE);

        // Fewer than five items marks the list as finished. A page of 3 sets it to true; a page of
        // 5 leaves it false, so scrolling can ask for more.
        reactionsAdapter.setFinishedLoading(response.getData().getListItems().size() < 5);
        reactionsAdapter.addData(response.getData().getListItems());

        // The message follows the search key that is current when the response arrives.
        binding.tvNoReactions.setText(searchKey.isEmpty() ? R.string.you_have_no_reactions : R.string.no_search_results);
        binding.llNoReactions.setVisibility(reactionsAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void resetList() {
        binding.llNoReactions.setVisibility(View.GONE);
        binding.llReactionsLoadingContainer.setVisibility(View.VISIBLE);

        reactionsAdapter.setFinishedLoading(false);

        // Runs before currentPage goes back to 1 and before the new page-1 request at the end of
        // this method.
        presenter.clear();

        currentPage = 1;
        // The scroll listener, the page counter and the adapter are reset together, so all three
        // start again from the first page.
        endlessRecyclerViewScrollListener.resetState();
        reactionsAdapter.clear();

        requestReactions();
    }

    private void resetSearch() {
        searchListener.resetSearch();
        // Refresh always drops the search, so the reload asks for all comment reactions.
        searchKey = "";
    }
}
