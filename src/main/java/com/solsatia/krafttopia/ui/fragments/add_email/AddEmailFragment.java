/*
 * Collects an email address, validates it and submits it with the stored shop id through
 * AddEmailPresenter. When the presenter reports a response, the fragment records a result and
 * replaces itself with VerifyEmailFragment. It passes along the returned id, the returned send
 * info and the submitted address.
 */
package com.solsatia.krafttopia.ui.fragments.add_email;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentAddEmailBinding;
import com.solsatia.krafttopia.domain.models.responses.AddEmailResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.verify_email.VerifyEmailFragment;

import java.util.HashMap;

public class AddEmailFragment extends BaseFragment {
    private final AddEmailPresenter presenter = new AddEmailPresenter();
    private FragmentAddEmailBinding binding;
    private ValidatorUtil validatorUtil;
    /**
     * Set on each submit and read later, when the response arrives.
     */
    private String submittedEmail;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so listeners are wired only once.
        if (binding == null) {
            binding = FragmentAddEmailBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setAddEmailResponseMutableLiveData(this::onAddEmailResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        validatorUtil = new ValidatorUtil();
        binding.submitBtn.setOnClickListener(this::onAddEmailClick);
    }

    /**
     * Invalid input stops the submit before any request body is built.
     */
    public void onAddEmailClick(View view) {
        if (!isValid())
            return;
        HashMap<String, String> body = new HashMap<>();
        submittedEmail = binding.email.getText().toString();
        body.put("email", submittedEmail);
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddEmail(body);
    }

    /**
     * The checks short-circuit, so an empty field reports only the empty-field message, and the
     * length check runs only on non-empty text.
     */
    private boolean isValid() {
        return validatorUtil.isNotEmpty(binding.email, R.string.please_enter_your_email) &&
                validatorUtil.isMoreThan(binding.email, 8, R.string.email_should_be_more_than_eight_characters);
    }

    public void onAddEmailResponse(AddEmailResponse response) {
        // The email passed on is the one sent in the request body, not the field's current
        // text. Edits made while the request runs do not reach verification.
        setResult();
        VerifyEmailFragment verifyEmailFragment = new VerifyEmailFragment(response.getData().getId(), submittedEmail, response.getData().getSendInfo());
        // The verification screen takes this screen's place, so its result goes to the same list.
        verifyEmailFragment.setOnBackListener(onBackListener);
        pushFragmentReplacement(verifyEmailFragment);
    }

    @Override
    public void onBackPressed(View view) {
        super.onBackPressed(view);
    }
}
