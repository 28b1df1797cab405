/*
 * Guest menu that opens information pages in the saved language, pushes the language and currency
 * screens, and opens app rating. Sign-in asks the presenter for the number of stored accounts, and
 * the answer decides which dialog appears. The binding is inflated once and reused when the view
 * is recreated, so init and its listeners run once for each fragment instance.
 */
package com.solsatia.krafttopia.ui.fragments.guest_menu;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.classes.utils.GeneralUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentGuestMenuBinding;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.AccountsDialog;
import com.solsatia.krafttopia.ui.dialogs.LoginDialog;
import com.solsatia.krafttopia.ui.fragments.currencies.CurrenciesFragment;
import com.solsatia.krafttopia.ui.fragments.language.LanguageFragment;
import com.solsatia.krafttopia.ui.fragments.login.LoginPresenter;

public class GuestMenuFragment extends BaseFragment {
    private FragmentGuestMenuBinding binding;
    private final LoginPresenter presenter = new LoginPresenter();
    private LoginDialog loginDialog;
    private AccountsDialog accountsDialog;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is recreated the same root is returned, so the listeners set in init stay
        // attached.
        if(binding == null) {
            binding = FragmentGuestMenuBinding.inflate(inflater, container, false);
            init();
        }

        return binding.getRoot();
    }

    private void init() {
        presenter.setAccountsCountResponseMutableLiveData(this::onAccountsCountResponse);

        binding.cvTermsAndConditions.setOnClickListener(v -> openLink("https://www.shop.example/terms"));
        // The language is read when the card is clicked, so a language changed in the meantime is
        // used.
        binding.cvAboutUs.setOnClickListener(v -> openLink("https://www.shop.example/about-us/" + PreferencesHelper.getLanguage()));
        binding.cvContactUs.setOnClickListener(v -> openLink("https://www.shop.example/contact-us/" + PreferencesHelper.getLanguage()));
        binding.cvLanguage.setOnClickListener(v -> pushFragment(new LanguageFragment()));
        binding.cvCurrency.setOnClickListener(v -> pushFragment(new CurrenciesFragment()));
        binding.cvRatings.setOnClickListener(v -> GeneralUtil.openAppRating(getActivity()));
        binding.backSignIn.setOnClickListener(v -> presenter.requestAccountCount());
    }

    private void onAccountsCountResponse(Integer numberOfAccounts) {
        Log.e("onAccountsCountResponse: ", String.valueOf(numberOfAccounts));
        // The boxed count is compared with the value 0, so a null count would throw here. For
        // example, a count of 2 shows the accounts dialog and 0 shows the login dialog.
        if (!numberOfAccounts.equals(0)) {
            accountsDialog = new AccountsDialog(getParentFragmentManager());
            accountsDialog.showDialog();
        } else {
            loginDialog = new LoginDialog(getParentFragmentManager());
            loginDialog.showDialog();
        }
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        // The dialogs are created on each response, so dropping these references keeps nothing
        // alive past the view.
        accountsDialog = null;
        loginDialog = null;
        super.onDestroyView();
    }
}
