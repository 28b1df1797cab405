package com.solsatia.krafttopia.partc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.dialogs.product_rating_comments.ProductRatingCommentsDialog;
import com.solsatia.krafttopia.ui.dialogs.product_rating_reacts.ProductRatingReactsDialog;
import com.solsatia.krafttopia.ui.fragments.menu.MenuFragment;
import com.solsatia.krafttopia.ui.fragments.product_all_ratings.ProductAllRatingsFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.product_rating_details.ProductRatingDetailsFragment;

import org.junit.Test;

import java.util.List;

/** A product's reviews, writing, editing and deleting one's own, reacts, replies and who reacted. */
public class ReviewsTest extends CTest {

    private void vase(String userId) {
        home(userId);
        open(new ProductDetailsFragment("61"), ProductDetailsFragment.class);
        waitText("Glazed vase");
        row(R.id.rv_ratings, "A perfect gift");
    }

    private JsonObject review(String author) {
        List<JsonObject> mine = records("product_reviews", "author", author);
        return mine.isEmpty() ? null : mine.get(0);
    }

    private JsonObject react(String object, String who) {
        for (JsonObject r : records("reacts", "object", object)) if (who.equals(r.get("who").getAsString())) return r;
        return null;
    }

    @Test
    public void allReviewsFilteredByStars() {
        vase(null);
        opens(view(R.id.ll_more_ratings_1), ProductAllRatingsFragment.class);
        waitUntil("average", () -> ((TextView) view(R.id.tv_rating_average)).getText().toString().equals("4.5"));
        row(R.id.rv_ratings, "A perfect gift");
        row(R.id.rv_ratings, "Lovely glaze, a bit smaller than I thought");
        click(R.id.cv_star_4);
        waitUntil("four stars only", () -> rows(R.id.rv_ratings).contains("Lovely glaze, a bit smaller than I thought") && !rows(R.id.rv_ratings).contains("A perfect gift"));
    }

    @Test
    public void allReviewsStillLoadingWhenAnotherScreenOpensLoadOnReturn() {
        vase(null);
        slowReplies("GET", "/api/products/reviews/all");
        click(R.id.ll_more_ratings_1);
        leaveAndReturn(new MenuFragment());
        waitForScreen(ProductAllRatingsFragment.class);
        waitUntil("reviews", () -> rows(R.id.rv_ratings).contains("A perfect gift") && !view(R.id.shimmer_layout).isShown());
    }

