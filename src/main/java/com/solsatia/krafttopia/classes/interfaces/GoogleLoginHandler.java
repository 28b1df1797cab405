package com.solsatia.krafttopia.classes.interfaces;

/**
 * Told when the Google sign-in flow has finished on its side.
 */
public interface GoogleLoginHandler {
    void onGoogleLogin();
}
