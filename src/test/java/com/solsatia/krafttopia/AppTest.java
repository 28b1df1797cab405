package com.solsatia.krafttopia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.FacebookSdk;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.stubserver.StubServer;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.base.BaseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: a fresh stand-in API server per test, the app's base-URL setting
 * pointed at it, and helpers that act on MainActivity as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty("api.base.url", server.url());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Robolectric's connected networks carry no type name; the app reads it (WIFI / MOBILE)
        for (NetworkInfo info : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        PreferencesHelper.init(app);
        PreferencesHelper.putLanguage("en");
        // What the manifest's FacebookInitProvider does at a real start (Robolectric creates no providers)
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(app);
        // Receivers of screens left on an earlier test's stack must not hear this test's broadcasts
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    @After
    public void stopServer() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    /** Signs the user in on the server and stores the session as the app does after a login. */
    protected JsonObject signIn(String userId) {
        JsonObject user = server.store.get("users", userId);
        PreferencesHelper.putAuthToken("Token " + server.store.openSession(user));
        PreferencesHelper.putUserId(userId);
        PreferencesHelper.putUserName(user.get("name").getAsString());
        return user;
    }

    /** Launches the program (MainActivity as the launcher starts it) and waits until the given screen shows. */
    protected <T extends BaseFragment> T launch(Class<T> screen) {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), screen);
    }

    protected <T extends BaseFragment> T launch(Intent intent, Class<T> screen) {
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        return waitForScreen(screen);
    }

    /** Runs the main looper, letting network replies arrive, until the condition holds (10 s at most). */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending work settle: idles the main looper for a short while. */
    protected void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends BaseFragment> T waitForScreen(Class<T> screen) {
        waitUntil(screen.getSimpleName(), () -> screen.isInstance(current()) && current().getView() != null);
        return (T) current();
    }

    protected BaseFragment current() {
        return activity.getCurrentFragment();
    }

    /** The view of the current screen with the given id. */
    protected <V extends View> V view(int id) {
        V v = current().requireView().findViewById(id);
        if (v == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " on " + current().getClass().getSimpleName());
        return v;
    }

    protected void click(int id) {
        click(view(id));
    }

    protected void click(View v) {
        assertTrue("not clickable: " + v, v.isShown() || v.isClickable());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger press and release on the view (for controls that act on touch, such as tabs). */
    protected void touch(View v) {
        long now = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void type(int id, String text) {
        EditText field = view(id);
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown under the view, in order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    protected String string(int id, Object... args) {
        Context context = activity;
        return context.getString(id, args);
    }

    /** Saves a PNG of the window to target/screens/&lt;name&gt;.png (Robolectric's native graphics). */
    protected void screenshot(String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
