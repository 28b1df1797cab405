/*
 * Runs Google Sign-In from a view and reports the account to a SocialLoginHandler. init builds a
 * client that requests email and binds the click. The click disables the view, signs out, and
 * launches the sign-in intent from the fragment. The host fragment must pass the matching result
 * to onActivityResult, which reports the account id, name and email and re-enables the login view
 * chosen by type.
 */
package com.solsatia.krafttopia.classes.utils;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.interfaces.GoogleLoginHandler;
import com.solsatia.krafttopia.classes.interfaces.SocialLoginHandler;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

public class GoogleLoginUtil {
    /**
     * Request code the host fragment should match before forwarding a result to onActivityResult.
     */
    public static final int GOOGLE_SIGN_IN = 2210;


    private SocialLoginHandler mGoogleLoginHandler;
    private GoogleLoginHandler mGoogleLoginHandler1;
    GoogleSignInClient mGoogleSignInClient;
    Fragment fragment;
    private String type;


    public GoogleLoginUtil() {


    }

    public void init(Fragment fragment, View googleLoginCard, String type) {
        this.fragment = fragment;
        this.type = type;
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(fragment.getActivity(), gso);
        googleLoginCard.setOnClickListener(this::onLoginWithGoogleClick);

    }

    private void onLoginWithGoogleClick(View view) {
        // The view stays disabled until onActivityResult runs, which blocks repeat launches while
        // the sign-in screen is open.
        view.setEnabled(false);
        logout();
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        fragment.startActivityForResult(signInIntent, GOOGLE_SIGN_IN);
    }

    /**
     * Does not check the request code itself. A type of login re-enables card_google and any other
     * type re-enables btn_google, on success and on ApiException alike, so the chosen id must
     * exist in the fragment's view.
     */
    public void onActivityResult(Intent data) {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        // The Task returned from this call is always completed, no need to attach
        // a listener.
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, which takes the
            // error branch.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            if (mGoogleLoginHandler != null)
                mGoogleLoginHandler.onSocialMediaLogin("google", account.getId(), account.getDisplayName(), account.getEmail());

            if (Objects.equals(type, "login")) {
                fragment.requireView().findViewById(R.id.card_google).setEnabled(true);
            } else {
                fragment.requireView().findViewById(R.id.btn_google).setEnabled(true);
            }
        } catch (ApiException e) {
            MainActivity.getInstance().showMessage(fragment.getString(R.string.an_error_happened_when_trying_to_login_by_google));
            if (Objects.equals(type, "login")) {
                fragment.requireView().findViewById(R.id.card_google).setEnabled(true);
            } else {
                fragment.requireView().findViewById(R.id.btn_google).setEnabled(true);
            }
        }
    }

    public void logout() {
        // Sign-out is asynchronous; the handler's onSocialMediaLogout fires on completion,
        // including for the sign-out done before each login.
        mGoogleSignInClient.signOut().addOnCompleteListener(task -> {
            if (mGoogleLoginHandler != null)
                mGoogleLoginHandler.onSocialMediaLogout();
        });
    }

    public void setGoogleLoginHandler(SocialLoginHandler clickHandler) {
        this.mGoogleLoginHandler = clickHandler;
    }

    public void setGoogleLoginHandler1(GoogleLoginHandler clickHandler) {
        this.mGoogleLoginHandler1 = clickHandler;
    }
}
