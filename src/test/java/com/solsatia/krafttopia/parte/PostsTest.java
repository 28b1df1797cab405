package com.solsatia.krafttopia.parte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;

import com.esafirm.imagepicker.features.ImagePickerLauncher;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.fragments.add_post.AddPostFragment;
import com.solsatia.krafttopia.ui.fragments.edit_post.EditPostFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.posts_views.PostsViewsFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Posts: create (P1), edit (P2), delete (P3), hide (P4), react (P5), copy link and text (P10), posts viewed (P14). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostsTest extends PartETest {

    /** Posts you've watched (her own post first). */
    private PostsViewsFragment openWatchedPosts() {
        return openWatchedPosts("My first glaze test.");
    }

    @Test
    public void createPostWithImagesOnMyShop() throws Exception {
        signIn(SARA);
        launch(HomeFragment.class);
        click(R.id.iv_add);
        click(R.id.tv_add_post);
        AddPostFragment add = waitForScreen(AddPostFragment.class);
        click(R.id.btn_add);
        assertEquals(string(R.string.you_must_add_images_or_text), toast());
        ImagePickerLauncher.getPicks().add(picture("kiln.jpg", Color.RED));
        ImagePickerLauncher.getPicks().add(picture("glaze.jpg", Color.BLUE));
        click(R.id.cv_add_image);
        settle();
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) view(R.id.rv_images)).getAdapter().getItemCount());
        type(R.id.et_description, "Two new mugs");
        click(R.id.iv_status);
        clickText(string(R.string.followers));
        waitUntil("my shops", () -> view(R.id.btn_share_on).isShown());
        click(R.id.btn_share_on);
        clickText("Clay Corner");
        assertTrue(((android.widget.TextView) view(R.id.btn_share_on)).getText().toString().endsWith("Clay Corner"));
        click(R.id.btn_add);
        assertEquals(string(R.string.post_in_progress), toast());
        waitUntil("post stored", () -> !records("posts", "description", "Two new mugs").isEmpty());
        JsonObject post = records("posts", "description", "Two new mugs").get(0);
        assertEquals("shops:11", post.get("owner").getAsString());
        assertEquals("followers", post.get("status").getAsString());
        assertEquals(2, post.getAsJsonArray("images").size());
        assertTrue(served(post.getAsJsonArray("images").get(0).getAsJsonObject().get("url").getAsString()).length > 0);
        waitForScreen(HomeFragment.class);
    }

    @Test
    public void editOwnPost() throws Exception {
        PostsViewsFragment posts = openWatchedPosts();
        clickInRow("My first glaze test.", R.id.iv_options);
        clickText(string(R.string.edit_post));
        waitForScreen(EditPostFragment.class);
        assertEquals("My first glaze test.", ((android.widget.EditText) view(R.id.et_description)).getText().toString());
        type(R.id.et_description, "My first glaze test, fired twice.");
        ImagePickerLauncher.getPicks().add(picture("fired.jpg", Color.GREEN));
        click(R.id.cv_add_image);
        settle();
        click(R.id.btn_save);
        waitForScreen(PostsViewsFragment.class);
        waitUntil("edited row", () -> texts(posts.requireView()).contains("My first glaze test, fired twice."));
        JsonObject post = server.store.get("posts", "503");
        assertEquals("My first glaze test, fired twice.", post.get("description").getAsString());
        assertEquals(1, post.getAsJsonArray("images").size());
        assertEquals("followers", post.get("status").getAsString());
    }

    @Test
    public void turningTheDeviceOnEditPostStartsOver() {
        openWatchedPosts();
        clickInRow("My first glaze test.", R.id.iv_options);
        clickText(string(R.string.edit_post));
        waitForScreen(EditPostFragment.class);
        turnDevice();
        waitForScreen(HomeFragment.class);
    }

    @Test
    public void deleteOwnPost() {
        PostsViewsFragment posts = openWatchedPosts();
        clickInRow("My first glaze test.", R.id.iv_options);
        clickText(string(R.string.delete_post));
        click(dialogView(R.id.btn_yes));
        waitUntil("row removed", () -> !texts(posts.requireView()).contains("My first glaze test."));
        assertNull(server.store.find("posts", "503"));
    }

    @Test
    public void hidePostThenUndo() {
        PostsViewsFragment posts = openWatchedPosts();
        clickInRow("Weekend at the pottery fair.", R.id.iv_options);
        assertFalse(dialogTexts().contains(string(R.string.edit_post)));
        clickText(string(R.string.hide_post));
        click(dialogView(R.id.btn_yes));
        waitUntil("hidden row", () -> row(R.id.rv_posts, 1).findViewById(R.id.btn_undo_hide).isShown());
        assertTrue(server.store.get("posts", "502").getAsJsonArray("hidden_by").toString().contains("users:1"));
        click(row(R.id.rv_posts, 1).findViewById(R.id.btn_undo_hide));
        waitUntil("shown again", () -> texts(posts.requireView()).contains("Weekend at the pottery fair."));
        assertEquals(0, server.store.get("posts", "502").getAsJsonArray("hidden_by").size());
    }

    @Test
    public void reactToPostThenChangeAndRemove() {
        PostsViewsFragment posts = openWatchedPosts();
        clickInRow("My first glaze test.", R.id.btn_like);
        waitUntil("like stored", () -> records("post_reacts", "post_id", "503").size() == 1);
        assertEquals("like", records("post_reacts", "post_id", "503").get(0).get("action").getAsString());
        assertTrue(texts(posts.requireView()).contains("1 " + string(R.string.likes)));
        longClickInRow("My first glaze test.", R.id.btn_like);
        clickInRow("My first glaze test.", R.id.iv_love);
        waitUntil("love stored", () -> "i_loved".equals(records("post_reacts", "post_id", "503").get(0).get("action").getAsString()));
        clickInRow("My first glaze test.", R.id.btn_like);
        waitUntil("react removed", () -> records("post_reacts", "post_id", "503").isEmpty());
        waitUntil("count back", () -> texts(posts.requireView()).contains("0 " + string(R.string.likes)));
    }

    @Test
    public void copyPostLinkAndText() {
        openWatchedPosts();
        clickInRow("Weekend at the pottery fair.", R.id.iv_options);
        clickText(string(R.string.copy_link));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.shop-app.example/news/post?id=502", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        longClickInRow("Weekend at the pottery fair.", R.id.post_text);
        assertEquals("Weekend at the pottery fair.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(string(R.string.post_is_copied), toast());
    }

    @Test
    public void watchedPostsAreSearched() {
        PostsViewsFragment posts = openWatchedPosts();
        List<String> shown = texts(posts.requireView());
        assertTrue(shown.indexOf("My first glaze test.") < shown.indexOf("Weekend at the pottery fair."));
        type(R.id.et_search, "pottery");
        waitUntil("search", () -> !texts(posts.requireView()).contains("My first glaze test.")
                && texts(posts.requireView()).contains("Weekend at the pottery fair."));
    }
}
