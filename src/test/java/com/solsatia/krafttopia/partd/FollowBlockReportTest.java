package com.solsatia.krafttopia.partd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.stubserver.Reply;
import com.solsatia.krafttopia.ui.dialogs.LoginDialog;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.news.NewsFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfileFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile_options.ShopProfileOptionsFragment;

import org.junit.Test;

/** Follow and unfollow a shop, its notification switches, block and report. */
public class FollowBlockReportTest extends DTest {

    private String followers() {
        return ((TextView) view(R.id.tv_followers_count)).getText().toString();
    }

    @Test
    public void followShop() {
        home("1");
        shop("13", "Olive Ceramics");
        click(R.id.btn_follow);
        assertTrue(view(R.id.btn_following).isShown());
        assertEquals("2", followers());
        waitUntil("follow kept", () -> follow("users:1", "shops:13") != null);
        // a follow the server refuses (the shop is gone) is taken back
        activity.onBackPressed();
        shop("14", "Silver Thread");
        // the shop goes once its profile has loaded
        awaitReplies();
        server.store.list("shops").remove(server.store.find("shops", "14"));
        click(R.id.btn_follow);
        waitUntil("follow taken back", () -> view(R.id.btn_follow).isShown() && "0".equals(followers()));
    }

    @Test
    public void followWithNoConnectionIsSentOnRetry() {
        home("1");
        shop("13", "Olive Ceramics");
        click(R.id.iv_my_options);
        waitForScreen(ShopProfileOptionsFragment.class);
        tapWithNoConnection(() -> view(R.id.btn_follow));
        assertTrue(view(R.id.btn_unfollow).isShown());
        retryOnline();
        waitUntil("follow kept", () -> follow("users:1", "shops:13") != null);
        // the same on a shop's profile, whose options come back with the reply
        shop("14", "Silver Thread");
        tapWithNoConnection(() -> view(R.id.btn_follow));
        retryOnline();
        waitUntil("follow kept", () -> follow("users:1", "shops:14") != null);
        waitUntil("options again", () -> view(R.id.iv_options).isEnabled());
    }

    @Test
    public void unfollowOnTheOptionsPageWithNoConnectionIsSentOnRetry() {
        home("2");
        shop("13", "Olive Ceramics");
        click(R.id.iv_my_options);
        waitForScreen(ShopProfileOptionsFragment.class);
        click(R.id.btn_unfollow);
        clickIn(dialog(R.id.tv_unfollow), R.id.tv_unfollow);
        tapWithNoConnection(() -> dialog(R.id.btn_yes).findViewById(R.id.btn_yes));
        assertTrue(view(R.id.btn_follow).isShown());
        retryOnline();
        waitUntil("unfollowed", () -> follow("users:2", "shops:13") == null);
        assertTrue(view(R.id.btn_follow).isShown());
        // an unfollow that the server fails is taken back
        click(R.id.btn_follow);
        waitUntil("followed again", () -> follow("users:2", "shops:13") != null);
        server.route("PUT", "/api/profile/info/unfollow", call -> Reply.error(500, "Try again later"));
        click(R.id.btn_unfollow);
        clickIn(dialog(R.id.tv_unfollow), R.id.tv_unfollow);
        clickIn(dialog(R.id.btn_yes), R.id.btn_yes);
        waitToast("Try again later");
        assertTrue(view(R.id.btn_unfollow).isShown());
    }

    @Test
    public void guestFollowAsksToSignIn() {
        home(null);
        shop("13", "Olive Ceramics");
        click(R.id.btn_follow);
        dialog(LoginDialog.class);
        assertEquals(1, server.store.list("follows").stream().filter(f -> f.get("target").getAsString().equals("shops:13")).count());
    }

    @Test
    public void unfollowShopFromOptions() {
        home("2");
        shop("13", "Olive Ceramics");
        click(R.id.iv_options);
        clickIn(dialog(), R.id.tv_unfollow);
        Dialog confirm = dialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("Are you sure you want to unfollow \"Olive Ceramics\" ?"));
        clickIn(confirm, R.id.btn_yes);
        waitUntil("unfollowed", () -> follow("users:2", "shops:13") == null);
        assertTrue(view(R.id.btn_follow).isShown());
        assertEquals("0", followers());
    }

    @Test
    public void notificationSwitchesOfFollowedShop() {
        home("2");
        shop("13", "Olive Ceramics");
        click(R.id.btn_following);
        Dialog sheet = dialog();
        SwitchMaterial posts = sheet.findViewById(R.id.s_posts);
        assertTrue(posts.isChecked());
        clickIn(sheet, R.id.ll_posts);
        assertFalse(posts.isChecked());
        sheet.dismiss();
        waitUntil("switch kept", () -> follow("users:2", "shops:13").has("posts"));
        JsonObject follow = follow("users:2", "shops:13");
        assertFalse(follow.get("posts").getAsBoolean());
        assertTrue(follow.get("products").getAsBoolean());
        // the sheet opens again with the choice made
        click(R.id.btn_following);
        assertFalse(((SwitchMaterial) dialog().findViewById(R.id.s_posts)).isChecked());
    }

    @Test
    public void blockShop() {
        home("1");
        shop("13", "Olive Ceramics");
        click(R.id.iv_options);
        clickIn(dialog(), R.id.tv_block);
        clickIn(dialog(), R.id.btn_block_shop);
        waitToast("Olive Ceramics has been blocked");
        waitForScreen(HomeFragment.class);
        assertEquals(1, count("blocks", "target", "shops:13"));
        // the blocked shop is no longer shown
        activity.push(new ShopProfileFragment("13"));
        waitText("This profile is unavailable");
    }

    @Test
    public void blockShopFromOptionsPage() {
        home("1");
        shop("13", "Olive Ceramics");
        click(R.id.iv_my_options);
        waitForScreen(ShopProfileOptionsFragment.class);
        click(R.id.tv_block);
        clickIn(dialog(), R.id.btn_yes);
        waitForScreen(NewsFragment.class);
        assertEquals(1, count("blocks", "target", "shops:13"));
    }

    @Test
    public void reportShop() {
        home("1");
        shop("13", "Olive Ceramics");
        click(R.id.iv_options);
        clickIn(dialog(), R.id.tv_report);
        Dialog report = dialog();
        assertEquals(string(R.string.report_this_shop), ((TextView) report.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) report.findViewById(R.id.et_description)).setText("bad");
        clickIn(report, R.id.btn_report);
        waitToast(string(R.string.your_comment_is_too_small));
        assertTrue(server.store.list("reports").isEmpty());
        ((EditText) report.findViewById(R.id.et_description)).setText("Sells copies of other shops' work");
        clickIn(report, R.id.btn_report);
        waitToast("Thank you, your report was sent");
        assertEquals("Sells copies of other shops' work", server.store.list("reports").get(0).get("comment").getAsString());
        assertEquals("13", server.store.list("reports").get(0).get("target").getAsString());
    }
}
