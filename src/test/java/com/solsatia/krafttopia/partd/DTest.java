package com.solsatia.krafttopia.partd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.solsatia.krafttopia.R;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.AppTest;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfileFragment;
import com.solsatia.krafttopia.ui.fragments.user_profile.UserProfileFragment;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Supplier;

/** Part D's test helpers: start at Home (signed in or not) and open profiles as the app's rows do. A phone-sized screen. */
@Config(qualifiers = "w360dp-h780dp")
public abstract class DTest extends AppTest {

    /** Starts the program, signed in as the user (null: a guest), and waits for Home. */
    protected void home(String userId) {
        if (userId != null) signIn(userId);
        launch(HomeFragment.class);
    }

    /** Opens the menu from Home's bottom tab 5, as a signed-in user does. */
    protected void menu() {
        if (current() instanceof HomeFragment) touch(((TabLayout) view(R.id.bottom_navigation)).getTabAt(5).view);
        else activity.push(new com.solsatia.krafttopia.ui.fragments.menu.MenuFragment());
        waitForScreen(com.solsatia.krafttopia.ui.fragments.menu.MenuFragment.class);
    }

    /** Opens a profile through the router, as a shop or user row does, and waits for its name. */
    protected ShopProfileFragment shop(String id, String name) {
        ShopProfileFragment shop = open(new OtherProfileProcessorFragment(id, "shops"), ShopProfileFragment.class);
        waitText(name);
        return shop;
    }

    protected UserProfileFragment user(String id, String name) {
        UserProfileFragment user = open(new OtherProfileProcessorFragment(id, "users"), UserProfileFragment.class);
        waitText(name);
        return user;
    }

    /** The signed-in user's own profile, opened from the menu's avatar. */
    protected UserProfileFragment ownProfile(String userId, String name) {
        home(userId);
        menu();
        click(R.id.iv_image);
        UserProfileFragment profile = waitForScreen(UserProfileFragment.class);
        waitText(name);
        return profile;
    }

    /** Selects the tab of the current screen's tab_layout with the title. */
    protected void tab(String title) {
        TabLayout tabs = view(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                touch(tabs.getTabAt(i).view);
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    protected List<String> tabs() {
        TabLayout tabs = view(R.id.tab_layout);
        List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }

    /** The list with the id on the page of a pager that is on screen (pages beside it hold lists with the same id). */
    protected RecyclerView onPage(int id) {
        List<View> found = new java.util.ArrayList<>();
        collectById(current().requireView(), id, found);
        for (View v : found) if (v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) return (RecyclerView) v;
        throw new AssertionError("no list " + activity.getResources().getResourceEntryName(id) + " on screen");
    }

    private static void collectById(View v, int id, List<View> found) {
        if (v.getId() == id) found.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectById(((android.view.ViewGroup) v).getChildAt(i), id, found);
        }
    }

    /** The dialog shown last once it holds the view (a loading dialog may show first). */
    protected Dialog dialog(int id) {
        waitUntil("a dialog with " + activity.getResources().getResourceEntryName(id), () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    protected void clickIn(Dialog dialog, int id) {
        View v = dialog.findViewById(id);
        if (v == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " in the dialog");
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the button with no connection, once the screen has settled, so that no request of its
     * own meets the lost connection.
     */
    protected void tapWithNoConnection(Supplier<View> button) {
        settle();
        setOnline(false);
        click(button.get());
    }

    /** The connection comes back and the no-connection dialog's retry is pressed. */
    protected void retryOnline() {
        setOnline(true);
        clickIn(dialog(R.id.btn_retry), R.id.btn_retry);
    }

    /** How many of the server's records of a collection have the value in the field. */
    protected long count(String collection, String field, String value) {
        return records(collection, field, value).size();
    }

    protected JsonObject follow(String follower, String target) {
        for (JsonObject f : server.store.list("follows")) {
            if (f.get("follower").getAsString().equals(follower) && f.get("target").getAsString().equals(target)) return f;
        }
        return null;
    }
}
