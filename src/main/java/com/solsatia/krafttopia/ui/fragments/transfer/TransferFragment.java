/*
 * Lets the user send an amount to another wallet, found by typing its id or by scanning a QR code.
 * The fragment builds request maps that hold the wallet password and shop id and hands them to the
 * presenter. The presenter's callbacks then drive the view: a found wallet unlocks the amount
 * field, and the amount watcher enables the transfer button only for amounts in range. Any edit to
 * the wallet id resets this state, so a transfer goes to the wallet that was looked up last.
 */
package com.solsatia.krafttopia.ui.fragments.transfer;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentTransferBinding;
import com.solsatia.krafttopia.domain.models.responses.WalletResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.scan_qr.ScanQrFragment;

import java.util.HashMap;

public class TransferFragment extends BaseFragment {
    private FragmentTransferBinding binding;
    private final TransferPresenter presenter = new TransferPresenter();
    private ValidatorUtil validatorUtil;
    /**
     * Sent with every find and transfer request as the "password" entry.
     */
    private final String walletPassword;
    /**
     * Its wallet status supplies the allowed minimum and maximum, the currency and the
     * amount-to-pay calculation used by the amount watcher.
     */
    private final WalletResponse.Data data;

    public TransferFragment(String walletPassword, WalletResponse.Data data) {
        this.walletPassword = walletPassword;
        this.data = data;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives view re-creation, so init, listeners and observers run once per
        // fragment instance and the same views are returned again.
        if (binding == null) {
            binding = FragmentTransferBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        // Callbacks are registered before any listener is attached, so a response always has a
        // handler.
        presenter.setFindWalletResponseMutableLiveData(this::onFindWalletResponse);
        presenter.setTransferResponseMutableLiveData(this::onTransferResponse);
    }

    private void onTransferResponse(WalletResponse walletResponse) {
        // Reached only after the presenter has delivered a transfer response, which then closes
        // this screen.
        setResult();
        showMessage(walletResponse.getDetails());
        popFragment();
    }

    @Override
    public void onDestroyView() {
        // Clears the presenter before the view goes away.
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        validatorUtil = new ValidatorUtil();
        initObserves();
        binding.btnFindWallet.setOnClickListener(this::onFindWalletClick);
        binding.ivScan.setOnClickListener(this::onScanClick);
        binding.btnTransfer.setOnClickListener(this::onTransferClick);
        // With a minimum of 10, a maximum of 100 and a currency code, this reads as the allowed
        // text followed by "10 - 100" and the code.
        binding.tvAllowed.setText(String.format("%s %s - %s %s", getContext().getString(R.string.allowed),
                data.getWallet_status().getMinimum(), data.getWallet_status().getMaximum(), data.getWallet_status().getCurrency()));
        binding.etRechargeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Bounds are inclusive. With min 10 and max 100, "5" or "150" turns the hint red
                // and disables transfer, while "50" enables it and fills the amount to pay.
                if (s != null && !s.toString().isEmpty() && parseAmount(s.toString()) != null) {
                    if (parseAmount(s.toString()) < data.getWallet_status().getMinimum() || parseAmount(s.toString()) > data.getWallet_status().getMaximum()) {
                        binding.tvAllowed.setTextColor(Color.parseColor("#FF0000"));
                        binding.btnTransfer.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.gray)));
                        binding.btnTransfer.setEnabled(false);
                        binding.etAmountToPay.setText("");
                    } else {
                        binding.tvAllowed.setTextColor(Color.parseColor("#7C7C7C"));
                        binding.btnTransfer.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.colorPrimary)));
                        binding.btnTransfer.setEnabled(true);
                        binding.etAmountToPay.setText(data.getWallet_status().getAmountToPay(s.toString()));
                    }
                } else {
                    // Empty or non-numeric text such as "abc" or "-" keeps transfer disabled
                    // without the red warning.
                    binding.tvAllowed.setTextColor(Color.parseColor("#7C7C7C"));
                    binding.btnTransfer.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.gray)));
                    binding.btnTransfer.setEnabled(false);
                    binding.etAmountToPay.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etWalletId.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing the id discards any wallet found before, so the amount and transfer
                // button cannot stay tied to a different wallet.
                resetState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onScanClick(View view) {
        // The scanner reports its result back through onScan.
        pushFragment(new ScanQrFragment(this::onScan));
    }

    private void onTransferClick(View view) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("password", walletPassword);
        // The id field still holds the looked-up wallet, because editing it would have reset the
        // form.
        map.put("wallet_id", binding.etWalletId.getText().toString());
        // Sent as typed; the button is enabled only when this text parses within the allowed
        // range.
        map.put("amount", binding.etRechargeAmount.getText().toString());
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestTransfer(map);
    }

    private void onScan(String qrCode) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the main thread half a second later, because the views are touched there.
        handler.postDelayed(() -> {
            // Setting the text fires the id watcher, which resets the form before the lookup
            // starts.
            binding.etWalletId.setText(qrCode);
            // The null view is unused; this runs the same path as tapping the find button.
            onFindWalletClick(null);
        }, 500);
    }

    private void onFindWalletClick(View view) {
        // Stops when the id field is empty, and the validator is given the message for that case.
        if (!isValid()) {
            return;
        }
        final HashMap<String, String> map = new HashMap<>();
        map.put("password", walletPassword);
        map.put("wallet_id", binding.etWalletId.getText().toString());
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestFindWallet(map);
    }

    private boolean isValid() {
        if (!validatorUtil.isNotEmpty(binding.etWalletId, R.string.please_enter_your_wallet_id)) {
            return false;
        }
        return true;
    }

    private static Double parseAmount(String text) {
        // Returning null instead of throwing lets the watcher treat unparsable text as no amount.
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void onFindWalletResponse(WalletResponse walletResponse) {
        // Starts each response from the locked state, so only the success branch unlocks the
        // amount field.
        resetState();
        if (walletResponse.getStatusCode() == 400) {
            // A 400 status pops this fragment and the one beneath it.
            popFragment();
            popFragment();
        } else if (walletResponse.getStatusCode() == 404) {
            // Clearing the id fires the watcher, whose reset hides the error, so the error is
            // shown only after that.
            binding.etWalletId.setText("");
            binding.tvError.setVisibility(View.VISIBLE);
        } else {
            binding.tvError.setVisibility(View.GONE);
            binding.btnFindWallet.setVisibility(View.GONE);
            binding.btnWalletFounded.setVisibility(View.VISIBLE);
            binding.etRechargeAmount.setEnabled(true);
            binding.llFoundWalletContainer.setVisibility(View.VISIBLE);
            ImagesUtil.loadNetworkImage(walletResponse.getData().getInfoContainer().getImage(),
                    walletResponse.getData().isShop() ? R.drawable.ic_shop_holder :
                            (PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder),
                    binding.ivWalletOwnerImage);
            binding.tvWalletOwnerName.setText(walletResponse.getData().getInfoContainer().getInfo().getName());
        }
    }

    private void resetState() {
        binding.tvError.setVisibility(View.GONE);
        binding.btnFindWallet.setVisibility(View.VISIBLE);
        binding.btnWalletFounded.setVisibility(View.GONE);
        binding.etRechargeAmount.setEnabled(false);
        binding.btnTransfer.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.gray)));
        binding.btnTransfer.setEnabled(false);
        // Clearing the amount fires the amount watcher's empty branch, which also clears the
        // amount to pay.
        binding.etRechargeAmount.setText("");
        binding.llFoundWalletContainer.setVisibility(View.GONE);
    }
}
