package com.solsatia.krafttopia.partd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.stubserver.StubServer;
import com.solsatia.krafttopia.ui.fragments.addresses.AddressesFragment;
import com.solsatia.krafttopia.ui.fragments.find_shops.FindShopsFragment;
import com.solsatia.krafttopia.ui.fragments.find_users.FindUsersFragment;
import com.solsatia.krafttopia.ui.fragments.followers.FollowersFragment;
import com.solsatia.krafttopia.ui.fragments.followings.FollowingsFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.shop_suggestions.ShopSuggestionsFragment;
import com.solsatia.krafttopia.ui.fragments.user_profile.UserProfileFragment;
import com.solsatia.krafttopia.ui.fragments.user_suggestions.UserSuggestionsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Find shops, the sign-up suggestions, people from the phone's contacts and follow requests. */
public class FindShopsAndPeopleTest extends DTest {

    private void address(String userId) {
        JsonObject address = new JsonObject();
        address.addProperty("id", "d-" + userId);
        address.addProperty("user_id", userId);
        server.store.list("addresses").add(address);
    }

    private void contact(String userId, String name, String mobile) {
        JsonObject contact = new JsonObject();
        contact.addProperty("user_id", userId);
        contact.addProperty("name", name);
        contact.addProperty("mobile", mobile);
        server.store.list("contacts").add(contact);
    }

    @Test
    public void findShopsSearchCategoryAndFollow() {
        address("1");
        home("1");
        menu();
        clickText("Find shops");
        waitForScreen(FindShopsFragment.class);
        row(R.id.rv_shops, "Olive Ceramics");
        // Sara's own shop and the one she follows aren't offered
        assertTrue(rows(R.id.rv_shops).contains("Silver Thread"));
        assertFalse(rows(R.id.rv_shops).contains("Loom House"));
        assertFalse(rows(R.id.rv_shops).contains("Clay Corner"));
        type(R.id.et_search, "silver");
        waitUntil("search", () -> rows(R.id.rv_shops).contains("Silver Thread") && !rows(R.id.rv_shops).contains("Olive Ceramics"));
        type(R.id.et_search, "");
        row(R.id.rv_shops, "Olive Ceramics");
        click(R.id.iv_filter);
        click(row((RecyclerView) dialog().findViewById(R.id.rv_categories), "Pottery"));
        waitUntil("category", () -> rows(R.id.rv_shops).contains("Olive Ceramics") && !rows(R.id.rv_shops).contains("Silver Thread"));
        assertEquals("Pottery", ((TextView) view(R.id.btn_selected_category)).getText().toString());
        click(row(R.id.rv_shops, "Olive Ceramics").findViewById(R.id.btn_follow));
        waitUntil("follow kept", () -> follow("users:1", "shops:13") != null);
        waitUntil("row removed", () -> !rows(R.id.rv_shops).contains("Olive Ceramics"));
    }

    @Test
    public void findShopsFollowTheShopThatMovedUp() {
        JsonObject shop = new JsonObject();
        shop.addProperty("id", "15");
        shop.addProperty("name", "Reed Baskets");
        shop.addProperty("owner_id", "3");
        shop.addProperty("category", "Textiles");
        shop.addProperty("status", "public");
        server.store.list("shops").add(shop);
        address("1");
        home("1");
        activity.push(new FindShopsFragment());
        waitForScreen(FindShopsFragment.class);
        row(R.id.rv_shops, "Reed Baskets");
        click(row(R.id.rv_shops, "Olive Ceramics").findViewById(R.id.btn_follow));
        waitUntil("row removed", () -> !rows(R.id.rv_shops).contains("Olive Ceramics"));
        // Silver Thread's row moved up without being bound again
        click(row(R.id.rv_shops, "Silver Thread").findViewById(R.id.btn_follow));
        waitUntil("follow kept", () -> follow("users:1", "shops:14") != null);
        assertNull(follow("users:1", "shops:15"));
    }

