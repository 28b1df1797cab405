package com.solsatia.krafttopia.partd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.stubserver.StubServer;
import com.solsatia.krafttopia.ui.fragments.add_post.AddPostFragment;
import com.solsatia.krafttopia.ui.fragments.edit_profile.CropAndUploadImageFragment;
import com.solsatia.krafttopia.ui.fragments.edit_profile.EditProfileFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.kraft_camera.KraftCameraFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.profile_options.ProfileOptionsFragment;
import com.solsatia.krafttopia.ui.fragments.single_story.SingleStoryFragment;
import com.solsatia.krafttopia.ui.fragments.story_gallery.StoryGalleryFragment;
import com.solsatia.krafttopia.ui.fragments.user_profile.UserProfileFragment;
import com.solsatia.krafttopia.ui.fragments.user_profile_options.UserProfileOptionsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;

/** User profiles, open and locked, follows and requests, options, own-profile actions. */
public class UserProfileTest extends DTest {

    @Test
    public void userProfileHeaderAndTabs() {
        home("1");
        user("4", "Karim Fathy");
        assertTrue(shown().contains("Potter and teacher"));
        assertEquals("0", text(R.id.tv_followers_count));
        assertEquals("1", text(R.id.tv_following_count));
        assertEquals(java.util.List.of("Posts", "Stories", "Other"), tabs());
        assertTrue(view(R.id.btn_follow).isShown());
        assertFalse(view(R.id.btn_edit_profile).isShown());
        // a user that doesn't exist: the router closes again
        activity.push(new OtherProfileProcessorFragment("999", "users"));
        waitUntil("back on Karim", () -> current() instanceof UserProfileFragment);
    }

    @Test
    public void ownProfileFromMenu() {
        ownProfile("1", "Sara Adel");
        assertTrue(view(R.id.btn_edit_profile).isShown());
        assertTrue(view(R.id.iv_add).isShown());
        assertFalse(view(R.id.btn_follow).isShown());
        assertEquals(string(R.string.this_profile_is_not_locked), text(R.id.btn_Locked_profile));
        assertEquals("Sara Adel", PreferencesHelper.getUserName());
    }

    @Test
    public void ownerUnpinsThePinnedShop() {
        server.store.find("users", "1").addProperty("pinned_shop", "11");
        server.store.find("users", "2").addProperty("pinned_shop", "12");
        ownProfile("1", "Sara Adel");
        waitUntil("pinned shop", () -> texts(view(R.id.shop_item)).contains("Clay Corner") && view(R.id.shop_item).isShown());
        click(view(R.id.shop_item).findViewById(R.id.iv_options));
        clickIn(dialog(R.id.tv_un_pin_shop), R.id.tv_un_pin_shop);
        waitToast("The shop was unpinned from your profile");
        assertFalse(server.store.find("users", "1").has("pinned_shop"));
        assertFalse(view(R.id.shop_item).isShown());
        // someone else's pinned shop has no options
        user("2", "Omar Nabil");
        waitUntil("their pinned shop", () -> texts(view(R.id.shop_item)).contains("Loom House") && view(R.id.shop_item).isShown());
        assertFalse(view(R.id.shop_item).findViewById(R.id.iv_options).isShown());
    }

    @Test
    public void userPostsTab() {
        home("1");
        user("4", "Karim Fathy");
        waitText("First firing of the year");
    }

    @Test
    public void userStoriesTabOpensStory() {
        home("1");
        user("4", "Karim Fathy");
        tab("Stories");
        click(row(R.id.rv_stories, "At the wheel"));
        // the story viewer closes itself when the story's time is up, so it may be gone again by now
        waitOpened(SingleStoryFragment.class);
    }

    @Test
    public void tapOnTheStoriesLoadingRow() {
        for (int i = 1; i <= 4; i++) {
            JsonObject story = new JsonObject();
            story.addProperty("id", "90" + i);
            story.addProperty("owner", "users:4");
            story.addProperty("image", "");
            story.addProperty("description", "Bowl " + i);
            story.addProperty("minutes_ago", 60 + i);
            server.store.list("stories").add(story);
        }
        // a page of 5 stories may have another behind it: a loading row follows them until that
        // comes, and the server holds the next page back (letting go of its records) until the tap
        StubServer.Handler pages = handler("GET", "/news/api/story/profile-story");
        CountDownLatch tapped = new CountDownLatch(1);
        server.route("GET", "/news/api/story/profile-story", call -> {
            long end = System.currentTimeMillis() + 10_000;
            while (call.intParam("page", 1) > 1 && tapped.getCount() > 0 && System.currentTimeMillis() < end) server.store.wait(20);
            return pages.handle(call);
        });
        home("1");
        user("4", "Karim Fathy");
        tab("Stories");
        RecyclerView stories = view(R.id.rv_stories);
        row(stories, "At the wheel");
        stories.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        click(stories.findViewHolderForAdapterPosition(5).itemView);
        tapped.countDown();
        settle();
        assertFalse(opened.contains(SingleStoryFragment.class));
    }

