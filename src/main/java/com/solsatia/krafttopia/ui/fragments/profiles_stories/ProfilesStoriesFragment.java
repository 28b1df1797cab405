/*
 * Pages horizontally through the stories of a list of profiles, with one child page per id,
 * starting at a given position. init builds a ProfilesStoriesPagerAdapter, attaches it to the
 * pager and reports every page selection back to it. This fragment is also the listener for the
 * child pages: nextStory and previousStory move the pager by one, and they leave the screen
 * through popFragment at either end of the list, as close does at once. Each time the view is
 * created, the adapter restarts the progress of its current page.
 */
package com.solsatia.krafttopia.ui.fragments.profiles_stories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.solsatia.krafttopia.classes.others.RotateTransformer;
import com.solsatia.krafttopia.databinding.FragmentProfilesStoriesBinding;
import com.solsatia.krafttopia.ui.base.BaseFragment;

import java.util.List;

public class ProfilesStoriesFragment extends BaseFragment implements ProfilesStoriesPagerAdapter.ViewPagerListener
{
    private FragmentProfilesStoriesBinding binding;
    private ProfilesStoriesPagerAdapter profilesStoriesPagerAdapter;
    /**
     * These lists are index-aligned: position i uses ids.get(i) together with idsTypes.get(i), and
     * ids.size() is the number of pages.
     */
    private List<String> ids, idsTypes;
    private int startPosition;

    public ProfilesStoriesFragment(int startPosition, List<String> ids, List<String> idsTypes)
    {
        this.ids = ids;
        this.idsTypes = idsTypes;
        this.startPosition = startPosition;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (binding == null)
        {
            binding = FragmentProfilesStoriesBinding.inflate(inflater, container, false);
            init();
        }

        // This runs on every view creation, including when the binding is reused, so coming back
        // to this screen restarts the progress of the current page.
        profilesStoriesPagerAdapter.onResume();

        return binding.getRoot();
    }

    private void init()
    {
        profilesStoriesPagerAdapter = new ProfilesStoriesPagerAdapter(this.getChildFragmentManager(), this.getLifecycle(), ids, idsTypes, this);
        // With saving turned off, the pager keeps none of its own view state across recreation.
        binding.pager.setSaveEnabled(false);
        binding.pager.setAdapter(profilesStoriesPagerAdapter);
        // Passing false jumps straight to the start page, with no scroll animation.
        binding.pager.setCurrentItem(startPosition, false);
        binding.pager.setPageTransformer(new RotateTransformer());

        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback()
        {
            @Override
            public void onPageSelected(int position)
            {
                super.onPageSelected(position);

                // Keeps the adapter's current page in step with the selection, so that onResume
                // restarts the page the user is actually on.
                profilesStoriesPagerAdapter.changeCurrentFragment(position);
            }
        });
    }

    @Override
    public void nextStory()
    {
        // Example: with 3 ids and page 2 showing, nextPos is 3, which equals the size, so the
        // screen is popped instead of moving on.
        int nextPos = binding.pager.getCurrentItem() + 1;

        if (nextPos != ids.size())
            binding.pager.setCurrentItem(nextPos);
        else
            popFragment();
    }

    @Override
    public void previousStory()
    {
        // Example: with page 0 showing, previousPos is -1, so the screen is popped.
        int previousPos = binding.pager.getCurrentItem() - 1;
        if (previousPos > -1)
            binding.pager.setCurrentItem(previousPos);
        else
            popFragment();
    }

    @Override
    public void close()
    {
        popFragment();
    }
}
