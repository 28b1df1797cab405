/*
 * Hosts a search field above a three-tab pager of reaction lists and routes each search to the
 * fragment of the selected tab. A search reported by the text watcher first clears that tab's list
 * and then searches. The keyboard search button searches only when the field has focus. Child
 * fragments clear the field through the SearchListener passed to the pager adapter.
 */
package com.solsatia.krafttopia.ui.fragments.reactions;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsatia.krafttopia.classes.others.SearchWatcher;
import com.solsatia.krafttopia.databinding.FragmentReactionsBinding;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.google.android.material.tabs.TabLayoutMediator;

public class ReactionsFragment extends BaseFragment {

    private FragmentReactionsBinding binding;
    private ReactionsPagerAdapter reactionsPagerAdapter;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeping the binding means init and the pager adapter are built once per fragment
        // instance, even when the view is recreated.
        if (binding == null) {
            binding = FragmentReactionsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void init() {
        binding.etSearch.setOnEditorActionListener(this::onSearchKeyboardButtonClick);
        binding.etSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onSearch(String searchKey) {
                // Only the currently selected tab is cleared and searched; the other tabs keep
                // their results.
                reactionsPagerAdapter.clear(binding.tabLayout.getSelectedTabPosition());
                search(searchKey);
            }
        });

        reactionsPagerAdapter = new ReactionsPagerAdapter(getChildFragmentManager(), getLifecycle(),
                getContext(), this::resetSearch);
        // With saving off the pager does not restore pages from saved state, and a limit of 3
        // keeps all three pages created and attached so search and clear reach a built fragment.
        binding.pager.setSaveEnabled(false);
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.setAdapter(reactionsPagerAdapter);

        // getPageTitle serves as the tab configuration strategy, so tab labels follow the
        // adapter's position order.
        new TabLayoutMediator(binding.tabLayout, binding.pager,
                reactionsPagerAdapter::getPageTitle).attach();

    }

    private void search(String searchKey) {
        reactionsPagerAdapter.search(binding.tabLayout.getSelectedTabPosition(), searchKey);
    }

    private boolean onSearchKeyboardButtonClick(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search action is consumed; returning false for any other action leaves it to
        // default handling, and the key is the field's current text.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (binding.etSearch.hasFocus())
                search(binding.etSearch.getText().toString());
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
        // Posted so it runs after pending layout; jumping to page 0 and back without animation
        // re-selects the current page, e.g. on tab 2 it moves to 0 then 2, and on tab 0 both calls
        // target 0.
        binding.pager.post(() -> {
            int tabPosition = binding.pager.getCurrentItem();
            binding.pager.setCurrentItem(0, false);
            binding.pager.setCurrentItem(tabPosition, false);
        });
    }

    /**
     * Implemented here by resetSearch, through a method reference handed to the pager adapter.
     */
    public interface SearchListener {
        void resetSearch();
    }
}
