/*
 * Fetches the language list through LanguagePresenter and shows it in a RecyclerView. A tap on a
 * language calls changeLanguage and hands a fresh screen stack, ending in a new LanguageFragment,
 * to pushFragmentsUntil. The presenter callback must be registered before the request is made, and
 * init does them in that order.
 */
package com.solsatia.krafttopia.ui.fragments.language;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentLanguageBinding;
import com.solsatia.krafttopia.domain.models.responses.LanguageResponse;
import com.solsatia.krafttopia.ui.adapters.LanguagesAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.guest_menu.GuestMenuFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.menu.MenuFragment;
import com.solsatia.krafttopia.ui.fragments.settings.SettingsFragment;

import java.util.ArrayList;
import java.util.List;

public class LanguageFragment extends BaseFragment{

    private FragmentLanguageBinding binding;
    private final LanguagePresenter presenter = new LanguagePresenter();
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentLanguageBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves()
    {
        // The presenter's setValue call lands directly in onLanguagesResponse, with no lifecycle
        // observer in between.
        presenter.setLanguagesResponseMutableLiveData(this::onLanguagesResponse);
    }

    @Override
    public void onDestroyView() {
        // The binding is not cleared here. If the view is created again, onCreateFragmentView
        // returns the old root and neither re-registers the callback nor requests the languages
        // again.
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        presenter.requestLanguages();
    }

    private void initLanguagesAdapter(List<LanguageResponse.Data.ListItem> listItems)
    {
        LanguagesAdapter adapter = new LanguagesAdapter(listItems,this::onLanguageCLick);
        binding.rvLanguages.setItemAnimator(new DefaultItemAnimator());
        binding.rvLanguages.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void onLanguageCLick(String id) {
        changeLanguage();

        // The list is built in stack order: HomeFragment first. Next comes MenuFragment for a
        // logged-in user or GuestMenuFragment otherwise. SettingsFragment is added only when
        // logged in, and a new LanguageFragment goes last. A logged-in user gets four entries, a
        // guest three.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(PreferencesHelper.isLoggedIn()? new MenuFragment(): new GuestMenuFragment());
        if(PreferencesHelper.isLoggedIn())
        fragments.add(new SettingsFragment());
        fragments.add(new LanguageFragment());
        pushFragmentsUntil(fragments);

    }

    /**
     * Each response builds a new adapter over its list items and replaces whatever adapter the
     * RecyclerView had before.
     */
    public void onLanguagesResponse(LanguageResponse languageResponse)
    {
        initLanguagesAdapter(languageResponse.getData().getListItems());
    }

}
