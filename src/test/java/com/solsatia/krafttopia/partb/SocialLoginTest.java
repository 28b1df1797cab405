package com.solsatia.krafttopia.partb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.Constants;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.ui.dialogs.LoginDialog;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** Logging in with a Google account (shown only where Google Play services are) or a Facebook account. */
public class SocialLoginTest extends PartBTest {

    @Test
    public void logInWithGoogle() throws Exception {
        openGuestMenu();
        click(R.id.back_sign_In);
        LoginDialog login = dialog(LoginDialog.class);
        // Robolectric, like a phone without Google Play services, gets no Google card
        assertFalse(shown(login, R.id.card_google));
        login.dismiss();

        // With Play services (as MainActivity finds them on such a phone)
        Constants.isGooglePlayServicesAvailable = true;
        try {
            click(R.id.back_sign_In);
            LoginDialog google = dialog(LoginDialog.class);
            click(google, R.id.card_google);
            ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
            // The Google account picker answers with Sara's Google account (same email as her account here)
            GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g-1001\",\"email\":\"sara@mail.example\",\"displayName\":\"Sara Adel\",\"expirationTime\":4102444800,\"obfuscatedIdentifier\":\"g-1001\",\"grantedScopes\":[]}");
            Intent answer = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
            Shadows.shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, answer);
            // (the rest of the app, e.g. Home's location, has no Play services here)
            Constants.isGooglePlayServicesAvailable = false;
            waitUntil("home as Sara", () -> current() instanceof HomeFragment && !showing(google));
            assertEquals("1", PreferencesHelper.getUserId());
            assertEquals("1", server.store.list("socials").get(0).get("user_id").getAsString());
        } finally {
            Constants.isGooglePlayServicesAvailable = false;
        }
    }

    @Test
    public void logInWithFacebook() throws Exception {
        openGuestMenu();
        click(R.id.back_sign_In);
        LoginDialog login = dialog(LoginDialog.class);
        // A Facebook account whose email no account here uses: the server asks to sign up first
        click(login, R.id.btn_facebook);
        answerFacebookLogin("fb-77", "Mona Hany", "mona@mail.example");
        waitToast("No account uses this facebook account, sign up first");
        assertFalse(PreferencesHelper.isLoggedIn());

        click(login, R.id.btn_facebook);
        answerFacebookLogin("fb-42", "Omar Nabil", "omar@mail.example");
        waitUntil("home as Omar", () -> current() instanceof HomeFragment && !showing(login));
        assertEquals("2", PreferencesHelper.getUserId());
        assertEquals("fb-42", server.store.list("socials").get(0).get("uid").getAsString());
    }
}
