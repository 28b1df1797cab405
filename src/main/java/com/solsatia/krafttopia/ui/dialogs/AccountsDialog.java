/*
 * Bottom sheet listing the saved accounts for the current shop. From it the user can switch to an
 * account, delete one, or go to login, sign-up or guest mode. Observers are attached to the
 * AccountsPresenter before the first page is requested, and the adapter's click callbacks drive
 * the rest. Picking an account writes its tokens and profile into PreferencesHelper, then asks the
 * presenter to log in with headers built from those values. The response then either opens the
 * data-completion screen, finishes through the optional OnLoginListener, or pops to HomeFragment.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.interfaces.OnLoginListener;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.data.local.room.entity.AccountBean;
import com.solsatia.krafttopia.databinding.AccountsDialogBinding;
import com.solsatia.krafttopia.domain.models.responses.AuthResponse;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.adapters.AccountsAdapter;
import com.solsatia.krafttopia.ui.base.BaseBottomSheetDialogFragment;
import com.solsatia.krafttopia.ui.fragments.accounts.AccountsPresenter;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.needed_data_processor.NeededDataProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterFragment;

import java.util.HashMap;
import java.util.List;

public class AccountsDialog extends BaseBottomSheetDialogFragment implements AccountsAdapter.Listener {
    public final static String TAG = "AccountsDialog";
    /**
     * Kept so the sheet can show itself, and later LoginDialogs, on the same manager after it has
     * been dismissed.
     */
    private final FragmentManager fragmentManager;
    private final AccountsPresenter presenter = new AccountsPresenter();
    private AccountsDialogBinding binding;
    private AccountsAdapter accountsAdapter;
    private LoginDialog loginDialog;
    /**
     * Null with the one-argument constructor; in that case a completed login pops to HomeFragment
     * instead of calling back.
     */
    private OnLoginListener onLoginListener;
    private ConfirmCenterDialog confirmDialog;

    public AccountsDialog(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public AccountsDialog(OnLoginListener onLoginListener, FragmentManager fragmentManager) {
        this.onLoginListener = onLoginListener;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AccountsDialogBinding.inflate(inflater);
        init();
        return binding.getRoot();
    }

    private void init() {
        initObserves();
        setOnClickListener();
        requestAccounts();
        initAccountsAdapter();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Skips a second show while this instance's dialog is already visible.
        if (getDialog() != null && getDialog().isShowing()) {
            Log.e(AccountsDialog.TAG, "show: alo");
        } else {
            super.show(manager, tag);
        }
    }

    public void showDialog() {
        show(fragmentManager, "AccountsDialog");
    }

    @Override
    public void onDestroyView() {
        // Disposes the presenter's held subscriptions before the view and binding go away.
        presenter.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initObserves() {
        // Registered before requestAccounts so the response callbacks are in place when results
        // come in.
        presenter.setAccountsResponseMutableLiveData(this::onAccountsResponse);
        presenter.setAccountLoginResponseMutableLiveData(this::onAccountLoginResponse);
    }

    private void initAccountsAdapter() {
        accountsAdapter = new AccountsAdapter(this);
        binding.rvAccounts.setVisibility(View.VISIBLE);
        binding.rvAccounts.setItemAnimator(new DefaultItemAnimator());
        binding.rvAccounts.setAdapter(accountsAdapter);
    }

    private void setOnClickListener() {
        // Each button dismisses the sheet before the next screen opens; the LoginDialog keeps the
        // same listener.
        binding.btnLoginUsingAnotherAccount.setOnClickListener(v -> {
            dismiss();
            loginDialog = new LoginDialog(onLoginListener, fragmentManager);
            loginDialog.showDialog();
        });
        binding.tvSignUp.setOnClickListener(v -> {
            dismiss();
            pushFragment(new RegisterFragment());
        });
        binding.btnContinueAsGuest.setOnClickListener(v -> {
            dismiss();
            popFragment();
        });
    }

    private void requestAccounts() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        // Only the first page is requested, scoped to the shop id stored in preferences.
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAccounts(params);
    }

    public void onAccountsResponse(List<AccountBean> accountBeanList) {
        accountsAdapter.setData(accountBeanList);
    }

    @Override
    public void onDeleteAccountClick(AccountBean accountBean) {
        // The row leaves the adapter as soon as the user confirms, before the server deletion
        // returns anything.
        showConfirmDialog(R.string.are_you_sure_you_want_to_delete_this_account, () -> {
            accountsAdapter.deleteSelectedAccount();
            presenter.requestDeleteAccount(accountBean.id);
        });
    }

    @Override
    public void onAccountClick(AccountBean accountBean) {
        // Preferences are written first because getHeaderMapData reads the FCM token and language
        // from PreferencesHelper, so the login request carries the chosen account's token. The
        // image broadcast updates registered fragments right away.
        PreferencesHelper.putAuthToken(accountBean.getAuth_token());
        PreferencesHelper.putFcmToken(accountBean.getFcm_token());
        PreferencesHelper.putUserName(accountBean.getName());
        PreferencesHelper.putUserGender(accountBean.getGender());
        PreferencesHelper.putUserId(accountBean.getId());
        PreferencesHelper.putUserImage(accountBean.getImage());
        setProfileImage(accountBean.getImage());
        HashMap<String, String> header = new HashMap<>();
        header.putAll(getHeaderMapData());
        presenter.requestAccountLogin(header);
    }

    @Override
    public void onLastAccountDeleted() {
        // Reached once the adapter reports its last row removed; falls back to a new login with
        // the same listener.
        dismiss();
        loginDialog = new LoginDialog(onLoginListener, fragmentManager);
        loginDialog.showDialog();
    }

    private void onAccountLoginResponse(AuthResponse authResponse) {
        if (NetworkUtil.isSuccess(authResponse) || NetworkUtil.isNeedData(authResponse)) {
            // A data-needed response pushes the completion screen and leaves the sheet open; the
            // other success paths dismiss it.
            if (authResponse.getData().isDataNeeded()) {
                pushFragment(new NeededDataProcessorFragment(authResponse.getData().getVerification_callback(), authResponse.getData().getVerification(), false));
            } else if (onLoginListener != null) {
                onLoginListener.onLogin();
                dismiss();
            } else {
                popUntilFragment(HomeFragment.class);
                dismiss();
            }
        } else if (NetworkUtil.isLogout(authResponse)) {
            MainActivity.getInstance().showMessage(authResponse.getDetails());
            // The user id was stored by onAccountClick, so this deletes the account just tried,
            // both on the server and in the list.
            presenter.requestDeleteAccount(PreferencesHelper.getUserId());
            accountsAdapter.deleteSelectedAccount();
        } else {
            NetworkUtil.handleError(authResponse);
        }
    }

    protected void popUntilFragment(Class baseFragment) {
        MainActivity.getInstance().popUntil(baseFragment);
    }

    private void showConfirmDialog(int string_res_id, ConfirmCenterDialog.ConfirmDialogHandler clickHandler) {
        // One ConfirmCenterDialog is reused; title and handler are reset on every call, so only
        // the latest handler runs.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmCenterDialog(getContext());
        }
        confirmDialog.setTitle(getContext().getString(string_res_id));
        confirmDialog.setClickHandler(clickHandler);
        confirmDialog.show();
    }

    @Override
    public void setProfileImage(String image) {
        // Sends the same profile_image extra on "GlobalChanges" that BaseFragment uses, so
        // registered fragments get the switched account's image.
        Intent intent = new Intent("GlobalChanges");
        intent.putExtra("profile_image", image);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }
}
