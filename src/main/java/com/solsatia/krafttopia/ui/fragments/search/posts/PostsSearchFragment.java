/*
 * Shows post search results for a search key, leaving list display, paging and request building to
 * a PostsUtil and the network call to a PostsSearchPresenter. The view and its helpers are built
 * once, on the first onCreateFragmentView. Whenever PostsUtil wants a page it calls
 * requestSearchPosts, which adds the search key, shop id and result type to its body and hands it
 * to the presenter. The reply comes back through onPostsResponse, which also stores the search
 * record id that later details and profile screens receive. search takes effect once until clear
 * re-arms it, and resetState empties the list and restarts loading.
 */
package com.solsatia.krafttopia.ui.fragments.search.posts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentSearchPostsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.responses.PostsResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.post_details.PostDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.posts.PostsUtil;

import java.util.HashMap;

public class PostsSearchFragment extends BaseFragment {
    /**
     * Lives as long as the fragment; onDestroyView clears it but keeps the same instance for a
     * recreated view.
     */
    private final PostsSearchPresenter presenter = new PostsSearchPresenter();
    private FragmentSearchPostsBinding binding;
    private PostsUtil postsUtil;
    /**
     * Current query; while it is null or blank, requestSearchPosts sends nothing and only ends the
     * loading state.
     */
    private String searchKey;
    /**
     * Taken from each posts response and handed to post details and profile screens; null until
     * the first response arrives.
     */
    private String searchRecordId;
    /**
     * Lets only the first search call after construction or clear take effect.
     */
    private boolean isSearched;

    /**
     * OnCreateFragmentView.
     *
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @return View of fragment
     */
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        // The binding survives view recreation, so init runs once per fragment instance and later
        // calls return the same root view.
        if (binding == null) {
            binding = FragmentSearchPostsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    /**
     * Handle and init LiveData.
     */
    private void initObserves() {
        postsUtil.initObserves();
        presenter.setPostsResponseMutableLiveData(this::onPostsResponse);
    }

    /**
     * Clear our disposals and data.
     */
    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    /**
     * Init components.
     */
    private void init() {
        // PostsUtil owns the RecyclerView and the first-load container; when it needs a page it
        // calls back with a body it has started, which requestSearchPosts completes.
        postsUtil = new PostsUtil(getActivity(), getParentFragmentManager(), binding.rvPosts,
                binding.llFirstContainerOrder, new PostsUtil.PostsUtilHandler() {
            @Override
            public void requestPosts(HashMap<String, String> body) {
                requestSearchPosts(body);
            }
        });

        postsUtil.init();

        // Details gets the clicked index and a delete callback, so a post deleted there is removed
        // from this list at that same index.
        postsUtil.setOnPostClickHandler((postBean, selectedPostIndex) ->
                pushFragment(new PostDetailsFragment(postBean.getId(), selectedPostIndex,
                        this::onPostDeleteFromPostDetails, searchRecordId)));

        postsUtil.setOnPostUserClickHandler((shopId, type) -> {
            OtherProfileProcessorFragment otherProfileProcessorFragment = new OtherProfileProcessorFragment(shopId,
                    type, searchRecordId);
            // The profile is told to open on its posts tab.
            otherProfileProcessorFragment.setStartOpenTabTitle(getContext().getString(R.string.posts));
            pushFragmentWithPopAnimations(otherProfileProcessorFragment);
        });

        // The response callback is registered before postsUtil.requestPosts below, so the
        // presenter has a target when a reply arrives.
        initObserves();

        binding.btnPostsLogin.setOnClickListener(this::onLoginClick);

        // No key is set yet at this point, so this first request only shows the login panel or
        // ends the loading state.
        postsUtil.requestPosts();

        initAdapter();

        // Hidden and marked finished because no search has run yet; resetState makes the container
        // visible again.
        binding.llFirstContainerOrder.setVisibility(View.GONE);

        postsUtil.setFinishedLoading(true);

        // Touching the list closes the keyboard; returning false leaves the event to the
        // RecyclerView so scrolling still works.
        binding.rvPosts.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeKeyboard();
                return false;
            }
        });
    }

    /**
     * Logged-out users see the login panel instead of the list and nothing is sent; logged in with
     * a blank key, loading is just marked done.
     */
    private void requestSearchPosts(HashMap<String, String> body) {
        if (PreferencesHelper.isLoggedIn()) {
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            binding.llPostsLogin.setVisibility(View.GONE);

            // Example: a key of three spaces trims to empty and takes the else branch, while "mug"
            // adds search, shop_id and re_type before the request goes out.
            if (searchKey != null && !searchKey.trim().equals("")) {
                body.put("search", searchKey);
                body.put("shop_id", PreferencesHelper.getShopId());
                body.put("re_type", "posts");

                presenter.requestSearchPosts(body);
            } else {
                binding.llFirstContainerOrder.setVisibility(View.GONE);
                postsUtil.setFinishedLoading(true);
            }
        } else {
            binding.swipeRefreshLayout.setVisibility(View.GONE);
            binding.llPostsLogin.setVisibility(View.VISIBLE);
        }
    }

    private void onLoginClick(View view) {
        // resetState is passed as the login result callback, so the list reloads for the current
        // key once the user is logged in.
        onLoginResult(this::resetState);
    }

    private void onPostDeleteFromPostDetails(int selectedIndex) {
        postsUtil.deletePost(selectedIndex);
    }

    /**
     * The key is nulled before resetState so any request that reset starts finds no key and sends
     * nothing; the real key is stored afterwards and, if not blank, exactly one request is made.
     */
    public void search(String searchKey) {
        if (!isSearched) {
            this.searchKey = null;

            resetState();

            isSearched = true;

            this.searchKey = searchKey;

            if (searchKey.trim().equals("")) {
                binding.llFirstContainerOrder.setVisibility(View.GONE);
                postsUtil.setFinishedLoading(true);
            } else {
                postsUtil.requestPosts();
            }
        }
    }

    /**
     * Handle posts response.
     *
     * @param postsResponse postsResponse.
     */
    public void onPostsResponse(PostsResponse postsResponse) {
        // Stored before the list update so clicks made after this response carry this search's id.
        searchRecordId = postsResponse.getData().getSearchRecordId();

        postsUtil.onPostsResponse(postsResponse);

        binding.swipeRefreshLayout.setRefreshing(false);

        // Checked after the new page is merged into PostsUtil, choosing between the list and the
        // no-posts panel.
        if (postsUtil.isEmpty()) {
            binding.rvPosts.setVisibility(View.GONE);
            binding.llNoPosts.setVisibility(View.VISIBLE);
        } else {
            binding.rvPosts.setVisibility(View.VISIBLE);
            binding.llNoPosts.setVisibility(View.GONE);
        }
    }

    /**
     * Init the swipe to refresh handling.
     */
    private void initAdapter() {
        // Pull to refresh reloads the current key from the start and stops the spinner at once;
        // onPostsResponse stops it as well.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetState();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
    }

    /**
     * Re-arms search and empties the list, but leaves the key and any request in flight untouched.
     */
    public void clear() {
        isSearched = false;

        postsUtil.clear();
    }

    /**
     * The presenter is cleared before the list is emptied, then the first-load container is shown
     * and PostsUtil restarts its paging.
     */
    public void resetState() {
        binding.llNoPosts.setVisibility(View.GONE);

        presenter.clear();

        postsUtil.clear();

        binding.llFirstContainerOrder.setVisibility(View.VISIBLE);

        postsUtil.onRefresh();
    }

    @Override
    public void onPostReactChange(ActionBean actionBean) {
        postsUtil.onPostReactChange(actionBean);
    }
}
