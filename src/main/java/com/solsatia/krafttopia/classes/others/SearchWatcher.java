package com.solsatia.krafttopia.classes.others;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the field's whole text to onSearch after every change.
 */
public abstract class SearchWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onSearch(s.toString());
    }

    public abstract void onSearch(String search);
}
