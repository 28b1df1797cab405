package com.solsatia.krafttopia.partb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.stubserver.Shapes;
import com.solsatia.krafttopia.ui.fragments.guest_menu.GuestMenuFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterBirthDateFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterEmailFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterGenderFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterIntroFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterNameFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterPasswordFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterProfileImageFragment;
import com.solsatia.krafttopia.ui.fragments.shop_suggestions.ShopSuggestionsFragment;
import com.solsatia.krafttopia.ui.fragments.verify_email.VerifyEmailFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The sign-up wizard from the login sheet, the forced verification of the new email, the photo step, the intro's language. */
public class SignUpTest extends PartBTest {

    @Test
    public void signUpWithEmailThenVerifyIt() throws Exception {
        openSignUp();
        click(R.id.btn_next);
        waitForScreen(RegisterNameFragment.class);
        type(R.id.et_name, "Mona Hany");
        click(R.id.btn_2nd_next);
        waitForScreen(RegisterEmailFragment.class);
        type(R.id.et_email, "omar@mail.example");
        click(R.id.btn_next);
        waitToast("This email is already used by another account");
        type(R.id.et_email, "mona@mail.example");
        click(R.id.btn_next);
        waitForScreen(RegisterBirthDateFragment.class);
        click(R.id.cv_birth_date);
        pickDate(1998, 4, 20);
        assertEquals("1998-05-20", text(current(), R.id.tv_birth_date));
        click(R.id.btn_4th_next);
        waitForScreen(RegisterGenderFragment.class);
        click(R.id.btn_5th_next);
        assertEquals(string(R.string.select_gender), toast());
        click(R.id.rb_female);
        click(R.id.btn_5th_next);
        waitForScreen(RegisterPasswordFragment.class);
        type(R.id.et_password, "moon-light");
        click(R.id.btn_create);

        VerifyEmailFragment verify = waitForScreen(VerifyEmailFragment.class);
        JsonObject mona = server.store.list("users").get(server.store.list("users").size() - 1);
        assertEquals("Mona Hany", Shapes.str(mona, "name"));
        assertEquals("1998-05-20", Shapes.str(mona, "birth_date"));
        assertEquals(1, mona.get("gender").getAsInt());
        assertEquals(mona.get("id").getAsString(), PreferencesHelper.getUserId());
        assertTrue(texts(verify.requireView()).contains("mona@mail.example"));
        assertTrue(text(verify, R.id.tv_re_send_in).startsWith(string(R.string.re_send_in, "").trim()));

        JsonObject email = server.store.list("emails").get(server.store.list("emails").size() - 1);
        String target = "emails:" + email.get("id").getAsString();
        type(R.id.et_code, code(target).equals("000000") ? "111111" : "000000");
        click(R.id.btn_next);
        waitToast("The code is not correct");
        assertEquals("", text(verify, R.id.et_code));
        assertFalse(email.get("verified").getAsBoolean());

        type(R.id.et_code, code(target));
        click(R.id.btn_next);
        waitForScreen(RegisterProfileImageFragment.class);
        assertTrue(email.get("verified").getAsBoolean());
    }

    /** The photo step that ends the sign-up (reached as the verification leaves it). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addAProfilePhotoAtTheEndOfSignUp() throws Exception {
        signIn("2");
        launch(HomeFragment.class);
        activity.pushUntil(Arrays.asList(new HomeFragment(), new RegisterProfileImageFragment()));
        RegisterProfileImageFragment screen = waitForScreen(RegisterProfileImageFragment.class);
        assertFalse(shown(screen, R.id.btn_next));
        Shadows.shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ImagePicker.picks.clear();
        ImagePicker.picks.add(picture());
        click(R.id.select_image);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.upLoadPhoto));
        runStartedActivity();
        runStartedActivity();
        assertTrue(shown(screen, R.id.btn_next) && shown(screen, R.id.btn_skip) && shown(screen, R.id.iv_remove));
        click(R.id.btn_next);
        waitForScreen(ShopSuggestionsFragment.class);
        String url = Shapes.str(user("2"), "profile");
        assertTrue(url.contains("/files/"));
        assertEquals(url, PreferencesHelper.getUserImage());
    }

    /** The intro's language link switches the app between Arabic and English and rebuilds the screens. */
    @Test
    public void switchTheLanguageOnTheIntro() {
        RegisterIntroFragment intro = openSignUp();
        assertEquals(string(R.string.arabic), text(intro, R.id.tv_language));
        click(R.id.tv_language);
        waitUntil("rebuilt in Arabic", () -> current() instanceof RegisterIntroFragment && current() != intro && current().getView() != null);
        assertEquals("ar", PreferencesHelper.getLanguage());
        assertEquals(string(R.string.english), text(current(), R.id.tv_language));
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getWindow().getDecorView().getLayoutDirection());
        activity.onBackPressed();
        waitForScreen(GuestMenuFragment.class);
    }
}
