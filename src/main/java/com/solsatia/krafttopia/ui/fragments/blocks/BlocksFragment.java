/*
 * Hosts a two-tab pager of block lists, with shops first and users second. The pager, its adapter
 * and the tab mediator are built once, on the first view creation, and reused afterwards because
 * the binding is kept across view recreations. BlocksPagerAdapter supplies both the pages and the
 * tab titles. On every resume and every configuration change, the pager's selection is re-applied
 * by jumping to page 0 and back.
 */
package com.solsatia.krafttopia.ui.fragments.blocks;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.solsatia.krafttopia.databinding.FragmentBlocksBinding;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.google.android.material.tabs.TabLayoutMediator;

public class BlocksFragment extends BaseFragment {

    private FragmentBlocksBinding binding;
    private BlocksPagerAdapter blocksPagerAdapter;

    public BlocksFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateFragmentView(@NonNull LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        // The view is inflated and wired only once; later calls return the same root, so the
        // adapter and mediator are never attached twice.
        if (binding == null) {
            binding = FragmentBlocksBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void init() {
        blocksPagerAdapter = new BlocksPagerAdapter(getChildFragmentManager(), getLifecycle(),
                getContext());
        // With saving off, the pager's own view state is neither saved nor restored by the view
        // system.
        binding.pager.setSaveEnabled(false);
        // A limit of 2 covers both pages, so showing one tab does not drop the other tab's page.
        binding.pager.setOffscreenPageLimit(2);
        binding.pager.setAdapter(blocksPagerAdapter);
        new TabLayoutMediator(binding.tabLayout,
                binding.pager, blocksPagerAdapter::getPageTitle).attach();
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
        // Posting runs the jump after the pager's queued work. Going through page 0 is needed
        // because setting the item that is already selected is ignored. When current is 0, both
        // calls land on 0 and nothing changes.
        binding.pager.post(() -> {
            int current = binding.pager.getCurrentItem();
            binding.pager.setCurrentItem(0, false);
            binding.pager.setCurrentItem(current, false);
        });
    }
}
