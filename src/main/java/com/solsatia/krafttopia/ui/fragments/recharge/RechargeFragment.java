/*
 * Lets the user pick between recharging their own account balance and recharging another wallet,
 * using two cards that act like radio buttons. changeType resets every card, icon and section,
 * then highlights the chosen option. The find-wallet button reveals the found-wallet section.
 * Switching the option hides that section again and brings back the find button.
 */
package com.solsatia.krafttopia.ui.fragments.recharge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.FragmentRechargeBinding;
import com.solsatia.krafttopia.ui.base.BaseFragment;

public class RechargeFragment extends BaseFragment {

    private final RechargePresenter presenter = new RechargePresenter();
    private FragmentRechargeBinding binding;

    //=============================================================================================
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentRechargeBinding.inflate(inflater, container, false);
            init();
        }

        return binding.getRoot();
    }

    //=============================================================================================
    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    //=============================================================================================
    private void init() {
        initObserves();
        binding.cvRechargeYourAccountBalance.setOnClickListener(v -> changeType(Type.YOUR_ACCOUNT));
        binding.cvOtherWallet.setOnClickListener(v -> changeType(Type.OTHER_WALLET));
        binding.btnFindWallet.setOnClickListener(this::onFindWalletClick);
        // Simulates a tap so the screen starts with the own-account option selected and styled
        // through the same path as a user choice.
        binding.cvRechargeYourAccountBalance.performClick();
    }

    //=============================================================================================
    private void onFindWalletClick(View view) {
        // Swaps the find button for the found button and shows the found-wallet details. Only a
        // later changeType call reverses this.
        binding.btnFindWallet.setVisibility(View.GONE);
        binding.btnWalletFounded.setVisibility(View.VISIBLE);
        binding.llFoundWalletContainer.setVisibility(View.VISIBLE);
    }

    //=============================================================================================
    private void changeType(Type type) {
        // Every control is first put back to its unselected state, so the switch below only needs
        // to turn on the chosen option and the result never depends on the previous selection.
        binding.btnFindWallet.setVisibility(View.VISIBLE);
        binding.btnWalletFounded.setVisibility(View.GONE);
        binding.llFoundWalletContainer.setVisibility(View.GONE);
        binding.llOtherWalletContainer.setVisibility(View.GONE);

        binding.cvRechargeYourAccountBalance.setStrokeColor(getColor(R.color.gray_8));
        binding.cvOtherWallet.setStrokeColor(getColor(R.color.gray_8));

        binding.ivRechargeYourAccountBalance.setImageResource(R.drawable.ic_radio_inactive);
        binding.ivOtherWallet.setImageResource(R.drawable.ic_radio_inactive);

        switch (type) {
            case YOUR_ACCOUNT:
                binding.ivRechargeYourAccountBalance.setImageResource(R.drawable.ic_radio_active);
                binding.cvRechargeYourAccountBalance.setStrokeColor(getColor(R.color.colorPrimary));
                break;
            case OTHER_WALLET:
                binding.ivOtherWallet.setImageResource(R.drawable.ic_radio_active);
                binding.cvOtherWallet.setStrokeColor(getColor(R.color.colorPrimary));
                // Only the other-wallet option shows the wallet entry section.
                binding.llOtherWalletContainer.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    //=============================================================================================
    private void initObserves() {

    }

    //=============================================================================================
    enum Type {
        YOUR_ACCOUNT,
        OTHER_WALLET
    }

}
