/*
 * Supplies the three pages of the reactions pager: posts at position 0, stories at 1 and comments
 * at any other position, with tab names from string resources. Each page fragment is built on
 * first request and kept in a field. Later createFragment calls return that same instance, and
 * search and clear reach it directly. All three pages receive the same SearchListener from
 * ReactionsFragment.
 */
package com.solsatia.krafttopia.ui.fragments.reactions;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.fragments.reactions.comments.CommentsReactionsFragment;
import com.solsatia.krafttopia.ui.fragments.reactions.posts.PostsReactionsFragment;
import com.solsatia.krafttopia.ui.fragments.reactions.stories.StoriesReactionsFragment;
import com.google.android.material.tabs.TabLayout;

public class ReactionsPagerAdapter extends FragmentStateAdapter {

    private final Context context;

    private PostsReactionsFragment postsReactionsFragment;
    private StoriesReactionsFragment storiesReactionsFragment;
    private CommentsReactionsFragment commentsReactionsFragment;
    /**
     * Passed unchanged to each page fragment so any of them can clear the shared search field.
     */
    ReactionsFragment.SearchListener searchListener;

    public ReactionsPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
                                 Context context, ReactionsFragment.SearchListener searchListener) {
        super(fragmentManager, lifecycle);
        this.context = context;
        this.searchListener = searchListener;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Reuses the cached instance when the pager asks again for a position it has already
        // built.
        if (position == 0) {
            if (postsReactionsFragment == null)
                postsReactionsFragment = new PostsReactionsFragment(searchListener);
            return postsReactionsFragment;
        } else if (position == 1) {
            if (storiesReactionsFragment == null)
                storiesReactionsFragment = new StoriesReactionsFragment(searchListener);
            return storiesReactionsFragment;
        } else {
            if (commentsReactionsFragment == null)
                commentsReactionsFragment = new CommentsReactionsFragment(searchListener);
            return commentsReactionsFragment;
        }
    }

    /**
     * Matches TabLayoutMediator's configuration callback, with positions mapped the same way as in
     * createFragment.
     */
    public void getPageTitle(TabLayout.Tab tab, int position) {
        if (position == 0) {
            tab.setText(context.getString(R.string.posts));
        } else if (position == 1) {
            tab.setText(context.getString(R.string.stories));
        } else {
            tab.setText(context.getString(R.string.comments));
        }
    }

    /**
     * Assumes createFragment has already built the fragment at this position, since it calls the
     * cached field directly; position 2 or above goes to comments.
     */
    public void search(int position, String searchKey) {
        if (position == 0) {
            postsReactionsFragment.search(searchKey);
        } else if (position == 1) {
            storiesReactionsFragment.search(searchKey);
        } else {
            commentsReactionsFragment.search(searchKey);
        }
    }

    /**
     * Same position mapping and precondition as search.
     */
    public void clear(int position) {
        if (position == 0) {
            postsReactionsFragment.clear();
        } else if (position == 1) {
            storiesReactionsFragment.clear();
        } else {
            commentsReactionsFragment.clear();
        }
    }


    @Override
    public int getItemCount() {
        // Three pages, positions 0, 1 and 2, with position 2 taking the else branches above.
        return 3;
    }
}
