/*
 * Shows an order that is waiting for payment and lets the buyer pick how to pay, cancel the order,
 * or leave. Payment choices come from two adapters handed in by the caller; choosing in one clears
 * the other, so a single method is held in selectedPaymentMethod. Continue either asks the
 * presenter for an online payment key, which then launches the payment SDK's PayActivity and waits
 * for its result, or asks the server to continue the order with the chosen payment id. Both paths
 * end on the successful-order screen. Cancel asks the server to cancel and then routes to the
 * orders list or a dialog.
 */
package com.solsatia.krafttopia.ui.fragments.pending_order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentPendingOrderBinding;
import com.solsatia.krafttopia.domain.models.beans.PaymentsMethod;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.PaymentKeyResponse;
import com.solsatia.krafttopia.ui.adapters.InstallmentPaymentsAdapter;
import com.solsatia.krafttopia.ui.adapters.PaymentMethodsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.CheckOrdersDialog;
import com.solsatia.krafttopia.ui.dialogs.ConfirmCenterDialog;
import com.solsatia.krafttopia.ui.dialogs.wallet_password.WalletPasswordDialog;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.orders.OrdersFragment;
import com.solsatia.krafttopia.ui.fragments.successful_order.SuccessfulOrderFragment;
import com.paymob.acceptsdk.PayActivity;
import com.paymob.acceptsdk.ThreeDSecureWebViewActivty;

import java.util.HashMap;

public class PendingOrderFragment extends BaseFragment {
    private static final String TAG = "PendingOrderFragment";

    private final PendingOrderPresenter presenter = new PendingOrderPresenter();

    private FragmentPendingOrderBinding binding;

    private final String orderId;
    /**
     * Order total, compared against a wallet method's balance so that a wallet which cannot cover
     * it is refused.
     */
    private final float total;
    private final PaymentMethodsAdapter paymentMethodsAdapter;
    private final InstallmentPaymentsAdapter installmentPaymentsAdapter;

    /**
     * Current choice from either adapter; onContinueClick reads it without a null check, so a
     * method has to be selected before Continue is tapped.
     */
    private PaymentsMethod selectedPaymentMethod;
    private WalletPasswordDialog walletPasswordDialog;
    /**
     * Amount returned by the wallet password dialog, shown on the wallet row once the password
     * step succeeds.
     */
    private String walletAmount;
    private ConfirmCenterDialog confirmCenterDialog;
    private String paymentToken;

