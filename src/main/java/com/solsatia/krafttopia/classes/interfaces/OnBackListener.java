package com.solsatia.krafttopia.classes.interfaces;

/**
 * Lets a pushed screen hand a result back to the screen that pushed it.
 */
public interface OnBackListener {
    void setResult();
}
