/*
 * Shows a change-password form whose submit button validates three password fields, builds a
 * request map from them plus the stored token, shop id and header data, and hands it to
 * ChangePasswordPresenter. The presenter reports a successful response back through
 * onChangePasswordResponse. That callback is registered in init before the click listener, so it
 * is in place before any request can start.
 */
package com.solsatia.krafttopia.ui.fragments.change_password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentChangePasswordBinding;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;

import java.util.HashMap;

public class ChangePasswordFragment extends BaseFragment {


    private FragmentChangePasswordBinding binding;
    /**
     * Created once per fragment instance; each call to onCreateFragmentView runs init, which
     * registers this fragment's callback on it again.
     */
    private final ChangePasswordPresenter presenter = new ChangePasswordPresenter();
    private boolean state, state2, state3;
    private ValidatorUtil validatorUtil;

    // constructor
    public ChangePasswordFragment() {
    }

    /*
     *
     * @param savedInstanceState Fragment saved instance
     * @return to return inflated view
     ***/
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before init, since init wires the callback and click listener
        // onto its views.
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    private void initObserves() {
        // The method reference makes this fragment the receiver of every successful response, and
        // it must be set before changePassword can send a request.
        presenter.setChangePasswordResponseMutableLiveData(this::onChangePasswordResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    /*
     * initialize fragment views and components here
     *
     ***/
    private void init() {
        initObserves();
        validatorUtil = new ValidatorUtil();
        setOnClickListeners();
    }

    private void setOnClickListeners() {
        binding.submitBtn.setOnClickListener(view -> changePassword());
    }


    private void showPassword() {

    }

    public void onChangePasswordResponse(BaseResponse baseResponse) {
        // Reached only for responses that pass the presenter's NetworkUtil.check filter; it
        // confirms the change and then leaves this screen.
        showMessage(R.string.password_changed_successfully);
        popFragment();
    }


    public void changePassword() {
        // Nothing is sent unless every check in isValid passes.
        if (!isValid()) return;

        HashMap<String, String> map = new HashMap<>();
        map.put("password", binding.currentPassword.getText().toString());
        map.put("tk", PreferencesHelper.getFcmToken());
        map.put("new_password", binding.password.getText().toString());
        // Header entries are added after the three form values, so a header key equal to one of
        // them would replace it; shop_id is put last and so always keeps its stored value.
        map.putAll(getHeaderMapData());
        map.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestChangePassword(map);
    }


    private boolean isValid() {

        // The checks run in field order and && stops at the first failure. For example, an empty
        // current password ends evaluation before any new-password check runs. isMatch is reached
        // only after all three fields pass their empty and length checks.
        return validatorUtil.isNotEmpty(binding.currentPassword, R.string.please_enter_your_current_password)

                && validatorUtil.isMoreThan(binding.currentPassword, 6,
                R.string.current_password_should_be_more_than_6_characters)
                &&
                validatorUtil.isNotEmpty(binding.password, R.string.please_enter_your_new_password) &&

                validatorUtil.isMoreThan(binding.password, 6, R.string.new_password_should_be_more_than_6_characters)

                &&
                validatorUtil.isNotEmpty(binding.retypePassword, R.string.please_enter_your_current_confirm_password) &&

                validatorUtil.isMoreThan(binding.retypePassword, 6,
                        R.string.confirm_current_password_should_be_more_than_6_characters)

                && validatorUtil.isMatch(binding.password, binding.retypePassword, R.string.error_passwords_match);


    }
}