    /**
     * Registered as a field initializer because the Activity Result API needs launchers registered
     * before the fragment is started; onPaymentKeyResponse can then launch it later.
     */
    ActivityResultLauncher<Intent> paymobActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {

            // A missing data Intent leaves bundle null and skips the key dump below.
            Bundle bundle = result.getData() != null ? result.getData().getExtras() : null;
            if (bundle != null) {
                // Log the names of the extras returned by the payment SDK
                for (String key : bundle.keySet()) {
                    // Only each extra's name and whether it has a value are logged, not the value
                    // itself.
                    Log.e(TAG, key + " : " + (bundle.get(key) != null ? "<set>" : "NULL"));
                }
            }
            // Result codes returned by the payment activity
            if (result.getResultCode() == 1) {
                Log.d(TAG, "User canceled!!");
            } else if (result.getResultCode() == 2) {
                Log.d(TAG, "Missing Argument == " + bundle.getString("missing_argument_value"));
            } else if (result.getResultCode() == 3) {
                Log.d(TAG, "Reason == " + bundle.getString("transaction_error_reason"));
            } else if (result.getResultCode() == 4) {
                Log.d(TAG, bundle.getString("data.message"));
            } else if (result.getResultCode() == 5) {
                Log.d(TAG, bundle.getString("raw_pay_response"));
            } else if (result.getResultCode() == 6) {

                // Codes 6 and 8 are the only ones that move on to the success screen. Every other
                // code just logs and leaves the buyer on this page.
                requestContinueOrder();

                Log.d(TAG, bundle.getString("data.message"));
            } else if (result.getResultCode() == 7) {
                Log.d(TAG, "TRANSACTION_SUCCESSFUL - Parsing Issue");
            } else if (result.getResultCode() == 8) {
                requestContinueOrder();
                Log.d(TAG, "Token received");
            } else if (result.getResultCode() == 9) {
                Log.d(TAG, "User canceled 3-d scure verification!!");
                Log.d(TAG, bundle.getString("pending"));
            } else if (result.getResultCode() == 10) {
                Log.d(TAG, "User canceled 3-d scure verification - Parsing Issue!!");
                Log.d(TAG, bundle.getString("raw_pay_response"));
            }
        }
    });

    public PendingOrderFragment(String orderId, float total, PaymentMethodsAdapter paymentMethodsAdapter,
                                InstallmentPaymentsAdapter installmentPaymentsAdapter) {
        this.orderId = orderId;
        this.total = total;
        this.paymentMethodsAdapter = paymentMethodsAdapter;
        this.installmentPaymentsAdapter = installmentPaymentsAdapter;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so init wires listeners and adapters only
        // once per fragment instance.
        if (binding == null) {
            binding = FragmentPendingOrderBinding.inflate(inflater, parent, false);

            init();
        }
        return binding.getRoot();
    }

    private void init() {
        presenter.setPaymentKeyResponseMutableLiveData(this::onPaymentKeyResponse);
        presenter.setCancelOrderResponseMutableLiveData(this::onCancelOrderResponse);
        presenter.setContinueOrderResponseMutableLiveData(this::onContinueOrderResponse);

        binding.btnContinueShopping.setOnClickListener(this::onContinueShoppingClick);
        binding.btnContinue.setOnClickListener(this::onContinueClick);
        binding.btnCancelOrder.setOnClickListener(this::onCancelOrderClick);
        binding.btnViewAllYourOrders.setOnClickListener(this::onViewAllYourOrdersClick);
        binding.tvOrderId.setText(orderId);

        binding.rvPaymentMethod.setAdapter(paymentMethodsAdapter);
        binding.rvInstallmentPayment.setAdapter(installmentPaymentsAdapter);
        binding.tvInstallmentPayment.setVisibility(installmentPaymentsAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);

        paymentMethodsAdapter.setListener(this::onPaymentMethodSelect);
        // Picking an installment plan clears the regular method list, and onPaymentMethodSelect
        // clears installments in turn, so only one list holds a selection.
        installmentPaymentsAdapter.setListener(selectedPaymentMethod -> {
            this.selectedPaymentMethod = selectedPaymentMethod;
            paymentMethodsAdapter.clearSelection();
        });

        paymentMethodsAdapter.selectItem(0);
    }

    /**
     * A hidden wallet needs its password first: the dialog is built once and reused, and only its
     * success callback records the selection and shows the returned balance. A visible wallet
     * whose value is below total is refused; for example, value 120 with total 150 shows the
     * balance message and keeps the previous choice, while value 150 or more is accepted like any
     * other method.
     */
    private void onPaymentMethodSelect(PaymentsMethod selectedPaymentMethod) {
        if (selectedPaymentMethod.isHiddenWallet()) {
            if (walletPasswordDialog == null) {
                walletPasswordDialog = new WalletPasswordDialog(getParentFragmentManager(), (requestTag, data) -> {
                    this.selectedPaymentMethod = selectedPaymentMethod;
                    walletAmount = data.getAmount();
                    paymentMethodsAdapter.setWalletValue(walletAmount);
                    paymentMethodsAdapter.selectWallet();
                });
            }
            walletPasswordDialog.showDialog();
        } else if (selectedPaymentMethod.isWallet() && selectedPaymentMethod.getValue() < total) {
            showMessage(getContext().getString(R.string.your_wallet_doesn_t_have_enough_balance));
        } else {
            this.selectedPaymentMethod = selectedPaymentMethod;
            installmentPaymentsAdapter.clearSelection();
        }
    }

    private void onContinueOrderResponse(BaseResponse baseResponse) {
        // The pending page is popped before the success page is pushed, so the success page takes
        // this page's place.
        popFragment();
        pushFragment(new SuccessfulOrderFragment(orderId));
    }

    private void onViewAllYourOrdersClick(View view) {
        pushFragmentUntil(new OrdersFragment());
    }

    private void onCancelOrderResponse(BaseResponse baseResponse) {
        // Status 302 from the cancel call opens CheckOrdersDialog, whose button leads to the
        // orders list. This response reaches here unfiltered because the presenter's cancel chain
        // does not apply NetworkUtil.check.
        if (baseResponse.getStatusCode() == 302) {
            CheckOrdersDialog dialog = new CheckOrdersDialog(getContext());
            dialog.setClickHandler(() -> pushFragmentUntil(new OrdersFragment()));
            dialog.show();
        } else {
            if (NetworkUtil.isSuccess(baseResponse)) {
                pushFragmentUntil(new OrdersFragment());
            } else {
                NetworkUtil.handleError(baseResponse);
            }
        }
    }

    private void onCancelOrderClick(View v) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", PreferencesHelper.getShopId());
        map.put("PublicID", orderId);
        presenter.requestCancelOrder(map);
    }

    private void onContinueClick(View view) {
        // Online methods take two steps, a payment key and then the payment SDK; other methods go
        // straight to continue-order with the chosen payment id.
        if (selectedPaymentMethod.isOnlinePayment()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("shop_id", PreferencesHelper.getShopId());
            map.put("PublicID", orderId);

            presenter.requestPaymentKey(map);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("shop_id", PreferencesHelper.getShopId());
            map.put("PublicID", orderId);
            map.put("payment_id", selectedPaymentMethod.getId());

            presenter.requestContinueOrder(map);
        }
    }

    private void onContinueShoppingClick(View view) {
        popUntilFragment(HomeFragment.class);
    }

    private void onPaymentKeyResponse(PaymentKeyResponse response) {
        paymentToken = response.getData().getOnlineToken();

        Intent intent = new Intent(getActivity(), PayActivity.class);
        // The online token from the server becomes the SDK's payment_key extra; the other extras
        // set the verification title, card-saving defaults, theme colour and app language.
        intent.putExtra("payment_key", response.getData().getOnlineToken());
        intent.putExtra("three_d_secure_activity_title", "Verification");
        intent.putExtra("save_card_default", true);
        intent.putExtra("show_save_card", true);
        intent.putExtra("theme_color", getColor(R.color.colorPrimary));
        intent.putExtra("language", PreferencesHelper.getLanguage());
        paymobActivityResultLauncher.launch(intent);

        new Intent(getActivity(), ThreeDSecureWebViewActivty.class);
    }

    private void requestContinueOrder() {
        // Navigates only, with no server call, the same way onContinueOrderResponse does after a
        // server confirmation.
        popFragment();
        pushFragment(new SuccessfulOrderFragment(orderId));
    }

    @Override
    public void onBackPressed(View view) {
        // Back returns to the home screen rather than the previous page.
        popUntilFragment(HomeFragment.class);
    }
}
