package com.solsatia.krafttopia.parte;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.fragments.history_comments.HistoryCommentsFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.post_details.PostDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.profile_options.ProfileOptionsFragment;
import com.solsatia.krafttopia.ui.fragments.reactions.ReactionsFragment;
import com.solsatia.krafttopia.ui.fragments.single_story.SingleStoryFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Menu ▸ Activity log: my comments (P15) and my reactions (P16), searched, each opening what it was on. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityLogTest extends PartETest {

    private void openActivityLog(int item) {
        openMenu();
        click(R.id.cv_activity_log);
        waitForScreen(ProfileOptionsFragment.class);
        click(item);
    }

    private void tab(int position) {
        TabLayout tabs = view(R.id.tab_layout);
        touch(tabs.getTabAt(position).view);
        settle();
    }

    /** The view of the pager's page at the position. */
    private android.view.View page(int position) {
        androidx.viewpager2.widget.ViewPager2 pager = view(R.id.pager);
        return ((androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void myCommentsOnPostsAndStoriesAndProducts() {
        JsonObject review = new JsonObject();
        review.addProperty("id", "901");
        review.addProperty("product_id", "33");
        review.addProperty("author", "users:1");
        review.addProperty("rating", 5.0);
        review.addProperty("comment", "Thick and soft");
        review.addProperty("data_time", "01/10/2026, 10:00 AM");
        server.store.list("product_reviews").add(review);
        openActivityLog(R.id.tv_comments);
        HistoryCommentsFragment history = waitForScreen(HistoryCommentsFragment.class);
        String onPost = string(R.string.comment_is, "These rugs look so warm");
        waitUntil("post comments", () -> texts(history.requireView()).contains(onPost));
        assertTrue(texts(history.requireView()).contains("Loom House"));
        tab(1);
        String onStory = string(R.string.comment_is, "Love the colours");
        waitUntil("story comments", () -> texts(history.requireView()).contains(onStory));
        type(R.id.et_search, "nothing like this");
        waitUntil("searched", () -> !texts(history.requireView()).contains(onStory));
        type(R.id.et_search, "");
        waitUntil("all again", () -> texts(history.requireView()).contains(onStory));
        // her review of a product shows under Products, with the product's shop
        tab(2);
        String onProduct = string(R.string.comment_is, "Thick and soft");
        waitUntil("product comments", () -> find(page(2), onProduct) != null);
        assertTrue(texts(page(2)).contains("Loom House"));
        tab(1);
        clickText(onStory);
        // the story viewer closes itself when the story's time is up, so it may be gone again by now
        waitOpened(SingleStoryFragment.class);
        waitUntil("story seen", () -> !records("story_views", "story_id", "533").isEmpty());
    }

    @Test
    public void turningTheDeviceOnMyCommentsStartsOver() {
        openActivityLog(R.id.tv_comments);
        HistoryCommentsFragment history = waitForScreen(HistoryCommentsFragment.class);
        waitUntil("post comments", () -> texts(history.requireView()).contains(string(R.string.comment_is, "These rugs look so warm")));
        turnDevice();
        waitForScreen(HomeFragment.class);
    }

    @Test
    public void turningTheDeviceOnMyCommentReactionsStartsOver() {
        openActivityLog(R.id.tv_reactions);
        waitForScreen(ReactionsFragment.class);
        tab(2);
        waitUntil("comment reactions", () -> find(page(2), "Loom House") != null);
        turnDevice();
        waitForScreen(HomeFragment.class);
    }

    @Test
    public void myReactionsOnPostsStoriesAndComments() {
        openActivityLog(R.id.tv_reactions);
        ReactionsFragment reactions = waitForScreen(ReactionsFragment.class);
        waitUntil("post reactions", () -> texts(reactions.requireView()).contains("Loom House"));
        tab(1);
        waitUntil("story reactions", () -> find(page(1), "Loom House") != null);
        tab(2);
        waitUntil("comment reactions", () -> find(page(2), "Loom House") != null);
        android.view.View row = find(page(2), "Loom House");
        while (!row.isClickable()) row = (android.view.View) row.getParent();
        click(row);
        PostDetailsFragment details = waitForScreen(PostDetailsFragment.class);
        waitUntil("the post of the comment", () -> texts(details.requireView()).contains("Weekend at the pottery fair."));
        assertFalse(details.requireView().findViewById(R.id.tv_unavailable_post_content).isShown());
    }
}
