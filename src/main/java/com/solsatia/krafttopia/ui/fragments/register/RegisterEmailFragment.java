/*
 * Email step used both in registration and for changing an existing email, chosen by the
 * constructor. Next runs the validators, then either checks the email for registration or sends a
 * change request. A successful check copies the email into the request and moves to the birth-date
 * step. A successful change sets a result only when the email actually differs, then closes the
 * screen.
 */
package com.solsatia.krafttopia.ui.fragments.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.databinding.FragmentRegisterEmailBinding;
import com.solsatia.krafttopia.domain.models.requests.RegisterRequest;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;

import java.util.HashMap;

public class RegisterEmailFragment extends BaseFragment {

    private final RegisterPresenter presenter = new RegisterPresenter();
    /**
     * Set only in the registration flow. In edit mode it stays null, and only the check path
     * writes to it.
     */
    RegisterRequest request;
    private FragmentRegisterEmailBinding binding;
    private ValidatorUtil validatorUtil;
    private boolean isEditingEmail;
    private String currentEmail;

    //=============================================================================================
    public RegisterEmailFragment(RegisterRequest request) {
        this.request = request;
    }

    //=============================================================================================
    public RegisterEmailFragment(String currentEmail) {
        this.currentEmail = currentEmail;
        // Edit mode sends a change request instead of a check.
        this.isEditingEmail = true;
    }

    //=============================================================================================
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentRegisterEmailBinding.inflate(inflater, container, false);
            init();
        }

        return binding.getRoot();
    }

    //=============================================================================================
    private void initObserves() {
        presenter.setCheckEmailResponseMutableLiveData(this::onCheckEmailResponse);
        presenter.setChangeEmailResponseMutableLiveData(this::onChangeEmailResponse);
    }

    //=============================================================================================
    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    //=============================================================================================
    private void init() {
        initObserves();
        setOnClickListeners();
        validatorUtil = new ValidatorUtil();

        //Get the data from previous fragment if it is set
        if (request != null) {
            if (request.getEmail() != null && !request.getEmail().isEmpty()) {
                binding.etEmail.setText(request.getEmail());
            }
        }

        //Sets the current email to the text field
        if (currentEmail != null) {
            binding.etEmail.setText(currentEmail);
        }
    }

    //=============================================================================================
    private void setOnClickListeners() {
        binding.ivLogo.setOnClickListener(v -> openLink("https://erp.vendor.example/"));

        binding.btnNext.setOnClickListener(v -> {
            // The validators short-circuit in order, so only the first failing rule shows its
            // message: empty, then format, then length against 8.
            if (validatorUtil.isNotEmpty(binding.etEmail, R.string.please_enter_your_email)
                    && validatorUtil.isEmail(binding.etEmail, R.string.please_add_correct_email)
                    && validatorUtil.isMoreThan(binding.etEmail, 8
                    , R.string.email_should_be_more_than_eight_characters)) {
                closeKeyboard();
                if (isEditingEmail) {
                    requestChangeEmail();
                } else {
                    requestCheckEmail();
                }
            }
        });
    }

    //=============================================================================================
    //Pass the email to check it.
    public void requestCheckEmail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", binding.etEmail.getText().toString());
        presenter.requestCheckEmail(params);
    }

    //=============================================================================================
    //Pass the new email to change it.
    public void requestChangeEmail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", binding.etEmail.getText().toString());
        presenter.requestChangeEmail(params);
    }

    //=============================================================================================
    //Get the response of [requestCheckEmail]. The email is set to the request and it is passed
    //to the next fragment.
    private void onCheckEmailResponse(BaseResponse baseResponse) {
        // Reads the field again at response time, so whatever the field holds now is what goes
        // into the request.
        request.setEmail(binding.etEmail.getText().toString());
        pushFragment(new RegisterBirthDateFragment(request));
    }

    //=============================================================================================
    //Get the response of [requestChangeEmail].
    private void onChangeEmailResponse(BaseResponse baseResponse) {
        if (!NetworkUtil.isSuccess(baseResponse) && !NetworkUtil.isNeedData(baseResponse)) {
            NetworkUtil.handleError(baseResponse);
        } else {
            // Comparing with the original email decides between a same-email message and
            // setResult. The screen closes in both cases, but only after a success or needs-data
            // response.
            if (binding.etEmail.getText().toString().equals(currentEmail)) {
                showMessage(R.string.you_entered_same_previous_email);
            } else {
                setResult();
            }
            popFragment();
        }
    }

}
