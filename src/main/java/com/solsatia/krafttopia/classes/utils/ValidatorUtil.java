package com.solsatia.krafttopia.classes.utils;

import android.util.Patterns;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.solsatia.krafttopia.ui.activities.MainActivity;

/**
 * Form rules. Each check shows its message when the rule fails and returns whether it held, so
 * callers chain them with && and only the first failure is shown.
 */
public class ValidatorUtil {

    /**
     * A name is words of letters (any alphabet) with single spaces between them.
     */
    private static final String USER_NAME_PATTERN = "\\p{L}+( \\p{L}+)*";

    public boolean isNotEmpty(TextView textView, @StringRes int message) {
        return isNotEmpty(textView.getText().toString(), message);
    }

    /**
     * Blank text counts as empty.
     */
    public boolean isNotEmpty(String text, @StringRes int message) {
        return check(text != null && !text.trim().isEmpty(), message);
    }

    /**
     * The text must be longer than length characters.
     */
    public boolean isMoreThan(TextView textView, int length, @StringRes int message) {
        return check(textView.getText().length() > length, message);
    }

    /**
     * The text must be shorter than length characters.
     */
    public boolean isLessThan(TextView textView, int length, @StringRes int message) {
        return check(textView.getText().length() < length, message);
    }

    /**
     * The text must be exactly length characters long.
     */
    public boolean isEqualTo(TextView textView, int length, @StringRes int message) {
        return check(textView.getText().length() == length, message);
    }

    /**
     * Both fields must hold the same text.
     */
    public boolean isMatch(TextView textView, TextView otherTextView, @StringRes int message) {
        return check(textView.getText().toString().equals(otherTextView.getText().toString()), message);
    }

    public boolean isEmail(TextView textView, @StringRes int message) {
        return check(Patterns.EMAIL_ADDRESS.matcher(textView.getText().toString().trim()).matches(), message);
    }

    public boolean isValidUserName(TextView textView, @StringRes int message) {
        return check(textView.getText().toString().trim().matches(USER_NAME_PATTERN), message);
    }

    private boolean check(boolean valid, @StringRes int message) {
        if (!valid) MainActivity.getInstance().showMessage(message);
        return valid;
    }
}
