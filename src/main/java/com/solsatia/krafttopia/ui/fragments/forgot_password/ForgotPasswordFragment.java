/*
 * Takes a username, checks it, and sends it with the base fragment's header data through the
 * presenter to request a forgot-password code. The response then either shows a message, is handed
 * to the shared network error handling, or replaces this screen with the verification screen. The
 * response callback is registered while the view is created, before any click can send a request,
 * and the presenter is cleared when the view is destroyed. The text that was sent is kept in a
 * field so that the next screen gets exactly that value.
 */
package com.solsatia.krafttopia.ui.fragments.forgot_password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.databinding.FragmentForgotPasswordBinding;
import com.solsatia.krafttopia.domain.models.responses.VerificationCodeResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.verify_forgot_password.VerifyForgotPasswordFragment;

import java.util.HashMap;

public class ForgotPasswordFragment extends BaseFragment {
    private FragmentForgotPasswordBinding binding;
    /**
     * Created once for each fragment instance, so it outlives view recreation; it is cleared in
     * onDestroyView.
     */
    private final ForgotPasswordPresenter presenter = new ForgotPasswordPresenter();
    private ValidatorUtil validatorUtil;
    /**
     * Set just before each request; the response handler reads it, so a later request overwrites
     * it.
     */
    private String submittedUsername;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false);

        init();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Clearing here ties the presenter's work to this view's lifetime, because its callback
        // points back into this fragment.
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();

        validatorUtil = new ValidatorUtil();

        setOnClickListeners();
    }

    private void initObserves() {
        presenter.setForgetPasswordCodeResponseMutableLiveData(this::onForgetPasswordCodeResponse);
    }

    //region On Click
    public void onNextClick(View view) {
        if(!isValid()) return;

        HashMap<String, String> body = new HashMap<>();
        submittedUsername = binding.etUsername.getText().toString();
        body.put("username", submittedUsername);
        // Header entries go into the same map after the username, so a header key "username" would
        // replace the typed value.
        body.putAll(getHeaderMapData());

        presenter.requestForgetPasswordCode(body);
    }
    //endregion

    //region Validation
    private boolean isValid() {
        // The && short-circuits, so an empty field reports only the first message and the length
        // rule runs only on non-empty text.
        return validatorUtil.isNotEmpty(binding.etUsername, R.string.please_enter_your_email_or_phone_number)
                && validatorUtil.isMoreThan(binding.etUsername, 8, R.string.email_or_phone_should_be_more_than_eight_characters);
    }
    //endregion

    private void setOnClickListeners() {
        binding.ivLogo.setOnClickListener(v -> openLink("https://erp.company.example/"));

        binding.btnNext.setOnClickListener(this::onNextClick);
        binding.btnLogin.setOnClickListener(v -> popFragment());
    }

    //region Response
    public void onForgetPasswordCodeResponse(VerificationCodeResponse verificationCodeResponse) {
        // A 400 with null data shows the details and stops, while a 400 that carries data goes on
        // to the next screen without a message. Any other failure goes to NetworkUtil and stops,
        // and a success shows the details and then goes on.
        if(verificationCodeResponse.getStatusCode() == 400) {
            if(verificationCodeResponse.getData() == null) {
                showMessage(verificationCodeResponse.getDetails());
                return;
            }
        } else if(!NetworkUtil.isSuccess(verificationCodeResponse)) {
            NetworkUtil.handleError(verificationCodeResponse);
            return;
        } else {
            showMessage(verificationCodeResponse.getDetails());
        }

        // The username passed on is the text that was sent, not the field's text when the response
        // arrives.
        pushFragmentReplacement(new VerifyForgotPasswordFragment(verificationCodeResponse.getData(), submittedUsername));
    }
    //endregion
}
