package com.solsatia.krafttopia.ui.fragments.user_profile;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.domain.models.beans.PostBean;
import com.solsatia.krafttopia.ui.fragments.user_profile.other.UserOthersFragment;
import com.solsatia.krafttopia.ui.fragments.user_profile.posts.UserPostsFragment;
import com.solsatia.krafttopia.ui.fragments.user_profile.stories.UserStoriesFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Serves one fragment per tab and forwards post and story events to those fragments once they
 * exist.
 */
public class UserProfilePagerAdapter extends FragmentStateAdapter {
    private final Context context;
    private final String userId;
    private final TabLayout tabLayout;
    private final Listener listener;
    private UserPostsFragment userPostsFragment;
    private UserStoriesFragment userStoriesFragment;
    private UserOthersFragment userOthersFragment;

    public UserProfilePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, Context context, String userId, Listener listener, TabLayout tabLayout) {
        super(fragmentManager, lifecycle);
        this.context = context;
        this.userId = userId;
        this.tabLayout = tabLayout;
        this.listener = listener;
    }

    /**
     * The fragment is picked by matching the tab text against string resources, not by position,
     * so tab order can change freely. Any tab that is neither posts nor stories gets the others
     * fragment. Each call creates a new fragment, as the pager asks again for a page it removed, and
     * keeps it in its field, so the methods below reach the page last handed out.
     */
    @Override
    public Fragment createFragment(int position) {
        // Every position must have a tab. getItemCount() returns the tab count, which keeps
        // positions in range.
        if (tabLayout.getTabAt(position).getText().toString().equals(context.getString(R.string.posts))) {
            userPostsFragment = new UserPostsFragment(userId);
            userPostsFragment.setListener(listener);
            return userPostsFragment;
        } else if (tabLayout.getTabAt(position).getText().toString().equals(context.getString(R.string.stories))) {
            userStoriesFragment = new UserStoriesFragment(userId);
            userStoriesFragment.setListener(listener);
            return userStoriesFragment;
        } else {
            userOthersFragment = new UserOthersFragment(userId);
            userOthersFragment.setListener(listener);
            return userOthersFragment;
        }
    }

    @Override
    public int getItemCount() {
        // Adding or removing tabs changes the page count.
        return tabLayout.getTabCount();
    }

    /**
     * Does nothing until the posts fragment has been created.
     */
    public void onPostAdded(PostBean postBean) {
        if (userPostsFragment != null) {
            userPostsFragment.onPostAdded(postBean);
        }
    }

    public void resetPostsState() {
        if (userPostsFragment != null) {
            userPostsFragment.resetPostsState();
        }
    }

    public void resetStoriesState() {
        if (userStoriesFragment != null) {
            userStoriesFragment.resetStoriesState();
        }
    }

    /**
     * Shared by the posts, stories and others fragments.
     */
    public interface Listener {
        void onPostDeleted();

        void onStoryDeleted();
    }
}