    @Test
    public void followsTappedWithNoConnectionAreSentOnRetry() {
        address("1");
        home("1");
        activity.push(new FindShopsFragment());
        waitForScreen(FindShopsFragment.class);
        row(R.id.rv_shops, "Olive Ceramics");
        tapWithNoConnection(() -> row(R.id.rv_shops, "Olive Ceramics").findViewById(R.id.btn_follow));
        retryOnline();
        waitUntil("follow kept", () -> follow("users:1", "shops:13") != null);
        // a follow back on one's own followers, and an unfollow on one's followings
        ownProfile("1", "Sara Adel");
        click(R.id.ll_followers_container);
        waitForScreen(FollowersFragment.class);
        tab("Users");
        row(onPage(R.id.rv_followers), "Karim Fathy");
        tapWithNoConnection(() -> row(onPage(R.id.rv_followers), "Karim Fathy").findViewById(R.id.btn_follow));
        retryOnline();
        waitUntil("follow back kept", () -> follow("users:1", "users:4") != null);
        activity.onBackPressed();
        waitForScreen(UserProfileFragment.class);
        click(R.id.ll_following_container);
        waitForScreen(FollowingsFragment.class);
        tab("Shops");
        row(onPage(R.id.rv_followings), "Loom House");
        tapWithNoConnection(() -> row(onPage(R.id.rv_followings), "Loom House").findViewById(R.id.btn_following));
        retryOnline();
        waitUntil("unfollow kept", () -> follow("users:1", "shops:12") == null);
    }

    @Test
    public void findShopsAsksForAnAddressFirst() {
        home("2");
        activity.push(new FindShopsFragment());
        waitForScreen(FindShopsFragment.class);
        waitUntil("address panel", () -> view(R.id.ll_add_address_container).isShown());
        assertFalse(view(R.id.rv_shops).isShown());
        click(R.id.btn_add_address);
        waitForScreen(AddressesFragment.class);
    }

    @Test
    public void signUpShopSuggestionsThenUsers() {
        home("1");
        // RegisterProfileImageFragment hands over to the suggestions this way
        activity.pushReplacement(new ShopSuggestionsFragment());
        waitForScreen(ShopSuggestionsFragment.class);
        click(row(R.id.rv_shop_suggestions, "Olive Ceramics").findViewById(R.id.btn_follow));
        waitUntil("follow kept", () -> follow("users:1", "shops:13") != null);
        click(R.id.btn_next);
        waitForScreen(UserSuggestionsFragment.class);
        row(R.id.rv_user_suggestions, "Laila Hassan");
    }

    @Test
    public void signUpUserSuggestions() {
        home("1");
        activity.push(new UserSuggestionsFragment());
        waitForScreen(UserSuggestionsFragment.class);
        row(R.id.rv_user_suggestions, "Omar Nabil");
        assertFalse(rows(R.id.rv_user_suggestions).contains("Sara Adel"));
        // Karim already follows Sara; Sara doesn't follow him yet
        click(row(R.id.rv_user_suggestions, "Karim Fathy").findViewById(R.id.btn_follow));
        waitUntil("follow kept", () -> follow("users:1", "users:4") != null);
        click(R.id.btn_next);
        waitForScreen(HomeFragment.class);
    }

    private void findUsers(String userId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        home(userId);
        menu();
        clickText("Find users");
        waitForScreen(FindUsersFragment.class);
    }

    @Test
    public void findPeopleFromPhoneContacts() {
        DeviceContacts.install(new String[]{"Karim", "+20 100 555 0004"}, new String[]{"Aunt Hoda", "0100 555 0099"});
        findUsers("1");
        row(R.id.rv_users, "Karim Fathy");
        assertTrue(rows(R.id.rv_users).contains("Aunt Hoda"));
        assertEquals(2, count("contacts", "user_id", "1"));
        // Karim has an account: follow; Hoda hasn't: invite
        assertTrue(row(R.id.rv_users, "Karim Fathy").findViewById(R.id.btn_follow).isShown());
        assertTrue(row(R.id.rv_users, "Aunt Hoda").findViewById(R.id.btn_invite).isShown());
    }

    @Test
    public void inviteContactBySms() {
        DeviceContacts.install(new String[]{"Aunt Hoda", "0100 555 0099"});
        findUsers("1");
        click(row(R.id.rv_users, "Aunt Hoda").findViewById(R.id.btn_invite));
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals("1005550099", sms.getStringExtra("address"));
        assertTrue(sms.getStringExtra("sms_body").contains("details?id=com.solsatia.krafttopia"));
    }

