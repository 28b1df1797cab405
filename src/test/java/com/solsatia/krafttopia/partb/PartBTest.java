package com.solsatia.krafttopia.partb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginClient;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.AppTest;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.local.room.entity.AccountBean;
import com.solsatia.krafttopia.stubserver.Shapes;
import com.solsatia.krafttopia.ui.dialogs.LoginDialog;
import com.solsatia.krafttopia.ui.fragments.guest_menu.GuestMenuFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.menu.MenuFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterIntroFragment;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Helpers that part B's tests share: the guest menu, sheets on top of the screen, sent codes. */
public abstract class PartBTest extends AppTest {

    /** Starts the program and opens the menu tab (the guest menu when nobody is signed in). */
    protected void openMenuTab() {
        launch(HomeFragment.class);
        TabLayout tabs = view(R.id.bottom_navigation);
        touch(tabs.getTabAt(5).view);
    }

    protected GuestMenuFragment openGuestMenu() {
        openMenuTab();
        return waitForScreen(GuestMenuFragment.class);
    }

    /** Opens the sign-up wizard from the guest menu's login sheet. */
    protected RegisterIntroFragment openSignUp() {
        openGuestMenu();
        click(R.id.back_sign_In);
        click(dialog(LoginDialog.class), R.id.tv_sign_up);
        return waitForScreen(RegisterIntroFragment.class);
    }

    /** Signs the user in, starts the program and opens the menu tab (the user's menu). */
    protected MenuFragment openMenu(String userId) {
        signIn(userId);
        openMenuTab();
        return waitForScreen(MenuFragment.class);
    }

    protected static boolean showing(DialogFragment dialog) {
        return dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

    protected void click(Fragment screen, int id) {
        click(screen.requireView().findViewById(id));
    }

    protected void type(Fragment screen, int id, String text) {
        EditText field = screen.requireView().findViewById(id);
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Fragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    protected static boolean shown(Fragment screen, int id) {
        View v = screen.requireView().findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    /** Answers yes on the confirm dialog that shows last. */
    protected void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_yes));
    }

    /** The row views a list shows, once it holds that many items (only the rows on screen are laid out). */
    protected List<View> rows(RecyclerView list, int count) {
        waitUntil(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() <= count && (count == 0 || list.getChildCount() > 0));
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The row at the position, scrolled into view. */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the date on the date picker that shows last and confirms it. */
    protected void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Plays the Facebook login screen the app started: the user logs in there and Facebook hands
     * the app an access token; Firebase then answers with the given account.
     */
    protected void answerFacebookLogin(String uid, String name, String email) throws Exception {
        FirebaseAuth.providerAccount = new FirebaseUser() {
            public String getUid() { return uid; }
            public String getDisplayName() { return name; }
            public String getEmail() { return email; }
        };
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        LoginClient.Request request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken("fb-token-" + uid, FacebookSdk.getApplicationId(), uid,
                Arrays.asList("email", "public_profile"), null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        Intent result = new Intent()
                .putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The code the server last sent to the target ("emails:&lt;id&gt;", "forgot:&lt;user id&gt;", ...), as its user reads it. */
    protected String code(String target) {
        for (JsonObject c : server.store.list("codes")) {
            if (Shapes.str(c, "target").equals(target)) return Shapes.str(c, "code");
        }
        throw new AssertionError("no code sent to " + target);
    }

    /** Lets the clock run, for countdowns and delayed steps. */
    protected void elapse(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The accounts saved on the device (Room refuses the main thread). */
    protected List<AccountBean> savedAccounts() {
        return onIo(() -> RoomModule.instance().accountsDaoDao().loadAccounts());
    }

    /** An account on the server as a sign-up left it: its email (verified or not), and a birth date and gender when given. */
    protected JsonObject newUser(String id, String email, boolean verified, String birthDate, Integer gender) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", "Lina Fawzy");
        user.addProperty("email", email);
        user.addProperty("password", "lina-pass");
        user.addProperty("birth_date", birthDate);
        if (gender != null) user.addProperty("gender", gender);
        server.store.list("users").add(user);
        contact("emails", id + "0", "users:" + id, email, verified, true);
        return user;
    }

    /** Adds an email or mobile record to an owner on the server. */
    protected JsonObject contact(String kind, String id, String owner, String value, boolean verified, boolean main) {
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("owner", owner);
        record.addProperty(kind.equals("emails") ? "email" : "mobile", value);
        if (kind.equals("mobiles")) record.addProperty("country", "1");
        record.addProperty("verified", verified);
        record.addProperty("main", main);
        server.store.list(kind).add(record);
        return record;
    }

    protected static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    protected JsonObject user(String id) {
        return server.store.find("users", id);
    }
}
