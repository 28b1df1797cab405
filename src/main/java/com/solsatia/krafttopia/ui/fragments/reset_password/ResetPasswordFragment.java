/*
 * Lets the user set a new password, using a reset code and username passed to the constructor, and
 * submits it through ResetPasswordPresenter. When the reply arrives, the fragment shows its
 * details message and pops itself off the stack.
 */
package com.solsatia.krafttopia.ui.fragments.reset_password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.FragmentResetPasswordBinding;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;

import java.util.HashMap;

public class ResetPasswordFragment extends BaseFragment {
    private final ResetPasswordPresenter presenter = new ResetPasswordPresenter();
    private FragmentResetPasswordBinding binding;
    private final String username, re_code;

    public ResetPasswordFragment(String re_code, String username) {
        this.re_code = re_code;
        this.username = username;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so init and its listeners run only once and
        // the same root view is returned again.
        if (binding == null) {
            binding = FragmentResetPasswordBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The presenter is cleared while the view still exists, before super runs.
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        setOnClickListeners();
    }

    private void initObserves() {
        presenter.setResetPasswordResponseMutableLiveData(this::onResetPasswordResponse);
    }

    public void resetPassword() {
        String p1 = binding.etPassword.getText().toString();
        // Only an empty password is rejected here; there is no length or confirmation check.
        if (p1.equals("")) {
            showMessage(R.string.please_enter_your_password);
            return;
        }
        HashMap<String, String> body = new HashMap<>();
        body.put("username", username);
        body.put("resat_pass_code", re_code);
        body.put("new_password", p1);
        // Header entries are merged last, so any key they share with the fields above replaces
        // that field's value.
        body.putAll(getHeaderMapData());
        presenter.requestResetPassword(body);
    }

    private void setOnClickListeners() {
        binding.ivLogo.setOnClickListener(view -> openLink("https://company.example/"));
        binding.btnCreate.setOnClickListener(view -> resetPassword());
    }

    public void onResetPasswordResponse(BaseResponse response) {
        showMessage(response.getDetails());
        popFragment();
    }
}