    @Test
    public void writeEditAndDeleteOwnReview() {
        vase("1");
        RecyclerView ratings = view(R.id.rv_ratings);
        click(ratings.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_create_review));
        // no stars: refused
        click(dialogView(R.id.btn_push));
        waitToast(string(R.string.rating_should_be_at_least_one_star));
        ((RatingBar) dialogView(R.id.ratingBar)).setRating(3);
        ((TextView) dialogView(R.id.et_description)).setText("Good but heavy");
        click(dialogView(R.id.btn_push));
        waitUntil("review kept", () -> review("users:1") != null);
        assertEquals(3.0, review("users:1").get("rating").getAsDouble(), 0);
        View mine = row(ratings, "Good but heavy");
        waitUntil("new average", () -> ((TextView) view(R.id.tv_rating_average)).getText().toString().equals("4.0"));
        click(mine.findViewById(R.id.iv_options));
        click(dialogView(R.id.tv_edit_rating));
        ((RatingBar) dialogView(R.id.ratingBar)).setRating(4);
        ((TextView) dialogView(R.id.et_description)).setText("Heavy but lovely");
        click(dialogView(R.id.btn_push));
        waitUntil("review edited", () -> "Heavy but lovely".equals(review("users:1").get("comment").getAsString()));
        assertEquals(4.0, review("users:1").get("rating").getAsDouble(), 0);
        mine = row(ratings, "Heavy but lovely");
        click(mine.findViewById(R.id.iv_options));
        click(dialogView(R.id.tv_delete_rating));
        click(dialogView(R.id.btn_yes));
        waitUntil("review deleted", () -> review("users:1") == null && !texts(ratings).contains("Heavy but lovely"));
    }

    @Test
    public void reactToAReview() {
        vase("1");
        View row = row(R.id.rv_ratings, "Lovely glaze, a bit smaller than I thought");
        click(row.findViewById(R.id.btn_like));
        waitUntil("liked", () -> react("product_review:651", "users:1") != null);
        assertEquals("like", react("product_review:651", "users:1").get("react").getAsString());
        row.findViewById(R.id.btn_like).performLongClick();
        idle();
        click(row.findViewById(R.id.iv_love));
        waitUntil("loved", () -> "i_loved".equals(react("product_review:651", "users:1").get("react").getAsString()));
        pause();
        click(row.findViewById(R.id.btn_like));
        waitUntil("react removed", () -> react("product_review:651", "users:1") == null);
    }

    @Test
    public void refusedReactsAreUndone() {
        vase("1");
        String glaze = "Lovely glaze, a bit smaller than I thought";
        click(row(R.id.rv_ratings, glaze).findViewById(R.id.btn_like));
        waitUntil("liked", () -> texts(row(R.id.rv_ratings, glaze)).contains("(2) " + string(R.string.likes)));
        // both reviews are deleted while she still sees them: the server refuses taking the like
        // back and a new like, and each row shows its old count again
        server.store.list("product_reviews").clear();
        click(row(R.id.rv_ratings, glaze).findViewById(R.id.btn_like));
        settle();
        assertEquals("Not found", toast());
        assertTrue(texts(row(R.id.rv_ratings, glaze)).contains("(2) " + string(R.string.likes)));
        click(row(R.id.rv_ratings, "A perfect gift").findViewById(R.id.btn_like));
        settle();
        assertTrue(texts(row(R.id.rv_ratings, "A perfect gift")).contains("(0) " + string(R.string.likes)));
    }

    @Test
    public void reviewWithRepliesAndOwnReply() {
        vase("1");
        opens(row(R.id.rv_ratings, "Lovely glaze, a bit smaller than I thought"), ProductRatingDetailsFragment.class);
        row(R.id.rv_comments, "Thank you! The large size is 30 cm");
        // too short a reply is refused
        type(R.id.et_description, "ok");
        click(R.id.iv_comment);
        waitToast(string(R.string.your_comment_is_too_small));
        type(R.id.et_description, "Thanks, I'll take the large one");
        click(R.id.iv_comment);
        View reply = row(R.id.rv_comments, "Thanks, I'll take the large one");
        assertEquals(1, records("product_review_replies", "author", "users:1").size());
        reply.performLongClick();
        idle();
        click(dialogView(R.id.btn_yes));
        waitUntil("reply deleted", () -> records("product_review_replies", "author", "users:1").isEmpty()
                && !rows(R.id.rv_comments).contains("Thanks, I'll take the large one"));
    }

    @Test
    public void reviewStillLoadingWhenAnotherScreenOpensLoadsOnReturn() {
        vase("1");
        slowReplies("GET", "/api/products/reviews/single-review");
        slowReplies("GET", "/api/products/reviews/replies/all");
        click(row(R.id.rv_ratings, "Lovely glaze, a bit smaller than I thought"));
        leaveAndReturn(new MenuFragment());
        waitForScreen(ProductRatingDetailsFragment.class);
        waitUntil("review and replies", () -> rows(R.id.rv_ratings).contains("Lovely glaze, a bit smaller than I thought")
                && rows(R.id.rv_comments).contains("Thank you! The large size is 30 cm"));
    }

    @Test
    public void reactToAReplyInTheRepliesSheet() {
        vase("1");
        click(row(R.id.rv_ratings, "Lovely glaze, a bit smaller than I thought").findViewById(R.id.btn_comment));
        ProductRatingCommentsDialog replies = dialog(ProductRatingCommentsDialog.class);
        RecyclerView list = replies.getDialog().findViewById(R.id.rv_comments);
        View reply = row(list, "Thank you! The large size is 30 cm");
        click(reply.findViewById(R.id.btn_like));
        waitUntil("reply liked", () -> react("product_reply:652", "users:1") != null);
    }

    @Test
    public void whoReactedAndFollowThem() {
        vase("1");
        click(row(R.id.rv_ratings, "Lovely glaze, a bit smaller than I thought").findViewById(R.id.tv_like_numbers));
        ProductRatingReactsDialog reacts = dialog(ProductRatingReactsDialog.class);
        RecyclerView list = reacts.getDialog().findViewById(R.id.rv_reacts);
        View karim = row(list, "Karim Fathy");
        click(karim.findViewById(R.id.iv_follow));
        waitUntil("followed", () -> records("follows", "target", "users:4").stream().anyMatch(f -> f.get("follower").getAsString().equals("users:1")));
    }
}
