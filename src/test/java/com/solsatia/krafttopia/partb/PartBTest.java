package com.solsatia.krafttopia.partb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.AppTest;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.stubserver.Shapes;
import com.solsatia.krafttopia.ui.fragments.guest_menu.GuestMenuFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Helpers that part B's tests share: the guest menu, sheets on top of the screen, sent codes. */
public abstract class PartBTest extends AppTest {

    // TEMP until the manifest declares the Facebook SDK's init provider (requests.md)
    @org.junit.Before
    public void facebookSdk() {
        if (!com.facebook.FacebookSdk.isInitialized()) {
            com.facebook.FacebookSdk.setApplicationId("0");
            com.facebook.FacebookSdk.setClientToken("0");
            com.facebook.FacebookSdk.sdkInitialize(org.robolectric.RuntimeEnvironment.getApplication());
        }
    }

    /** Starts the program and opens the menu tab (the guest menu when nobody is signed in). */
    protected <T extends Fragment> void openMenuTab() {
        launch(HomeFragment.class);
        TabLayout tabs = view(R.id.bottom_navigation);
        touch(tabs.getTabAt(5).view);
    }

    protected GuestMenuFragment openGuestMenu() {
        openMenuTab();
        return waitForScreen(GuestMenuFragment.class);
    }

    /** The sheet or dialog fragment of the given class once it shows. */
    @SuppressWarnings("unchecked")
    protected <T extends DialogFragment> T dialog(Class<T> type) {
        Object[] found = new Object[1];
        waitUntil(type.getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing() && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return (T) found[0];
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
        return ((android.widget.TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    protected static boolean shown(Fragment screen, int id) {
        View v = screen.requireView().findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    /** Answers yes on the confirm dialog that shows last. */
    protected void confirm() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_yes));
    }

    /** The row views of a list, once it has laid them out. */
    protected java.util.List<View> rows(androidx.recyclerview.widget.RecyclerView list, int count) {
        waitUntil(count + " rows", () -> list.getChildCount() == count);
        java.util.List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** Picks the date on the date picker that shows last and confirms it. */
    protected void pickDate(int year, int month, int day) {
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Runs the screen the app started for a result (a stand-in picker or cropper from stubs/libs)
     * and hands its result back to the app.
     */
    protected void runStartedActivity() throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (started == null) throw new AssertionError("no screen was started for a result");
        @SuppressWarnings("unchecked")
        Class<? extends android.app.Activity> type = (Class<? extends android.app.Activity>) Class.forName(started.intent.getComponent().getClassName());
        android.app.Activity other = org.robolectric.Robolectric.buildActivity(type, started.intent).setup().get();
        shadowOf(activity).receiveResult(started.intent, shadowOf(other).getResultCode(), shadowOf(other).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small picture file, as the camera or gallery would hand it over. */
    protected android.net.Uri picture() throws Exception {
        java.io.File file = new java.io.File(activity.getCacheDir(), "picked.jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.rgb(200, 120, 40));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return android.net.Uri.fromFile(file);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(toast()));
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
    protected java.util.List<com.solsatia.krafttopia.data.local.room.entity.AccountBean> savedAccounts() throws Exception {
        java.util.concurrent.FutureTask<java.util.List<com.solsatia.krafttopia.data.local.room.entity.AccountBean>> task =
                new java.util.concurrent.FutureTask<>(() -> com.solsatia.krafttopia.data.local.room.db.RoomModule.instance().accountsDaoDao().loadAccounts());
        new Thread(task).start();
        return task.get();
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
        JsonObject record = new JsonObject();
        record.addProperty("id", id + "0");
        record.addProperty("owner", "users:" + id);
        record.addProperty("email", email);
        record.addProperty("verified", verified);
        record.addProperty("main", true);
        server.store.list("emails").add(record);
        return user;
    }

    protected JsonObject user(String id) {
        return server.store.find("users", id);
    }
}
