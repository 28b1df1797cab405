package com.solsatia.krafttopia.partd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfileFragment;
import com.solsatia.krafttopia.ui.fragments.user_profile.UserProfileFragment;

import org.junit.Test;

/** The profile router opens a shop or a user profile by id, and each visit is kept. */
public class ProfileRoutingTest extends DTest {

    @Test
    public void shopLinkOpensShopProfile() {
        signIn("1");
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop-app.example/shop?id=13")), ShopProfileFragment.class);
        waitText("Olive Ceramics");
        assertEquals("shops:13", server.store.list("views").get(0).get("target").getAsString());
    }

    @Test
    public void profileLinkOpensUserProfile() {
        signIn("1");
        // the link the app makes (Constants.baseUrl, with www.) and the one without www.
        for (String host : new String[]{"www.shop-app.example", "shop-app.example"}) {
            server.store.list("views").clear();
            launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + host + "/profile?id=4")), UserProfileFragment.class);
            waitText("Karim Fathy");
            assertEquals("users:4", server.store.list("views").get(0).get("target").getAsString());
        }
    }

    @Test
    public void routerOpensUserProfileOrCloses() {
        home("1");
        activity.push(new OtherProfileProcessorFragment("4", "users", 7L));
        waitForScreen(UserProfileFragment.class);
        waitText("Karim Fathy");
        assertEquals("users:4", server.store.list("views").get(0).get("target").getAsString());
        // a profile that is gone: the router closes again (opened once this profile has loaded)
        awaitReplies();
        activity.push(new OtherProfileProcessorFragment("999", "shops"));
        waitUntil("router closed", () -> current() instanceof UserProfileFragment && !activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OtherProfileProcessorFragment));
        assertTrue(server.store.list("views").stream().noneMatch(v -> v.get("target").getAsString().equals("shops:999")));
    }
}
