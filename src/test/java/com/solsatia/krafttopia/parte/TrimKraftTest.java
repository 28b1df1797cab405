package com.solsatia.krafttopia.parte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.kraft_camera.TrimKraftFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** Creating a kraft from Home (K4): a video picked with the system picker, then the trim screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrimKraftTest extends PartETest {

    @After
    public void emptyGallery() {
        Gallery.videos.clear();
    }

    /** A video of the given length in the phone's gallery, as its media decoder describes it. */
    private Uri video(String name, long millis) throws Exception {
        Robolectric.buildContentProvider(Gallery.class).create("media");
        File file = new File(picture(name, Color.GREEN));
        Gallery.videos.add(file);
        Uri uri = Gallery.uri(file);
        Bitmap frame = Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GREEN);
        for (DataSource source : new DataSource[]{DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(file.getPath()))}) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
            ShadowMediaMetadataRetriever.addFrame(source, -1, frame);
            ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo((int) millis, 0));
        }
        return uri;
    }

    /** Home ▸ "+" ▸ Add kraft, and the user picks the video in the system's picker. */
    private void pickFromHome(Uri video) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        signIn(SARA);
        launch(HomeFragment.class);
        click(R.id.iv_add);
        click(R.id.tv_add_kraft);
        answerPicker(video);
        settle();
    }

    @Test
    public void shortVideoIsRefused() throws Exception {
        pickFromHome(video("short.mp4", 10_000));
        assertEquals(string(R.string.video_too_short), toast());
        assertTrue(current() instanceof HomeFragment);
    }

    @Test
    public void trimPickedVideo() throws Exception {
        pickFromHome(video("long.mp4", 40_000));
        TrimKraftFragment trim = waitForScreen(TrimKraftFragment.class);
        waitUntil("video read", () -> texts(trim.requireView()).contains("00:40"));
        // at twice the speed the 40 s take 20 s
        click(R.id.card_speed_num);
        click(R.id.card_speed_2x);
        waitUntil("new length", () -> texts(trim.requireView()).contains("00:20"));
        assertTrue(texts(trim.requireView()).contains("2x"));
        // Next exports through ExoPlayer, which has no video decoder under Robolectric (see the report)
    }
}
