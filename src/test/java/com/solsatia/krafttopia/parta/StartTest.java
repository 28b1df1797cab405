package com.solsatia.krafttopia.parta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.local.room.entity.AccountBean;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.event.EventDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.force_update.ForceUpdateFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.needed_data_processor.NeededDataProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.order_details.OrderDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.post_details.PostDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterBirthDateFragment;
import com.solsatia.krafttopia.ui.fragments.single_story.SingleStoryFragment;
import com.solsatia.krafttopia.ui.fragments.splash.SplashFragment;
import com.solsatia.krafttopia.ui.fragments.transaction_details.TransactionDetailsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** The start, lost connection, outcomes the server forces, and the ways in from outside: a notification and a web link. */
public class StartTest extends PartATest {

    @Test
    public void guestStartLandsOnHomeFilledFromTheServer() {
        home();
        assertTrue(texts(section("Categories")).containsAll(List.of("Pottery", "Textiles", "Jewelry")));
        assertTrue(texts(section("New arrivals")).contains("Clay mug"));
        assertEquals(1, stack().size());
        assertFalse(PreferencesHelper.isLoggedIn());
    }

    @Test
    public void storedSessionIsResumedFromTheServer() {
        signIn("1");
        RoomModule.init(RuntimeEnvironment.getApplication());
        onIo(() -> RoomModule.instance().accountsDaoDao().insertAccount(AccountBean.builder().id("1").name("old name").build()));
        server.store.get("users", "1").addProperty("name", "Sara A.");
        HomeFragment home = launch(HomeFragment.class);
        waitUntil("resumed session", () -> PreferencesHelper.getUserName().equals("Sara A."));
        waitUntil("saved account", () -> onIo(() -> RoomModule.instance().accountsDaoDao().loadAccounts().get(0).getName()).equals("Sara A."));
        assertTrue(PreferencesHelper.isLoggedIn());
        assertEquals(List.of(home), stack());
    }

    @Test
    public void sessionTheServerRefusesLogsOutToGuestHome() {
        PreferencesHelper.putAuthToken("Token ended-session");
        PreferencesHelper.putUserName("Sara Adel");
        launch(HomeFragment.class);
        waitUntil("logged out", () -> !PreferencesHelper.isLoggedIn());
        assertEquals("Your session has ended, please log in again", toast());
        assertEquals("", PreferencesHelper.getUserName());
        assertTrue(current() instanceof HomeFragment);
    }

