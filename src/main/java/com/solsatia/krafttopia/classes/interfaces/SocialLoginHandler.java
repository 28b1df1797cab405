package com.solsatia.krafttopia.classes.interfaces;

/**
 * Receives the account a social provider ("google" or "facebook") signed in, or its sign-out.
 */
public interface SocialLoginHandler {
    void onSocialMediaLogin(String provider, String id, String name, String email);

    void onSocialMediaLogout();

    void onSuccess();
}
