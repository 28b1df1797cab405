/*
 * Supplies the two pages of the blocks pager: position 0 is the shops list and position 1 is the
 * users list. It also names their tabs for TabLayoutMediator. Each page fragment is created at
 * most once and cached in a field.
 */
package com.solsatia.krafttopia.ui.fragments.blocks;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.fragments.blocks.shops.ShopsBlocksFragment;
import com.solsatia.krafttopia.ui.fragments.blocks.users.UsersBlocksFragment;
import com.google.android.material.tabs.TabLayout;

public class BlocksPagerAdapter extends FragmentStateAdapter {

    private ShopsBlocksFragment shopsBlocksFragment;
    private UsersBlocksFragment usersBlocksFragment;
    private final Context context;

    public BlocksPagerAdapter(@NonNull FragmentManager fragmentManager,
                              @NonNull Lifecycle lifecycle, Context context) {
        super(fragmentManager, lifecycle);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 maps to the users page; getItemCount limits positions to 0 and
        // 1.
        if (position == 0) {
            // Creating the fragment lazily means repeated calls for a position return the same
            // instance.
            if (shopsBlocksFragment == null) {
                shopsBlocksFragment = new ShopsBlocksFragment();
            }
            return shopsBlocksFragment;
        } else {
            if (usersBlocksFragment == null) {
                usersBlocksFragment = new UsersBlocksFragment();
            }
            return usersBlocksFragment;
        }
    }

    /**
     * Matches TabLayoutMediator's tab configuration callback, so BlocksFragment passes it as a
     * method reference. Titles are read from string resources through the stored context.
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
        return 2;
    }
}
