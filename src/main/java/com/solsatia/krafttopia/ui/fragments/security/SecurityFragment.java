/*
 * Shows a fixed menu of five security-related screens, and tapping a row pushes that screen's
 * fragment. The binding is inflated once and reused, so the menu list and adapter are built only
 * on the first view creation. Rows appear in the order they are added in init. They are laid out
 * two per row when isTablet_portrait is true and as a single column otherwise.
 */
package com.solsatia.krafttopia.ui.fragments.security;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.FragmentSecurityBinding;
import com.solsatia.krafttopia.domain.models.beans.MenuBean;
import com.solsatia.krafttopia.ui.adapters.SettingsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.account_control.AccountControlFragment;
import com.solsatia.krafttopia.ui.fragments.blocks.BlocksFragment;
import com.solsatia.krafttopia.ui.fragments.change_password.ChangePasswordFragment;
import com.solsatia.krafttopia.ui.fragments.contacts.ContactsFragment;
import com.solsatia.krafttopia.ui.fragments.devices.DevicesFragment;

import java.util.ArrayList;
import java.util.List;

public class SecurityFragment extends BaseFragment {
    private FragmentSecurityBinding binding;
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(binding == null){
            binding = FragmentSecurityBinding.inflate(inflater,container,false);
            init();
        }

        return binding.getRoot();
    }


    /**
     * Labels come from string resources through getContext, so this needs the fragment to be
     * attached. Each tap creates a new instance of the target fragment.
     */
    private void init() {
        List<MenuBean> list = new ArrayList<>();
        list.add(new MenuBean(getContext().getString(R.string.change_password), R.drawable.change_password_icon2, v -> {
            pushFragment(new ChangePasswordFragment());
        }));
        list.add(new MenuBean(getContext().getString(R.string.device), R.drawable.device_icon, v -> {
            pushFragment(new DevicesFragment());
        }));
        list.add(new MenuBean(getContext().getString(R.string.account_control), R.drawable.account_control_icon, v -> {
            pushFragment(new AccountControlFragment());
        }));
        list.add(new MenuBean(getContext().getString(R.string.contacts), R.drawable.ic_contacts, v -> {
            pushFragment(new ContactsFragment());
        }));

        list.add(new MenuBean(getContext().getString(R.string.block_list), R.drawable.ic_block, v -> {
            pushFragment(new BlocksFragment());
        }));
        initRec(list);
    }

    private void initRec(List<MenuBean> model) {
        SettingsAdapter adapter = new SettingsAdapter(model);
        binding.recycler.setItemAnimator(new DefaultItemAnimator());
        binding.recycler.setAdapter(adapter);
        // The layout choice follows the isTablet_portrait resource value at first inflation. It is
        // not recomputed later, because initRec runs only once.
        binding.recycler.setLayoutManager(getBoolean(R.bool.isTablet_portrait) ? new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext()));
        adapter.notifyDataSetChanged();
    }
}
