/*
 * Runs the login flow in a bottom sheet fragment with email or phone and password, plus Google and
 * Facebook sign-in. Requests go through LoginPresenter, whose login, account-count and loading
 * results come back into this class to update the views. A successful or "needs data" response
 * broadcasts the profile image. It then pushes a data-completion screen, or notifies an
 * OnLoginListener, or returns to HomeFragment, closing the sheet in each case. Navigation goes
 * through the MainActivity singleton, and every close is reported to the optional
 * OnDismissListener.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.interfaces.GoogleLoginHandler;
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
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.base.BaseBottomSheetDialogFragment;
import com.solsatia.krafttopia.ui.fragments.forgot_password.ForgotPasswordFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.login.LoginPresenter;
import com.solsatia.krafttopia.ui.fragments.needed_data_processor.NeededDataProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterIntroFragment;

import java.util.HashMap;

public class LoginDialog extends BaseBottomSheetDialogFragment implements SocialLoginHandler, GoogleLoginHandler {
    /**
     * Created once per dialog instance and cleared in onDestroyView.
     */
    private final LoginPresenter presenter = new LoginPresenter();
    private final FacebookLoginUtil facebookLoginUtil = new FacebookLoginUtil();
    private final GoogleLoginUtil googleLoginUtil = new GoogleLoginUtil();
    /**
     * Used by showDialog and handed on to AccountsDialog, so the constructor must get a manager
     * that is still valid when those run.
     */
    private final FragmentManager fragmentManager;
    private FragmentLoginBinding binding;
    private OnSignUpClickListener onSignUpClickListener;
    private OnDismissListener onDismissListener;
    private AccountsDialog accountsDialog;
    private ValidatorUtil validatorUtil;
    /**
     * When false, the account count is never requested. The "choose another account" button then
     * keeps its layout visibility.
     */
    private boolean isShowingAccounts = true;
    /**
     * Null when the first constructor is used. onLoginResponse then falls back to popping back to
     * HomeFragment.
     */
    private OnLoginListener onLoginListener;

    public LoginDialog(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public LoginDialog(OnLoginListener onLoginListener, FragmentManager fragmentManager) {
        this.onLoginListener = onLoginListener;
        this.fragmentManager = fragmentManager;
    }

    public LoginDialog(OnLoginListener onLoginListener, boolean isShowingAccounts, FragmentManager fragmentManager) {
        this.onLoginListener = onLoginListener;
        this.isShowingAccounts = isShowingAccounts;
        this.fragmentManager = fragmentManager;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Header entries are added last with putAll, so any header key named provider, name, uid or
     * email would replace the social value.
     */
    @Override
    public void onSocialMediaLogin(String socialType, String id, String name, String email) {
        HashMap<String, String> map = new HashMap<>();
        map.put("provider", socialType);
        map.put("name", name);
        map.put("uid", id);
        map.put("email", email);
        map.putAll(getHeaderMapData());
        presenter.requestSocialLogin(map);
    }

    @Override
    public void onSuccess() {
        dismiss();

    }

    @Override
    public void onSocialMediaLogout() {

    }

    public void setOnSignUpClickListener(OnSignUpClickListener onSignUpClickListener) {
        this.onSignUpClickListener = onSignUpClickListener;
    }

    /**
     * Calling show while this dialog is already on screen only logs, which stops a second tap from
     * adding the fragment twice.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (getDialog() != null && getDialog().isShowing()) {
            Log.e(TAG, "show: alo");

        } else

            super.show(manager, tag);
    }

    /**
     * Uses the manager given to the constructor and the fixed TAG.
     */
    public void showDialog() {

        show(fragmentManager, TAG);
    }

    public final static String TAG = "LoginDialog";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before init, because every init step reads views from it.
        binding = FragmentLoginBinding.inflate(inflater);
        init();
        return binding.getRoot();
    }

    /**
     * The login and account-count results are passed to the presenter as method references. The
     * loading state is observed through LiveData tied to the view lifecycle, so those updates stop
     * once the view is destroyed.
     */
    private void initObserves() {
        presenter.setLoginResponseMutableLiveData(this::onLoginResponse);
        presenter.setAccountsCountResponseMutableLiveData(this::onAccountsCountResponse);
        presenter.getOnLoadingResponseMutableLiveData().observe(getViewLifecycleOwner(), this::onLoading);
    }

    /**
     * Any positive count shows the button. For example, 0 hides it and 2 shows it.
     */
    private void onAccountsCountResponse(Integer accountsCount) {
        Log.e("onAccountsCountResponse: ", String.valueOf(accountsCount));
        if (accountsCount > 0) {
            binding.btnChooseAnotherAccount.setVisibility(View.VISIBLE);
        } else {
            binding.btnChooseAnotherAccount.setVisibility(View.GONE);
        }
    }

    private void setLogo() {
        // Only the exact value "ar" gets the Arabic logo. Every other language uses the default
        // logo.
        if (PreferencesHelper.getLanguage().equals("ar")) {
            binding.imageView.setImageResource(R.drawable.arabic_logo_krafttopia);
        } else {
            binding.imageView.setImageResource(R.drawable.logo_1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.clear();
        // The binding is dropped so the fragment does not keep the destroyed view tree.
        binding = null;
    }

    private void init() {
        // Observers are registered first, so the account-count request at the end of this method
        // has its result handler in place.
        initObserves();
        setLogo();
        validatorUtil = new ValidatorUtil();
        setOnClickListeners();
        MainActivity.getInstance().clearPreferencesHelper();

        // Google sign-in is wired only when Play services were found. Otherwise the Google card
        // and the "or sign in with" row are hidden together.
        if (Constants.isGooglePlayServicesAvailable) {
            binding.cardGoogle.setVisibility(View.VISIBLE);
            binding.llOrSignInWith.setVisibility(View.VISIBLE);
            googleLoginUtil.init(this, binding.cardGoogle, "login");
            googleLoginUtil.setGoogleLoginHandler(this);
            googleLoginUtil.setGoogleLoginHandler1(this);
            // Each time the view is created, a logout call is made on each provider before the
            // user picks one.
            googleLoginUtil.logout();
        } else {
            binding.cardGoogle.setVisibility(View.GONE);
            binding.llOrSignInWith.setVisibility(View.GONE);
        }

        facebookLoginUtil.init(this, binding.btnFacebook);
        facebookLoginUtil.setFacebookLoginHandler(this);
        facebookLoginUtil.logout();
        if (isShowingAccounts)
            presenter.requestAccountCount();
    }

    private void setOnClickListeners() {
        // The listener is notified first. If the register intro screen is already current, the
        // sheet just closes. Otherwise RegisterFragment is pushed before closing.
        binding.tvSignUp.setOnClickListener(view -> {
            if (onSignUpClickListener != null)
                onSignUpClickListener.onSignUpClick();
            Log.e(TAG, "setOnClickListenersSignUp: " + MainActivity.getInstance().getCurrentFragment());
            if (MainActivity.getInstance().getCurrentFragment() instanceof RegisterIntroFragment)
                dismiss();
            else {
                MainActivity.getInstance().push(new RegisterFragment());
                dismiss();
            }
        });
        // The reset screen is pushed before the listener is told and the sheet closes.
        binding.forgotPassword.setOnClickListener(view -> {
            pushFragment(new ForgotPasswordFragment());
            if (onSignUpClickListener != null)
                onSignUpClickListener.onForgotPasswordClick();


            dismiss();
        });
        binding.loginBtn.setOnClickListener(this::onLoginClick);
        binding.btnContinueAsGuest.setOnClickListener(view -> {
            // Guest mode drops back to HomeFragment instead of pushing a new screen.
            MainActivity.getInstance().popUntil(HomeFragment.class);
            dismiss();
        });
        binding.btnChooseAnotherAccount.setOnClickListener(view -> {
            // The new AccountsDialog gets the same login listener and manager, so a login there
            // ends the same way as one here. This sheet closes right after.
            accountsDialog = new AccountsDialog(this.onLoginListener, fragmentManager);
            accountsDialog.showDialog();
            dismiss();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // GOOGLE_SIGN_IN goes to Google; every other result is handed to Facebook, which
        // receives the full code and result.
        if (requestCode == GoogleLoginUtil.GOOGLE_SIGN_IN) {
            googleLoginUtil.onActivityResult(data);
        } else {
            facebookLoginUtil.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * A "needs data" status is handled like success, because the account exists but the profile is
     * incomplete. Any other status goes to NetworkUtil.handleError and the sheet stays open for
     * another try.
     */
    public void onLoginResponse(AuthResponse response) {
        Log.e("onLoginResponse: ", "" + response.getStatusCode());
        if (NetworkUtil.isSuccess(response) || NetworkUtil.isNeedData(response)) {
            setProfileImage(response.getData().getInfo().getProfile());
            if (response.getData().isDataNeeded()) {
                // Passes the response's verification callback and verification values to the
                // data-completion screen.
                pushFragment(new NeededDataProcessorFragment(response.getData().getVerification_callback(), response.getData().getVerification(), false));
                dismiss();
            } else {
                // A caller-supplied listener takes over navigation. Without one, the back stack is
                // popped to HomeFragment.
                if (onLoginListener != null) {
                    onLoginListener.onLogin();
                    dismiss();
                } else {
                    MainActivity.getInstance().popUntil(HomeFragment.class);
                    dismiss();
                }

            }
        } else {
            NetworkUtil.handleError(response);
        }
    }

    @Override
    public void setProfileImage(String image) {
        // Sent as an app-local broadcast with the action "GlobalChanges", so only receivers
        // registered in this app see the new image.
        Intent intent = new Intent("GlobalChanges");
        intent.putExtra("profile_image", image);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * While loading is true, every input and social button is disabled and greyed, and the login
     * button is swapped for the loading row. When it is false, all of this is reversed.
     */
    private void onLoading(Boolean isLoading) {
        binding.etEmail.setEnabled(!isLoading);
        binding.cvEmailContainer.setCardBackgroundColor(Color.parseColor(isLoading ? "#C0C0C0" : "#EFEFEF"));
        binding.etPassword.setEnabled(!isLoading);
        binding.cvPasswordContainer.setCardBackgroundColor(Color.parseColor(isLoading ? "#C0C0C0" : "#EFEFEF"));
        binding.cardGoogle.setEnabled(!isLoading);
        binding.cardGoogle.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(isLoading ? "#C0C0C0" : "#DCDADA")));
        binding.btnFacebook.setEnabled(!isLoading);
        // The condition is written the other way round, but it gives the same two colours as the
        // Google card above.
        binding.btnFacebook.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(!isLoading ? "#DCDADA" : "#C0C0C0")));
        binding.tvSignUp.setEnabled(!isLoading);
        binding.btnContinueAsGuest.setEnabled(!isLoading);
        binding.loginBtn.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        binding.llLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Nothing is sent if validation fails. The "username" key carries whatever was typed, either
     * an email or a phone number.
     */
    private void onLoginClick(View v) {
        if (!isValid()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("username", binding.etEmail.getText().toString());
        map.put("password", binding.etPassword.getText().toString());
        map.putAll(getHeaderMapData());
        presenter.requestLogin(map);

    }

    private boolean isValid() {
        // The checks are joined by short-circuit &&, so only the first failing check runs and
        // shows its message. The order is: email empty, email length, password empty, password
        // length.
        return validatorUtil.isNotEmpty(binding.etEmail, R.string.please_enter_your_email_or_phone_number)
                && validatorUtil.isMoreThan(binding.etEmail, 8, R.string.email_or_phone_should_be_more_than_eight_characters)
                && validatorUtil.isNotEmpty(binding.etPassword, R.string.please_enter_your_password)
                && validatorUtil.isMoreThan(binding.etPassword, 6, R.string.password_should_be_more_than_6_characters);
    }


    /**
     * Google completion only closes the sheet. The session result arrives through onSuccess or
     * onSocialMediaLogin.
     */
    @Override
    public void onGoogleLogin() {
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public interface OnSignUpClickListener {
        void onSignUpClick();

        void onForgotPasswordClick();
    }

    public interface OnDismissListener {
        void onDismiss();
    }

}
