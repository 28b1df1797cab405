/*
 * Shows a shop's posts through a PostsUtil helper that owns the list, its scrolling and its
 * refresh. The helper calls back into requestPosts, which adds the shop ids and sends the request
 * through ShopProfilePresenter, and the presenter's response goes back to the helper through
 * onPostsResponse. When the user is logged out, a login prompt replaces the list and no posts are
 * requested. Outside callers push changes in through setListener, resetPostsState, onPostAdded,
 * onFollowChange and onPostReactChange.
 */
package com.solsatia.krafttopia.ui.fragments.shop_profile.posts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentShopPostsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.PostBean;
import com.solsatia.krafttopia.domain.models.responses.PostsResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.posts.PostsUtil;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfilePagerAdapter;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfilePresenter;

import java.util.HashMap;

public class ShopPostsFragment extends BaseFragment {
    private final String shopId;
    private FragmentShopPostsBinding binding;
    private final ShopProfilePresenter presenter = new ShopProfilePresenter();
    /**
     * Must be set before a post is deleted or the login button is tapped, because both handlers
     * call it without a null check.
     */
    private ShopProfilePagerAdapter.Listener listener;
    private PostsUtil postsUtil;

    public ShopPostsFragment(String id) {
        shopId = id;
    }

    public void setListener(ShopProfilePagerAdapter.Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentShopPostsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void init() {
        // Logged-out users see only the login prompt; the list and its first container are hidden.
        if (!PreferencesHelper.isLoggedIn()) {
            binding.llFirstContainerOrder.setVisibility(View.GONE);
            binding.llPostsLogin.setVisibility(View.VISIBLE);
            binding.rvPosts.setVisibility(View.GONE);
        }
        setOnClickListeners();
        // initPosts must run before initObserves, which calls postsUtil.initObserves and would
        // fail on a null postsUtil.
        initPosts();
        initObserves();
    }

    private void setOnClickListeners() {
        binding.btnPostsLogin.setOnClickListener(this::onLoginClick);
    }

    private void initObserves() {
        postsUtil.initObserves();
        presenter.setPostsResponseMutableLiveData(this::onPostsResponse);
    }

    private void initPosts() {
        postsUtil = new PostsUtil(getActivity(), getParentFragmentManager(), binding.rvPosts, binding.llFirstContainerOrder, new PostsUtil.PostsUtilHandler() {
            @Override
            public void requestPosts(HashMap<String, String> params) {
                // Both ids are added to the map PostsUtil passes in, so any paging keys it sets
                // are sent with them.
                params.put("id", shopId);
                params.put("shop_id", PreferencesHelper.getShopId());
                presenter.requestShopPosts(params);
            }
        });
        postsUtil.init();
        postsUtil.initObserves();
        postsUtil.setOnPostDeleted(() -> listener.onPostDeleted());
        // Posts are requested only for a logged-in user, matching the prompt shown in init.
        if (PreferencesHelper.isLoggedIn())
            postsUtil.requestPosts();
    }

    public void resetPostsState() {
        // The helper's state is cleared before refreshing, so the reload starts again from an
        // empty list.
        postsUtil.clear();
        postsUtil.onRefresh();
    }

    private void onPostsResponse(PostsResponse postsResponse) {
        postsUtil.onPostsResponse(postsResponse);
    }

    private void onLoginClick(View v) {
        // The listener is only notified through the callback passed to onLoginResult.
        onLoginResult(() -> listener.onLogin());
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    public void onPostAdded(PostBean postBean) {
        // These entry points may be called before the view is created, when postsUtil is still
        // null, so each one checks it first.
        if (postsUtil != null)
            postsUtil.onPostAdded(postBean);
    }

    @Override
    public void onFollowChange(ActionBean actionBean) {
        // A positive action marks this shop as followed in its posts; any other action marks it as
        // unfollowed.
        if (actionBean.isPositive()) {
            if (postsUtil != null)
                postsUtil.followUserFromHisPosts(shopId);
        } else {
            if (postsUtil != null)
                postsUtil.unFollowUserFromHisPosts(shopId);
        }
    }

    @Override
    public void onPostReactChange(ActionBean actionBean) {
        if (postsUtil != null)
            postsUtil.onPostReactChange(actionBean);
    }
}
