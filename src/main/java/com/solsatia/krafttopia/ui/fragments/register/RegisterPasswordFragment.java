/*
 * Last step of email registration. It checks a password, completes the shared RegisterRequest and
 * posts name, email, password, birth date, gender and header data through the presenter. The
 * answer goes to onRegisterResponse, which stores the gender and profile image. It then opens
 * email verification with the server's callback and verification data.
 */
package com.solsatia.krafttopia.ui.fragments.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentRegisterPasswordBinding;
import com.solsatia.krafttopia.domain.models.requests.RegisterRequest;
import com.solsatia.krafttopia.domain.models.responses.AuthResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.verify_email.VerifyEmailFragment;

import java.util.HashMap;

public class RegisterPasswordFragment extends BaseFragment {
    private final RegisterPresenter presenter = new RegisterPresenter();
    private FragmentRegisterPasswordBinding binding;
    private ValidatorUtil validatorUtil;
    RegisterRequest request;

    /**
     * Takes the request filled by the earlier steps. init reads it without a null check, so it
     * must not be null.
     */
    public RegisterPasswordFragment(RegisterRequest request) {
        this.request = request;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentRegisterPasswordBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setRegisterResponseMutableLiveData(this::onRegisterResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        setOnClickListeners();
        validatorUtil = new ValidatorUtil();
        // Refills the field when this step is shown again with a stored password.
        if (request.getPassword() != null && !request.getPassword().isEmpty()) {
            binding.etPassword.setText(request.getPassword());
        }
    }

    private void setOnClickListeners() {
        binding.ivLogo.setOnClickListener(view -> openLink("https://erp.vendor.example/"));

        binding.btnCreate.setOnClickListener(view -> {
            // The checks short-circuit, so the first failing one shows its message and nothing is
            // sent.
            if (
                    validatorUtil.isNotEmpty(binding.etPassword, R.string.please_enter_your_password)
                            && validatorUtil.isMoreThan(binding.etPassword, 6, R.string.password_should_be_more_than_6_characters)
                            && validatorUtil.isMoreThan(binding.etPassword, 6, R.string.confirm_password_should_be_more_than_6_characters)
            ) {
                closeKeyboard();
                // The password is written into the request before requestRegister, because that
                // method reads every field from the request.
                request.setPassword(binding.etPassword.getText().toString());
                requestRegister();
            }
        });
    }

    public void requestRegister() {

        HashMap<String, String> map = new HashMap<>();
        map.put("name", request.getName());
        map.put("email", request.getEmail());
        map.put("password", request.getPassword());
        map.put("birth_date", request.getBirth_date());
        map.put("gender", request.getGender());
        // Header data is added last, so it replaces any form field with the same key.
        map.putAll(getHeaderMapData());
        presenter.requestRegister(map);
    }

    public void onRegisterResponse(AuthResponse authResponse) {
        if (NetworkUtil.isSuccess(authResponse) || NetworkUtil.isNeedData(authResponse)) {

            // Gender is parsed back from the request string, which the gender step wrote with
            // String.valueOf as 0, 1 or 2.
            PreferencesHelper.putUserGender(Integer.parseInt(request.getGender()));
            setProfileImage(authResponse.getData().getInfo().getProfile());
            // Verification opens only after the gender and profile image are stored. Any other
            // answer goes to the shared error handler instead.
            pushFragment(new VerifyEmailFragment(authResponse.getData().getVerification_callback(), authResponse.getData().getVerification(), true));

        } else {
            NetworkUtil.handleError(authResponse);
        }
    }


}
