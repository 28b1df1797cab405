package com.solsatia.krafttopia.parte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.view.KeyEvent;

import androidx.camera.view.CameraController;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.fragments.add_kraft.AddKraftFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.kraft_camera.KraftCameraFragment;
import com.solsatia.krafttopia.ui.fragments.kraft_filter.KraftFilterFragment;
import com.solsatia.krafttopia.ui.fragments.kraft_gallery.KraftGalleryFragment;
import com.solsatia.krafttopia.ui.fragments.krafts.KraftsFragment;
import com.solsatia.krafttopia.ui.fragments.menu.MenuFragment;
import com.solsatia.krafttopia.ui.fragments.preview.PreviewVideoFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** Creating a kraft: recorded with the camera (K5), previewed (K6), captioned and uploaded. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddKraftTest extends PartETest {

    /**
     * The clip the phone's camera records. Robolectric has no video decoder, so the "clip" is a
     * still picture: the preview and cover frames are then decoded from it as from a video's first frame.
     */
    private File clip() throws Exception {
        return new File(picture("scene.mp4", Color.YELLOW));
    }

    /** Waits while the app's clock runs on, for screens that act after a delay (search boxes wait 1 s). */
    private void waitFor(String what, java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            settle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out waiting for " + what);
    }

    /** Waits until the card shows the video's first frame, which the upload sends as the cover. */
    private void waitForCover() {
        waitUntil("cover frame", () -> ((android.widget.ImageView) view(R.id.iv_video)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    /** Menu ▸ add ▸ kraft: records a clip with the camera, takes it through the filters and opens its preview (K6). */
    private AddKraftFragment recordAndPreview(String caption) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CameraController.setSceneClip(clip());
        openMenu();
        click(R.id.iv_add);
        click(R.id.tv_add_kraft);
        waitForScreen(KraftCameraFragment.class);
        click(R.id.capture_button);
        click(R.id.stop_button);
        waitForScreen(KraftFilterFragment.class);
        click(R.id.btn_next);
        AddKraftFragment add = waitForScreen(AddKraftFragment.class);
        type(R.id.et_caption, caption);
        String recorded = org.robolectric.util.ReflectionHelpers.getField(add, "selectedVideoPath");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, android.net.Uri.parse(recorded)), new ShadowMediaPlayer.MediaInfo(20_000, 0));
        click(R.id.cv_video_container);
        waitForScreen(PreviewVideoFragment.class);
        return add;
    }

    @Test
    public void recordKraftThenCaptionAndUpload() throws Exception {
        AddKraftFragment add = recordAndPreview("Glazing a vase");
        settle();
        activity.onBackPressed();
        waitForScreen(AddKraftFragment.class);
        assertEquals("Glazing a vase", ((android.widget.EditText) view(R.id.et_caption)).getText().toString());
        // a hashtag, typed and entered
        click(R.id.tv_hash_tags);
        android.widget.EditText tag = view(R.id.et_add_hashtag);
        tag.setText("glaze");
        tag.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        assertTrue(texts(add.requireView()).contains("#glaze"));
        // the product shown in it, found by name
        click(R.id.tv_tags);
        ((android.widget.EditText) dialogView(R.id.etSearchProduct)).setText("bowl");
        waitFor("products found", () -> dialogTexts().contains("Serving bowl"));
        clickText("Serving bowl");
        waitUntil("product tagged", () -> view(R.id.cl_tagged_product).isShown());
        // a shop that worked on it
        click(R.id.tv_contributors);
        ((android.widget.EditText) dialogView(R.id.etSearchShop)).setText("loom");
        waitFor("shops found", () -> dialogTexts().contains("Loom House"));
        clickText("Loom House");
        showingDialog().dismiss();
        settle();
        // followers only, on her shop
        click(R.id.cl_status);
        clickText(string(R.string.followers));
        click(R.id.cl_share_on);
        waitUntil("post options", () -> showingDialog() != null && dialogTexts().size() > 1);
        click(dialogView(R.id.tv_on_shop));
        waitUntil("her shops", () -> dialogTexts().contains("Clay Corner"));
        clickText("Clay Corner");
        settle();
        waitForCover();
        click(R.id.btn_upload);
        waitUntil("kraft stored", () -> !records("krafts", "description", "Glazing a vase").isEmpty());
        JsonObject kraft = records("krafts", "description", "Glazing a vase").get(0);
        assertEquals("shops:11", kraft.get("owner").getAsString());
        assertEquals("[\"#glaze\"]", kraft.get("tags").toString());
        assertEquals("32", kraft.get("product_id").getAsString());
        assertEquals("[\"12\"]", kraft.get("contributors").toString());
        assertEquals(1, kraft.get("display_type").getAsInt());
        waitToast(string(R.string.kraft_uploaded));
        assertEquals(clip().length(), served(kraft.get("video").getAsString()).length);
        assertTrue(served(kraft.get("cover").getAsString()).length > 0);
        // back on the menu, the krafts grid names her as the one who posted her shop's kraft
        activity.onBackPressed();
        waitForScreen(KraftCameraFragment.class);
        activity.onBackPressed();
        waitForScreen(MenuFragment.class);
        clickText("Krafts");
        waitForScreen(KraftsFragment.class);
        assertTrue(texts(row(R.id.rv_krafts, "Glazing a vase")).contains("Sara Adel"));
    }

    @Test
    public void turningTheDeviceOnTheKraftPreviewStartsOver() throws Exception {
        recordAndPreview("");
        settle();
        turnDevice();
        waitForScreen(HomeFragment.class);
    }

    @Test
    public void pickKraftFromTheGalleryAndUpload() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        org.robolectric.Robolectric.buildContentProvider(Gallery.class).create("media");
        Gallery.videos.add(clip());
        try {
            openMenu();
            click(R.id.iv_add);
            click(R.id.tv_add_kraft);
            waitForScreen(KraftCameraFragment.class);
            click(R.id.iv_pick_kraft);
            waitForScreen(KraftGalleryFragment.class);
            waitUntil("videos", () -> row(R.id.rv_gallery, 0) != null);
            click(row(R.id.rv_gallery, 0));
            click(R.id.btn_next);
            waitForScreen(KraftFilterFragment.class);
            click(R.id.btn_next);
            waitForScreen(AddKraftFragment.class);
            type(R.id.et_caption, "From my gallery");
            waitForCover();
            click(R.id.btn_upload);
            waitUntil("kraft stored", () -> !records("krafts", "description", "From my gallery").isEmpty());
            JsonObject kraft = records("krafts", "description", "From my gallery").get(0);
            assertEquals("users:1", kraft.get("owner").getAsString());
            assertEquals(0, kraft.get("display_type").getAsInt());
            assertEquals(clip().length(), served(kraft.get("video").getAsString()).length);
        } finally {
            Gallery.videos.clear();
        }
    }
}
