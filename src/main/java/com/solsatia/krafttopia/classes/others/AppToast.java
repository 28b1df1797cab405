package com.solsatia.krafttopia.classes.others;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Shows the app's short messages as system toasts, so the layout inflater MainActivity passes is
 * not needed.
 */
public class AppToast {

    private final Context context;

    public AppToast(Context context, LayoutInflater layoutInflater) {
        this.context = context;
    }

    public void show(@StringRes int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void show(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
