/*
 * Builds the settings screen: a fixed list of seven menu entries shown in a RecyclerView, where
 * six entries push another fragment and the last asks for confirmation in a centered dialog. The
 * view is inflated once and kept in binding, so init runs only on the first onCreateFragmentView
 * call, and later calls return the same root with the same adapter and list.
 */
package com.solsatia.krafttopia.ui.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.FragmentSettingsBinding;
import com.solsatia.krafttopia.domain.models.beans.MenuBean;
import com.solsatia.krafttopia.ui.adapters.SettingsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmCenterDialog;
import com.solsatia.krafttopia.ui.fragments.addresses.AddressesFragment;
import com.solsatia.krafttopia.ui.fragments.currencies.CurrenciesFragment;
import com.solsatia.krafttopia.ui.fragments.emails.EmailsFragment;
import com.solsatia.krafttopia.ui.fragments.language.LanguageFragment;
import com.solsatia.krafttopia.ui.fragments.phones.PhonesFragment;
import com.solsatia.krafttopia.ui.fragments.security.SecurityFragment;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends BaseFragment {

    /**
     * Kept across view recreation; a non-null value means the menu list and adapter are already
     * set up.
     */
    private FragmentSettingsBinding binding;
    /**
     * Replaced on each clear-cache click; onConfirmClick reads it, so a dialog must have been
     * created before confirmation can fire.
     */
    ConfirmCenterDialog confirmDialog;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Guards against re-inflating and rebuilding the menu when the fragment's view is
        // requested again, for example when coming back from a pushed fragment.
        if (binding == null) {
            binding = FragmentSettingsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void init() {
        // The order of adds is the on-screen order; each entry pairs a label, an icon and the
        // click action run for that row.
        final List<MenuBean> list = new ArrayList<>();
        list.add(new MenuBean(getContext().getString(R.string.address),  R.drawable.address_ic2, v -> pushFragment(new AddressesFragment(true))));
        list.add(new MenuBean(getContext().getString(R.string.currency),  R.drawable.currency_icon, v -> pushFragment(new CurrenciesFragment())));
        list.add(new MenuBean(getContext().getString(R.string.language),  R.drawable.lang_icon4, v -> pushFragment(new LanguageFragment())));
        list.add(new MenuBean(getContext().getString(R.string.email),  R.drawable.email_icon44, v -> pushFragment(new EmailsFragment())));
        list.add(new MenuBean(getContext().getString(R.string.mobile_number),  R.drawable.mobile_number_icon2, v -> pushFragment(new PhonesFragment())));
        list.add(new MenuBean(getContext().getString(R.string.security),  R.drawable.security_icon, v -> pushFragment(new SecurityFragment())));
        // Unlike the other six entries, this one opens a dialog instead of navigating.
        list.add(new MenuBean(getContext().getString(R.string.clear_cache),  R.drawable.clear_cache_icon, this::onClearCacheClick));
        initRec(list);
    }

    private void initRec(List<MenuBean> model) {
        final SettingsAdapter adapter = new SettingsAdapter(model);
        binding.rvSettings.setItemAnimator(new DefaultItemAnimator());
        binding.rvSettings.setAdapter(adapter);
        // The resource flag picks the layout: true gives a two-column grid, false a single
        // vertical list.
        binding.rvSettings.setLayoutManager(getBoolean(R.bool.isTablet_portrait) ? new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext()));
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a new dialog on every click, replacing the previous reference, and wires its confirm
     * action to onConfirmClick.
     */
    public void onClearCacheClick(View view) {
        confirmDialog = new ConfirmCenterDialog(getContext());
        confirmDialog.setTitle(getContext().getString(R.string.clear_cash_message));
        confirmDialog.setClickHandler(this::onConfirmClick);
        confirmDialog.show();
    }

    /**
     * Closes the confirmation dialog first, then leaves the settings screen through popFragment.
     */
    public void onConfirmClick() {
        confirmDialog.dismiss();
        popFragment();

    }
}
