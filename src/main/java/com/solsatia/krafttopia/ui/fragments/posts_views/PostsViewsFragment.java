/*
 * Shows a searchable list of posts views, driving a PostsUtil built over the recycler view and
 * first container. PostsUtil calls back into requestPosts, where the current search text and the
 * stored shop id are added before the presenter sends the request. The presenter's response comes
 * back through onPostsResponse into PostsUtil. Typing, the keyboard search action and
 * pull-to-refresh all end in resetState, which restarts the list from scratch. The binding is kept
 * across view recreation, so init and the first request run only once.
 */
package com.solsatia.krafttopia.ui.fragments.posts_views;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.solsatia.krafttopia.classes.others.SearchWatcher;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentPostsViewsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.responses.PostsViewsResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.posts.PostsUtil;

import java.util.HashMap;

public class PostsViewsFragment extends BaseFragment {

    /**
     * Created with the fragment rather than the view, so it survives view recreation along with
     * the kept binding.
     */
    private final PostsViewsPresenter presenter = new PostsViewsPresenter();
    private FragmentPostsViewsBinding binding;
    /**
     * Read by the request callback each time it runs, so a new key applies to every later page
     * request.
     */
    private String searchKey = "";
    private PostsUtil postsUtil;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentPostsViewsBinding.inflate(inflater, container, false);
            init();
        }

        return binding.getRoot();
    }

    private void initObserves() {
        postsUtil.initObserves();
        // Registered before init sends the first request, so the presenter has a callback to
        // deliver the response into.
        presenter.setPostsViewsResponseMutableLiveData(this::onPostsResponse);
    }

    @Override
    public void onDestroyView() {
        // Because the binding is kept, a later onCreateFragmentView reuses it without calling
        // init, so no new request is sent then.
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        postsUtil = new PostsUtil(getActivity(), getParentFragmentManager(), binding.rvPosts, binding.llFirstContainerOrder, new PostsUtil.PostsUtilHandler() {
            @Override
            public void requestPosts(HashMap<String, String> data) {
                // Both keys are added on top of whatever keys PostsUtil put in the map.
                data.put("search", searchKey);
                data.put("shop_id", PreferencesHelper.getShopId());

                presenter.requestPostsViews(data);
            }
        });

        postsUtil.init();

        initObserves();


        binding.etSearch.setOnEditorActionListener(this::onSearchKeyboardButtonClick);
        binding.etSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onSearch(String s) {
                search(s);
            }
        });

        binding.llFirstContainerOrder.setVisibility(View.VISIBLE);

        postsUtil.requestPosts();

        initAdapter();

        postsUtil.setFinishedLoading(true);
    }

    /**
     * Storing the key before resetState means the refreshed request carries the new search text.
     */
    private void search(String s) {
        searchKey = s;

        resetState();
    }

    public void onPostsResponse(PostsViewsResponse postsResponse) {
        // Only the list items reach PostsUtil; the refresh indicator is stopped here as well.
        postsUtil.setPostsResponse(postsResponse.getData().getListItems());
        binding.swipeRefreshLayout.setRefreshing(false);

    }

    /**
     * Consumes only the keyboard search action; any other action returns false and gets the
     * default handling.
     */
    private boolean onSearchKeyboardButtonClick(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                search(binding.etSearch.getText().toString());
                return true;
            default:
                return false;
        }
    }

    private void initAdapter() {
        binding.swipeRefreshLayout.setOnRefreshListener(() ->
        {
            resetState();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
    }

    /**
     * Shared by search and pull-to-refresh: the presenter is cleared before PostsUtil is emptied
     * and refreshed.
     */
    private void resetState() {
        presenter.clear();

        postsUtil.clear();
        postsUtil.onRefresh();

        binding.llFirstContainerOrder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPostReactChange(ActionBean actionBean) {
        postsUtil.onPostReactChange(actionBean);
    }
}
