package com.solsatia.krafttopia.parte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.stubserver.StubServer;
import com.solsatia.krafttopia.ui.fragments.krafts.KraftsFragment;
import com.solsatia.krafttopia.ui.fragments.krafts.KraftsViewFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Map;

/** Krafts: the grid (K3), the feed (K1) and reactions (K2). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KraftsTest extends PartETest {

    private View kraft() {
        return row(R.id.rv_krafts, 0);
    }

    /** A player that has a 20 s clip ready, as the phone's would. */
    private static MediaPlayer player() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip.mp4"), new ShadowMediaPlayer.MediaInfo(20_000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("clip.mp4");
        player.prepare();
        return player;
    }

    /** Waits for the feed and has its first clip ready, as the phone's player would. */
    private void play() throws Exception {
        waitForScreen(KraftsViewFragment.class);
        waitUntil("the feed", () -> kraft() != null);
        VideoView video = kraft().findViewById(R.id.videoView);
        DataSource clip = DataSource.toDataSource(shadowOf(video).getVideoPath(), new java.util.HashMap<>());
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        shadowOf(video).getOnPreparedListener().onPrepared(player());
        settle();
    }

    private String reactsCount() {
        return ((android.widget.TextView) kraft().findViewById(R.id.tv_reacts_count)).getText().toString();
    }

    @Test
    public void browseFeedAndReact() throws Exception {
        // the menu's row opens the grid (K3); the kraft tapped there opens in the feed
        openFromMenu("Krafts", KraftsFragment.class);
        View tile = row(R.id.rv_krafts, "Throwing a bowl");
        assertTrue(texts(tile).contains("Omar Nabil"));
        click(tile);
        // the phone's player has the latest clip ready: its details show, the caption with its hashtags
        play();
        assertTrue(texts(kraft()).containsAll(java.util.List.of("Omar Nabil", "Serving bowl")));
        assertTrue(texts(kraft()).toString(), texts(kraft()).toString().contains("#pottery"));
        click(kraft().findViewById(R.id.iv_no_react));
        waitUntil("like stored", () -> !records("kraft_reacts", "kraft_id", "551").isEmpty());
        assertEquals("like", records("kraft_reacts", "kraft_id", "551").get(0).get("action").getAsString());
        assertEquals("1", reactsCount());
        // a long press opens the reactions; "wow" replaces the like
        kraft().findViewById(R.id.iv_lottie_react).performLongClick();
        click(kraft().findViewById(R.id.cv_reacts).findViewById(R.id.iv_wow));
        waitUntil("wow stored", () -> "wow".equals(records("kraft_reacts", "kraft_id", "551").get(0).get("action").getAsString()));
        click(kraft().findViewById(R.id.iv_lottie_react));
        waitUntil("react removed", () -> records("kraft_reacts", "kraft_id", "551").isEmpty());
        assertEquals("0", reactsCount());
    }

    @Test
    public void feedShowsTheReactsAlreadyGiven() throws Exception {
        // Sara loved "Throwing a bowl" before and Omar liked it: the feed shows her love and both reacts
        for (String[] react : new String[][] {{"users:1", "i_loved"}, {"users:2", "like"}}) {
            JsonObject record = new JsonObject();
            record.addProperty("id", server.store.newId());
            record.addProperty("kraft_id", "551");
            record.addProperty("by", react[0]);
            record.addProperty("action", react[1]);
            server.store.list("kraft_reacts").add(record);
        }
        openFromMenu("Krafts", KraftsFragment.class);
        click(row(R.id.rv_krafts, "Throwing a bowl"));
        play();
        assertTrue(kraft().findViewById(R.id.iv_lottie_react).isShown());
        assertEquals("2", reactsCount());
        // "wow" replaces her love, so there are still two
        kraft().findViewById(R.id.iv_lottie_react).performLongClick();
        click(kraft().findViewById(R.id.cv_reacts).findViewById(R.id.iv_wow));
        waitUntil("wow stored", () -> "wow".equals(records("kraft_reacts", "by", "users:1").get(0).get("action").getAsString()));
        assertEquals("2", reactsCount());
    }

    @Test
    public void spinnerGoesWhenTheNextPageBringsNothing() {
        // eleven krafts make two pages; "Kraft 7" ends the first, "Kraft 8" is the second
        for (int i = 0; i < 9; i++) {
            JsonObject kraft = server.store.find("krafts", "551").deepCopy();
            kraft.addProperty("id", String.valueOf(900 + i));
            kraft.addProperty("description", "Kraft " + i);
            kraft.addProperty("time", server.store.find("krafts", "552").get("time").getAsLong() - (i + 1) * 60_000L);
            server.store.list("krafts").add(kraft);
        }
        StubServer.Handler krafts = handler("GET", "/news/api/krafts/view/home");
        server.route("GET", "/news/api/krafts/view/home", call -> {
            if (call.intParam("page", 1) == 2) server.store.wait(1000);
            return krafts.handle(call);
        });
        openFromMenu("Krafts", KraftsFragment.class);
        row(R.id.rv_krafts, "Throwing a bowl");
        // "Kraft 8" is deleted while the second page is asked for; the first page's last row, the
        // spinner meanwhile, shows its kraft again once the empty page is in
        server.store.list("krafts").remove(server.store.find("krafts", "908"));
        RecyclerView grid = view(R.id.rv_krafts);
        grid.scrollToPosition(9);
        waitUntil("Kraft 7 drawn", () -> texts(grid).contains("Kraft 7"));
    }
}
