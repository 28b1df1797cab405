/*
 * Shows three comment tabs in a ViewPager2 under a search field. Text from typing or from the
 * keyboard search key goes through the adapter to the page of the selected tab. Pages can call
 * resetSearch back through SearchListener to empty the field. The selected page is applied again
 * on resume and on configuration change.
 */
package com.solsatia.krafttopia.ui.fragments.history_comments;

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
import com.solsatia.krafttopia.databinding.FragmentHistoryCommentsBinding;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.google.android.material.tabs.TabLayoutMediator;

public class HistoryCommentsFragment extends BaseFragment {
    private FragmentHistoryCommentsBinding binding;
    private HistoryCommentsPagerAdapter historyCommentsPagerAdapter;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentHistoryCommentsBinding.inflate(inflater, container, false);
            init();
        }

        return binding.getRoot();
    }

    private void init() {
        binding.etSearch.setOnEditorActionListener(this::onSearchKeyboardButtonClick);
        // Each search from typing first empties the selected tab's list, so the results replace
        // the old rows instead of adding to them.
        binding.etSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onSearch(String keyWord) {
                historyCommentsPagerAdapter.clear(binding.tabLayout.getSelectedTabPosition());

                search(keyWord);
            }
        });

        // The pager is built after the watcher is attached, but the watcher only uses it when the
        // text changes, which happens later.
        historyCommentsPagerAdapter = new HistoryCommentsPagerAdapter(getChildFragmentManager(), getLifecycle(), getContext(), this::resetSearch);
        // The pager does not save or restore its own state; the binding and its pages are kept
        // across view recreation instead.
        binding.pager.setSaveEnabled(false);
        // A limit of 3 covers all three pages, so each page fragment gets created and stays alive,
        // and the adapter's search and clear can reach it.
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.setAdapter(historyCommentsPagerAdapter);
        // The mediator asks the adapter to label each tab by its position.
        new TabLayoutMediator(binding.tabLayout, binding.pager, (tab, position) -> historyCommentsPagerAdapter.getPageTitle(tab, position)).attach();
    }

    private void search(String keyword) {
        historyCommentsPagerAdapter.search(binding.tabLayout.getSelectedTabPosition(), keyword);
    }

    private boolean onSearchKeyboardButtonClick(TextView v, int actionId, KeyEvent event) {
        // The search action is always consumed, but it only searches while the field has focus.
        // Other actions return false, so default handling applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshTabSelection();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTabSelection();
    }

    private void refreshTabSelection() {
        // Posted so that it runs after the pager's layout. Jumping to page 0 and back without
        // animation makes the pager select the page again; for example, page 2 goes to 0 and then
        // back to 2.
        binding.pager.post(() -> {
            int currentIndex = binding.pager.getCurrentItem();

            binding.pager.setCurrentItem(0, false);
            binding.pager.setCurrentItem(currentIndex, false);
        });
    }

    /**
     * Implemented here by the resetSearch method reference and passed to every page.
     */
    public interface SearchListener {
        void resetSearch();
    }
}
