/*
 * Shows the phone-verification step as a bottom sheet. It asks the server to text a code for the
 * phone identified by phoneId in the current shop, counts down until another code may be
 * requested, and submits the entered code. Requests go through VerifyPhonePresenter, whose
 * callbacks are wired to this dialog before the first request. sendInfoBean, passed in or replaced
 * by each send-code response, sets the title, the countdown length and whether the sheet closes at
 * once. A correct code shows a message through MainActivity, notifies the Listener and dismisses
 * the sheet.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentVerificationBinding;
import com.solsatia.krafttopia.domain.models.beans.SendInfoBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.VerificationCodeResponse;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.base.BaseBottomSheetDialogFragment;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class VerifyPhoneDialog extends BaseBottomSheetDialogFragment {
    public static final String TAG = "VerifyPhoneDialog";
    private FragmentVerificationBinding binding;
    private final VerifyPhonePresenter presenter = new VerifyPhonePresenter();
    /**
     * Called on a successful verification, so it must be set before one completes.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private final String phone;
    private final String phoneId;
    /**
     * Manager that showDialog uses, supplied at construction.
     */
    private final FragmentManager fragmentManager;

    public VerifyPhoneDialog(FragmentManager fragmentManager, String phoneId, String phone) {
        this.fragmentManager = fragmentManager;
        this.phoneId = phoneId;
        this.phone = phone;
    }

    private SendInfoBean sendInfoBean;
    private CountDownTimer cTimer;

    public VerifyPhoneDialog(FragmentManager fragmentManager, String phoneId, String phone, SendInfoBean sendInfoBean) {
        this.fragmentManager = fragmentManager;
        this.phoneId = phoneId;
        this.phone = phone;
        this.sendInfoBean = sendInfoBean;
    }

    private ValidatorUtil validatorUtil;

    public interface Listener {
        void onSuccessPhoneVerification();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    public void showDialog() {
        show(fragmentManager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated again for each view and init runs each time. This repeats the
        // observer setup and the permission check, and also repeats the code request whenever
        // sendInfoBean is still null.
        binding = FragmentVerificationBinding.inflate(inflater);
        init();
        return binding.getRoot();
    }

    private void init() {
        initObserves();
        validatorUtil = new ValidatorUtil();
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
        if (sendInfoBean == null) requestSendPhoneVerificationCode();
        else resetState();
    }

    private void resetState() {
        // With null send info, the countdown text is hidden and the resend link is shown so the
        // user can try again.
        binding.tvReSendIn.setVisibility(sendInfoBean != null ? View.VISIBLE : View.GONE);
        binding.llResendContainer.setVisibility(sendInfoBean != null ? View.GONE : View.VISIBLE);
        if (sendInfoBean != null) {
            binding.tvTitle.setText(String.format("%s %s", getContext().getString(R.string.a_code_was_send_to_this), getContext().getString(sendInfoBean.getSendToResId())));
            binding.tvUsername.setText(String.format(phone));
            startCountDown();
            // A blocked send state closes the sheet right after the countdown starts.
            if (sendInfoBean.getBlock()) dismiss();
        }
    }

    private void startCountDown() {
        // Every send-code response restarts the countdown, so the earlier timer is cancelled first
        // and only one timer updates the text.
        if (cTimer != null) cTimer.cancel();
        // Deadline on the elapsed-realtime clock. Each tick recomputes the remaining time from it,
        // so a late tick still shows the true value.
        final long done = SystemClock.elapsedRealtime() + sendInfoBean.getRemainingTimeToResend();
        cTimer = new CountDownTimer(sendInfoBean.getRemainingTimeToResend(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining time is measured against the elapsed-realtime deadline
                millisUntilFinished = done - SystemClock.elapsedRealtime();
                // Example: 3,725,000 ms left gives 0 days and 1 h, leaving 125,000 ms. That gives
                // 2 min, leaving 5,000 ms, which is 5 s, so the text reads 01:02:05.
                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                // getContext() returns null once the sheet is detached, so a late tick would throw
                // here. The exception is logged and that tick is skipped.
                try {
                    binding.tvReSendIn.setText(getContext().getString(R.string.re_send_in, String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)));
                } catch (Exception e) {
                    Log.d(TAG, "onTick: "+e.getMessage());
                }
            }

            public void onFinish() {
                binding.tvReSendIn.setVisibility(View.GONE);
                binding.llResendContainer.setVisibility(View.VISIBLE);
                cTimer.cancel();

            }

        };
        cTimer.start();
    }

    private void setOnClickListeners() {
        binding.btnNext.setOnClickListener(this::onNextClick);
        binding.tvResendCode.setOnClickListener(view -> requestSendPhoneVerificationCode());
    }

    @Override
    public void onDestroyView() {
        // The timer writes to the binding, so it is stopped together with the view.
        if (cTimer != null) cTimer.cancel();
        super.onDestroyView();


    }

    private void onNextClick(View view) {
        if (!isValid()) return;
        // Disabled to stop repeat submits. Both response callbacks enable it again.
        binding.btnNext.setEnabled(false);
        requestPhoneVerification();
    }

    public void requestPhoneVerification() {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", binding.etCode.getText().toString());
        map.put("object_id", phoneId);
        map.put("shop_id", PreferencesHelper.getShopId());
        // Header data is merged last, so it overrides code, object_id or shop_id when it has the
        // same key.
        map.putAll(getHeaderMapData());
        presenter.requestPhoneVerification(map);
    }

    private boolean isValid() {
        return validatorUtil.isNotEmpty(binding.etCode, R.string.please_enter_your_verification_code);
    }

    private void requestSendPhoneVerificationCode() {
        // Only object_id and shop_id are sent, and the response arrives in
        // onSendPhoneVerificationCodeResponse.
        HashMap<String, String> map = new HashMap<>();
        map.put("object_id", phoneId);
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestSendPhoneVerificationCode(map);
    }

    @Override
    public void setProfileImage(String imagePath) {
        // Broadcasts the new image path inside the app process under the GlobalChanges action, for
        // receivers registered with LocalBroadcastManager.
        Intent intent = new Intent("GlobalChanges");
        intent.putExtra("profile_image", imagePath);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    private void initObserves() {
        presenter.setPhoneVerificationResponseMutableLiveData(this::onPhoneVerificationResponse);
        presenter.setSendPhoneVerificationCodeResponseMutableLiveData(this::onSendPhoneVerificationCodeResponse);
    }

    public void onSendPhoneVerificationCodeResponse(VerificationCodeResponse response) {
        // Next is enabled again whatever the outcome of the send-code response.
        binding.btnNext.setEnabled(true);
        // A 400 and a success both fall through to replace sendInfoBean with the response data.
        // Only other errors return early. If the data is null, resetState() hides the countdown
        // text and shows the resend link without starting a timer.
        if (response.getStatusCode() == 400) {
            showMessage(response.getDetails());
        } else if (NetworkUtil.isSuccess(response)) {
            showMessage(response.getDetails());
        } else {
            NetworkUtil.handleError(response);
            return;
        }
        sendInfoBean = response.getData();
        resetState();

    }

    public void onPhoneVerificationResponse(BaseResponse response) {
        binding.btnNext.setEnabled(true);
        // Logs the status code at error level for every response, successful ones included.
        Log.e(TAG, "onPhoneVerificationResponse: " + response.getStatusCode());
        if (NetworkUtil.isSuccess(response)) {
            // The success message is shown through the activity instance, and the listener is
            // notified before dismiss closes the sheet.
            MainActivity.getInstance().showMessage(R.string.your_account_verified_successfully);
            listener.onSuccessPhoneVerification();
            dismiss();
        } else {
            // On failure the entered code is cleared so a fresh one can be typed.
            binding.etCode.setText("");
            NetworkUtil.handleError(response);
        }
    }

}