    @Test
    public void ownerDeletesOwnStory() {
        ownProfile("4", "Karim Fathy");
        tab("Stories");
        View story = row(R.id.rv_stories, "At the wheel");
        click(story.findViewById(R.id.ll_delete));
        clickIn(dialog(), R.id.btn_yes);
        waitUntil("story deleted", () -> server.store.find("stories", "143") == null);
    }

    @Test
    public void otherTabAndCopyLink() {
        home("1");
        user("4", "Karim Fathy");
        tab("Other");
        waitText("1988-11-02");
        assertTrue(shown().containsAll(java.util.List.of("01/15/2024", string(R.string.male), "https://www.shop-app.example/profile?id=4")));
        click(R.id.iv_copy_link);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.shop-app.example/profile?id=4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void followUser() {
        home("1");
        user("4", "Karim Fathy");
        click(R.id.btn_follow);
        waitUntil("follow kept", () -> follow("users:1", "users:4") != null);
        waitUntil("reloaded", () -> view(R.id.btn_message).isShown() && "1".equals(text(R.id.tv_followers_count)));
    }

    @Test
    public void followWithNoConnectionIsSentOnRetry() {
        home("1");
        user("4", "Karim Fathy");
        tapWithNoConnection(() -> view(R.id.btn_follow));
        retryOnline();
        waitUntil("follow kept", () -> follow("users:1", "users:4") != null);
        waitUntil("options again", () -> view(R.id.iv_other_user_options).isEnabled());
        // the same on a user's options page (which nothing opens, so it is opened here)
        UserProfileFragment omar = user("2", "Omar Nabil");
        open(new UserProfileOptionsFragment(ReflectionHelpers.getField(omar, "data")), UserProfileOptionsFragment.class);
        tapWithNoConnection(() -> view(R.id.btn_follow));
        assertTrue(view(R.id.btn_unfollow).isShown());
        retryOnline();
        waitUntil("follow kept", () -> follow("users:1", "users:2") != null);
    }

    @Test
    public void followRequestToLockedProfileAndCancel() {
        home("1");
        user("3", "Laila Hassan");
        assertTrue(view(R.id.locked_profile_card).isShown());
        assertFalse(view(R.id.tab_layout).isShown());
        assertEquals(string(R.string.follow_request), text(R.id.btn_follow));
        click(R.id.btn_follow);
        waitUntil("request kept", () -> follow("users:1", "users:3") != null);
        assertTrue(follow("users:1", "users:3").get("pending").getAsBoolean());
        waitUntil("cancel shown", () -> string(R.string.cancel_request).equals(text(R.id.btn_follow)));
        click(R.id.btn_follow);
        waitUntil("request cancelled", () -> follow("users:1", "users:3") == null);
        waitUntil("request again", () -> string(R.string.follow_request).equals(text(R.id.btn_follow)));
    }

    @Test
    public void lockedProfileNotice() {
        home("1");
        user("3", "Laila Hassan");
        click(R.id.tv_user_name);
        Dialog notice = dialog();
        assertEquals("Laila Hassan", ((TextView) notice.findViewById(R.id.tv_locked_profile_name)).getText().toString());
        notice.dismiss();
        click(R.id.btn_Locked_profile);
        assertTrue(dialog() != notice);
    }

    @Test
    public void unfollowUser() {
        home("4");
        user("1", "Sara Adel");
        click(R.id.iv_other_user_options);
        clickIn(dialog(), R.id.tv_unfollow);
        clickIn(dialog(), R.id.btn_yes);
        waitUntil("unfollowed", () -> follow("users:4", "users:1") == null);
        waitUntil("follow again", () -> view(R.id.btn_follow).isShown());
    }

    @Test
    public void notificationSwitchesOfFollowedUser() {
        home("4");
        user("1", "Sara Adel");
        click(R.id.iv_other_user_options);
        clickIn(dialog(), R.id.tv_notifications);
        Dialog sheet = dialog();
        clickIn(sheet, R.id.ll_stories);
        assertFalse(((SwitchMaterial) sheet.findViewById(R.id.s_stories)).isChecked());
        sheet.dismiss();
        waitUntil("switch kept", () -> follow("users:4", "users:1").has("stories"));
        assertFalse(follow("users:4", "users:1").get("stories").getAsBoolean());
        assertTrue(follow("users:4", "users:1").get("posts").getAsBoolean());
    }

    @Test
    public void shareUserProfile() {
        home("4");
        user("1", "Sara Adel");
        click(R.id.iv_other_user_options);
        clickIn(dialog(), R.id.tv_share_profile);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Check out this Profile: https://www.shop-app.example/profile?id=1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void blockUser() {
        home("1");
        user("4", "Karim Fathy");
        click(R.id.iv_other_user_options);
        clickIn(dialog(), R.id.tv_block);
        clickIn(dialog(), R.id.btn_block_shop);
        waitToast("Karim Fathy has been blocked");
        waitForScreen(HomeFragment.class);
        assertEquals(1, count("blocks", "target", "users:4"));
        // the follow Karim had on Sara ended with the block
        assertNull(follow("users:4", "users:1"));
    }

    @Test
    public void reportUser() {
        home("1");
        user("4", "Karim Fathy");
        click(R.id.iv_other_user_options);
        clickIn(dialog(), R.id.tv_report);
        Dialog report = dialog();
        assertEquals(string(R.string.report_this_user), ((TextView) report.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) report.findViewById(R.id.et_description)).setText("Pretends to be someone else");
        clickIn(report, R.id.btn_report);
        waitToast("Thank you, your report was sent");
        assertEquals("4", server.store.list("reports").get(0).get("target").getAsString());
    }

    @Test
    public void lockOwnProfile() {
        ownProfile("1", "Sara Adel");
        click(R.id.btn_Locked_profile);
        Dialog lock = dialog();
        assertEquals(string(R.string.lock_profile), ((TextView) lock.findViewById(R.id.btn_unlock)).getText().toString());
        clickIn(lock, R.id.btn_unlock);
        waitToast("Your profile is now locked");
        assertTrue(server.store.find("users", "1").get("locked").getAsBoolean());
        waitUntil("shown locked", () -> string(R.string.this_profile_is_lockedd).equals(text(R.id.btn_Locked_profile)));
    }

    @Test
    public void changeOwnPicture() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        com.github.dhaval2404.imagepicker.ImagePicker.picks.clear();
        ownProfile("1", "Sara Adel");
        com.github.dhaval2404.imagepicker.ImagePicker.picks.add(picture());
        click(R.id.iv_change_image);
        clickIn(dialog(), R.id.tv_change_profile_picture);
        clickIn(dialog(), R.id.upLoadPhoto);
        runStartedActivity();
        runStartedActivity();
        waitForScreen(CropAndUploadImageFragment.class);
        com.github.dhaval2404.imagepicker.ImagePicker.picks.clear();
    }

