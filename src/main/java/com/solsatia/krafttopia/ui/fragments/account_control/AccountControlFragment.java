/*
 * Shows an account-control menu with two entries, deactivate and delete, and each entry pushes its
 * own fragment when tapped. The binding is inflated once, init builds the menu items, and initRec
 * wires them into the RecyclerView.
 */
package com.solsatia.krafttopia.ui.fragments.account_control;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.FragmentAccountControlBinding;
import com.solsatia.krafttopia.domain.models.beans.MenuBean;
import com.solsatia.krafttopia.ui.adapters.SettingsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.deactivate_account.DeactivateAccountFragment;
import com.solsatia.krafttopia.ui.fragments.delete_account.DeleteAccountFragment;

import java.util.ArrayList;
import java.util.List;

public class AccountControlFragment extends BaseFragment {

    private FragmentAccountControlBinding binding;


    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding survives view re-creation, so the menu is built only on the first call;
        // later calls return the same root view.
        if (binding == null) {
            binding = FragmentAccountControlBinding.inflate(inflater, container, false);
            init();

        }

        return binding.getRoot();

    }

    private void init() {
        List<MenuBean> menuBeans = new ArrayList<>();
        // Each MenuBean pairs a label, an icon and a click handler, and the handler creates a new
        // fragment on every tap.
        menuBeans.add(new MenuBean(getContext().getString(R.string.deactivate_account), R.drawable.deactivate_account_icon, v -> pushFragment(new DeactivateAccountFragment())));
        menuBeans.add(new MenuBean(getContext().getString(R.string.delete_account), R.drawable.delete_account_icon, v -> pushFragment(new DeleteAccountFragment())));

        initRec(menuBeans);
    }

    private void initRec(List<MenuBean> menuBeans) {


        SettingsAdapter settingsAdapter = new SettingsAdapter(menuBeans);

        binding.recycler.setItemAnimator(new DefaultItemAnimator());


        binding.recycler.setAdapter(settingsAdapter);

        // When the isTablet_portrait boolean resource is true, the items appear in a two-column
        // grid; otherwise they form a single vertical list.
        binding.recycler.setLayoutManager(getBoolean(R.bool.isTablet_portrait) ? new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext()));

        settingsAdapter.notifyDataSetChanged();


    }


}
