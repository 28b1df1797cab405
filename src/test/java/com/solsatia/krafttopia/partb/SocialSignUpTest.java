package com.solsatia.krafttopia.partb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.stubserver.Shapes;
import com.solsatia.krafttopia.ui.fragments.guest_menu.GuestMenuFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterBirthDateFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterGenderFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterNameFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterProfileImageFragment;

import org.junit.Test;

/** Signing up with a Facebook account, then the birth date and gender it lacks; or cancelling it. */
public class SocialSignUpTest extends PartBTest {

    private JsonObject signUpWithFacebook() throws Exception {
        openSignUp();
        click(R.id.btn_next);
        waitForScreen(RegisterNameFragment.class);
        click(R.id.btn_facebook);
        answerFacebookLogin("fb-500", "Mona Hany", "mona@mail.example");
        waitForScreen(RegisterBirthDateFragment.class);
        JsonObject mona = server.store.list("users").get(server.store.list("users").size() - 1);
        assertEquals("Mona Hany", Shapes.str(mona, "name"));
        assertEquals(mona.get("id").getAsString(), PreferencesHelper.getUserId());
        return mona;
    }

    @Test
    public void signUpWithFacebookThenGiveBirthDateAndGender() throws Exception {
        JsonObject mona = signUpWithFacebook();
        click(R.id.cv_birth_date);
        pickDate(1999, 10, 3);
        click(R.id.btn_4th_next);
        waitForScreen(RegisterGenderFragment.class);
        assertEquals("1999-11-03", Shapes.str(mona, "birth_date"));
        assertTrue(shown(current(), R.id.btn_delete_account));
        click(R.id.rb_female);
        click(R.id.btn_5th_next);
        waitForScreen(RegisterProfileImageFragment.class);
        assertEquals(1, mona.get("gender").getAsInt());
        assertEquals(1, PreferencesHelper.getUserGender());
    }

    @Test
    public void cancelTheFacebookSignUp() throws Exception {
        JsonObject mona = signUpWithFacebook();
        click(R.id.btn_delete_account);
        confirm();
        waitForScreen(GuestMenuFragment.class);
        assertNull(user(mona.get("id").getAsString()));
        assertFalse(PreferencesHelper.isLoggedIn());
        assertTrue(savedAccounts().isEmpty());
    }
}
