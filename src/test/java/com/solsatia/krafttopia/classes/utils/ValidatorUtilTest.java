package com.solsatia.krafttopia.classes.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.solsatia.krafttopia.AppTest;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The form rules: each failing check shows its own message, a passing one shows nothing.
 */
public class ValidatorUtilTest extends AppTest {

    private final ValidatorUtil validator = new ValidatorUtil();

    @Before
    public void startApp() {
        // The messages are shown through MainActivity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ShadowToast.reset();
    }

    private EditText field(String text) {
        EditText field = new EditText(activity);
        field.setText(text);
        return field;
    }

    private void assertShown(int message) {
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    @Test
    public void presenceAndMatch() {
        assertTrue(validator.isNotEmpty(field("Sara"), R.string.please_enter_your_name));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(validator.isNotEmpty(field("   "), R.string.please_enter_your_name));
        assertShown(R.string.please_enter_your_name);
        assertFalse(validator.isNotEmpty("", R.string.please_select_birth_date));
        assertShown(R.string.please_select_birth_date);

        assertTrue(validator.isMatch(field("secret1"), field("secret1"), R.string.error_passwords_match));
        assertFalse(validator.isMatch(field("secret1"), field("secret2"), R.string.error_passwords_match));
        assertShown(R.string.error_passwords_match);
    }

    @Test
    public void lengthLimits() {
        // "More than 6" turns away exactly 6 characters.
        assertFalse(validator.isMoreThan(field("123456"), 6, R.string.password_should_be_more_than_6_characters));
        assertShown(R.string.password_should_be_more_than_6_characters);
        assertTrue(validator.isMoreThan(field("1234567"), 6, R.string.password_should_be_more_than_6_characters));

        assertTrue(validator.isLessThan(field("a".repeat(49)), 50, R.string.your_name_is_very_big));
        assertFalse(validator.isLessThan(field("a".repeat(50)), 50, R.string.your_name_is_very_big));
        assertShown(R.string.your_name_is_very_big);

        assertTrue(validator.isEqualTo(field("29001011234567"), 14, R.string.nationalId_should_be_14_digit));
        assertFalse(validator.isEqualTo(field("2900101123456"), 14, R.string.nationalId_should_be_14_digit));
        assertShown(R.string.nationalId_should_be_14_digit);
    }

    @Test
    public void emailAndNameFormats() {
        assertTrue(validator.isEmail(field("sara@example.com"), R.string.please_add_correct_email));
        assertFalse(validator.isEmail(field("sara@"), R.string.please_add_correct_email));
        assertShown(R.string.please_add_correct_email);

        assertTrue(validator.isValidUserName(field("Sara Ali"), R.string.please_enter_reasonable_name));
        assertTrue(validator.isValidUserName(field("سارة علي"), R.string.please_enter_reasonable_name));
        assertFalse(validator.isValidUserName(field("Sara99"), R.string.please_enter_reasonable_name));
        assertShown(R.string.please_enter_reasonable_name);
    }
}
