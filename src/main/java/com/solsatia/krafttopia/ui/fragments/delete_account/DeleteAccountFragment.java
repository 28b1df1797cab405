/*
 * Combines device management, logout, temporary deactivation and permanent deletion. Deletion is
 * indirect: tapping it pushes TermsAndConditionsFragment with onDeleteAccountClick as its
 * constructor argument. Only when that callback runs does the confirmation dialog appear and the
 * delete request go out. Both presenter callbacks end in logout, and one dialog is shared by every
 * confirmation.
 */
package com.solsatia.krafttopia.ui.fragments.delete_account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.FragmentDeleteAccountBinding;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.solsatia.krafttopia.ui.fragments.devices.DevicesFragment;
import com.solsatia.krafttopia.ui.fragments.terms_and_conditions.TermsAndConditionsFragment;

public class DeleteAccountFragment extends BaseFragment {

    private final DeleteAccountPresenter presenter = new DeleteAccountPresenter();
    private FragmentDeleteAccountBinding binding;
    private ConfirmBottomDialog confirmDialog;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The binding is kept, so init runs once per fragment instance. Listeners and presenter
        // callbacks are not re-registered when the view is recreated.
        if (binding == null) {
            binding = FragmentDeleteAccountBinding.inflate(inflater, parent, false);
            init();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        binding.device.setOnClickListener(v -> pushFragment(new DevicesFragment()));
        binding.logOut.setOnClickListener(this::onLogoutClick);
        // Each tap creates a fresh TermsAndConditionsFragment, which holds this fragment's method
        // reference.
        binding.tvDeleteAccount.setOnClickListener(v -> pushFragment(new TermsAndConditionsFragment(this::onDeleteAccountClick)));
        binding.deactivateAccountForDays.setOnClickListener(this::onDeactivateAccountClick);
    }

    private void initObserves() {
        presenter.setDeactivateAccountResponseMutableLiveData(this::onDeactivateAccountResponse);
        presenter.setDeleteAccountResponseMutableLiveData(this::onDeleteAccountResponse);
    }

    //<editor-fold desc="Callbacks">
    private void onDeactivateAccountResponse(BaseResponse response) {
        logout();
    }

    /**
     * Reached only after the presenter has checked the response and removed the local account
     * record. Logout therefore follows the local cleanup.
     */
    private void onDeleteAccountResponse(BaseResponse response) {
        logout();
    }

    private void onDeleteAccountClick() {
        showConfirmDialog(R.string.are_you_sure_you_want_to_delete_your_account, presenter::requestDeleteAccount);
    }

    private void onLogoutClick(View view) {
        showConfirmDialog(R.string.are_you_sure_you_want_to_deactivate_your_account, this::logout);
    }

    private void onDeactivateAccountClick(View view) {
        showConfirmDialog(R.string.are_you_sure_you_want_to_deactivate_your_account, presenter::requestDeactivateAccount);
    }

    /**
     * The dialog is created once and then reused. Each call overwrites its title and handler, so
     * confirming runs the handler from the most recent request. The fragment must be attached,
     * because getContext() is dereferenced.
     */
    private void showConfirmDialog(int titleResourceId, ConfirmBottomDialog.ConfirmDialogHandler handler) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmBottomDialog(getContext());
        }
        confirmDialog.setTitle(getContext().getString(titleResourceId));
        confirmDialog.setClickHandler(handler);
        confirmDialog.show();
    }
    //</editor-fold>
}
