package com.solsatia.krafttopia.parte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.fragments.coming_soon.ComingSoonFragment;
import com.solsatia.krafttopia.ui.fragments.post_details.PostDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.post_images_viewer.PostImagesViewerFragment;
import com.solsatia.krafttopia.ui.fragments.posts_views.PostsViewsFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** A post's reactors (P6), comments (P7), details (P8), its owner followed (P9), images (P12) and product (P13). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostInteractionsTest extends PartETest {

    private PostsViewsFragment openWatchedPosts() {
        return openWatchedPosts("Weekend at the pottery fair.");
    }

    @Test
    public void seeReactorsAndFollowOne() {
        openWatchedPosts();
        clickInRow("Weekend at the pottery fair.", R.id.reacts_count);
        waitUntil("reactors", () -> dialogTexts().contains("Loom House"));
        click(dialogView(R.id.iv_follow));
        waitUntil("followed", () -> !records("follows", "target", "shops:12").isEmpty());
        assertEquals("users:1", records("follows", "target", "shops:12").get(0).get("follower").getAsString());
    }

    @Test
    public void commentOnPostThenDeleteIt() {
        PostsViewsFragment posts = openWatchedPosts();
        clickInRow("Weekend at the pottery fair.", R.id.comments_number);
        waitUntil("comments", () -> dialogTexts().contains("Lovely pieces!"));
        EditText input = dialogView(R.id.et_comment);
        input.setText("ok");
        click(dialogView(R.id.iv_comment));
        assertEquals(string(R.string.your_comment_is_too_small), toast());
        input.setText("See you at the next fair");
        click(dialogView(R.id.iv_comment));
        waitUntil("comment shown", () -> dialogTexts().contains("See you at the next fair"));
        assertEquals(2, records("post_comments", "post_id", "502").size());
        assertTrue(dialogTexts().contains("2 " + string(R.string.comments)));
        // she had liked the shop's comment: a tap takes the like back
        clickInRow("Lovely pieces!", R.id.btn_like);
        waitUntil("comment like removed", () -> records("comment_reacts", "comment_id", "511").isEmpty());
        // a long press on her own comment deletes it
        rowOf("See you at the next fair").performLongClick();
        click(dialogView(R.id.btn_yes));
        waitUntil("deleted", () -> records("post_comments", "post_id", "502").size() == 1);
        // the sheet drops the comment when the server's answer reaches it; then she closes the sheet
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CommentsDialog");
        waitUntil("comment gone from the sheet", () -> !texts(sheet.requireView()).contains("See you at the next fair"));
        sheet.dismiss();
        waitUntil("one comment counted", () -> texts(posts.requireView()).contains("1 " + string(R.string.comments)));
    }

    @Test
    public void refusedCommentUnReactIsUndone() {
        openWatchedPosts();
        clickInRow("Weekend at the pottery fair.", R.id.comments_number);
        waitUntil("comments", () -> dialogTexts().contains("1 " + string(R.string.like)));
        // the shop deletes its comment meanwhile: taking her like back is refused and the like shows again
        server.store.list("post_comments").removeIf(c -> "511".equals(c.get("id").getAsString()));
        clickInRow("Lovely pieces!", R.id.btn_like);
        settle();
        assertEquals("This comment is no longer available", toast());
        assertTrue(dialogTexts().contains("1 " + string(R.string.like)));
    }

    @Test
    public void openPostDetailsAndComment() {
        openWatchedPosts();
        click(rowOf("Weekend at the pottery fair."));
        PostDetailsFragment details = waitForScreen(PostDetailsFragment.class);
        waitUntil("details", () -> texts(details.requireView()).containsAll(java.util.List.of("Omar Nabil", "Weekend at the pottery fair.", "Lovely pieces!")));
        type(R.id.et_comment, "What glaze is that?");
        click(R.id.iv_comment);
        waitUntil("comment", () -> texts(details.requireView()).contains("What glaze is that?"));
        assertEquals(2, records("post_comments", "post_id", "502").size());
    }

    @Test
    public void unavailablePostFromALink() {
        signIn(SARA);
        PostDetailsFragment details = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop-app.example/post?id=999")), PostDetailsFragment.class);
        waitUntil("unavailable", () -> view(R.id.tv_unavailable_post_content).isShown());
        assertFalse(view(R.id.ll_container).isShown());
    }

    @Test
    public void followAndUnfollowPostOwner() {
        PostsViewsFragment posts = openWatchedPosts();
        clickInRow("Weekend at the pottery fair.", R.id.iv_options);
        clickText(string(R.string.follow));
        waitUntil("followed", () -> !records("follows", "target", "users:2").isEmpty());
        clickInRow("Weekend at the pottery fair.", R.id.iv_options);
        assertTrue(dialogTexts().contains(string(R.string.unfollow)));
        clickText(string(R.string.unfollow));
        click(dialogView(R.id.btn_yes));
        waitUntil("unfollowed", () -> records("follows", "target", "users:2").isEmpty());
    }

    @Test
    public void viewPostImagesAndTaggedProduct() throws Exception {
        JsonObject post = server.store.get("posts", "501");
        JsonArray images = new JsonArray();
        for (int i = 1; i <= 5; i++) {
            JsonObject image = new JsonObject();
            image.addProperty("id", "90" + i);
            image.addProperty("url", "");
            images.add(image);
        }
        post.add("images", images);
        PostsViewsFragment posts = openWatchedPosts();
        scrollTo(R.id.rv_posts, 2);
        assertTrue(texts(posts.requireView()).contains("+1"));
        clickInRow("New wool rugs are on the loom this week.", R.id.more_count);
        waitForScreen(PostImagesViewerFragment.class);
        settle();
        assertTrue(texts(current().requireView()).contains("Loom House"));
        activity.onBackPressed();
        waitForScreen(PostsViewsFragment.class);
        // the list loads again when its view comes back
        waitUntil("post listed again", () -> {
            scrollTo(R.id.rv_posts, 2);
            return find(current().requireView(), "New wool rugs are on the loom this week.") != null;
        });
        clickInRow("New wool rugs are on the loom this week.", R.id.btn_view_product);
        waitForScreen(ProductDetailsFragment.class);
    }

    @Test
    public void postDetailsStillLoadingWhenAnotherScreenOpensLoadsOnReturn() {
        openWatchedPosts();
        slowReplies("GET", "/news/api/views/view-post");
        slowReplies("GET", "/news/api/views/comments/all");
        click(rowOf("Weekend at the pottery fair."));
        leaveAndReturn(new ComingSoonFragment(""));
        PostDetailsFragment details = waitForScreen(PostDetailsFragment.class);
        waitUntil("details", () -> texts(details.requireView()).containsAll(java.util.List.of("Omar Nabil", "Weekend at the pottery fair.", "Lovely pieces!")));
    }
}
