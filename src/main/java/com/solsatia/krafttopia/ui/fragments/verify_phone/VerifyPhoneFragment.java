/*
 * Runs the phone verification screen. It either asks the presenter to send a code for phoneId, or,
 * when a SendInfoBean is passed in, starts from that bean without sending. Each send response
 * replaces sendInfoBean, and resetState uses it to run a resend countdown, swap the countdown
 * label with the resend link, or close the screen when the bean is blocked. The entered code goes
 * back through the presenter with the object id, shop id and header data. Success opens a success
 * message screen and failure clears the field. The presenter callbacks are registered in init
 * before either request can be made.
 */
package com.solsatia.krafttopia.ui.fragments.verify_phone;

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
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentVerificationBinding;
import com.solsatia.krafttopia.domain.models.beans.SendInfoBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.VerificationCodeResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.success_message.SuccessMessageFragment;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class VerifyPhoneFragment extends BaseFragment {

    private final VerifyPhonePresenter presenter = new VerifyPhonePresenter();
    /**
     * Sent as "object_id" in both the send request and the verification request.
     */
    private final String phoneId;

    private final String phone;
    /**
     * Null until a bean is passed to the constructor or a send response arrives; after that it
     * drives the countdown length, the title and the block check.
     */
    private SendInfoBean sendInfoBean;
    /**
     * Stays null until the first countdown starts, so onDestroy checks it before cancelling.
     */
    private CountDownTimer cTimer = null;


    public VerifyPhoneFragment(String hasherObjectID, String phone) {
        this.phoneId = hasherObjectID;
        this.phone = phone;
    }

    public VerifyPhoneFragment(String hasherObjectID, String phone, SendInfoBean sendInfoBean) {
        this.phoneId = hasherObjectID;
        this.phone = phone;
        this.sendInfoBean = sendInfoBean;
    }

    private ValidatorUtil validatorUtil;
    private FragmentVerificationBinding binding;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives onDestroyView, so when the view is rebuilt from the back stack the
        // old views are returned and init, with its possible send request, runs only once per
        // fragment instance.
        if (binding == null) {
            binding = FragmentVerificationBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        // These callbacks must be set before any request, because the presenter calls setValue on
        // them when a response arrives.
        presenter.setPhoneVerificationResponseMutableLiveData(this::onPhoneVerificationResponse);
        presenter.setSendPhoneVerificationCodeResponseMutableLiveData(this::onSendPhoneVerificationCodeResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks, which would otherwise write to the binding and call
        // getContext after the fragment is gone.
        if (cTimer != null)
            cTimer.cancel();
        super.onDestroy();
    }

    private void init() {
        initObserves();
        validatorUtil = new ValidatorUtil();
        int permissionCheckSMS = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECEIVE_SMS);
        if (permissionCheckSMS != PackageManager.PERMISSION_GRANTED) {
            // True when the user has already denied the permission, so instead of asking again a
            // dialog offers to open this app's details page in system settings.
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.RECEIVE_SMS)) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(requireActivity().getString(R.string.sms_permission_needed))
                        .setMessage(requireActivity().getString(R.string.sms_permission_message))
                        .setPositiveButton(requireActivity().getString(R.string.open_settings), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(requireActivity().getString(R.string.cancel), null)
                        .create()
                        .show();

            } else {
                // First request, or one after the rationale is no longer shown; request code 0 is
                // passed.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECEIVE_SMS}, 0);
            }
        }
        setOnClickListeners();
        // With no bean, a code is sent now. With a bean, the countdown resumes from its remaining
        // time without a new send.
        if (sendInfoBean == null)
            requestSendPhoneVerificationCode();
        else
            resetState();
    }

    /**
     * Shows the countdown and hides the resend link when sendInfoBean is present, otherwise shows the
     * resend link. The title, number and timer are set only when
     * sendInfoBean is present. A blocked bean pops the screen after the countdown has started.
     */
    private void resetState() {
        binding.tvReSendIn.setVisibility(sendInfoBean != null ? View.VISIBLE : View.GONE);
        binding.llResendContainer.setVisibility(sendInfoBean != null ? View.GONE : View.VISIBLE);
        if (sendInfoBean != null) {
            // The title joins a fixed phrase with the string resource the bean names as the
            // destination of the code.
            binding.tvTitle.setText(String.format("%s %s", getContext().getString(R.string.a_code_was_send_to_this), getContext().getString(sendInfoBean.getSendToResId())));
            binding.tvUsername.setText(String.format(phone));
            startCountDown();
            // This runs after startCountDown, so cTimer is already set and is still cancelled in
            // onDestroy when the popped fragment is destroyed.
            if (sendInfoBean.getBlock())
                popFragment();
        }
    }


    private boolean isValid() {
        // An empty code field stops the submission; the string id is handed to ValidatorUtil as
        // the message for that case.
        return validatorUtil.isNotEmpty(binding.etCode, R.string.please_enter_your_verification_code);
    }


    public void requestPhoneVerification() {
        final HashMap<String, String> map = new HashMap<>();
        map.put("code", binding.etCode.getText().toString());
        map.put("object_id", phoneId);
        map.put("shop_id", PreferencesHelper.getShopId());
        // Header entries are merged last, so a header key equal to "code", "object_id" or
        // "shop_id" would replace that value.
        map.putAll(getHeaderMapData());
        presenter.requestPhoneVerification(map);
    }


    private void setOnClickListeners() {
        binding.btnNext.setOnClickListener(this::onNextClick);
        binding.tvResendCode.setOnClickListener(view -> requestSendPhoneVerificationCode());
    }

    private void onNextClick(View view) {
        if (!isValid()) return;
        // Disabled to block repeat submits; onPhoneVerificationResponse enables it again.
        binding.btnNext.setEnabled(false);
        requestPhoneVerification();
    }

    /**
     * Unlike requestPhoneVerification, this map carries no code and no header data.
     */
    private void requestSendPhoneVerificationCode() {
        final HashMap<String, String> map = new HashMap<>();
        map.put("object_id", phoneId);
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestSendPhoneVerificationCode(map);
    }


    private void startCountDown() {
        // The end point is fixed on the monotonic clock, and each tick measures against it instead
        // of trusting millisUntilFinished, so the label follows real elapsed time.
        long endTime = SystemClock.elapsedRealtime() + sendInfoBean.getRemainingTimeToResend();
        cTimer = new CountDownTimer(sendInfoBean.getRemainingTimeToResend(), 1000) {
            public void onTick(long millisUntilFinished) {
                long diff = (endTime - SystemClock.elapsedRealtime());
                // Whole days are removed first and never shown. For example, 3,725,000 ms left
                // gives 0 days, 1 hour (leaving 125,000 ms), 2 minutes (leaving 5,000 ms) and 5
                // seconds, shown as "01:02:05".
                long s = TimeUnit.MILLISECONDS.toDays(diff);
                diff -= TimeUnit.DAYS.toMillis(s);

                long hours = TimeUnit.MILLISECONDS.toHours(diff);
                diff -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
                diff -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);

                // Locale.ENGLISH keeps the digits as ASCII whatever the device language.
                String hms = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
                binding.tvReSendIn.setText(getContext().getString(R.string.re_send_in, hms));
            }

            public void onFinish() {
                // When the countdown ends, the label is hidden and the resend link appears, which
                // is the reverse of what resetState set.
                binding.tvReSendIn.setVisibility(View.GONE);
                binding.llResendContainer.setVisibility(View.VISIBLE);
                cTimer.cancel();
            }
        };
        cTimer.start();
    }

    public void onPhoneVerificationResponse(BaseResponse response) {
        // Enabled again for both outcomes, so the user can retry after a failure.
        binding.btnNext.setEnabled(true);
        if (NetworkUtil.isSuccess(response)) {
            setResult();
            pushFragmentReplacement(new SuccessMessageFragment(getContext().getString(R.string.your_account_verified_successfully)));
        } else {
            // Clearing the field means a rejected code has to be typed again.
            binding.etCode.setText("");
            NetworkUtil.handleError(response);
        }
    }

    public void onSendPhoneVerificationCodeResponse(VerificationCodeResponse response) {
        binding.btnNext.setEnabled(true);
        // A 400 status takes the same path as success: its details are shown and its data goes
        // through resetState, so it can start a countdown or pop the screen.
        if (response.getStatusCode() == 400) {
            showMessage(response.getDetails());
        } else if (NetworkUtil.isSuccess(response))
            showMessage(response.getDetails());
        else {
            NetworkUtil.handleError(response);
            return;
        }
        // The response data replaces any earlier bean, so a new remaining time or block flag takes
        // effect at once.
        sendInfoBean = response.getData();
        resetState();
    }
}
