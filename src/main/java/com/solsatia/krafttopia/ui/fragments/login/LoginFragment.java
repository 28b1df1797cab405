/*
 * Sign-in screen for email/password and social accounts. Validated form input or a social profile
 * is merged with header data into a request map and sent through LoginPresenter. The presenter's
 * loading flag disables and re-enables the form. The auth response then decides between the
 * needed-data screen, a listener callback followed by a pop, or a return to Home. Google sign-in
 * is wired only when Play Services is available, and the saved-account count is requested only
 * when isShowingAccounts is set.
 */
package com.solsatia.krafttopia.ui.fragments.login;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.interfaces.OnLoginListener;
import com.solsatia.krafttopia.classes.interfaces.SocialLoginHandler;
import com.solsatia.krafttopia.classes.others.Constants;
import com.solsatia.krafttopia.classes.utils.FacebookLoginUtil;
import com.solsatia.krafttopia.classes.utils.GoogleLoginUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentLoginBinding;
import com.solsatia.krafttopia.domain.models.responses.AuthResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.AccountsDialog;
import com.solsatia.krafttopia.ui.fragments.forgot_password.ForgotPasswordFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.needed_data_processor.NeededDataProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterFragment;

import java.util.HashMap;

public class LoginFragment extends BaseFragment implements SocialLoginHandler {

    private FragmentLoginBinding binding;
    private final LoginPresenter presenter = new LoginPresenter();
    private ValidatorUtil validatorUtil;
    private final FacebookLoginUtil facebookLoginUtil = new FacebookLoginUtil();
    private final GoogleLoginUtil googleLoginUtil = new GoogleLoginUtil();
    /**
     * Optional. When it is set, a completed login calls it and pops this fragment instead of
     * returning to HomeFragment.
     */
    private OnLoginListener onLoginListener;
    private AccountsDialog accountsDialog;
    /**
     * Both shorter constructors set this to true, so only the three-argument constructor can skip
     * the saved-account count request.
     */
    private boolean isShowingAccounts;
    public LoginFragment() {
        isShowingAccounts = true;
    }

    public LoginFragment(OnLoginListener onLoginListener) {
        this.onLoginListener = onLoginListener;
        isShowingAccounts = true;
    }

