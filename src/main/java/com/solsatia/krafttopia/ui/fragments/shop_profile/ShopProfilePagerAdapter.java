/*
 * Supplies the pages of a ViewPager2 on a shop profile screen. The page count follows the
 * TabLayout's tab count, and each page is built from the profile last passed to addData. The
 * host's Listener is handed to the posts, stories and ratings pages, and onPostAdded forwards a
 * new post to the posts page if one has been created.
 */
package com.solsatia.krafttopia.ui.fragments.shop_profile;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.domain.models.beans.PostBean;
import com.solsatia.krafttopia.domain.models.responses.ProfileResponse;
import com.solsatia.krafttopia.ui.fragments.shop_profile.about.ShopAboutFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.branches.ShopBranchesFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.posts.ShopPostsFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.products.ShopProductsFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ratings.ShopRatingsFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.stories.ShopStoriesFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Pages are chosen by comparing each tab's label with localized strings, not by position, so any
 * tab order works. Each call creates a new page fragment, as the pager asks again for a page it
 * removed, and keeps it in its field, so the methods below reach the page last handed out.
 */
public class ShopProfilePagerAdapter extends FragmentStateAdapter {

    /**
     * Used only to load the localized tab labels that createFragment compares against.
     */
    private final Context context;
    private final TabLayout tabLayout;
    private final Listener listener;
    /**
     * Read by createFragment without a null check, so addData must run before the pager requests
     * its first page.
     */
    private ProfileResponse.Profile data;


    /**
     * Each stays null until the pager first asks for that tab, and a later request replaces it
     * with a new instance.
     */
    private ShopPostsFragment shopPostsFragment;
    private ShopProductsFragment shopProductsFragment;
    private ShopStoriesFragment shopStoriesFragment;
    private ShopRatingsFragment shopRatingsFragment;
    private ShopAboutFragment shopAboutFragment;
    private ShopBranchesFragment shopBranchesFragment;

    public void addData(ProfileResponse.Profile data) {
        this.data = data;
    }

    public ShopProfilePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, Context context, Listener listener, TabLayout tabLayout) {
        super(fragmentManager, lifecycle);
        this.context = context;
        this.tabLayout = tabLayout;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Labels are checked in the order products, posts, stories, about, and the first equal
        // string decides the page. For example, a tab whose text equals R.string.about gets a
        // ShopAboutFragment built from the whole profile.
        if (tabLayout.getTabAt(position).getText().toString().equals(context.getString(R.string.products))) {
            shopProductsFragment = new ShopProductsFragment(data.getId(), data.getName(), data.getImage(), data.getSections());

            // getSections() is dereferenced here, so a profile shown with a products tab needs a
            // non-null sections list.
            Log.e("createFragment: ", data.getSections().size() + "");
            return shopProductsFragment;
        } else if (tabLayout.getTabAt(position).getText().toString().equals(context.getString(R.string.posts))) {
            shopPostsFragment = new ShopPostsFragment(data.getId());
            shopPostsFragment.setListener(listener);

            return shopPostsFragment;
        } else if (tabLayout.getTabAt(position).getText().toString().equals(context.getString(R.string.stories))) {
            shopStoriesFragment = new ShopStoriesFragment(data.getId());
            shopStoriesFragment.setListener(listener);

            return shopStoriesFragment;
        } else if (tabLayout.getTabAt(position).getText().toString().equals(context.getString(R.string.about))) {
            shopAboutFragment = new ShopAboutFragment(data);

            return shopAboutFragment;
        } else {
            shopRatingsFragment = new ShopRatingsFragment(data.getId(), data.getName(), data.getImage());
            shopRatingsFragment.setListener(listener);

            return shopRatingsFragment;
        }

    }

    @Override
    public int getItemCount() {
        // Positions passed to createFragment therefore lie between 0 and the tab count minus 1,
        // where getTabAt returns a tab.
        return tabLayout.getTabCount();
    }

    /**
     * Before the posts tab has been created, the post is dropped, not queued.
     */
    public void onPostAdded(PostBean postBean) {
        if (shopPostsFragment != null) {
            shopPostsFragment.onPostAdded(postBean);
        }
    }

    /**
     * Implemented by the host and passed on to the posts, stories and ratings pages.
     */
    public interface Listener {
        void onPostDeleted();

        void onStoryDeleted();

        void onLogin();
    }
}
