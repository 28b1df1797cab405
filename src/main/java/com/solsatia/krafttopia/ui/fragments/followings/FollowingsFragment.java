/*
 * Shows a two-tab pager with a search box and sends the search text to whichever tab is selected.
 * The binding and pager adapter are built once, on the first view creation, and reused when the
 * view is asked for again. Both the SearchWatcher callback and the keyboard's search action end in
 * search(), which clears the selected page and asks it to search. Pages call back through
 * resetSearch to empty the box, and follow changes are passed to the adapter, which forwards them
 * to both pages.
 */
package com.solsatia.krafttopia.ui.fragments.followings;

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
import com.solsatia.krafttopia.databinding.FragmentFollowingsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.google.android.material.tabs.TabLayoutMediator;

public class FollowingsFragment extends BaseFragment {
    /**
     * Handed down to each page so that a page can empty this fragment's search box.
     */
    public interface SearchListener {
        void resetSearch();
    }

    private FragmentFollowingsBinding binding;
    private FollowingsPagerAdapter followingsPagerAdapter;

    public FollowingsFragment() {
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only once, so init() and its listeners are not added
        // again when the view is recreated; later calls return the same root.
        if (binding == null) {
            binding = FragmentFollowingsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    @Override
    public void onFollowChange(ActionBean actionBean) {
        // followingsPagerAdapter is only assigned in init(), so this needs the view to have been
        // created at least once.
        followingsPagerAdapter.onFollowChange(actionBean);
    }

    private void init() {
        binding.etSearch.setOnEditorActionListener(this::onSearchKeyboardButtonClick);
        binding.etSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onSearch(String newSearch) {
                FollowingsFragment.this.search(newSearch);
            }
        });
        followingsPagerAdapter = new FollowingsPagerAdapter(
                getChildFragmentManager(),
                getLifecycle(),
                getContext(),
                this::resetSearch);
        // Keeps the pager out of saving and restoring its own view state.
        binding.pager.setSaveEnabled(false);
        // With two pages, a limit of 2 keeps both page fragments created next to the visible one,
        // which the adapter's search, clear and onFollowChange rely on.
        binding.pager.setOffscreenPageLimit(2);
        binding.pager.setAdapter(followingsPagerAdapter);
        new TabLayoutMediator(binding.tabLayout, binding.pager, followingsPagerAdapter::getPageTitle).attach();
    }

    private void search(String search) {
        // Both calls read the tab selected at this moment, so the list is cleared and the new
        // search is sent to the same page.
        followingsPagerAdapter.clear(binding.tabLayout.getSelectedTabPosition());
        followingsPagerAdapter.search(binding.tabLayout.getSelectedTabPosition(), search);
    }

    private boolean onSearchKeyboardButtonClick(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search action is consumed, and it searches only while the box has focus; any
        // other action returns false so normal editor handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (binding.etSearch.hasFocus()) {
                search(binding.etSearch.getText().toString());
            }
            return true;
        }
        return false;
    }

    private void resetSearch() {
        // Focus is dropped before the text is emptied, so the keyboard search path no longer
        // applies to the box.
        binding.etSearch.clearFocus();
        binding.etSearch.setText("");
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        refreshTabSelection();
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshTabSelection();
    }

    // Switches away and back to the current page so the pager re-lays out its selection.
    private void refreshTabSelection() {
        // Posted so that it runs after the current layout pass. It jumps to page 0 and back
        // without animation; when page 0 is already current, both calls target page 0.
        binding.pager.post(() -> {
            int selectedTabPosition = binding.pager.getCurrentItem();
            binding.pager.setCurrentItem(0, false);
            binding.pager.setCurrentItem(selectedTabPosition, false);
        });

    }
}
