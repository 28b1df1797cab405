/*
 * Supplies the two follower pages, shops at position 0 and users at any other position, and routes
 * search, clear and follow updates to them. Each page fragment is created once and cached, so
 * later calls reach the same instance the pager shows.
 */
package com.solsatia.krafttopia.ui.fragments.followers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.ui.fragments.followers.shops.ShopsFollowersFragment;
import com.solsatia.krafttopia.ui.fragments.followers.users.UsersFollowersFragment;
import com.google.android.material.tabs.TabLayout;

public class FollowersPagerAdapter extends FragmentStateAdapter {
    private final Context context;
    private final FollowersFragment.SearchListener searchListener;
    private ShopsFollowersFragment shopsFollowersFragment;
    private UsersFollowersFragment usersFollowersFragment;

    public FollowersPagerAdapter(final FragmentManager fragmentManager, final Lifecycle lifecycle,
                                 final Context context,
                                 final FollowersFragment.SearchListener searchListener) {
        super(fragmentManager, lifecycle);
        this.context = context;
        this.searchListener = searchListener;
    }

    @NonNull
    @Override
    public Fragment createFragment(final int position) {
        // Returns the cached instance when one exists instead of building a new one. Both pages
        // receive the same searchListener.
        if (position == 0) {
            if (shopsFollowersFragment == null) {
                shopsFollowersFragment = new ShopsFollowersFragment(searchListener);
            }
            return shopsFollowersFragment;
        } else {
            if (usersFollowersFragment == null) {
                usersFollowersFragment = new UsersFollowersFragment(searchListener);
            }
            return usersFollowersFragment;
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    /**
     * Used as the TabLayoutMediator strategy. Titles follow the same split as createFragment:
     * position 0 versus any other position.
     */
    public void getPageTitle(final TabLayout.Tab tab, final int position) {
        if (position == 0) {
            tab.setText(context.getString(R.string.shops));
        } else {
            tab.setText(context.getString(R.string.users));
        }
    }

    /**
     * The target field is set only by createFragment, so the page at that position must already
     * have been created.
     */
    public void search(final int selectedTabPosition, final String searchKey) {
        if (selectedTabPosition == 0) {
            shopsFollowersFragment.search(searchKey);
        } else {
            usersFollowersFragment.search(searchKey);
        }
    }

    public void clear(final int selectedTabPosition) {
        if (selectedTabPosition == 0) {
            shopsFollowersFragment.clear();
        } else {
            usersFollowersFragment.clear();
        }
    }

    /**
     * Both tabs are updated, so both pages must already exist.
     */
    public void onFollowChange(final ActionBean actionBean) {
        shopsFollowersFragment.onFollowChange(actionBean);
        usersFollowersFragment.onFollowChange(actionBean);
    }
}
