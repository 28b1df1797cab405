/*
 * Hosts two transaction tabs in a ViewPager2 with a TabLayout and passes the wallet password to
 * each tab's fragment through TransactionsPagerAdapter. The pager is set up once per fragment
 * instance. On resume or configuration change, the current page is re-selected.
 */
package com.solsatia.krafttopia.ui.fragments.transactions;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.databinding.FragmentTransactionsBinding;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.google.android.material.tabs.TabLayoutMediator;

public class TransactionsFragment extends BaseFragment {
    private final String walletPassword;
    private FragmentTransactionsBinding binding;
    private TransactionsPagerAdapter transactionsPagerAdapter;

    public TransactionsFragment(String walletPassword) {
        this.walletPassword = walletPassword;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentTransactionsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void init() {
        // The tab fragments are created through the child fragment manager and tied to this
        // fragment's lifecycle.
        transactionsPagerAdapter = new TransactionsPagerAdapter(getChildFragmentManager(), getLifecycle(), getContext(), walletPassword);
        // With state saving off, the pager does not restore its own saved view state; the page
        // shown comes from the current adapter.
        binding.pager.setSaveEnabled(false);
        // With a limit of 2 and only two pages, both tab fragments stay created at the same time.
        binding.pager.setOffscreenPageLimit(2);
        binding.pager.setAdapter(transactionsPagerAdapter);
        // TabLayoutMediator calls getPageTitle for each tab position to set its label.
        new TabLayoutMediator(binding.tabLayout, binding.pager, transactionsPagerAdapter::getPageTitle).attach();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshTabSelection();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTabSelection();
    }


    /**
     * Re-selects the current page so the selected tab is shown again.
     */
    private void refreshTabSelection() {
        // Posted so it runs on a later turn of the main loop, after the current resume or
        // configuration work. Jumping to page 0 and back without animation re-selects the page
        // even when it was already current. Example: on page 1 it goes to 0 and then 1; on page 0
        // both calls target 0.
        binding.pager.post(() -> {
            int currentItem = binding.pager.getCurrentItem();
            binding.pager.setCurrentItem(0, false);
            binding.pager.setCurrentItem(currentItem, false);
        });
    }
}