    @Test
    public void noConnectionDialogRetriesOnceTheNetworkIsBack() {
        setOnline(false);
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        activity = controller.get();
        Dialog offline = dialog();
        assertTrue(offline.isShowing());
        assertTrue(texts(offline.getWindow().getDecorView()).contains(string(R.string.no_internet_connection)));
        click(offline.findViewById(R.id.btn_retry));
        assertTrue("retry while offline keeps the dialog", offline.isShowing());
        setOnline(true);
        // the system reports the network back; the dialog retries by itself half a second later
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) callback.onAvailable(ShadowNetwork.newInstance(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(offline.isShowing());
        home();
        assertTrue(texts(section("New arrivals")).contains("Clay mug"));
    }

    @Test
    public void serverForcesNeededDataUpdateAndLogout() {
        signIn("1");
        home();
        JsonElement birthDate = server.store.get("users", "1").remove("birth_date");
        pullToRefresh(view(R.id.swipeRefreshLayout));
        waitUntil("needed data", () -> !(current() instanceof HomeFragment));
        assertTrue(current().getClass().getName(), current() instanceof NeededDataProcessorFragment || current() instanceof RegisterBirthDateFragment);
        server.store.get("users", "1").add("birth_date", birthDate);

        controller.pause().stop().destroy();
        home();
        server.store.get("app_settings", "android").addProperty("min_version", "9.0.0");
        pullToRefresh(view(R.id.swipeRefreshLayout));
        waitForScreen(ForceUpdateFragment.class);
        server.store.get("app_settings", "android").addProperty("min_version", "1.0.0");

        controller.pause().stop().destroy();
        home();
        server.store.closeSessionsOf("1", null);
        pullToRefresh(view(R.id.swipeRefreshLayout));
        waitUntil("logged out", () -> activity.isFinishing());
        assertFalse(PreferencesHelper.isLoggedIn());
        assertTrue(restarted());
    }

    @Test
    public void notificationOpensItsTargetAlone() {
        BaseFragment target = openNotification("object_type", "post", "object_id", "51", "comment_id", "7");
        assertEquals("51", ReflectionHelpers.getField(target, "postId"));
        assertEquals("7", ReflectionHelpers.getField(target, "commentId"));
        assertEquals(1, stack().size());
        assertTrue(openNotification("object_type", "post_comment", "post_id", "52") instanceof PostDetailsFragment);
        assertEquals("53", ReflectionHelpers.getField(openNotification("object_type", "post_share", "post_share", "53"), "postId"));
        assertEquals("61", ReflectionHelpers.getField(openNotification("object_type", "story_comment", "story_id", "61", "comment_id", "8"), "storyId"));
        assertTrue(current() instanceof SingleStoryFragment);
        assertEquals("31", ReflectionHelpers.getField(openNotification("object_type", "product", "object_id", "31"), "productId"));
        assertTrue(current() instanceof ProductDetailsFragment);
        assertEquals("71", ReflectionHelpers.getField(openNotification("object_type", "order", "order_id", "71"), "orderId"));
        assertTrue(current() instanceof OrderDetailsFragment);
        BaseFragment profile = openNotification("object_type", "follow_up", "profile_id", "2", "profile_type", "users");
        assertEquals("users", ReflectionHelpers.getField(profile, "type"));
        assertEquals("2", ReflectionHelpers.getField(profile, "userId"));
        assertTrue(openNotification("object_type", "transaction", "transaction_id", "81") instanceof TransactionDetailsFragment);
        assertTrue(openNotification("object_type", "event", "object_id", "91") instanceof EventDetailsFragment);
        assertEquals("shops", ReflectionHelpers.getField(openNotification("object_type", "shop", "object_id", "11"), "type"));
        assertTrue(openNotification("object_type", "something_new") instanceof SplashFragment);
    }

    @Test
    public void webLinkOpensItsTargetAboveHome() {
        assertEquals("31", ReflectionHelpers.getField(openLink("https://www.shop-app.example/product/31", ProductDetailsFragment.class), "productId"));
        BaseFragment shop = openLink("https://www.shop-app.example/shop?id=11", OtherProfileProcessorFragment.class);
        assertEquals("11", ReflectionHelpers.getField(shop, "userId"));
        assertEquals("shops", ReflectionHelpers.getField(shop, "type"));
        assertEquals("shops", ReflectionHelpers.getField(openLink("https://shop-app.example/shop?id=12", OtherProfileProcessorFragment.class), "type"));
        assertEquals("users", ReflectionHelpers.getField(openLink("https://shop-app.example/profile?id=2", OtherProfileProcessorFragment.class), "type"));
        assertEquals("5", ReflectionHelpers.getField(openLink("https://www.shop-app.example/you/news/post?id=5", PostDetailsFragment.class), "postId"));
        assertEquals("6", ReflectionHelpers.getField(openLink("https://shop-app.example/post?id=6", PostDetailsFragment.class), "postId"));
        assertEquals("7", ReflectionHelpers.getField(openLink("https://shop-app.example/event?id=7", EventDetailsFragment.class), "id"));
    }

    /** MainActivity's own stack of screens, bottom first. */
    private List<BaseFragment> stack() {
        return ReflectionHelpers.getField(activity, "fragments");
    }

    /** Starts the app as a tap on a system notification with these extras does; returns the screen on top. */
    private BaseFragment openNotification(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        intent.putExtra("notification_id", 99L);
        return start(intent);
    }

    /** Starts the app as a tapped web link does; the target lies on Home. */
    private BaseFragment openLink(String url, Class<? extends BaseFragment> target) {
        BaseFragment top = start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals(url, 2, stack().size());
        assertTrue(url, stack().get(0) instanceof HomeFragment);
        assertTrue(url + " opened " + top, target.isInstance(top));
        return top;
    }

    /** Creates MainActivity with the intent and returns the screen it put on top of its stack. */
    private BaseFragment start(Intent intent) {
        ActivityController<MainActivity> created = Robolectric.buildActivity(MainActivity.class, intent).create();
        activity = created.get();
        BaseFragment top = current();
        created.destroy();
        return top;
    }
}