    @Test
    public void followSuggestedPerson() {
        DeviceContacts.install(new String[]{"Karim", "+20 100 555 0004"}, new String[]{"Aunt Hoda", "0100 555 0099"});
        findUsers("1");
        click(row(R.id.rv_users, "Karim Fathy").findViewById(R.id.btn_follow));
        waitUntil("follow kept", () -> follow("users:1", "users:4") != null);
        waitUntil("row gone after reload", () -> rows(R.id.rv_users).contains("Aunt Hoda") && !rows(R.id.rv_users).contains("Karim Fathy"));
    }

    @Test
    public void acceptIncomingFollowRequest() {
        // Laila (locked) has a request from Nour; with no contacts synced the list answers 302
        findUsers("3");
        click(R.id.btn_follow_requests);
        waitUntil("access panel", () -> view(R.id.ll_access_contacts_container).isShown() && view(R.id.card_friend_request).isShown());
        assertEquals("1 " + string(R.string.friend_request), ((TextView) view(R.id.tv_friend_request)).getText().toString());
        contact("3", "Nour", "01005550005");
        click(R.id.btn_follow_requests);
        click(row(R.id.rv_users, "Nour Samir").findViewById(R.id.btn_confirm));
        waitUntil("accepted", () -> !follow("users:5", "users:3").get("pending").getAsBoolean());
        waitUntil("list reloaded", () -> view(R.id.ll_no_users).isShown());
    }

    @Test
    public void followRequestsOpenedWhileSuggestionsReload() {
        DeviceContacts.install(new String[]{"Karim", "+20 100 555 0004"}, new String[]{"Aunt Hoda", "0100 555 0099"});
        findUsers("3");
        row(R.id.rv_users, "Aunt Hoda");
        awaitReplies();
        // the server holds the suggestions' reload back until the test lets it go
        StubServer.Handler suggestions = handler("GET", "/api/profile/info/find-people/suggestions");
        CountDownLatch asked = new CountDownLatch(1), release = new CountDownLatch(1);
        server.route("GET", "/api/profile/info/find-people/suggestions", call -> {
            asked.countDown();
            release.await(10, TimeUnit.SECONDS);
            return suggestions.handle(call);
        });
        click(row(R.id.rv_users, "Karim Fathy").findViewById(R.id.btn_follow));
        waitUntil("suggestions reloading", () -> asked.getCount() == 0);
        click(R.id.btn_follow_requests);
        release.countDown();
        row(R.id.rv_users, "Nour Samir");
        awaitReplies();
        assertFalse(rows(R.id.rv_users).contains("Aunt Hoda"));
        assertNotNull(follow("users:3", "users:4"));
    }

    @Test
    public void rejectIncomingFollowRequest() {
        contact("3", "Nour", "01005550005");
        findUsers("3");
        click(R.id.btn_follow_requests);
        click(row(R.id.rv_users, "Nour Samir").findViewById(R.id.iv_delete));
        waitUntil("rejected", () -> follow("users:5", "users:3") == null);
    }

    @Test
    public void cancelSentFollowRequest() {
        contact("5", "Laila", "01005550003");
        findUsers("5");
        click(R.id.btn_sent_requests);
        click(row(R.id.rv_users, "Laila Hassan").findViewById(R.id.btn_cancel));
        waitUntil("request cancelled", () -> follow("users:5", "users:3") == null);
        waitUntil("list reloaded", () -> view(R.id.ll_no_users).isShown());
    }

    @Test
    public void findUsersStillLoadingWhenAnotherScreenOpensLoadsOnReturn() {
        contact("3", "Nour", "01005550005");
        findUsers("3");
        slowReplies("GET", "/api/profile/info/find-people/follow-requests");
        click(R.id.btn_follow_requests);
        leaveAndReturn(new HomeFragment());
        waitForScreen(FindUsersFragment.class);
        row(R.id.rv_users, "Nour Samir");
        waitUntil("loaded", () -> !view(R.id.ll_users_loading_container).isShown());
    }
}
