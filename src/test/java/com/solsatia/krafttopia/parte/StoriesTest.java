package com.solsatia.krafttopia.parte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.fragments.add_story.AddStoryFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.news.NewsFragment;
import com.solsatia.krafttopia.ui.fragments.profiles_stories.ProfilesStoriesFragment;
import com.solsatia.krafttopia.ui.fragments.story_camera.StoryCameraFragment;
import com.solsatia.krafttopia.ui.fragments.story_filter.StoryFilterFragment;
import com.solsatia.krafttopia.ui.fragments.story_gallery.StoryGalleryFragment;

import androidx.camera.view.CameraController;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.time.Duration;

/** Stories: add from the gallery (S1), watch (S3), react (S4), reactors (S5), comments (S6), mute and report (S7), link (S8). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoriesTest extends PartETest {

    @After
    public void emptyGallery() {
        Gallery.images.clear();
    }

    /** News ▸ stories strip ▸ the profile's ring. */
    private ProfilesStoriesFragment openStoriesOf(String name) {
        signIn(SARA);
        launch(HomeFragment.class);
        TabLayout tabs = view(R.id.bottom_navigation);
        touch(tabs.getTabAt(1).view);
        NewsFragment news = waitForScreen(NewsFragment.class);
        waitUntil("stories strip", () -> find(news.requireView().findViewById(R.id.rv_stories), name) != null);
        // a story runs 6 s: from here on the clock moves only as the test waits, frame by frame
        ShadowChoreographer.setPaused(true);
        click(rowOf(R.id.rv_stories, name));
        waitFrames("stories of " + name, () -> current() instanceof ProfilesStoriesFragment && find(page(), name) != null);
        return (ProfilesStoriesFragment) current();
    }

    @After
    public void clockRunsAgain() {
        ShadowChoreographer.setPaused(false);
    }

    /** Lets frames run (16 ms of the app's clock each) until the condition holds; 3 s of app time at most. */
    private void waitFrames(String what, java.util.function.BooleanSupplier condition) {
        for (int frame = 0; frame < 190; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The page of the profile shown now. */
    private View page() {
        androidx.viewpager2.widget.ViewPager2 pager = view(R.id.pager);
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder =
                ((androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
        return holder == null ? current().requireView() : holder.itemView;
    }

    private void clickOnPage(int id) {
        click(page().findViewById(id));
    }

    @Test
    public void addStoryFromTheGallery() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.buildContentProvider(Gallery.class).create("media");
        Gallery.images.add(new File(picture("kiln-story.jpg", Color.MAGENTA)));
        signIn(SARA);
        launch(HomeFragment.class);
        click(R.id.iv_add);
        click(R.id.tv_add_story);
        StoryGalleryFragment gallery = waitForScreen(StoryGalleryFragment.class);
        waitUntil("gallery", () -> row(R.id.gallery_recycler, 0) != null);
        click(row(R.id.gallery_recycler, 0));
        click(R.id.btn_next);
        waitForScreen(StoryFilterFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        settle();
        click(R.id.btn_next);
        AddStoryFragment add = waitForScreen(AddStoryFragment.class);
        type(R.id.description, "Fresh glaze");
        waitUntil("picture ready", () -> ((android.widget.ImageView) view(R.id.image)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        click(R.id.btn_share);
        assertEquals(string(R.string.story_in_progress), toast());
        waitForScreen(HomeFragment.class);
        waitUntil("story stored", () -> !records("stories", "description", "Fresh glaze").isEmpty());
        JsonObject story = records("stories", "description", "Fresh glaze").get(0);
        assertEquals("users:1", story.get("owner").getAsString());
        assertTrue(served(story.get("image").getAsString()).length > 0);
    }

    @Test
    public void addStoryFromTheCamera() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        android.graphics.Bitmap scene = android.graphics.Bitmap.createBitmap(72, 128, android.graphics.Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.CYAN);
        CameraController.setScenePicture(scene);
        int before = records("stories", "owner", "users:1").size();
        signIn(SARA);
        launch(HomeFragment.class);
        click(R.id.iv_add);
        click(R.id.tv_add_story);
        waitForScreen(StoryGalleryFragment.class);
        click(R.id.fab_camera);
        waitForScreen(StoryCameraFragment.class);
        click(R.id.c_capture);
        waitForScreen(StoryFilterFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        settle();
        click(R.id.btn_next);
        AddStoryFragment add = waitForScreen(AddStoryFragment.class);
        waitUntil("picture ready", () -> ((android.widget.ImageView) view(R.id.image)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        click(R.id.btn_share);
        waitUntil("story stored", () -> records("stories", "owner", "users:1").size() == before + 1);
        assertTrue(served(records("stories", "owner", "users:1").get(before).get("image").getAsString()).length > 0);
    }

    @Test
    public void watchStoriesOneAfterAnother() {
        openStoriesOf("Omar Nabil");
        waitFrames("first story", () -> texts(page()).contains("Fresh from the kiln"));
        waitFrames("seen", () -> !records("story_views", "story_id", "531").isEmpty());
        touch(page().findViewById(R.id.next));
        waitFrames("second story", () -> texts(page()).contains("Glazing day"));
        waitFrames("second seen", () -> !records("story_views", "story_id", "532").isEmpty());
        // past the last story of a profile comes the next profile's, or the end (News)
        touch(page().findViewById(R.id.next));
        waitFrames("the next profile or the end", () -> !(current() instanceof ProfilesStoriesFragment) || find(page(), "Omar Nabil") == null);
    }

    @Test
    public void turningTheDeviceOnStoriesStartsOver() {
        openStoriesOf("Omar Nabil");
        waitFrames("first story", () -> texts(page()).contains("Fresh from the kiln"));
        turnDevice();
        waitForScreen(HomeFragment.class);
    }

    @Test
    public void reactToStoryAndSeeItsReactors() {
        openStoriesOf("Omar Nabil");
        waitFrames("first story", () -> texts(page()).contains("Fresh from the kiln"));
        clickOnPage(R.id.iv_wow);
        waitFrames("react stored", () -> !records("story_reacts", "story_id", "531").isEmpty());
        assertEquals("wow", records("story_reacts", "story_id", "531").get(0).get("action").getAsString());
        clickOnPage(R.id.ll_views);
        waitFrames("reactors", () -> dialogTexts().contains("Sara Adel"));
    }

    @Test
    public void commentOnStory() {
        openStoriesOf("Omar Nabil");
        waitFrames("first story", () -> texts(page()).contains("Fresh from the kiln"));
        clickOnPage(R.id.viewAllComments);
        waitFrames("comments", () -> dialogTexts().contains("Beautiful colours"));
        EditText input = dialogView(R.id.et_comment);
        input.setText("");
        click(dialogView(R.id.iv_comment));
        assertEquals(string(R.string.please_enter_your_comment), toast());
        input.setText("The blue one is lovely");
        click(dialogView(R.id.iv_comment));
        waitFrames("comment added", () -> dialogTexts().contains("The blue one is lovely"));
        assertEquals(2, records("story_comments", "story_id", "531").size());
    }

    @Test
    public void muteReportAndCopyLink() {
        openStoriesOf("Omar Nabil");
        waitFrames("first story", () -> texts(page()).contains("Fresh from the kiln"));
        clickOnPage(R.id.copyStoryLink);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.shop-app.example/news/story?id=531", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        clickOnPage(R.id.iv_menu);
        click(dialogView(R.id.mute));
        click(dialogView(R.id.btn_yes));
        waitFrames("muted", () -> !records("story_mutes", "target", "users:2").isEmpty());
        clickOnPage(R.id.iv_menu);
        click(dialogView(R.id.report));
        click(dialogView(R.id.btn_yes));
        waitFrames("reported", () -> !records("story_reports", "story_id", "531").isEmpty());
    }
}
