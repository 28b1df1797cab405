/*
 * Screen offering device management, logout and temporary account deactivation. The logout and
 * deactivate clicks share one confirmation dialog, whose handler is swapped on each click.
 * Confirming deactivation calls the presenter, and its response callback logs the user out.
 */
package com.solsatia.krafttopia.ui.fragments.deactivate_account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.FragmentDeactivateAccountBinding;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.solsatia.krafttopia.ui.fragments.devices.DevicesFragment;

public class DeactivateAccountFragment extends BaseFragment {

    private final DeactivateAccountPresenter presenter = new DeactivateAccountPresenter();
    private FragmentDeactivateAccountBinding binding;
    private ConfirmBottomDialog confirmDialog;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The binding is re-inflated on every view creation, with no null check. Listeners and the
        // presenter callback are therefore registered again each time.
        binding = FragmentDeactivateAccountBinding.inflate(inflater, parent, false);
        init();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        setOnClickListeners();
    }

    private void setOnClickListeners() {
        // The device row opens DevicesFragment through pushFragment.
        binding.device.setOnClickListener(view -> pushFragment(new DevicesFragment()));
        binding.logOut.setOnClickListener(this::onLogoutClick);
        binding.deactivateAccountForDays.setOnClickListener(this::onDeactivateAccountClick);
    }

    private void initObserves() {
        presenter.setDeactivateAccountResponseMutableLiveData(this::onDeactivateAccountResponse);
    }

    //<editor-fold desc="Callbacks">
    private void onDeactivateAccountResponse(BaseResponse response) {
        // The response body is not read. Any response that reaches here has already passed
        // NetworkUtil.check in the presenter, and its arrival alone triggers logout.
        logout();
    }

    private void onLogoutClick(View view) {
        showConfirmDialog(R.string.are_you_sure_you_want_to_deactivate_your_account, this::logout);
    }

    private void onDeactivateAccountClick(View view) {
        showConfirmDialog(R.string.are_you_sure_you_want_to_deactivate_your_account, presenter::requestDeactivateAccount);
    }

    /**
     * The dialog is created once and then reused. Each call overwrites its title and click
     * handler, so confirming runs whichever handler the latest click set. The fragment must be
     * attached, because getContext() is dereferenced.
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