    @Test
    public void deleteOwnPicture() {
        server.store.find("users", "1").addProperty("profile", server.url() + "files/sara.png");
        ownProfile("1", "Sara Adel");
        click(R.id.iv_change_image);
        clickIn(dialog(), R.id.tv_delete_profile_picture);
        waitUntil("picture removed", () -> server.store.find("users", "1").get("profile").getAsString().isEmpty());
    }

    @Test
    public void ownProfileShortcuts() {
        ownProfile("1", "Sara Adel");
        click(R.id.iv_add);
        click(R.id.tv_add_post);
        waitForScreen(AddPostFragment.class);
        activity.onBackPressed();
        waitForScreen(UserProfileFragment.class);
        click(R.id.iv_add);
        click(R.id.tv_add_story);
        waitForScreen(StoryGalleryFragment.class);
        activity.onBackPressed();
        waitForScreen(UserProfileFragment.class);
        click(R.id.iv_add);
        click(R.id.tv_add_kraft);
        waitOpened(KraftCameraFragment.class);
        if (!(current() instanceof UserProfileFragment)) activity.onBackPressed();
        waitForScreen(UserProfileFragment.class);
        click(R.id.iv_add);
        click(R.id.tv_add_shop);
        assertEquals("market://details?id=com.solsatia.krafttopia_shop", shadowOf(activity).getNextStartedActivity().getData().toString());
        click(R.id.btn_edit_profile);
        waitForScreen(EditProfileFragment.class);
        activity.onBackPressed();
        waitForScreen(UserProfileFragment.class);
        click(R.id.iv_my_options);
        waitForScreen(ProfileOptionsFragment.class);
    }
}
