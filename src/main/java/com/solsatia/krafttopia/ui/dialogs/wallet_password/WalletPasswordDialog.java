package com.solsatia.krafttopia.ui.dialogs.wallet_password;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.DialogWalletPasswordBinding;
import com.solsatia.krafttopia.domain.models.responses.WalletResponse;
import com.solsatia.krafttopia.ui.base.BaseBottomSheetDialogFragment;
import com.solsatia.krafttopia.ui.fragments.coming_soon.ComingSoonFragment;
import com.solsatia.krafttopia.ui.fragments.forget_pin_code.ForgetPinCodeFragment;
import com.solsatia.krafttopia.ui.fragments.phones.PhonesFragment;
import com.solsatia.krafttopia.ui.fragments.set_pin_code.SetPinCodeFragment;
import com.solsatia.krafttopia.ui.fragments.wallet.WalletPresenter;

import java.util.HashMap;

/**
 * Bottom sheet that asks for the wallet PIN and opens the wallet with it. The PIN is checked by
 * requesting the wallet; the wallet status of the reply decides what the sheet shows next: the
 * wallet data goes to the listener, or the sheet shows why the wallet can't be opened (blocked, no
 * mobile, no PIN set yet, wrong PIN) with the way out of that state.
 */
public class WalletPasswordDialog extends BaseBottomSheetDialogFragment {
    public final static String TAG = "WalletPasswordDialog";
    private final WalletPresenter presenter = new WalletPresenter();
    private final FragmentManager fragmentManager;
    private final Listener listener;
    private DialogWalletPasswordBinding binding;
    private OnDismissHandler onDismissHandler;
    private ValidatorUtil validatorUtil;
    private boolean showPending;

    public WalletPasswordDialog(FragmentManager fragmentManager, Listener listener) {
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }

    public void setOnDismissHandler(OnDismissHandler onDismissHandler) {
        this.onDismissHandler = onDismissHandler;
    }

    /**
     * Ignores the call while the sheet is already showing or about to show, so a reused instance is never added
     * twice.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (showPending || (getDialog() != null && getDialog().isShowing())) {
            Log.e(TAG, "show: already showing");
        } else {
            showPending = true;
            super.show(manager, tag);
        }
    }

    public void showDialog() {
        show(fragmentManager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogWalletPasswordBinding.inflate(inflater);
        init();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.clear();
        binding = null;
    }

    private void init() {
        presenter.setWalletResponseMutableLiveData(this::onWalletResponse);
        validatorUtil = new ValidatorUtil();
        showContainer(binding.llActiveContainer, R.string.enter_your_wallet_password);
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
        binding.tvForgetPassword.setOnClickListener(view -> {
            pushFragment(new ForgetPinCodeFragment(ForgetPinCodeFragment.VisibleView.NATIONAL_ID));
            dismiss();
        });
        binding.btnWalletActivation.setOnClickListener(view -> {
            pushFragment(new SetPinCodeFragment(SetPinCodeFragment.VisibleView.NATIONAL_ID));
            dismiss();
        });
        binding.btnAddMobile.setOnClickListener(view -> {
            pushFragment(new PhonesFragment());
            dismiss();
        });
        binding.btnCustomerService.setOnClickListener(view -> {
            pushFragment(new ComingSoonFragment(getAppString(R.string.customer_service)));
            dismiss();
        });
    }

    private void onConfirmClick(View view) {
        if (!validatorUtil.isNotEmpty(binding.pinView, R.string.please_enter_your_pin_code)) {
            return;
        }
        binding.llPasswordIncorrect.setVisibility(View.GONE);
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", PreferencesHelper.getShopId());
        map.put("password", binding.pinView.getText().toString());
        presenter.requestWallet(map);
    }

    /**
     * The presenter hands on every reply, so a failed one is handled here. A blocked wallet wins
     * over a missing mobile, which wins over a PIN that was never set; a wrong PIN is asked for
     * again; otherwise the PIN and the wallet go to the listener and the sheet closes.
     */
    private void onWalletResponse(WalletResponse response) {
        if (!NetworkUtil.check(response) || binding == null) return;
        WalletResponse.WalletStatus status = response.getData().getWallet_status();
        if (status.isBlocked()) {
            showContainer(binding.llBlockedContainer, R.string.wallet_blocked);
        } else if (!status.isMobile_status()) {
            showContainer(binding.llMobileContainer, R.string.wallet_mobile_needed);
        } else if (status.isPasswordNeeded() || !status.is_active()) {
            showContainer(binding.llPasswordNeededContainer, R.string.wallet_not_activated);
        } else if (status.isNotCorrectPassword()) {
            binding.pinView.setText("");
            binding.llPasswordIncorrect.setVisibility(View.VISIBLE);
        } else {
            listener.onPasswordConfirmed(binding.pinView.getText().toString(), response.getData());
            dismiss();
        }
    }

    /**
     * Shows one of the four state containers, hides the others and sets the title for it.
     */
    private void showContainer(View container, int title) {
        binding.tvTitle.setText(title);
        binding.llActiveContainer.setVisibility(container == binding.llActiveContainer ? View.VISIBLE : View.GONE);
        binding.llBlockedContainer.setVisibility(container == binding.llBlockedContainer ? View.VISIBLE : View.GONE);
        binding.llMobileContainer.setVisibility(container == binding.llMobileContainer ? View.VISIBLE : View.GONE);
        binding.llPasswordNeededContainer.setVisibility(container == binding.llPasswordNeededContainer ? View.VISIBLE : View.GONE);
        binding.llPasswordIncorrect.setVisibility(View.GONE);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        showPending = false;
        if (onDismissHandler != null) {
            onDismissHandler.onDismiss();
        }
    }

    public interface Listener {
        void onPasswordConfirmed(String password, WalletResponse.Data data);
    }

    public interface OnDismissHandler {
        void onDismiss();
    }
}
