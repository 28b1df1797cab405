package com.solsatia.krafttopia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.budiyev.android.codescanner.CodeScanner;
import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.features.ImagePickerLauncher;
import com.facebook.FacebookSdk;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.data.local.room.db.AppDatabase;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.stubserver.StubServer;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.wallet_password.WalletPasswordDialog;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Base of the app's tests: a fresh stand-in API server per test, the app's base-URL setting
 * pointed at it, and helpers that act on MainActivity as a user would. Every test starts as a new
 * process of the app would: what an earlier test left in static fields (the app's singletons, the
 * stand-ins' test hooks, Glide, Room) is cleared after each test.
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
        // Replies still on their way belong to this test: let them arrive while its screens are there
        awaitReplies();
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
        forgetStaticState();
    }

    /** Idles the main looper until the app has no request to the server in flight (10 s at most). */
    protected void awaitReplies() {
        OkHttpClient client = appHttpClient();
        long end = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = client != null && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The server's handler of a route, for a test that wraps it in a route of its own. */
    protected StubServer.Handler handler(String method, String path) {
        return ReflectionHelpers.<Map<String, StubServer.Handler>>getField(server, "routes").get(method + " " + path);
    }

    /** Makes the server take a second over each reply to "METHOD /path", so that a step can come while one is in flight. */
    protected void slowReplies(String method, String path) {
        StubServer.Handler handler = handler(method, path);
        server.route(method, path, call -> {
            Thread.sleep(1000);
            return handler.handle(call);
        });
    }

    /** Opens another screen over the current one, lets everything settle, then goes back. */
    protected void leaveAndReturn(BaseFragment other) {
        activity.push(other);
        settle();
        activity.onBackPressed();
    }

    /** The HTTP client of the app's ApiService (RetrofitModule builds one per base URL), or null before the first request. */
    private static OkHttpClient appHttpClient() {
        Object api = ReflectionHelpers.getStaticField(RetrofitModule.class, "apiService");
        if (api == null) return null;
        Retrofit retrofit = ReflectionHelpers.getField(java.lang.reflect.Proxy.getInvocationHandler(api), "this$0");
        return (OkHttpClient) retrofit.callFactory();
    }

    /** Clears the static state that outlives a test in this JVM but not a new start of the app. */
    private static void forgetStaticState() {
        // the app's singletons: the activity, the manager Home hands to sheets, the database
        ReflectionHelpers.setStaticField(MainActivity.class, "instance", null);
        HomeFragment.fm = null;
        AppDatabase database = RoomModule.instance();
        if (database != null) database.close();
        ReflectionHelpers.setStaticField(RoomModule.class, "INSTANCE", null);
        // Glide keeps the first test's application, its caches and threads
        Glide.tearDown();
        // what tests hand the stand-ins in stubs/libs
        FirebaseAuth.providerAccount = null;
        ImagePicker.picks.clear();
        ImagePickerLauncher.getPicks().clear();
        androidx.camera.view.CameraController.setScenePicture(null);
        androidx.camera.view.CameraController.setSceneClip(null);
        CodeScanner.showToCamera(null);
        ReflectionHelpers.<List<?>>getStaticField(CodeScanner.class, "previewing").clear();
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
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, android.os.Bundle state) {
                opened.add(f.getClass());
            }
        }, true);
        return waitForScreen(screen);
    }

    /**
     * Turns the device to landscape. MainActivity doesn't handle the change itself, so the system
     * saves its state, destroys it and creates it again from that state.
     */
    protected void turnDevice() {
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        activity = controller.get();
    }

    /** Screens created since the program started (some close again at once, such as a story viewer whose time is up). */
    protected final List<Class<?>> opened = new ArrayList<>();

    protected void waitOpened(Class<?> screen) {
        waitUntil(screen.getSimpleName() + " opened", () -> opened.contains(screen));
    }

    /**
     * Runs the main looper, letting network replies arrive, until the condition holds (10 s at most).
     * The condition is read under the server's lock, as the server changes its records under it.
     */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (server.store) {
                if (condition.getAsBoolean()) return;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending work settle: idles the main looper for a short while, then until the server's replies are in. */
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
        awaitReplies();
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

    /** The text of the current screen's view with the id. */
    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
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

    /** The first shown view under root whose text is the given one, or null. */
    protected static View find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view that shows the text under the root, or its nearest parent that listens for clicks. */
    protected static View clickable(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no text \"" + text + "\" in " + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && v != root) v = (View) v.getParent();
        return v;
    }

    /** Clicks the shown text: the text's own view or the nearest parent that listens for clicks. */
    protected void clickText(View root, String text) {
        click(clickable(root, text));
    }

    /** Clicks the text once the current screen shows it. */
    protected void clickText(String text) {
        waitText(text);
        clickText(current().requireView(), text);
    }

    /** Waits until the current screen shows the text. */
    protected void waitText(String text) {
        waitUntil("\"" + text + "\" on " + current().getClass().getSimpleName(), () -> current().getView() != null && texts(current().requireView()).contains(text));
    }

    /** Waits until some text of the current screen holds the part. */
    protected void waitShown(String part) {
        waitUntil("text with \"" + part + "\" on " + current().getClass().getSimpleName(), () -> current().getView() != null && String.join("\n", texts(current().requireView())).contains(part));
    }

    /** Every text the current screen shows. */
    protected List<String> shown() {
        return texts(current().requireView());
    }

    /** Every text the list shows (none while the list or a parent of it is hidden). */
    protected List<String> rows(int recycler) {
        View list = view(recycler);
        return list.isShown() ? texts(list) : new ArrayList<>();
    }

    /** The item of the list that shows the text, scrolled into view, once it shows. */
    protected View row(RecyclerView rv, String text) {
        waitUntil("row " + text + " in " + texts(rv), () -> rowWith(rv, text) != null);
        return rowWith(rv, text);
    }

    protected View row(int recycler, String text) {
        return row((RecyclerView) view(recycler), text);
    }

    /** The item of the list that shows the text (scrolled into view when it is off the screen), or null. */
    protected static View rowWith(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        if (rv.getAdapter() != null) {
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                View child = rv.getLayoutManager() == null ? null : rv.getLayoutManager().findViewByPosition(i);
                if (child == null) {
                    rv.scrollToPosition(i);
                    rv.measure(View.MeasureSpec.makeMeasureSpec(Math.max(rv.getWidth(), 1), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(Math.max(rv.getHeight(), 1), View.MeasureSpec.EXACTLY));
                    rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
                    child = rv.getLayoutManager().findViewByPosition(i);
                }
                if (child != null && texts(child).contains(text)) return child;
            }
        }
        return null;
    }

    /** Turns every network of the device on or off, as the system reports it. */
    protected void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }

    /** A pull-to-refresh gesture on the list. */
    protected void pullToRefresh(SwipeRefreshLayout swipe) {
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(swipe, "mListener");
        listener.onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pushes a screen as its caller does and waits until it shows. */
    protected <T extends BaseFragment> T open(BaseFragment fragment, Class<T> screen) {
        activity.push(fragment);
        return waitForScreen(screen);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void waitToast(String text) {
        waitUntil("toast " + text + " (last: " + toast() + ")", () -> text.equals(toast()));
    }

    /** The dialog shown last (bottom sheets included), once it shows. */
    protected Dialog dialog() {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The view of the dialog shown last. */
    protected <V extends View> V dialogView(int id) {
        V v = dialog().findViewById(id);
        if (v == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " in the dialog");
        return v;
    }

    /** The showing dialog fragment of the type, searched in every fragment manager, once it has its view. */
    @SuppressWarnings("unchecked")
    protected <T extends DialogFragment> T dialog(Class<T> type) {
        Object[] found = new Object[1];
        waitUntil(type.getSimpleName(), () -> (found[0] = findDialog(activity.getSupportFragmentManager(), type)) != null);
        return (T) found[0];
    }

    private static DialogFragment findDialog(FragmentManager manager, Class<? extends DialogFragment> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing() && f.getView() != null) {
                return (DialogFragment) f;
            }
            DialogFragment inner = findDialog(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Types the PIN into the wallet's PIN sheet and confirms it. */
    protected void enterPin(WalletPasswordDialog sheet, String pin) {
        TextView pinView = sheet.requireView().findViewById(R.id.pinView);
        pinView.setText(pin);
        click(sheet.requireView().findViewById(R.id.btn_confirm));
    }

    /**
     * Runs the screen the app started for a result (a stand-in picker or cropper from stubs/libs)
     * and hands its result back to the app.
     */
    protected void runStartedActivity() throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (started == null) throw new AssertionError("no screen was started for a result");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.intent.getComponent().getClassName());
        Activity other = Robolectric.buildActivity(type, started.intent).setup().get();
        shadowOf(activity).receiveResult(started.intent, shadowOf(other).getResultCode(), shadowOf(other).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the picker the app started for a result with the item the user picks, and returns the picker's intent. */
    protected Intent answerPicker(Uri picked) {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /** A small picture file, as the camera or gallery would hand it over. */
    protected Uri picture() throws Exception {
        File file = new File(activity.getCacheDir(), "picked.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** Runs the work off the main thread, as the app runs its Room queries, and returns its result. */
    protected static <T> T onIo(Callable<T> work) {
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            return io.submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            io.shutdown();
        }
    }

    /** The server's records of a collection whose field has the value. */
    protected List<JsonObject> records(String collection, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (server.store) {
            for (JsonObject r : server.store.list(collection)) if (r.has(field) && value.equals(r.get(field).getAsString())) found.add(r);
        }
        return found;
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
