/*
 * Hosts a two-tab pager of shop and user lists with one shared search field above it. Text changes
 * and the keyboard search action are routed through the pager adapter to whichever tab is
 * selected. Child pages call back through SearchListener to empty the field. The pager adapter is
 * built once in init, together with the binding, and every later call relies on both existing. Tab
 * selection is re-applied on resume and on configuration changes.
 */
package com.solsatia.krafttopia.ui.fragments.profiles_views;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.SearchWatcher;
import com.solsatia.krafttopia.databinding.FragmentProfilesViewsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class ProfilesViewsFragment extends BaseFragment {

    private FragmentProfilesViewsBinding binding;

    private ProfilesViewsPagerAdapter profilesViewsPagerAdapter;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreations, so init and its listeners run only on the
        // first call and later calls return the same root.
        if (binding == null) {
            binding = FragmentProfilesViewsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void init() {
        binding.etSearch.setOnEditorActionListener(this::onSearchKeyboardButtonClick);
        binding.etSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onSearch(String text) {
                // The selected tab's list is emptied before the new query is sent, so results of
                // the old query do not stay visible.
                profilesViewsPagerAdapter.clear(binding.tabLayout.getSelectedTabPosition());
                search(text);
            }
        });
        // resetSearch is passed as the SearchListener so that child pages can clear the shared
        // search field.
        profilesViewsPagerAdapter = new ProfilesViewsPagerAdapter(getChildFragmentManager(), getLifecycle(), getContext(), this::resetSearch);
        // With only two pages, a limit of 2 keeps both tab fragments alive while the other is
        // shown; saving is off, so the pager does not save or restore its own state.
        binding.pager.setSaveEnabled(false);
        binding.pager.setOffscreenPageLimit(2);
        binding.pager.setAdapter(profilesViewsPagerAdapter);
        new TabLayoutMediator(binding.tabLayout, binding.pager, profilesViewsPagerAdapter::getPageTitle).attach();
    }

    @Override
    public void onFollowChange(ActionBean actionBean) {
        profilesViewsPagerAdapter.onFollowChange(actionBean);
    }

    private void search(String text) {
        profilesViewsPagerAdapter.search(binding.tabLayout.getSelectedTabPosition(), text);
    }

    private boolean onSearchKeyboardButtonClick(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The search action is always consumed, but a query is sent only when the field has
            // focus; any other action returns false and gets the default handling.
            if (binding.etSearch.hasFocus()) search(binding.etSearch.getText().toString());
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
        // Fixed tabs are used on portrait tablets and landscape phones, and auto mode everywhere
        // else.
        binding.tabLayout.setTabMode(getBoolean(R.bool.isTablet_portrait) || getBoolean(R.bool.isPhone_landscape) ? TabLayout.MODE_FIXED : TabLayout.MODE_AUTO);
        refreshTabSelection();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTabSelection();
    }

    private void refreshTabSelection() {
        // Posted to the pager's queue so it runs after the current callback returns; jumping to 0
        // and back without animation re-selects the current page, e.g. tab 1 goes 1, then 0, then
        // 1.
        binding.pager.post(() -> {
            int selectedTab = binding.pager.getCurrentItem();
            binding.pager.setCurrentItem(0, false);
            binding.pager.setCurrentItem(selectedTab, false);
        });
    }

    /**
     * Implemented by the host's resetSearch and handed through the adapter to each child page.
     */
    public interface SearchListener {
        void resetSearch();
    }
}
