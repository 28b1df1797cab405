/*
 * Supplies the two pages, with shops at position 0 and users at every other position, plus their
 * tab titles. It keeps references to the page fragments it creates so that the host can reach
 * them. createFragment builds each page at most once, passing on the host's search listener, and
 * returns the cached instance on later calls. search and clear go to one page chosen by position,
 * while onFollowChange goes to both.
 */
package com.solsatia.krafttopia.ui.fragments.followings;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.ui.fragments.followings.shops.ShopsFollowingsFragment;
import com.solsatia.krafttopia.ui.fragments.followings.users.UsersFollowingsFragment;
import com.google.android.material.tabs.TabLayout;

public class FollowingsPagerAdapter extends FragmentStateAdapter {
    private ShopsFollowingsFragment shopsFollowingsFragment;
    private UsersFollowingsFragment usersFollowingsFragment;
    private final Context context;
    FollowingsFragment.SearchListener searchListener;

    public FollowingsPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, Context context, FollowingsFragment.SearchListener searchListener) {
        super(fragmentManager, lifecycle);
        this.context = context;
        this.searchListener = searchListener;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            // The cached instance is returned if the pager asks for position 0 again, so the host
            // keeps talking to the same fragment.
            if (shopsFollowingsFragment == null) {
                shopsFollowingsFragment = new ShopsFollowingsFragment(searchListener);
            }
            return shopsFollowingsFragment;
        } else {
            if (usersFollowingsFragment == null) {
                usersFollowingsFragment = new UsersFollowingsFragment(searchListener);
            }
            return usersFollowingsFragment;
        }
    }

    /**
     * Used as the TabLayoutMediator's tab configuration callback, with titles keyed by the same
     * position rule as createFragment.
     */
    public void getPageTitle(TabLayout.Tab tab, int position) {
        if (position == 0) {
            tab.setText(context.getString(R.string.shops));
        } else {
            tab.setText(context.getString(R.string.users));
        }
    }

    @Override
    public int getItemCount() {
        // The page count is fixed at two, and any position other than 0 maps to the users page.
        return 2;
    }

    public void search(int position, String search) {
        // The page fields stay null until createFragment has run for that position.
        if (position == 0) {
            shopsFollowingsFragment.search(search);
        } else {
            usersFollowingsFragment.search(search);
        }
    }

    public void clear(int position) {
        if (position == 0) {
            shopsFollowingsFragment.clear();
        } else {
            usersFollowingsFragment.clear();
        }
    }

    public void onFollowChange(ActionBean actionBean) {
        // Both page fields must already be set, because neither call is null-checked.
        shopsFollowingsFragment.onFollowChange(actionBean);
        usersFollowingsFragment.onFollowChange(actionBean);
    }
}
