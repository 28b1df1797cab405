package com.solsatia.krafttopia.partd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.AppTest;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfileFragment;
import com.solsatia.krafttopia.ui.fragments.user_profile.UserProfileFragment;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Part D's test helpers: start at Home (signed in or not) and open profiles as the app's rows do. A phone-sized screen. */
@Config(qualifiers = "w360dp-h780dp")
public abstract class DTest extends AppTest {

    /** Receivers of screens left by an earlier test stay in the process-wide LocalBroadcastManager; start without them. */
    @org.junit.Before
    public void forgetOldReceivers() {
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance", null);
    }

    /** Starts the program, signed in as the user (null: a guest), and waits for Home. */
    protected void home(String userId) {
        if (userId != null) signIn(userId);
        launch(HomeFragment.class);
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f, android.os.Bundle state) {
                opened.add(f.getClass());
            }
        }, true);
    }

    /** Screens created since the program started (some close again at once, such as viewers whose data isn't there). */
    protected final List<Class<?>> opened = new java.util.ArrayList<>();

    protected void waitOpened(Class<?> screen) {
        waitUntil(screen.getSimpleName() + " opened", () -> opened.contains(screen));
    }

    /** Pushes a screen as its caller does and waits until it shows. */
    protected <T extends BaseFragment> T open(BaseFragment fragment, Class<T> screen) {
        activity.push(fragment);
        return waitForScreen(screen);
    }

    /** Opens a profile through the router, as a shop or user row does, and waits for its name. */
    protected ShopProfileFragment shop(String id, String name) {
        activity.push(new OtherProfileProcessorFragment(id, "shops"));
        ShopProfileFragment shop = waitForScreen(ShopProfileFragment.class);
        waitText(name);
        return shop;
    }

    protected UserProfileFragment user(String id, String name) {
        activity.push(new OtherProfileProcessorFragment(id, "users"));
        UserProfileFragment user = waitForScreen(UserProfileFragment.class);
        waitText(name);
        return user;
    }

    /** Waits until the current screen shows the text. */
    protected void waitText(String text) {
        waitUntil("\"" + text + "\" on " + current().getClass().getSimpleName(), () -> current().getView() != null && texts(current().requireView()).contains(text));
    }

    /** Waits until some text of the current screen holds the part. */
    protected void waitShown(String part) {
        waitUntil("text with \"" + part + "\"", () -> current().getView() != null && String.join("\n", texts(current().requireView())).contains(part));
    }

    protected List<String> shown() {
        return texts(current().requireView());
    }

    /** The dialog shown last (bottom sheets included), once it shows. */
    protected Dialog dialog() {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    protected void clickIn(Dialog dialog, int id) {
        View v = dialog.findViewById(id);
        if (v == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " in the dialog");
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The store's records of a collection whose field has the value. */
    protected long count(String collection, String field, String value) {
        return server.store.list(collection).stream().filter(r -> r.has(field) && value.equals(r.get(field).getAsString())).count();
    }

    protected JsonObject follow(String follower, String target) {
        for (JsonObject f : server.store.list("follows")) {
            if (f.get("follower").getAsString().equals(follower) && f.get("target").getAsString().equals(target)) return f;
        }
        return null;
    }
}
