package com.solsatia.krafttopia.classes.interfaces;

/**
 * Runs the action that waited for the user to log in.
 */
@FunctionalInterface
public interface OnLoginListener {
    void onLogin();
}
