package com.solsatia.krafttopia.partd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.fragments.blocks.BlocksFragment;
import com.solsatia.krafttopia.ui.fragments.contacts.ContactsFragment;
import com.solsatia.krafttopia.ui.fragments.followers.FollowersFragment;
import com.solsatia.krafttopia.ui.fragments.followings.FollowingsFragment;
import com.solsatia.krafttopia.ui.fragments.profile_options.ProfileOptionsFragment;
import com.solsatia.krafttopia.ui.fragments.profiles_views.ProfilesViewsFragment;
import com.solsatia.krafttopia.ui.fragments.security.SecurityFragment;
import com.solsatia.krafttopia.ui.fragments.user_profile.UserProfileFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Followers, followings, profiles viewed, the block list and synced contacts. */
public class PeopleListsTest extends DTest {

    private void block(String blocker, String target) {
        JsonObject block = new JsonObject();
        block.addProperty("blocker", blocker);
        block.addProperty("target", target);
        server.store.list("blocks").add(block);
    }

    /** Adds a record of who (in the field) follows or viewed the target. */
    private void add(String collection, String field, String who, String target) {
        JsonObject record = new JsonObject();
        record.addProperty(field, who);
        record.addProperty("target", target);
        server.store.list(collection).add(record);
    }

    /** Taps Following on the list's row and waits until the server no longer has user 1 following the target. */
    private void unfollow(int list, String name, String target) {
        click(row(onPage(list), name).findViewById(R.id.btn_following));
        waitUntil(name + " unfollowed", () -> follow("users:1", target) == null);
    }

    /** Once the replies are in, none went to a presenter's error path (which logs under the app's tag). */
    private void noErrorLogged() {
        awaitReplies();
        assertEquals("[]", ShadowLog.getLogsForTag("Kraftopia TAG").stream().map(log -> String.valueOf(log.throwable)).collect(java.util.stream.Collectors.toList()).toString());
    }

    @Test
    public void unfollowFromFollowersAndFollowings() {
        add("follows", "follower", "users:1", "users:4");
        add("follows", "follower", "shops:12", "users:1");
        ownProfile("1", "Sara Adel");
        click(R.id.ll_followers_container);
        waitForScreen(FollowersFragment.class);
        tab("Users");
        awaitReplies();
        unfollow(R.id.rv_followers, "Karim Fathy", "users:4");
        tab("Shops");
        awaitReplies();
        unfollow(R.id.rv_followers, "Loom House", "shops:12");
        noErrorLogged();
        add("follows", "follower", "users:1", "users:4");
        activity.onBackPressed();
        waitForScreen(UserProfileFragment.class);
        click(R.id.ll_following_container);
        waitForScreen(FollowingsFragment.class);
        tab("Users");
        awaitReplies();
        unfollow(R.id.rv_followings, "Karim Fathy", "users:4");
        noErrorLogged();
    }

    @Test
    public void ownFollowersAndFollowBack() {
        ownProfile("1", "Sara Adel");
        click(R.id.ll_followers_container);
        waitForScreen(FollowersFragment.class);
        tab("Users");
        row(onPage(R.id.rv_followers), "Karim Fathy");
        // a user taps once the list has loaded (a page still on its way redraws the rows)
        awaitReplies();
        click(row(onPage(R.id.rv_followers), "Karim Fathy").findViewById(R.id.btn_follow));
        waitUntil("follow back kept", () -> follow("users:1", "users:4") != null);
        // the row changes when the server's answer reaches the app
        waitUntil("following shown", () -> row(onPage(R.id.rv_followers), "Karim Fathy").findViewById(R.id.btn_following).getVisibility() == android.view.View.VISIBLE);
        type(R.id.et_search, "nobody");
        waitText(string(R.string.no_search_results));
    }

    @Test
    public void ownFollowingsAndUnfollow() {
        ownProfile("1", "Sara Adel");
        click(R.id.ll_following_container);
        waitForScreen(FollowingsFragment.class);
        tab("Shops");
        click(row(onPage(R.id.rv_followings), "Loom House").findViewById(R.id.btn_following));
        waitUntil("unfollowed", () -> follow("users:1", "shops:12") == null);
        noErrorLogged();
    }

    @Test
    public void profilesViewed() {
        home("1");
        user("4", "Karim Fathy");
        shop("13", "Olive Ceramics");
        menu();
        click(R.id.cv_activity_log);
        waitForScreen(ProfileOptionsFragment.class);
        click(R.id.tv_others_profiles_you_ve_watched);
        waitForScreen(ProfilesViewsFragment.class);
        row(onPage(R.id.rv_views), "Olive Ceramics");
        tab("Users");
        row(onPage(R.id.rv_views), "Karim Fathy");
    }

    @Test
    public void unfollowFromProfilesViewed() {
        add("follows", "follower", "users:1", "users:4");
        add("views", "viewer", "users:1", "users:4");
        add("views", "viewer", "users:1", "shops:12");
        home("1");
        menu();
        click(R.id.cv_activity_log);
        waitForScreen(ProfileOptionsFragment.class);
        click(R.id.tv_others_profiles_you_ve_watched);
        waitForScreen(ProfilesViewsFragment.class);
        awaitReplies();
        unfollow(R.id.rv_views, "Loom House", "shops:12");
        tab("Users");
        awaitReplies();
        unfollow(R.id.rv_views, "Karim Fathy", "users:4");
        noErrorLogged();
    }

    @Test
    public void blockListAndUnblock() {
        block("users:1", "users:5");
        block("users:1", "shops:14");
        home("1");
        menu();
        clickText(string(R.string.security));
        waitForScreen(SecurityFragment.class);
        clickText(string(R.string.block_list));
        waitForScreen(BlocksFragment.class);
        row(onPage(R.id.rv_blocks), "Silver Thread");
        tab("Users");
        click(row(onPage(R.id.rv_blocks), "Nour Samir").findViewById(R.id.btn_unblock));
        clickIn(dialog(), R.id.btn_yes);
        waitToast("Nour Samir has been unblocked");
        assertEquals(0, count("blocks", "target", "users:5"));
        waitUntil("row removed", () -> !texts(onPage(R.id.rv_blocks)).contains("Nour Samir"));
    }

    @Test
    public void syncedContactsSyncDeleteAndCall() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        DeviceContacts.install(new String[]{"Aunt Hoda", "0100 555 0099"}, new String[]{"Uncle Sami", "0100 555 0123"});
        home("1");
        menu();
        clickText(string(R.string.security));
        waitForScreen(SecurityFragment.class);
        clickText(string(R.string.contacts));
        waitForScreen(ContactsFragment.class);
        // nothing synced yet: the access panel
        waitUntil("access panel", () -> view(R.id.ll_access_contacts_container).isShown());
        click(R.id.btn_give_access);
        // each row dials its own contact
        click(row(R.id.rv_contacts, "Uncle Sami").findViewById(R.id.iv_call));
        assertEquals("tel:0100 555 0123", shadowOf(activity).getNextStartedActivity().getData().toString());
        assertEquals(2, count("contacts", "user_id", "1"));
        click(R.id.tv_delete_synced_contacts);
        clickIn(dialog(), R.id.btn_yes);
        waitUntil("contacts deleted", () -> count("contacts", "user_id", "1") == 0);
        waitUntil("access panel again", () -> view(R.id.ll_access_contacts_container).isShown());
    }
}
