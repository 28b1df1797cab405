/*
 * Shows a menu of profile options and opens a separate screen for each entry. init wires every row
 * of the inflated layout to its own click handler, and each handler passes a newly built fragment
 * to the inherited pushFragment. The layout is inflated and wired only once per fragment instance,
 * and the presenter is cleared each time the view is destroyed.
 */
package com.solsatia.krafttopia.ui.fragments.profile_options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.databinding.FragmentProfileOptionsBinding;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.active_sessions.ActiveSessionsFragment;
import com.solsatia.krafttopia.ui.fragments.history_comments.HistoryCommentsFragment;
import com.solsatia.krafttopia.ui.fragments.posts_views.PostsViewsFragment;
import com.solsatia.krafttopia.ui.fragments.products_views.ProductsViewsFragment;
import com.solsatia.krafttopia.ui.fragments.profiles_views.ProfilesViewsFragment;
import com.solsatia.krafttopia.ui.fragments.reactions.ReactionsFragment;
import com.solsatia.krafttopia.ui.fragments.searches.SearchesFragment;
import com.solsatia.krafttopia.ui.fragments.securities.SecuritiesFragment;

public class ProfileOptionsFragment extends BaseFragment
{
    /**
     * Never set back to null, not even in onDestroyView, so a later onCreateFragmentView reuses
     * the same views and returns the same root.
     */
    private FragmentProfileOptionsBinding binding;
    /**
     * Created once with the fragment and never replaced, so each onDestroyView clears the same
     * instance.
     */
    private final ProfileOptionsPresenter presenter = new ProfileOptionsPresenter();

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflating only when no binding exists yet keeps init, and so the listener wiring, from
        // running more than once.
        if (binding == null)
        {
            binding = FragmentProfileOptionsBinding.inflate(inflater, container, false);
            init();
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        // The presenter is cleared before the base class handles its own view teardown.
        presenter.clear();
        super.onDestroyView();
    }

    /**
     * Every row gets its own handler, and none of the handlers reads the View argument it
     * receives.
     */
    private void init()
    {
        binding.tvProductsYouVeWatched.setOnClickListener(this::onProductsYouVeWatchedClick);
        binding.tvPostsYouVeWatched.setOnClickListener(this::onPostsYouVeWatchedClick);
        binding.tvOthersProfilesYouVeWatched.setOnClickListener(this::onOthersProfilesYouVeWatchedClick);
        binding.tvSearchHistory.setOnClickListener(this::onSearchHistoryClick);
        binding.tvActiveSessions.setOnClickListener(this::onActiveSessionsClick);
        binding.tvSecurity.setOnClickListener(this::onSecurityClick);
        binding.tvReactions.setOnClickListener(this::onReactionsClick);
        binding.tvComments.setOnClickListener(this::onCommentsClick);
    }

    /**
     * A fresh fragment is built on each click, so repeated taps each push a separate instance.
     */
    private void onProductsYouVeWatchedClick(View v)
    {
        this.pushFragment(new ProductsViewsFragment());
    }

    private void onPostsYouVeWatchedClick(View v)
    {
        this.pushFragment(new PostsViewsFragment());
    }

    private void onOthersProfilesYouVeWatchedClick(View v)
    {
        this.pushFragment(new ProfilesViewsFragment());
    }

    private void onSearchHistoryClick(View v)
    {
        this.pushFragment(new SearchesFragment());
    }

    private void onActiveSessionsClick(View v)
    {
        this.pushFragment(new ActiveSessionsFragment());
    }

    private void onSecurityClick(View v)
    {
        this.pushFragment(new SecuritiesFragment());
    }

    private void onReactionsClick(View v)
    {
        this.pushFragment(new ReactionsFragment());
    }

    private void onCommentsClick(View v)
    {
        this.pushFragment(new HistoryCommentsFragment());
    }
}
