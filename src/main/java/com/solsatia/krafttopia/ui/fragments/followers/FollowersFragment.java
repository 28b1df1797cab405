/*
 * Hosts a two-tab pager of follower lists, with one search box that drives whichever tab is
 * selected. Typing clears that tab and then searches; the keyboard search action searches without
 * clearing. The pager adapter holds the child fragments and receives resetSearch, so the children
 * can empty the box. Follow changes are forwarded to both tabs.
 */
package com.solsatia.krafttopia.ui.fragments.followers;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solsatia.krafttopia.classes.others.SearchWatcher;
import com.solsatia.krafttopia.databinding.FragmentFollowersBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.google.android.material.tabs.TabLayoutMediator;

public class FollowersFragment extends BaseFragment {
    private FragmentFollowersBinding binding;
    private FollowersPagerAdapter followersPagerAdapter;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        // The binding is kept when the view is recreated, so init and its listeners run only once
        // per fragment instance.
        if (binding == null) {
            binding = FragmentFollowersBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    @Override
    public void onFollowChange(final ActionBean actionBean) {
        followersPagerAdapter.onFollowChange(actionBean);
    }

    private void init() {
        binding.etSearch.setOnEditorActionListener(this::onSearchKeyboardButtonClick);
        binding.etSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onSearch(final String searchKey) {
                // Clearing comes first, so the selected tab is emptied before the new results
                // load.
                followersPagerAdapter.clear(binding.tabLayout.getSelectedTabPosition());
                search(searchKey);
            }
        });

        followersPagerAdapter = new FollowersPagerAdapter(getChildFragmentManager(),
                getLifecycle(),
                getContext(),
                this::resetSearch);
        // The pager's state is not saved or restored. The offscreen limit of 2 keeps both pages
        // created, which the adapter's search, clear and follow forwarding rely on.
        binding.pager.setSaveEnabled(false);
        binding.pager.setOffscreenPageLimit(2);
        binding.pager.setAdapter(followersPagerAdapter);
        new TabLayoutMediator(binding.tabLayout, binding.pager, followersPagerAdapter::getPageTitle)
                .attach();
    }

    private void search(final String searchKey) {
        followersPagerAdapter.search(binding.tabLayout.getSelectedTabPosition(), searchKey);
    }

    private boolean onSearchKeyboardButtonClick(final TextView v, final int actionId,
                                                final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Searches only while the box has focus, but the method still returns true to consume
            // the action either way.
            if (binding.etSearch.hasFocus()) {
                search(binding.etSearch.getText().toString());
            }
            return true;
        }
        return false;
    }

    private void resetSearch() {
        binding.etSearch.clearFocus();
        binding.etSearch.setText("");
    }

    @Override
    public void onConfigurationChanged(@NonNull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshTabSelection();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTabSelection();
    }

    private void refreshTabSelection() {
        // Posted so it runs after pending layout. Jumping to page 0 and back without animation
        // re-selects the current page; for example, page 1 goes 1, then 0, then 1.
        binding.pager.post(() -> {
            final int currentPage = binding.pager.getCurrentItem();
            binding.pager.setCurrentItem(0, false);
            binding.pager.setCurrentItem(currentPage, false);
        });
    }

    /**
     * Implemented here by resetSearch and handed to the child fragments through the adapter.
     */
    public interface SearchListener {

        void resetSearch();
    }
}
