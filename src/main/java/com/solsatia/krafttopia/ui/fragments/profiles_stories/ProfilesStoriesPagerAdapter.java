/*
 * Supplies one ProfileStoriesFragment per id to a ViewPager2 and tracks which of those pages is
 * current. createFragment fills an array that is sized on its first call, and it may make the new
 * page current. changeCurrentFragment records the selected position, and onResume restarts story
 * progress on the current page. Every page it creates is given the same listener.
 */
package com.solsatia.krafttopia.ui.fragments.profiles_stories;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solsatia.krafttopia.ui.fragments.profiles_stories.profile_story.ProfileStoriesFragment;

import java.util.List;

public class ProfilesStoriesPagerAdapter extends FragmentStateAdapter
{
    private final ViewPagerListener storiesListener;
    /**
     * Sized to ids.size() on the first createFragment call, so its length matches getItemCount;
     * each entry stays null until the pager asks for that position.
     */
    private ProfileStoriesFragment[] fragments;
    private ProfileStoriesFragment currentFragment;
    /**
     * Stays -1 until a page is selected, so until then only the first page created can become
     * current.
     */
    private int currentPosition = -1;
    private List<String> ids, idsTypes;

    public interface ViewPagerListener
    {
        void nextStory();
        void previousStory();
        void close();
    }

    public ProfilesStoriesPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<String> ids, List<String> idsTypes, ViewPagerListener storiesListener)
    {
        super(fragmentManager, lifecycle);
        this.storiesListener = storiesListener;
        this.ids = ids;
        this.idsTypes = idsTypes;
    }

    @Override
    public Fragment createFragment(int position)
    {
        if (fragments == null)
            fragments = new ProfileStoriesFragment[ids.size()];

        // If a position is created again, the new fragment overwrites the earlier entry.
        fragments[position] = new ProfileStoriesFragment(ids.get(position), idsTypes.get(position), storiesListener);
        // Only the selected page (or the first page created) becomes the current one.
        if (currentFragment == null || position == currentPosition)
            currentFragment = fragments[position];

        return fragments[position];
    }

    public void changeCurrentFragment(int position)
    {
        currentPosition = position;
        // The selected page may not have been created yet. In that case currentFragment keeps its
        // old value, and createFragment adopts the page later because currentPosition then
        // matches.
        ProfileStoriesFragment temp = fragments[position];
        if (temp != null)
            currentFragment = fragments[position];
    }

    @Override
    public int getItemCount()
    {
        return ids.size();
    }

    @Override
    public long getItemId(int position)
    {
        return super.getItemId(position);
    }

    public void onResume()
    {
        // Does nothing when no page has been created yet.
        if (currentFragment != null)
            currentFragment.restartLatestStoriesProgressView();
    }

}
