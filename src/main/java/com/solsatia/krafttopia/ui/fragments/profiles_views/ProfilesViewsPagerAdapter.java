/*
 * Supplies the two pages of the profiles pager and the tab titles the mediator applies. Position 0
 * is the shops page and every other position is the users page. Each page fragment is created once
 * and cached in a field, so search, clear and follow updates reach the same instance the pager
 * shows. Those calls rely on createFragment having already run for the pages they touch.
 */
package com.solsatia.krafttopia.ui.fragments.profiles_views;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.ui.fragments.profiles_views.shops.ShopsViewsFragment;
import com.solsatia.krafttopia.ui.fragments.profiles_views.users.UsersViewsFragment;
import com.google.android.material.tabs.TabLayout;

public class ProfilesViewsPagerAdapter extends FragmentStateAdapter {

    private final Context context;

    private ShopsViewsFragment shopsViewsFragment;
    private UsersViewsFragment usersViewsFragment;
    private final ProfilesViewsFragment.SearchListener searchListener;

    public ProfilesViewsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, Context context, ProfilesViewsFragment.SearchListener searchListener) {
        super(fragmentManager, lifecycle);
        this.context = context;
        this.searchListener = searchListener;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            // Reused on later calls so the cached field and the page the pager shows stay the same
            // object.
            if (shopsViewsFragment == null) shopsViewsFragment = new ShopsViewsFragment(searchListener);
            return shopsViewsFragment;
        } else {
            if (usersViewsFragment == null) usersViewsFragment = new UsersViewsFragment(searchListener);
            return usersViewsFragment;
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    /**
     * Used as the TabLayoutMediator's tab configuration callback; position 0 gets the shops title
     * and any other position the users title.
     */
    public void getPageTitle(TabLayout.Tab tab, int position) {
        if (position == 0) {
            tab.setText(context.getString(R.string.shops));
        } else {
            tab.setText(context.getString(R.string.users));
        }
    }

    public void search(int selectedPosition, String text) {
        // Same mapping as createFragment: 0 goes to shops, anything else to users.
        if (selectedPosition == 0)
            shopsViewsFragment.search(text);
        else
            usersViewsFragment.search(text);
    }

    public void clear(int selectedPosition) {
        if (selectedPosition == 0)
            shopsViewsFragment.clear();
        else
            usersViewsFragment.clear();
    }

    public void onFollowChange(ActionBean actionBean) {
        // Both pages receive the change, not only the selected one.
        shopsViewsFragment.onFollowChange(actionBean);
        usersViewsFragment.onFollowChange(actionBean);
    }
}
