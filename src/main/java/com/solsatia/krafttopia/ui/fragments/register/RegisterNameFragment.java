/*
 * First data step of registration and the entry point for social sign-up. A valid name is stored
 * in a RegisterRequest that is handed to the email step, and later steps keep filling that same
 * object. The Google button (shown only when Play services are available) and the Facebook button
 * are bound to login helpers. Their results come in through onActivityResult, and the helpers call
 * onSocialMediaLogin, which sends a sign-up request. The presenter's answer sends a new user to
 * the birth date step and an existing user back home.
 */
package com.solsatia.krafttopia.ui.fragments.register;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.interfaces.GoogleLoginHandler;
import com.solsatia.krafttopia.classes.interfaces.SocialLoginHandler;
import com.solsatia.krafttopia.classes.others.Constants;
import com.solsatia.krafttopia.classes.utils.FacebookLoginUtil;
import com.solsatia.krafttopia.classes.utils.GoogleLoginUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.databinding.FragmentRegisterNameBinding;
import com.solsatia.krafttopia.domain.models.requests.RegisterRequest;
import com.solsatia.krafttopia.domain.models.responses.AuthResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;

import java.util.HashMap;

public class RegisterNameFragment extends BaseFragment implements SocialLoginHandler, GoogleLoginHandler {

    private final RegisterPresenter presenter = new RegisterPresenter();
    private final FacebookLoginUtil facebookLoginUtil = new FacebookLoginUtil();
    private final GoogleLoginUtil googleLoginUtil = new GoogleLoginUtil();
    private FragmentRegisterNameBinding binding;
    private ValidatorUtil validatorUtil;
    /**
     * Created with the fragment, so a name stored here survives while this fragment instance lives
     * and is shown again by init.
     */
    RegisterRequest request = new RegisterRequest();

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentRegisterNameBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setSocialSignUpResponseMutableLiveData(this::onSocialRegisterResponse);

    }

    /**
     * Success and needs-data both proceed. The profile image is stored first, then the isNew flag
     * picks the route, opening the birth date step in social mode for a new user.
     */
    public void onSocialRegisterResponse(AuthResponse authResponse) {
        if (NetworkUtil.isSuccess(authResponse) || NetworkUtil.isNeedData(authResponse)) {
            setProfileImage(authResponse.getData().getInfo().getProfile());
            Log.e("onSocialRegisterResponse: ", "" + authResponse.getData().isNew());
            if (authResponse.getData().isNew()) {
                pushFragment(new RegisterBirthDateFragment(true));

            } else {
                popUntilFragment(HomeFragment.class);
            }

        } else {
            NetworkUtil.handleError(authResponse);
        }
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
        if (Constants.isGooglePlayServicesAvailable) {
            binding.btnGoogle.setVisibility(View.VISIBLE);
            // The Google helper receives this fragment twice, both as a login handler and as a
            // second handler.
            googleLoginUtil.init(this, binding.btnGoogle, "register");
            googleLoginUtil.setGoogleLoginHandler(this);
            googleLoginUtil.setGoogleLoginHandler1(this);
            googleLoginUtil.logout();
        } else {
            binding.btnGoogle.setVisibility(View.GONE);
        }

        // Facebook is set up whether or not Play services are available.
        facebookLoginUtil.init(this, binding.btnFacebook);
        facebookLoginUtil.setFacebookLoginHandler(this);
        facebookLoginUtil.logout();
        if (request.getName() != null && !request.getName().isEmpty()) {
            binding.etName.setText(request.getName());
        }
    }

    private void setOnClickListeners() {
        binding.ivLogo.setOnClickListener(view -> openLink("https://erp.vendor.example/"));

        // The name is copied into the request only after validation passes, so an invalid entry
        // never reaches the email step.
        binding.btn2ndNext.setOnClickListener(view -> {
            if (isValid()) {
                request.setName(binding.etName.getText().toString());
                pushFragment(new RegisterEmailFragment(request));
            }
        });
    }

    /**
     * The checks short-circuit in order, so only the first failing rule shows its message.
     */
    private boolean isValid() {
        return (validatorUtil.isNotEmpty(binding.etName, R.string.please_enter_your_name)
                && validatorUtil.isMoreThan(binding.etName, 2, R.string.name_should_be_more_than_two_characters)
                && validatorUtil.isValidUserName(binding.etName, R.string.please_enter_reasonable_name));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GOOGLE_SIGN_IN is the Google sign-in request code; anything else goes to Facebook
        if (requestCode == GoogleLoginUtil.GOOGLE_SIGN_IN) {
            googleLoginUtil.onActivityResult(data);
        } else {
            facebookLoginUtil.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSocialMediaLogin(String type, String id, String name, String email) {
        HashMap<String, String> map = new HashMap<>();
        map.put("provider", type);
        map.put("name", name);
        map.put("uid", id);
        map.put("email", email);
        map.putAll(getHeaderMapData());
        presenter.requestSocialSignUp(map);

    }

    @Override
    public void onSocialMediaLogout() {

    }

    @Override
    public void onGoogleLogin() {

    }

    @Override
    public void onSuccess() {

    }
}
