/*
 * Lists the accounts saved in the local Room table and lets the user switch to one, log in with
 * another account, sign up, continue as a guest, or enter a delete mode to remove saved accounts.
 * The fragment registers its callbacks with AccountsPresenter, which does the loading, login and
 * deletion in the background and hands results back on the main thread. Choosing an account first
 * copies its saved tokens and profile into preferences, then sends the login request. The reply
 * decides the next step: collect missing data, notify the caller, return home, or drop the
 * account.
 */
package com.solsatia.krafttopia.ui.fragments.accounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.interfaces.OnLoginListener;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.data.local.room.entity.AccountBean;
import com.solsatia.krafttopia.databinding.FragmentAccountsBinding;
import com.solsatia.krafttopia.domain.models.responses.AuthResponse;
import com.solsatia.krafttopia.ui.adapters.AccountsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmCenterDialog;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.login.LoginFragment;
import com.solsatia.krafttopia.ui.fragments.needed_data_processor.NeededDataProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterFragment;

import java.util.HashMap;
import java.util.List;

public class AccountsFragment extends BaseFragment implements AccountsAdapter.Listener {

    /**
     * Cleared in onDestroyView.
     */
    private final AccountsPresenter presenter = new AccountsPresenter();
    private FragmentAccountsBinding binding;
    private ConfirmCenterDialog confirmDialog;
    private AccountsAdapter accountsAdapter;
    /**
     * Null when the no-argument constructor is used, and then a finished login unwinds to
     * HomeFragment instead of calling back.
     */
    private OnLoginListener onLoginListener;
    /**
     * True while the delete mode opened from the settings icon is showing; onBackPressed reads it
     * to leave that mode instead of leaving the screen.
     */
    private boolean isDeletingAccounts;


    public AccountsFragment() {
    }

    public AccountsFragment(OnLoginListener onLoginListener) {
        this.onLoginListener = onLoginListener;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentAccountsBinding.inflate(inflater, container, false);
            init();

        }

        return binding.getRoot();

    }

    private void initObserves() {
        presenter.setAccountsResponseMutableLiveData(this::onAccountsResponse);
        presenter.setAccountLoginResponseMutableLiveData(this::onAccountLoginResponse);

    }


    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        // Callbacks are handed to the presenter before the first request, so its subscriber has a
        // target when the saved accounts arrive.
        initObserves();
        setOnClickListener();
        requestAccounts();
        initAccountsAdapter();

    }

    private void initAccountsAdapter() {


        accountsAdapter = new AccountsAdapter(this);

        binding.rvAccounts.setVisibility(View.VISIBLE);
        binding.rvAccounts.setItemAnimator(new DefaultItemAnimator());

        binding.rvAccounts.setAdapter(accountsAdapter);


    }

    private void setOnClickListener() {
        // Replaces this screen with the login form rather than stacking on top of it, and passes
        // the same onLoginListener along.
        binding.btnLoginUsingAnotherAccount.setOnClickListener(v -> pushFragmentReplacement(new LoginFragment(onLoginListener, false)));
        binding.tvSignUp.setOnClickListener(v -> pushFragment(new RegisterFragment()));
        // Continuing as a guest only closes this screen; nothing is logged in.
        binding.btnContinueAsGuest.setOnClickListener(v -> popFragment());
        // Delete mode hides the actions that have nothing to do with removal and asks the adapter
        // to show a delete control on each row.
        binding.ivSettings.setOnClickListener(v -> {

            isDeletingAccounts = true;

            binding.ivSettings.setVisibility(View.GONE);
            binding.tvSignUp.setVisibility(View.GONE);
            binding.btnContinueAsGuest.setVisibility(View.GONE);
            binding.tvTitle.setText(R.string.control_your_account);

            accountsAdapter.setDeleteVisible(true);

        });


    }

    @Override
    public void onBackPressed(View view) {
        // In delete mode, back restores the normal title and buttons and hides the delete controls
        // instead of popping the fragment.
        if (isDeletingAccounts) {
            isDeletingAccounts = false;
            binding.ivSettings.setVisibility(View.VISIBLE);
            binding.tvSignUp.setVisibility(View.VISIBLE);
            binding.btnContinueAsGuest.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(R.string.choose_an_account);
            accountsAdapter.setDeleteVisible(false);
        } else super.onBackPressed(view);
    }

    private void requestAccounts() {
        HashMap<String, String> body = new HashMap<>();
        body.put("page", "1");
        body.put("shop_id", PreferencesHelper.getShopId());


        presenter.requestAccounts(body);


    }


    public void onAccountsResponse(List<AccountBean> accountBeans) {
        accountsAdapter.setData(accountBeans);
    }

    @Override
    public void onDeleteAccountClick(AccountBean account) {


        // After confirmation, the row is first removed from the list and then the stored record is
        // deleted by its id.
        showConfirmDialog(R.string.are_you_sure_you_want_to_delete_this_account, () -> {
            accountsAdapter.deleteSelectedAccount();
            presenter.requestDeleteAccount(account.id);
        });
    }

    @Override
    public void onLastAccountDeleted() {

    }


    @Override
    public void onAccountClick(AccountBean account) {

        // The chosen account's saved values become the current user here, before getHeaderMapData
        // is read below to build the login body.
        PreferencesHelper.putAuthToken(account.getAuth_token());
        PreferencesHelper.putFcmToken(account.getFcm_token());
        PreferencesHelper.putUserName(account.getName());
        PreferencesHelper.putUserGender(account.getGender());
        PreferencesHelper.putUserId(account.getId());
        PreferencesHelper.putUserImage(account.getImage());
        setProfileImage(account.getImage());

        HashMap<String, String> body = new HashMap<>();
        body.putAll(getHeaderMapData());
        presenter.requestAccountLogin(body);

    }


    private void onAccountLoginResponse(AuthResponse authResponse) {
        // A full success and a need-data reply both count as logged in; isDataNeeded then chooses
        // between collecting the missing data and finishing the login.
        if (NetworkUtil.isSuccess(authResponse) || NetworkUtil.isNeedData(authResponse)) {
            if (authResponse.getData().isDataNeeded()) {
                pushFragment(new NeededDataProcessorFragment(authResponse.getData().getVerification_callback(), authResponse.getData().getVerification(), false));
            } else {


                // With a caller listener, the caller is told and this screen closes; without one,
                // the back stack is unwound to HomeFragment.
                if (onLoginListener != null) {
                    onLoginListener.onLogin();
                    popFragment();

                } else {
                    popUntilFragment(HomeFragment.class);
                }

            }

        } else if (NetworkUtil.isLogout(authResponse)) {
            // The stored user id was set to the clicked account's id in onAccountClick, so that
            // saved account is removed locally before the screen closes.
            showMessage(authResponse.getDetails());
            presenter.requestDeleteAccount(PreferencesHelper.getUserId());

            popFragment();

        } else {
            NetworkUtil.handleError(authResponse);
        }

    }

    private void showConfirmDialog(int title, ConfirmCenterDialog.ConfirmDialogHandler handler) {
        // The dialog is created on first use and then reused; each call replaces its title and
        // confirm handler before showing it.
        if (confirmDialog == null) confirmDialog = new ConfirmCenterDialog(getContext());
        confirmDialog.setTitle(getContext().getString(title));

        confirmDialog.setClickHandler(handler);
        confirmDialog.show();

    }


}
