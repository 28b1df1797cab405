/*
 * Drives Facebook login from a button and turns the result into a Firebase sign-in. init binds the
 * click; the click clears any Facebook session, starts login for email and public profile, and
 * registers a callback on the shared CallbackManager. The host must forward its onActivityResult
 * here so that manager can deliver the login result. On success the access token is exchanged for
 * a Firebase credential, and a successful sign-in calls execute, which reports the Firebase user
 * to the handler. Errors and cancellations go to MainActivity.showMessage.
 */
package com.solsatia.krafttopia.classes.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.interfaces.SocialLoginHandler;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Arrays;
import java.util.concurrent.Executor;

/**
 * Implements Executor. execute never runs the command it receives; it reports the current Firebase
 * user to the handler instead, and is called once the sign-in task succeeds.
 */
public class FacebookLoginUtil implements Executor {


    /**
     * Receives the provider name facebook with the Firebase user's uid, display name and email; it
     * may stay null, in which case a login is reported to no one.
     */
    private SocialLoginHandler mFacebookLoginHandler;
    FirebaseAuth mAuth;
    CallbackManager mCallbackManager;
    Activity mActivity;
    Fragment mFragment;

    public FacebookLoginUtil() {
        mAuth = FirebaseAuth.getInstance();
        mCallbackManager = CallbackManager.Factory.create();
    }

    /**
     * Must run before the button is clicked, since the click handler and the failure messages use
     * mFragment and mActivity.
     */
    public void init(Fragment fragment, MaterialButton facebookLoginButton) {
        this.mActivity = fragment.getActivity();
        this.mFragment = fragment;
        facebookLoginButton.setOnClickListener(this::onLoginWithFacebookClick);
    }

    private void onLoginWithFacebookClick(View view) {
        // Clears any current Facebook login before requesting a new one.
        logout();
        LoginManager.getInstance().logInWithReadPermissions(mFragment, mCallbackManager, Arrays.asList("email", "public_profile"));
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                handleFacebookAccessToken(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                MainActivity.getInstance().showMessage(R.string.login_by_facebook_was_canceled);
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
                MainActivity.getInstance().showMessage(mActivity.getString(R.string.an_error_happened_when_trying_to_login_by_facebook) + ": " + error.getMessage());
            }
        });
    }

    private void handleFacebookAccessToken(AccessToken token) {


        // Exchanges the Facebook access token string for a Firebase credential; the Firebase
        // account, not the Facebook one, is what gets reported.
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(task -> {
                    // Failure and cancellation are reported by the listeners below.
                    if (task.isSuccessful()) {
                        execute(null);
                    }
                })
                .addOnFailureListener(mActivity, e -> {
                    MainActivity.getInstance().showMessage(mActivity.getString(R.string.facebook_authentication_failed) + ": " + e.getMessage());
                })
                .addOnCanceledListener(mActivity, () -> {
                    MainActivity.getInstance().showMessage(R.string.facebook_authentication_was_canceled);
                });
    }

    /**
     * Runs when the sign-in task completes successfully. A null user or any other exception is logged and
     * swallowed, and nothing is reported when no handler is set.
     */
    @Override
    public void execute(Runnable command) {
        try {
            FirebaseUser user = mAuth.getCurrentUser();
            if (mFacebookLoginHandler != null)
                mFacebookLoginHandler.onSocialMediaLogin("facebook", user.getUid(), user.getDisplayName(), user.getEmail());
        } catch (Exception ex) {
            Log.d("crash", "execute: " + ex);
        }
    }

    public void setFacebookLoginHandler(SocialLoginHandler clickHandler) {
        this.mFacebookLoginHandler = clickHandler;
    }

    /**
     * Must be called from the host's onActivityResult; without it the CallbackManager never
     * delivers results to the callback registered on click.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void logout() {
        LoginManager.getInstance().logOut();
    }
}
