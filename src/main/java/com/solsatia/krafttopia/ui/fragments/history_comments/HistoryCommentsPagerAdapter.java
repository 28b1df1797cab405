/*
 * Supplies three fixed pages (posts, stories, products) and keeps its own reference to each page
 * fragment, so that search and clear can be sent to the page for a tab index. Pages are created
 * lazily in createFragment, cached in fields, and all share one SearchListener.
 */
package com.solsatia.krafttopia.ui.fragments.history_comments;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.fragments.history_comments.posts.PostsCommentsFragment;
import com.solsatia.krafttopia.ui.fragments.history_comments.products.ProductsCommentsFragment;
import com.solsatia.krafttopia.ui.fragments.history_comments.stories.StoriesCommentsFragment;
import com.google.android.material.tabs.TabLayout;

public class HistoryCommentsPagerAdapter extends FragmentStateAdapter {
    /**
     * The same listener is handed to every page so that any of them can reset the host's search
     * field.
     */
    private final HistoryCommentsFragment.SearchListener searchListener;
    private final Context context;
    private PostsCommentsFragment postsCommentsFragment;
    private StoriesCommentsFragment storiesCommentsFragment;
    private ProductsCommentsFragment productsCommentsFragment;

    public HistoryCommentsPagerAdapter(@NonNull FragmentManager fragmentManager, Lifecycle lifecycle, Context context, HistoryCommentsFragment.SearchListener searchListener) {
        super(fragmentManager, lifecycle);

        this.context = context;
        this.searchListener = searchListener;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;

        // Position 0 maps to posts and 1 to stories; any other position, including 2, maps to
        // products.
        if (position == 0) {
            // Cached, so a repeat call for the same position returns the same instance, and the
            // search calls reach the page that is shown.
            if(postsCommentsFragment == null) postsCommentsFragment = new PostsCommentsFragment(searchListener);
            fragment = postsCommentsFragment;
        } else if (position == 1) {
            if (storiesCommentsFragment == null) storiesCommentsFragment = new StoriesCommentsFragment(searchListener);
            fragment = storiesCommentsFragment;
        } else {
            if (productsCommentsFragment == null) productsCommentsFragment = new ProductsCommentsFragment(searchListener);
            fragment = productsCommentsFragment;
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        // Fixed at three, matching the three branches in createFragment and getPageTitle.
        return 3;
    }

    /**
     * Called by TabLayoutMediator for each tab. It sets the tab text directly rather than
     * returning a title.
     */
    public void getPageTitle(@NonNull TabLayout.Tab tab, int position) {
        if(position == 0) {
            tab.setText(context.getString(R.string.posts));
        } else if(position == 1) {
            tab.setText(context.getString(R.string.stories));
        } else {
            tab.setText(context.getString(R.string.products));
        }
    }

    /**
     * The page fields are only filled by createFragment, so a page must already have been created
     * before this is called. A selected position of -1, which TabLayout returns when no tab is
     * selected, falls to the products branch.
     */
    public void search(int currentIndex, String keyword) {
        if(currentIndex == 0) {
            postsCommentsFragment.search(keyword);
        } else if(currentIndex == 1) {
            storiesCommentsFragment.search(keyword);
        } else {
            productsCommentsFragment.search(keyword);
        }
    }

    /**
     * Uses the same index mapping as search, so it needs the same page already created.
     */
    public void clear(int currentIndex) {
        if(currentIndex == 0) {
            postsCommentsFragment.clear();
        } else if(currentIndex == 1) {
            storiesCommentsFragment.clear();
        } else {
            productsCommentsFragment.clear();
        }
    }
}
