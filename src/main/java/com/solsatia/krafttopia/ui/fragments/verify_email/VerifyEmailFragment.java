/*
 * Drives the email verification screen: it obtains send info (where a code went and how long until
 * resend), runs a resend countdown, and submits the entered code through VerifyEmailPresenter. The
 * constructor used sets the mode flags. init either fetches send info or, when one was passed in,
 * starts the countdown right away. Send-code and verification-data responses both arrive in
 * onSendEmailVerificationCodeResponse, which stores the new send info and restarts the countdown.
 * In forced or new-account mode, back and the delete button confirm and then cancel account
 * creation.
 */
package com.solsatia.krafttopia.ui.fragments.verify_email;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentVerificationBinding;
import com.solsatia.krafttopia.domain.models.beans.NeededDataBean;
import com.solsatia.krafttopia.domain.models.beans.SendInfoBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.VerificationCodeResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.solsatia.krafttopia.ui.fragments.guest_menu.GuestMenuFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterEmailFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterProfileImageFragment;
import com.solsatia.krafttopia.ui.fragments.success_message.SuccessMessageFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class VerifyEmailFragment extends BaseFragment {

    private final VerifyEmailPresenter presenter = new VerifyEmailPresenter();

    private FragmentVerificationBinding binding;
    private SendInfoBean sendInfoBean;
    private ValidatorUtil validatorUtil;
    private NeededDataBean neededDataBean;
    private String emailId;
    private String email;

    /**
     * Mode flags chosen by the constructor: forced verification shows the action bar, the delete
     * button and the edit-email link, and turns back presses into a cancel prompt.
     */
    private boolean isVerifyingEmailForcibly;
    private boolean isVerifyingEmailChoicely;
    private boolean isCreatingNewAccount;

    private CountDownTimer cTimer;
    private ConfirmBottomDialog confirmDialog;

    public VerifyEmailFragment() {
        isVerifyingEmailForcibly = true;
    }

    public VerifyEmailFragment(String emailId, String email) {
        this.emailId = emailId;
        this.email = email;
        isVerifyingEmailChoicely = true;
    }

    public VerifyEmailFragment(String emailId, String email, SendInfoBean sendInfoBean) {
        this(emailId, email);
        this.sendInfoBean = sendInfoBean;
    }

    /**
     * Chains through the two-argument constructor, so both mode flags end up true; since
     * sendInfoBean is given, init starts the countdown without a request, and a later resend takes
     * the forced branch.
     */
    public VerifyEmailFragment(SendInfoBean sendInfoBean, NeededDataBean neededDataBean, boolean isCreatingNewAccount) {
        this(sendInfoBean.getObject_id(), sendInfoBean.getValue());
        this.sendInfoBean = sendInfoBean;
        this.neededDataBean = neededDataBean;
        this.isCreatingNewAccount = isCreatingNewAccount;
        isVerifyingEmailForcibly = true;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentVerificationBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setEmailVerificationResponseMutableLiveData(this::onEmailVerificationResponse);
        presenter.setSendEmailVerificationCodeResponseMutableLiveData(this::onSendEmailVerificationCodeResponse);
        presenter.setCancelAccountCreateResponseMutableLiveData(this::onCancelAccountCreateResponse);
    }

    /**
     * Runs after the server answers the cancellation: deletes the local account by the stored id,
     * clears preferences, and hands HomeFragment then GuestMenuFragment to pushFragmentsUntil.
     */
    private void onCancelAccountCreateResponse(BaseResponse response) {
        // The user id is read from PreferencesHelper before clearPreferencesHelper runs, so this
        // call still gets the id of the account being removed.
        presenter.requestDeleteAccount(PreferencesHelper.getUserId());
        clearPreferencesHelper();
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new GuestMenuFragment());
        pushFragmentsUntil(fragments);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The countdown writes into the retained binding, so it is stopped only when the fragment
        // itself is destroyed.
        if (cTimer != null) cTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed(View view) {
        // In forced or new-account mode, back never leaves the screen directly; it asks for
        // confirmation and, on confirm, requests account-creation cancellation.
        if (isCreatingNewAccount || isVerifyingEmailForcibly) {
            showConfirmDialog(R.string.are_you_sure_you_want_to_cancel_account_creation, presenter::requestCancelAccountCreate);
        } else {
            super.onBackPressed(view);
        }
    }

    private void init() {
        initObserves();
        validatorUtil = new ValidatorUtil();
        setOnClickListeners();
        binding.btnDeleteAccount.setText(getContext().getString(isCreatingNewAccount ? R.string.cancel_create : R.string.delete_account));
        binding.btnDeleteAccount.setVisibility(isVerifyingEmailForcibly ? View.VISIBLE : View.GONE);
        binding.actionBar.setVisibility(isVerifyingEmailForcibly ? View.VISIBLE : View.INVISIBLE);
        binding.tvEditEmail.setVisibility(isVerifyingEmailForcibly ? View.VISIBLE : View.GONE);
        // With send info from the constructor the countdown starts at once; otherwise it is
        // fetched first and resetState runs when the response arrives.
        if (sendInfoBean == null) {
            requestVerificationData();
        } else {
            resetState();
        }
    }

    private void requestVerificationData() {
        // Forced mode asks for verification data, whose response nests the send info; choice mode
        // asks the server to send a new code. Forced is checked first, so it wins when both flags
        // are set.
        if (isVerifyingEmailForcibly) {
            requestEmailVerificationData();
        } else if (isVerifyingEmailChoicely) {
            requestSendEmailVerificationCode();
        }
    }

    /**
     * Puts the screen back into its waiting state: countdown text shown, resend controls and
     * edit-email link hidden until onFinish shows them.
     */
    private void resetState() {
        binding.tvReSendIn.setVisibility(View.VISIBLE);
        binding.llResendContainer.setVisibility(View.GONE);
        binding.tvEditEmail.setVisibility(View.GONE);
        if (sendInfoBean != null) {
            binding.tvTitle.setText(String.format("%s %s", getContext().getString(R.string.a_code_was_send_to_this), getContext().getString(sendInfoBean.getSendToResId())));
            binding.tvUsername.setText(email);
            startCountDown();
            // A blocked send info still starts the countdown but then pops the screen.
            if (sendInfoBean.getBlock()) {
                popFragment();
            }
        }
    }

    private boolean isValid() {
        return validatorUtil.isNotEmpty(binding.etCode, R.string.please_enter_your_verification_code);
    }

    public void requestEmailVerification(String code) {
        HashMap<String, String> body = new HashMap<>();
        body.put("code", code);
        body.put("object_id", emailId);
        body.put("shop_id", PreferencesHelper.getShopId());
        // Header map entries are added last, so any key they share with code, object_id or shop_id
        // replaces the value set above.
        body.putAll(getHeaderMapData());
        presenter.requestEmailVerification(body);
    }

    private void setOnClickListeners() {
        binding.ivLogo.setOnClickListener(view -> openLink("https://portal.example/"));
        binding.btnNext.setOnClickListener(this::onNextClick);
        binding.tvResendCode.setOnClickListener(v -> requestVerificationData());
        binding.tvEditEmail.setOnClickListener(v -> pushFragment(new RegisterEmailFragment(email)));
        binding.btnDeleteAccount.setOnClickListener(v -> showConfirmDialog(R.string.are_you_sure_you_want_to_delete_your_account, presenter::requestCancelAccountCreate));
    }

    @Override
    protected void onFragmentResult() {
        super.onFragmentResult();
        // A result delivered to this fragment re-runs the mode-dependent request so fresh send
        // info replaces the old.
        requestVerificationData();
    }

    private void onNextClick(View v) {
        if (isValid()) {
            // Disabled to block double submission; onEmailVerificationResponse re-enables it
            // whatever the outcome.
            binding.btnNext.setEnabled(false);
            requestEmailVerification(binding.etCode.getText().toString());
        }
    }

    private void requestSendEmailVerificationCode() {
        HashMap<String, String> body = new HashMap<>();
        body.put("object_id", emailId);
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestSendEmailVerificationCode(body);
    }

    private void requestEmailVerificationData() {
        HashMap<String, String> body = new HashMap<>();
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestEmailVerificationData(body);
    }

    private void startCountDown() {
        // Deadline on the elapsedRealtime clock; onTick derives the remaining time from it rather
        // than from millisUntilFinished.
        long millis = SystemClock.elapsedRealtime() + sendInfoBean.getRemainingTimeToResend();
        cTimer = new CountDownTimer(sendInfoBean.getRemainingTimeToResend(), 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole days are dropped; only the hours within the current day are shown
                long remaining = millis - SystemClock.elapsedRealtime();
                long days = TimeUnit.MILLISECONDS.toDays(remaining);
                remaining -= TimeUnit.DAYS.toMillis(days);
                long hours = TimeUnit.MILLISECONDS.toHours(remaining);
                remaining -= TimeUnit.HOURS.toMillis(hours);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(remaining);
                remaining -= TimeUnit.MINUTES.toMillis(minutes);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(remaining);
                // For 3,725,000 ms left, the steps above give 1 hour, 2 minutes and 5 seconds, so
                // the text reads 01:02:05.
                String hms = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
                binding.tvReSendIn.setText(getContext().getString(R.string.re_send_in, hms));
            }

            @Override
            public void onFinish() {
                binding.tvReSendIn.setVisibility(View.GONE);
                binding.llResendContainer.setVisibility(View.VISIBLE);
                binding.tvEditEmail.setVisibility(View.VISIBLE);
                cTimer.cancel();
            }
        };
        cTimer.start();
    }

    public void onEmailVerificationResponse(BaseResponse response) {
        binding.btnNext.setEnabled(true);
        // On success the route depends on the mode: for a new account, HomeFragment and
        // RegisterProfileImageFragment go to pushFragmentsUntil; with needed data the screen pops;
        // otherwise it is replaced by a success message.
        if (NetworkUtil.isSuccess(response)) {
            setResult();
            if (isCreatingNewAccount) {
                List<BaseFragment> fragments = new ArrayList<>();
                fragments.add(new HomeFragment());
                fragments.add(new RegisterProfileImageFragment());
                pushFragmentsUntil(fragments);
            } else if (neededDataBean != null) {
                popFragment();
            } else {
                pushFragmentReplacement(new SuccessMessageFragment(getContext().getString(R.string.your_account_verified_successfully)));
            }
        } else {
            // A rejected code clears the field for re-entry; the countdown keeps running.
            binding.etCode.setText("");
            NetworkUtil.handleError(response);
        }
    }

    public void onSendEmailVerificationCodeResponse(VerificationCodeResponse response) {
        binding.btnNext.setEnabled(true);
        // A 400 only shows the server's details text; the send info and the countdown are left as
        // they were.
        if (response.getStatusCode() == 400) {
            showMessage(response.getDetails());
        } else if (NetworkUtil.isSuccess(response) || NetworkUtil.isNeedData(response)) {
            if (!response.getDetails().isEmpty())
                showMessage(response.getDetails());
            // In forced mode the payload wraps the send info in verification_callback and the
            // needed data in verification; otherwise the data object itself is the send info.
            if (isVerifyingEmailForcibly) {
                email = response.getData().getVerification_callback().getValue();
                emailId = response.getData().getVerification_callback().getObject_id();
                sendInfoBean = response.getData().getVerification_callback();
                neededDataBean = response.getData().getVerification();
            } else {
                sendInfoBean = response.getData();
            }
            resetState();
        } else {
            NetworkUtil.handleError(response);
        }
    }

    private void showConfirmDialog(int titleId, ConfirmBottomDialog.ConfirmDialogHandler handler) {
        // One dialog is created lazily and reused; title and handler are overwritten on each call,
        // so the latest caller's handler is the one run.
        if (confirmDialog == null) confirmDialog = new ConfirmBottomDialog(getContext());
        confirmDialog.setTitle(getContext().getString(titleId));
        confirmDialog.setClickHandler(handler);
        confirmDialog.show();
    }

}
