/*
 * Hands a payment key to the payment SDK's PayActivity and turns the activity's result into the
 * next screen for the order. The presenter reports a payment key or a payment token through
 * callbacks that init registers. Both go to onPaymentKeyResponse, which launches PayActivity
 * through an activity-result launcher. The launcher's callback moves to SuccessfulOrderFragment
 * only on result codes 6 and 8; every other code, including any that is not listed, ends on
 * PendingOrderFragment. The cancel button goes straight to PendingOrderFragment, passing the order
 * id, total and both adapters unchanged.
 */
package com.solsatia.krafttopia.ui.fragments.switching_online_payment;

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
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentSwitchingOnlinePaymentBinding;
import com.solsatia.krafttopia.domain.models.beans.PaymentsMethod;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.PaymentKeyResponse;
import com.solsatia.krafttopia.ui.adapters.InstallmentPaymentsAdapter;
import com.solsatia.krafttopia.ui.adapters.PaymentMethodsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.pending_order.PendingOrderFragment;
import com.solsatia.krafttopia.ui.fragments.successful_order.SuccessfulOrderFragment;
import com.paymob.acceptsdk.PayActivity;
import com.paymob.acceptsdk.ThreeDSecureWebViewActivty;

public class SwitchingOnlinePaymentFragment extends BaseFragment {
    private static final String TAG = "SwitchingOnlinePaymentF";
    private final SwitchingOnlinePaymentPresenter presenter = new SwitchingOnlinePaymentPresenter();
    private final String orderId;
    private final PaymentsMethod selectedPaymentMethod;
    private final PaymentMethodsAdapter paymentMethodsAdapter;
    private final InstallmentPaymentsAdapter installmentPaymentsAdapter;
    private final String promoCode;
    private final Long shopId;
    private final float total;
    private FragmentSwitchingOnlinePaymentBinding binding;
    /**
     * Online token from the latest key or token response, kept after the launch.
     */
    private String paymentKey;

    public SwitchingOnlinePaymentFragment(String orderId, String promoCode, Long shopId, float total, PaymentsMethod selectedPaymentMethod, PaymentMethodsAdapter paymentMethodsAdapter, InstallmentPaymentsAdapter installmentPaymentsAdapter) {
        this.orderId = orderId;
        this.total = total;
        this.promoCode = promoCode;
        this.shopId = shopId;
        this.selectedPaymentMethod = selectedPaymentMethod;
        this.paymentMethodsAdapter = paymentMethodsAdapter;
        this.installmentPaymentsAdapter = installmentPaymentsAdapter;
    }

    /**
     * Shared by result codes 6 and 8 to move on to the success screen for this order id.
     */
    private void requestContinueOrder() {
        pushFragment(new SuccessfulOrderFragment(orderId));
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentSwitchingOnlinePaymentBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void init() {
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        presenter.setPaymentKeyResponseMutableLiveData(this::onPaymentKeyResponse);
        presenter.setContinueOrderResponseMutableLiveData(this::onContinueOrderResponse);
        // Token replies use the key handler, because both arrive as PaymentKeyResponse and only
        // the online token in getData() is read.
        presenter.setPaymentTokenResponseMutableLiveData(this::onPaymentKeyResponse);
    }

    private void onContinueOrderResponse(BaseResponse baseResponse) {
        // The reply's contents are not read, so any delivered reply leads to the success screen.
        pushFragment(new SuccessfulOrderFragment(orderId));
    }

    private void onCancelClick(View view) {
        pushFragment(new PendingOrderFragment(orderId, total, paymentMethodsAdapter, installmentPaymentsAdapter));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.clear();
    }

    private void onPaymentKeyResponse(PaymentKeyResponse paymentKeyResponse) {
        paymentKey = paymentKeyResponse.getData().getOnlineToken();
        // PayActivity reads these extras by their exact keys. They carry the key from the server,
        // the 3-D Secure screen title, the save-card option shown and checked by default, the
        // primary theme color and the stored app language.
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("payment_key", paymentKey);
        intent.putExtra("three_d_secure_activity_title", "Verification");
        intent.putExtra("save_card_default", true);
        intent.putExtra("show_save_card", true);
        intent.putExtra("theme_color", getColor(R.color.colorPrimary));
        intent.putExtra("language", PreferencesHelper.getLanguage()); // pass language
        // instead of call startActivityForResult
        paymobActivityResultLauncher.launch(intent);
        Intent secureIntent = new Intent(getActivity(), ThreeDSecureWebViewActivty.class);
    }

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * the AndroidX result API requires. Registering once the fragment has reached the created
     * state throws instead.
     */
    ActivityResultLauncher<Intent> paymobActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Extras are null when PayActivity returns no data intent, and the loop below
                    // then logs nothing.
                    Bundle response = result.getData() != null ? result.getData().getExtras() : null;
                    if (response != null)
                        for (String key : response.keySet()) {
                            // Only each key, and whether its value is present, is logged; the
                            // value itself is not.
                            Log.e(TAG, key + " : " + (response.get(key) != null ? "<set>" : "NULL"));
                        }
                    // Codes are compared in order from 1 to 10, with the meanings given in the
                    // comments. Codes 2 to 6, 9 and 10 read string extras from response.
                    if (result.getResultCode() == 1) {
                        // user canceled
                        Log.d(TAG, "User canceled!!");
                    } else if (result.getResultCode() == 2) {
                        // missing argument
                        Log.d(TAG, "Missing Argument == " + response.getString("missing_argument_value"));
                    } else if (result.getResultCode() == 3) {
                        // transaction error
                        Log.d(TAG, "Reason == " + response.getString("transaction_error_reason"));
                    } else if (result.getResultCode() == 4) {
                        // transaction rejected
                        Log.d(TAG, response.getString("data.message"));
                    } else if (result.getResultCode() == 5) {
                        // transaction rejected, response could not be parsed
                        Log.d(TAG, response.getString("raw_pay_response"));
                    } else if (result.getResultCode() == 6) {
                        // transaction successful
                        requestContinueOrder();
                        // The early return skips the PendingOrderFragment push below, so a success
                        // code moves only to the success screen.
                        Log.d(TAG, response.getString("data.message"));
                        return;
                    } else if (result.getResultCode() == 7) {
                        // transaction successful, response could not be parsed
                        Log.d(TAG, "TRANSACTION_SUCCESSFUL - Parsing Issue");
                    } else if (result.getResultCode() == 8) {
                        // card token generated
                        requestContinueOrder();
                        Log.d(TAG, "Token received");
                        // Same early return as code 6: a generated card token also leads to the
                        // success screen.
                        return;
                    } else if (result.getResultCode() == 9) {
                        // user canceled the 3-d secure verification
                        Log.d(TAG, "User canceled 3-d scure verification!!");
                        Log.d(TAG, response.getString("pending"));
                    } else if (result.getResultCode() == 10) {
                        // user canceled the 3-d secure verification, response could not be parsed
                        Log.d(TAG, "User canceled 3-d scure verification - Parsing Issue!!");
                        Log.d(TAG, response.getString("raw_pay_response"));
                    }
                    // Reached by codes 1 to 5, 7, 9 and 10 and by any code not listed. The pending
                    // screen gets the same order data as the cancel button passes.
                    pushFragment(new PendingOrderFragment(orderId, total, paymentMethodsAdapter, installmentPaymentsAdapter));
                }
            });
}
