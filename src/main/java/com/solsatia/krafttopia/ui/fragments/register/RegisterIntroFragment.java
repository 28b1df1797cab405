/*
 * Shows the first registration screen. Next starts the wizard at the name step, and login runs the
 * shared login flow and resets the stack to home on success. Tapping the language label switches
 * the app language and rebuilds the stack as home, guest menu and a fresh intro screen. A static
 * field exposes the latest instance once its view has been built.
 */
package com.solsatia.krafttopia.ui.fragments.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentRegisterIntroBinding;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.LoginDialog;
import com.solsatia.krafttopia.ui.fragments.guest_menu.GuestMenuFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public class RegisterIntroFragment extends BaseFragment {
    private final RegisterPresenter presenter = new RegisterPresenter();
    private static RegisterIntroFragment instance;
    private FragmentRegisterIntroBinding binding;
    private LoginDialog loginDialog;

    /**
     * Returns null until an instance has run init. After that it holds the most recently
     * initialised one, even after that one's view is destroyed.
     */
    public static RegisterIntroFragment getInstance() {
        return instance;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentRegisterIntroBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        instance = RegisterIntroFragment.this;
        initObserves();
        setOnClickListeners();
        // The label names the language to switch to, so an Arabic setting shows English and any
        // other setting shows Arabic.
        int langName = PreferencesHelper.isArabic() ? R.string.english : R.string.arabic;
        binding.tvLanguage.setText(getContext().getString(langName));
    }

    private void setOnClickListeners() {
        binding.ivLogo.setOnClickListener(view -> openLink("https://erp.vendor.example/"));

        binding.btnNext.setOnClickListener(view -> {
            pushFragment(new RegisterNameFragment());
        });
        binding.btnLogin.setOnClickListener(view -> {
            onLoginResult(() -> pushFragmentUntil(new HomeFragment()));
        });

        binding.tvLanguage.setOnClickListener(v -> {
            changeLanguage();
            List<BaseFragment> list = new ArrayList<>();
            list.add(new HomeFragment());
            list.add(new GuestMenuFragment());
            // A new instance is pushed so that its view and label are built under the new language
            // setting.
            list.add(new RegisterIntroFragment());
            pushFragmentsUntil(list);
        });
    }

}