    public LoginFragment(OnLoginListener onLoginListener, boolean isShowingAccounts) {
        this.onLoginListener = onLoginListener;
        this.isShowingAccounts = isShowingAccounts;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onDestroyView nulls the binding, so a recreated view is inflated again and init reruns.
        // That registers the callbacks again and repeats the account-count request.
        if (binding == null) {
            binding = FragmentLoginBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        // Login and account-count results arrive through direct callbacks. The loading flag is
        // real LiveData observed with the view lifecycle, so loading updates stop once the view is
        // destroyed.
        presenter.setLoginResponseMutableLiveData(this::onLoginResponse);
        presenter.setAccountsCountResponseMutableLiveData(this::onAccountsCountResponse);
        presenter.getOnLoadingResponseMutableLiveData().observe(getViewLifecycleOwner(), this::onLoading);
    }

    private void onAccountsCountResponse(Integer accountsCount)
    {
        Log.e("onAccountsCountResponse: ",String.valueOf(accountsCount));
        if(accountsCount > 0)
        {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.clear();
        binding = null;
    }

    private void init() {
        initObserves();
        validatorUtil = new ValidatorUtil();
        setOnClickListeners();
        PreferencesHelper.isArabic();
        clearPreferencesHelper();


        // Without Play Services the Google card is hidden and googleLoginUtil is never
        // initialised, so no Google handler is registered for this screen.
        if(Constants.isGooglePlayServicesAvailable) {
            binding.cardGoogle.setVisibility(View.VISIBLE);
            googleLoginUtil.init(LoginFragment.this, binding.cardGoogle, "login");
            googleLoginUtil.setGoogleLoginHandler(this);
            googleLoginUtil.logout();
        } else {
            binding.cardGoogle.setVisibility(View.GONE);
        }
        facebookLoginUtil.init(this, binding.btnFacebook);
        facebookLoginUtil.setFacebookLoginHandler(this);
        facebookLoginUtil.logout();
        if(isShowingAccounts) {
            presenter.requestAccountCount();
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSocialMediaLogout() {
    }

    @Override
    public void onSocialMediaLogin(String socialMediaType, String id, String name, String email) {

        // getHeaderMapData is merged after these four fields, so any header entry with the same
        // key overwrites the value set here.
        HashMap<String, String> body = new HashMap<>();
        body.put("provider", socialMediaType);
        body.put("name", name);
        body.put("uid", id);
        body.put("email", email);

        body.putAll(getHeaderMapData());
        presenter.requestSocialLogin(body);
    }

    private void setOnClickListeners() {
        binding.tvSignUp.setOnClickListener(v -> pushFragment(new RegisterFragment()));
        binding.forgotPassword.setOnClickListener(v -> pushFragment(new ForgotPasswordFragment()));
        binding.loginBtn.setOnClickListener(this::onLoginClick);
        // Continuing as a guest sends no request and pops straight back to HomeFragment.
        binding.btnContinueAsGuest.setOnClickListener(v->popUntilFragment(HomeFragment.class));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GOOGLE_SIGN_IN is the Google sign-in request code; everything else goes to Facebook
        if (requestCode == GoogleLoginUtil.GOOGLE_SIGN_IN) {
            googleLoginUtil.onActivityResult(data);
        } else {
            facebookLoginUtil.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onLoginResponse(AuthResponse authResponse) {
        // Responses that are neither a success nor a needs-data result go to
        // NetworkUtil.handleError. Both accepted kinds update the profile image before branching.
        if (!NetworkUtil.isSuccess(authResponse) && !NetworkUtil.isNeedData(authResponse)) {
            NetworkUtil.handleError(authResponse);
        } else {
            setProfileImage(authResponse.getData().getInfo().getProfile());
            // Three exits are checked in order: the server asks for more data; a listener was
            // supplied; or neither, which pops back to HomeFragment.
            if (authResponse.getData().isDataNeeded()) {

                // The verification callback and verification value come straight from the response
                // data, and the third argument is passed as false.
                pushFragment(new NeededDataProcessorFragment(
                        authResponse.getData().getVerification_callback(),
                        authResponse.getData().getVerification(),
                        false));
            } else if (onLoginListener != null) {
                onLoginListener.onLogin();
                popFragment();
            } else {
                popUntilFragment(HomeFragment.class);
            }
        }
    }

    /**
     * Called with each loading value. While true, every input and button is disabled, the cards
     * turn grey (#C0C0C0) and the login button is swapped for the loading layout. False restores
     * the normal colours and the button.
     */
    private void onLoading(Boolean isLoading) {

        binding.etEmail.setEnabled(!isLoading);
        binding.cvEmailContainer.setCardBackgroundColor(Color.parseColor(isLoading ? "#C0C0C0" : "#EFEFEF"));

        binding.etPassword.setEnabled(!isLoading);
        binding.cvPasswordContainer.setCardBackgroundColor(Color.parseColor(isLoading ? "#C0C0C0" : "#EFEFEF"));

        binding.cardGoogle.setEnabled(!isLoading);
        binding.cardGoogle.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(isLoading ? "#C0C0C0" : "#DCDADA")));

        binding.btnFacebook.setEnabled(!isLoading);
        binding.btnFacebook.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(!isLoading ? "#DCDADA" : "#C0C0C0")));

        binding.tvSignUp.setEnabled(!isLoading);

        binding.btnContinueAsGuest.setEnabled(!isLoading);

        binding.loginBtn.setVisibility(isLoading?View.GONE:View.VISIBLE);
        binding.llLoading.setVisibility(isLoading?View.VISIBLE:View.GONE);
    }

    private void onLoginClick(View view) {
        // isValid reports its own error message, so an invalid form simply returns without sending
        // anything.
        if (!isValid()) return;
        HashMap<String, String> body = new HashMap<>();
        // The email field is sent under the key "username", and the validation messages allow it
        // to hold either an email or a phone number.
        body.put("username", binding.etEmail.getText().toString());
        body.put("password", binding.etPassword.getText().toString());
        body.putAll(getHeaderMapData());
        presenter.requestLogin(body);
    }

    private boolean isValid() {
        // The checks run in order and && stops at the first failure, so only one message shows at
        // a time. The order is: empty email, email length against 8, empty password, then password
        // length against 6.
        return validatorUtil.isNotEmpty(binding.etEmail, R.string.please_enter_your_email_or_phone_number) &&
                validatorUtil.isMoreThan(binding.etEmail, 8, R.string.email_or_phone_should_be_more_than_eight_characters) &&
                validatorUtil.isNotEmpty(binding.etPassword, R.string.please_enter_your_password) &&
                validatorUtil.isMoreThan(binding.etPassword, 6, R.string.password_should_be_more_than_6_characters);

    }
}
