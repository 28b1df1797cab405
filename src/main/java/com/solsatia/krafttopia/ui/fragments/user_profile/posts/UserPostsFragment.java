/*
 * Shows a user's posts inside a profile tab and hands list handling to PostsUtil. initPosts builds
 * PostsUtil around the recycler and an empty-state container. It supplies a handler that adds this
 * profile and the session's shop id to the params PostsUtil builds, then sends them through the
 * presenter. Presenter responses go back into postsUtil, and then the list or the empty
 * placeholder is shown. Follow, reaction and new-post events from outside are forwarded to
 * postsUtil, and the presenter is cleared when the view is destroyed.
 */
package com.solsatia.krafttopia.ui.fragments.user_profile.posts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentUserPostsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.PostBean;
import com.solsatia.krafttopia.domain.models.responses.PostsResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.posts.PostsUtil;
import com.solsatia.krafttopia.ui.fragments.user_profile.UserProfilePagerAdapter;
import com.solsatia.krafttopia.ui.fragments.user_profile.UserProfilePresenter;

import java.util.HashMap;

public class UserPostsFragment extends BaseFragment {

    private FragmentUserPostsBinding binding;

    private UserProfilePagerAdapter.Listener listener;
    public void setListener(UserProfilePagerAdapter.Listener listener) {
        this.listener = listener;
    }

    private final UserProfilePresenter presenter = new UserProfilePresenter();

    private String userId;

    private PostsUtil postsUtil;


    public UserPostsFragment() {
    }

    public UserPostsFragment(String userId) {
        this.userId = userId;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and init runs only once per instance; later calls reuse the
        // binding.
        if (binding == null) {
            binding = FragmentUserPostsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void init() {
        // initPosts runs first because onPostsResponse dereferences postsUtil, which must exist
        // before the observer can deliver anything.
        initPosts();
        initObserves();
    }

    private void initObserves() {
        presenter.setPostsResponseMutableLiveData(this::onPostsResponse);
    }

    private void initPosts() {
        postsUtil = new PostsUtil(getActivity(), getParentFragmentManager(), binding.rvPosts, binding.llFirstContainerOrder, new PostsUtil.PostsUtilHandler() {
            @Override
            public void requestPosts(HashMap<String, String> params) {
                // The params map comes from PostsUtil; only the profile and shop ids are added
                // here.
                params.put("profile_id", userId);
                params.put("shop_id", PreferencesHelper.getShopId());

                presenter.requestUserPosts(params);
            }
        });

        // listener is dereferenced on deletion, so setListener must be called before any post can
        // be deleted.
        postsUtil.setOnPostDeleted(() -> listener.onPostDeleted());

        // Registers observers and initializes the list before the first request goes out.
        postsUtil.initObserves();
        postsUtil.init();
        postsUtil.requestPosts();
    }

    private void onPostsResponse(PostsResponse postsResponse) {
        postsUtil.onPostsResponse(postsResponse);

        // An empty list hides the recycler and shows llPostsHolder; a non-empty one does the
        // reverse.
        binding.rvPosts.setVisibility(postsUtil.isEmpty() ? View.GONE : View.VISIBLE);
        binding.llPostsHolder.setVisibility(postsUtil.isEmpty() ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onFollowChange(ActionBean followBean) {
        // A positive follow action marks the user as followed in their posts; otherwise it marks
        // them as unfollowed.
        if (followBean.isPositive()) {
            postsUtil.followUserFromHisPosts(followBean.getId());
        } else {
            postsUtil.unFollowUserFromHisPosts(followBean.getId());
        }
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    public void onPostAdded(PostBean postBean) {
        // postsUtil exists only after the view is first created, so an earlier call is ignored.
        if(postsUtil != null)  postsUtil.onPostAdded(postBean);
    }

    public void resetPostsState() {
        // Clears the current posts before refreshing; unlike onPostAdded there is no null check,
        // so the view must already have been created.
        postsUtil.clear();
        postsUtil.onRefresh();
    }

    @Override
    public void onPostReactChange(ActionBean actionBean) {
        postsUtil.onPostReactChange(actionBean);
    }
}
