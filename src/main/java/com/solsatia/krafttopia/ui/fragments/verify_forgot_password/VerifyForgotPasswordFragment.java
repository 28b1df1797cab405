/*
 * Drives the code-entry step of password recovery. It asks the server to text a code for a
 * username, shows a countdown until another code may be requested, and sends the entered code to
 * be checked. Each request goes through VerifyForgotPasswordPresenter, whose two callbacks are
 * wired to this fragment's response methods before any request is sent. sendInfoBean, either
 * passed in or replaced by a send-code response, sets the title text, the countdown length and
 * whether the screen closes at once. A correct code swaps this screen for ResetPasswordFragment,
 * passing on the reset code from the response and the username.
 */
package com.solsatia.krafttopia.ui.fragments.verify_forgot_password;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.databinding.FragmentVerificationBinding;
import com.solsatia.krafttopia.domain.models.beans.SendInfoBean;
import com.solsatia.krafttopia.domain.models.responses.ForgotPasswordVerificationResponse;
import com.solsatia.krafttopia.domain.models.responses.VerificationCodeResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.reset_password.ResetPasswordFragment;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class VerifyForgotPasswordFragment extends BaseFragment {

    private FragmentVerificationBinding binding;
    private final VerifyForgotPasswordPresenter presenter = new VerifyForgotPasswordPresenter();

    /**
     * Null means no code has been sent for this screen yet, and init then asks for one. Each
     * successful send-code response replaces it.
     */
    private SendInfoBean sendInfoBean;
    private CountDownTimer cTimer;
    private final String username;
    private ValidatorUtil validatorUtil;

    public VerifyForgotPasswordFragment(SendInfoBean sendInfoBean, String username) {
        this.sendInfoBean = sendInfoBean;
        this.username = username;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept when the view is recreated, so inflation and init run only the first
        // time and later calls return the same root view.
        if (binding == null) {
            binding = FragmentVerificationBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setForgotPasswordVerificationResponseMutableLiveData(this::onForgotPasswordVerificationResponse);
        presenter.setSendForgotPasswordVerificationCodeResponseMutableLiveData(this::onSendForgotPasswordVerificationCodeResponse);
    }


    @Override
    public void onDestroyView() {
        // The presenter is cleared along with the view. The countdown is cancelled only in
        // onDestroy, which matches a binding that outlives the view.
        presenter.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (cTimer != null) cTimer.cancel();
        super.onDestroy();
    }

    private void init() {
        // Observers are registered before anything else so that the response to the request made
        // at the end of init reaches this fragment.
        initObserves();
        validatorUtil = new ValidatorUtil();
        // Without RECEIVE_SMS, the rationale case shows a dialog whose positive button opens this
        // app's system settings page, and the other case requests the permission with request code
        // 0. The else pairs with the inner if, so nothing happens when the permission is already
        // granted.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECEIVE_SMS)
                != PackageManager.PERMISSION_GRANTED)
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.RECEIVE_SMS)) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(requireActivity().getString(R.string.sms_permission_needed))
                        .setMessage(requireActivity().getString(R.string.sms_permission_message))
                        .setPositiveButton(requireActivity().getString(R.string.open_settings), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(requireActivity().getString(R.string.cancel), null)
                        .create().show();
            } else
                ActivityCompat.requestPermissions(getActivity(), new String[]{
                        Manifest.permission.RECEIVE_SMS}, 0);
        setOnClickListeners();
        // With no send info from the caller, a code is requested now and resetState runs when the
        // response arrives. Otherwise the countdown starts from the info that was given.
        if (sendInfoBean == null) requestSendForgotPasswordVerificationCode();
        else resetState();
    }

    /**
     * Enters the waiting state, where the countdown text is shown and the resend link stays hidden
     * until the timer finishes. A blocked send state pops the screen right after the countdown
     * starts.
     */
    private void resetState() {
        binding.tvReSendIn.setVisibility(View.VISIBLE);
        binding.llResendContainer.setVisibility(View.GONE);
        if (sendInfoBean != null) {
            binding.tvTitle.setText(String.format("%s %s", getContext().getString(R.string.a_code_was_send_to_this), getContext().getString(sendInfoBean.getSendToResId())));
            binding.tvUsername.setText(username);
            startCountDown();
            if (sendInfoBean.getBlock()) popFragment();
        }
    }

    private boolean isValid() {
        // The empty check on the code field is done by ValidatorUtil, which is given the message
        // resource to use.
        return validatorUtil.isNotEmpty(binding.etCode, R.string.please_enter_your_verification_code);
    }

    public void requestForgotPasswordVerification() {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", binding.etCode.getText().toString());
        map.put("username", username);
        // Header data is merged last, so a header key named code or username replaces the value
        // set above.
        map.putAll(getHeaderMapData());
        presenter.requestForgotPasswordVerification(map);
    }

    private void setOnClickListeners() {
        binding.ivLogo.setOnClickListener(v -> openLink("https://erp.vendor.example/"));
        binding.btnNext.setOnClickListener(this::onNextClick);
        binding.tvResendCode.setOnClickListener(v -> requestSendForgotPasswordVerificationCode());
    }

    private void onNextClick(View view) {
        if (!isValid()) return;
        // Disabled to stop repeat submits. onForgotPasswordVerificationResponse enables it again.
        binding.btnNext.setEnabled(false);
        requestForgotPasswordVerification();
    }

    private void requestSendForgotPasswordVerificationCode() {
        HashMap<String, String> map = new HashMap<>();
        map.put("username", username);
        map.putAll(getHeaderMapData());
        presenter.requestSendForgotPasswordVerificationCode(map);
    }

    private void startCountDown() {
        // done is a deadline on the elapsed-realtime clock, which keeps counting through deep
        // sleep and ignores wall-clock changes. Each tick recomputes from it, so a late tick still
        // shows the true remaining time.
        final long done = SystemClock.elapsedRealtime() + sendInfoBean.getRemainingTimeToResend();
        cTimer = new CountDownTimer(sendInfoBean.getRemainingTimeToResend(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining time is measured against the elapsed-realtime deadline
                millisUntilFinished = done - SystemClock.elapsedRealtime();
                // Whole days are removed first so that hours stays below 24, and the day count
                // itself is never shown. Example: 90,500 ms left gives 0 h and 1 min, leaving
                // 30,500 ms, which is 30 s, so the text reads 00:01:30.
                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                binding.tvReSendIn.setText(getContext().getString(R.string.re_send_in, String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)));
            }

            // When the countdown ends, its text gives way to the resend link.
            public void onFinish() {
                binding.tvReSendIn.setVisibility(View.GONE);
                binding.llResendContainer.setVisibility(View.VISIBLE);
                cTimer.cancel();

            }

        };
        cTimer.start();
    }

    public void onForgotPasswordVerificationResponse(ForgotPasswordVerificationResponse response) {
        binding.btnNext.setEnabled(true);
        // On success this screen is popped and the reset screen is pushed with the reset code from
        // the response. On failure the entered code is cleared so a fresh one can be typed.
        if (NetworkUtil.isSuccess(response)) {
            popFragment();
            pushFragment(new ResetPasswordFragment(response.getData().getResatPassCode(), username));
        } else {
            binding.etCode.setText("");
            NetworkUtil.handleError(response);
        }

    }

    public void onSendForgotPasswordVerificationCodeResponse(VerificationCodeResponse response) {
        // A 400 only shows its details and keeps the current send info and countdown. A success
        // also adopts the new send info and restarts the waiting state.
        if (response.getStatusCode() == 400) {
            showMessage(response.getDetails());
        } else if (NetworkUtil.isSuccess(response)) {
            showMessage(response.getDetails());
            sendInfoBean = response.getData();
            resetState();
        } else {
            NetworkUtil.handleError(response);
        }
    }
}
