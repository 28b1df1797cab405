/*
 * OkHttp interceptor that copies each outgoing request and appends shared headers read from
 * PreferencesHelper before passing it on. These are the auth token when logged in, plus the FCM
 * token, platform, app version, language, currency and a close-connection hint.
 */
package com.solsatia.krafttopia.data.remote.interceptors;

import androidx.annotation.NonNull;

import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadersInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {

        Request.Builder request = chain.request().newBuilder();

        // Calls made while not logged in carry no Authorization header, and the token is sent as
        // stored, with no scheme prefix.
        if (isLoggedIn()) {
            String auth = getAuthToken();
            request.addHeader("Authorization", auth);
        }

        request.addHeader("tk", PreferencesHelper.getFcmToken());
        request.addHeader("ty", "android");
        request.addHeader("vc", "1.4.19");
        request.addHeader("ln", PreferencesHelper.getLanguage());
        request.addHeader("type", "mobile");
        request.addHeader("cr", PreferencesHelper.getCurrency());
        // addHeader appends rather than replaces, so a header already on the request ends up with
        // a second value.
        request.addHeader("Connection", "close");

        return chain.proceed(request.build());
    }

    public boolean isLoggedIn() {
        return PreferencesHelper.isLoggedIn();
    }

    public String getAuthToken() {
        String auth = PreferencesHelper.getAuthToken();
        if (auth.equals("")) {
            return "";
        } else {
            return auth;
        }
    }
}
