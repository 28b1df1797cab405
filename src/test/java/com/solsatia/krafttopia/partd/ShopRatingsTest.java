package com.solsatia.krafttopia.partd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.dialogs.shop_rating_reacts.ShopRatingReactsDialog;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.menu.MenuFragment;
import com.solsatia.krafttopia.ui.fragments.shop_all_ratings.ShopAllRatingsFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ratings.ShopRatingsFragment;
import com.solsatia.krafttopia.ui.fragments.shop_rating_details.ShopRatingDetailsFragment;

import org.junit.Test;

import java.util.List;

/** A shop's ratings, adding, editing and deleting one's own, reacts, replies. */
public class ShopRatingsTest extends DTest {

    /** Opens the shop's ratings as its ⋮ sheet's "Rate" does. */
    private ShopRatingsFragment ratings(String userId) {
        home(userId);
        shop("13", "Olive Ceramics");
        click(R.id.iv_options);
        clickIn(dialog(), R.id.tv_Rating);
        ShopRatingsFragment ratings = waitForScreen(ShopRatingsFragment.class);
        if (userId != null) row(R.id.rv_ratings, "Great service");
        return ratings;
    }

    private JsonObject rating(String id) {
        return server.store.find("ratings", id);
    }

    private long reacts(String object) {
        return count("reacts", "object", object);
    }

    @Test
    public void ratingsOverviewOwnReviewFirst() {
        ratings("2");
        assertEquals("2", ((TextView) view(R.id.tv_total)).getText().toString());
        assertEquals("4.5", ((TextView) view(R.id.tv_rating_average)).getText().toString());
        List<String> rows = rows(R.id.rv_ratings);
        assertTrue(rows.toString(), rows.indexOf("Lovely mugs, slow delivery") < rows.indexOf("Great service"));
        // only Omar's own review has its options
        assertTrue(row(R.id.rv_ratings, "Lovely mugs, slow delivery").findViewById(R.id.iv_options).isShown());
        assertFalse(row(R.id.rv_ratings, "Great service").findViewById(R.id.iv_options).isShown());
    }

    @Test
    public void guestSeesLoginPromptOnRatings() {
        ratings(null);
        assertTrue(view(R.id.ll_ratings_login).isShown());
        assertFalse(view(R.id.rv_ratings).isShown());
        // a pull to refresh keeps the prompt
        pullToRefresh(view(R.id.swipe_refresh_layout));
        assertTrue(view(R.id.ll_ratings_login).isShown());
    }

    @Test
    public void allRatingsFilteredByStars() {
        ratings("1");
        click(R.id.tv_view_all);
        waitForScreen(ShopAllRatingsFragment.class);
        row(R.id.rv_ratings, "Lovely mugs, slow delivery");
        assertEquals("(1)", ((TextView) view(R.id.tv_all_count_5)).getText().toString());
        assertEquals("(0)", ((TextView) view(R.id.tv_all_count_3)).getText().toString());
        click(R.id.cv_star_5);
        waitUntil("five stars only", () -> rows(R.id.rv_ratings).contains("Great service") && !rows(R.id.rv_ratings).contains("Lovely mugs, slow delivery"));
    }

    @Test
    public void allRatingsStillLoadingWhenAnotherScreenOpensLoadOnReturn() {
        ratings("1");
        slowReplies("GET", "/api/profile/shop/reviews/all");
        click(R.id.tv_view_all);
        leaveAndReturn(new MenuFragment());
        waitForScreen(ShopAllRatingsFragment.class);
        waitUntil("ratings", () -> rows(R.id.rv_ratings).contains("Lovely mugs, slow delivery") && !view(R.id.shimmer_layout).isShown());
    }

    @Test
    public void turningTheDeviceOnAllRatingsStartsOver() {
        ratings("1");
        click(R.id.tv_view_all);
        waitForScreen(ShopAllRatingsFragment.class);
        turnDevice();
        waitForScreen(HomeFragment.class);
    }

    @Test
    public void addRating() {
        ratings("1");
        View first = ((RecyclerView) view(R.id.rv_ratings)).getChildAt(0);
        assertTrue(first.findViewById(R.id.btn_create_review).isShown());
        click(first.findViewById(R.id.btn_create_review));
        Dialog add = dialog();
        // no stars: refused on the spot
        clickIn(add, R.id.btn_push);
        waitToast(string(R.string.rating_should_be_at_least_one_star));
        ((RatingBar) add.findViewById(R.id.ratingBar)).setRating(3);
        ((EditText) add.findViewById(R.id.et_description)).setText("Nice plates");
        clickIn(add, R.id.btn_push);
        waitUntil("rating kept", () -> server.store.list("ratings").size() == 3);
        JsonObject mine = server.store.list("ratings").get(2);
        assertEquals("users:1", mine.get("author").getAsString());
        assertEquals(3.0, mine.get("rating").getAsDouble(), 0.01);
        waitUntil("own review first", () -> rows(R.id.rv_ratings).contains("Nice plates")
                && rows(R.id.rv_ratings).indexOf("Nice plates") < rows(R.id.rv_ratings).indexOf("Great service"));
    }

    @Test
    public void editOwnRating() {
        ratings("2");
        click(row(R.id.rv_ratings, "Lovely mugs, slow delivery").findViewById(R.id.iv_options));
        clickIn(dialog(), R.id.tv_edit_rating);
        Dialog edit = dialog();
        assertEquals("Lovely mugs, slow delivery", ((EditText) edit.findViewById(R.id.et_description)).getText().toString());
        ((RatingBar) edit.findViewById(R.id.ratingBar)).setRating(5);
        ((EditText) edit.findViewById(R.id.et_description)).setText("Lovely mugs, and now quick delivery");
        clickIn(edit, R.id.btn_push);
        row(R.id.rv_ratings, "Lovely mugs, and now quick delivery");
        waitUntil("edit kept", () -> rating("111").get("comment").getAsString().equals("Lovely mugs, and now quick delivery"));
        assertEquals(5.0, rating("111").get("rating").getAsDouble(), 0.01);
    }

    @Test
    public void deleteOwnRating() {
        ratings("2");
        click(row(R.id.rv_ratings, "Lovely mugs, slow delivery").findViewById(R.id.iv_options));
        clickIn(dialog(), R.id.tv_delete_rating);
        clickIn(dialog(), R.id.btn_yes);
        waitUntil("rating deleted", () -> rating("111") == null);
        assertEquals(0, count("rating_replies", "rating_id", "111"));
        waitUntil("list reloaded", () -> !rows(R.id.rv_ratings).contains("Lovely mugs, slow delivery") && rows(R.id.rv_ratings).contains("Great service"));
        waitUntil("total", () -> "1".equals(((TextView) view(R.id.tv_total)).getText().toString()));
    }

    @Test
    public void reactToRatingAndTakeItBack() {
        ratings("1");
        View great = row(R.id.rv_ratings, "Great service");
        click(great.findViewById(R.id.btn_like));
        waitUntil("react kept", () -> reacts("rating:112") == 2);
        waitUntil("count shown", () -> texts(row(R.id.rv_ratings, "Great service")).contains("(2) " + string(R.string.likes)));
        // a long press opens the reacts; "wow" replaces the like
        View like = row(R.id.rv_ratings, "Great service").findViewById(R.id.btn_like);
        like.performLongClick();
        settle();
        click(row(R.id.rv_ratings, "Great service").findViewById(R.id.iv_wow));
        waitUntil("wow kept", () -> server.store.list("reacts").stream().anyMatch(r -> r.get("who").getAsString().equals("users:1") && r.get("react").getAsString().equals("wow")));
        click(row(R.id.rv_ratings, "Great service").findViewById(R.id.btn_like));
        waitUntil("react removed", () -> reacts("rating:112") == 1);
    }

    @Test
    public void refusedUnReactIsUndone() {
        ratings("1");
        click(row(R.id.rv_ratings, "Great service").findViewById(R.id.btn_like));
        waitUntil("count shown", () -> texts(row(R.id.rv_ratings, "Great service")).contains("(2) " + string(R.string.likes)));
        // the rating is deleted while she still sees it: taking her like back is refused and the like shows again
        server.store.list("ratings").remove(rating("112"));
        click(row(R.id.rv_ratings, "Great service").findViewById(R.id.btn_like));
        settle();
        assertTrue(texts(row(R.id.rv_ratings, "Great service")).contains("(2) " + string(R.string.likes)));
    }

    @Test
    public void whoReactedAndFollowThem() {
        ratings("1");
        click(row(R.id.rv_ratings, "Great service").findViewById(R.id.tv_like_numbers));
        waitUntil("reacts sheet", () -> activity.getSupportFragmentManager().findFragmentByTag(ShopRatingReactsDialog.TAG) != null);
        ShopRatingReactsDialog sheet = (ShopRatingReactsDialog) activity.getSupportFragmentManager().findFragmentByTag(ShopRatingReactsDialog.TAG);
        waitUntil("reactor", () -> sheet.getView() != null && texts(sheet.getView()).contains("Omar Nabil"));
        assertEquals("1", ((TextView) sheet.requireView().findViewById(R.id.tv_like_count)).getText().toString());
        View omar = row((RecyclerView) sheet.requireView().findViewById(R.id.rv_reacts), "Omar Nabil");
        click(omar.findViewById(R.id.iv_follow));
        waitUntil("follow kept", () -> follow("users:1", "users:2") != null);
        assertTrue(row((RecyclerView) sheet.requireView().findViewById(R.id.rv_reacts), "Omar Nabil").findViewById(R.id.iv_following).isShown());
    }

    @Test
    public void copyRatingText() {
        ratings("1");
        row(R.id.rv_ratings, "Great service").findViewById(R.id.rating_text).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Great service", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitToast(string(R.string.rating_is_copied));
    }

    @Test
    public void ratingDetailsWithReplies() {
        details("1");
        assertTrue(rows(R.id.rv_ratings).contains("Lovely mugs, slow delivery"));
        // a review that is gone shows as unavailable
        activity.push(new ShopRatingDetailsFragment("13", "999", 0, null));
        waitUntil("unavailable", () -> current() instanceof ShopRatingDetailsFragment && view(R.id.tv_unavailable_rating_content).isShown());
    }

    @Test
    public void ratingStillLoadingWhenAnotherScreenOpensLoadsOnReturn() {
        ratings("1");
        slowReplies("GET", "/api/profile/shop/reviews/single-review");
        slowReplies("GET", "/api/profile/shop/reviews/replies/all");
        click(row(R.id.rv_ratings, "Lovely mugs, slow delivery"));
        leaveAndReturn(new MenuFragment());
        waitForScreen(ShopRatingDetailsFragment.class);
        waitUntil("rating and replies", () -> rows(R.id.rv_ratings).contains("Lovely mugs, slow delivery")
                && rows(R.id.rv_comments).contains("Thank you, we are speeding up shipping"));
    }

    private void details(String userId) {
        ratings(userId);
        click(row(R.id.rv_ratings, "Lovely mugs, slow delivery"));
        waitForScreen(ShopRatingDetailsFragment.class);
        row(R.id.rv_comments, "Thank you, we are speeding up shipping");
    }

    @Test
    public void replyToRating() {
        details("1");
        type(R.id.et_description, "ok");
        click(R.id.iv_comment);
        waitToast(string(R.string.your_comment_is_too_small));
        type(R.id.et_description, "Same here,\n\n\n\nmine came late too");
        click(R.id.iv_comment);
        row(R.id.rv_comments, "Same here,\n\nmine came late too");
        waitUntil("reply kept", () -> count("rating_replies", "rating_id", "111") == 2);
        assertEquals("users:1", server.store.list("rating_replies").get(1).get("author").getAsString());
    }

    @Test
    public void reactToReply() {
        details("1");
        click(row(R.id.rv_comments, "Thank you, we are speeding up shipping").findViewById(R.id.btn_like));
        waitUntil("react kept", () -> reacts("reply:121") == 1);
        waitUntil("replies reloaded", () -> texts(row(R.id.rv_comments, "Thank you, we are speeding up shipping")).contains("1 " + string(R.string.like)));
    }

    @Test
    public void refusedUnReactOnAReplyIsUndone() {
        details("1");
        String reply = "Thank you, we are speeding up shipping";
        click(row(R.id.rv_comments, reply).findViewById(R.id.btn_like));
        waitUntil("count shown", () -> texts(row(R.id.rv_comments, reply)).contains("1 " + string(R.string.like)));
        // the reply is deleted while she still sees it: taking her like back is refused and the like shows again
        server.store.list("rating_replies").remove(server.store.find("rating_replies", "121"));
        click(row(R.id.rv_comments, reply).findViewById(R.id.btn_like));
        settle();
        assertTrue(texts(row(R.id.rv_comments, reply)).contains("1 " + string(R.string.like)));
    }

    @Test
    public void reactToAReplyOnTheSecondPageKeepsTheReplies() {
        for (int i = 1; i <= 10; i++) {
            JsonObject reply = new JsonObject();
            reply.addProperty("id", "90" + i);
            reply.addProperty("rating_id", "111");
            reply.addProperty("author", "users:2");
            reply.addProperty("comment", "Mine came late too " + i);
            reply.addProperty("data_time", "05/22/2025, 09:00 AM");
            server.store.list("rating_replies").add(reply);
        }
        details("1");
        click(row(R.id.rv_comments, "Mine came late too 10").findViewById(R.id.btn_like));
        waitUntil("react kept", () -> reacts("reply:9010") == 1);
        awaitReplies();
        assertEquals(11, ((RecyclerView) view(R.id.rv_comments)).getAdapter().getItemCount());
        assertTrue(texts(row(R.id.rv_comments, "Mine came late too 10")).contains("1 " + string(R.string.like)));
    }

    @Test
    public void deleteOwnReply() {
        details("4");
        // Karim replies as his shop, which wrote the reply
        com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper.putShopId("13");
        activity.onBackPressed();
        waitForScreen(ShopRatingsFragment.class);
        click(row(R.id.rv_ratings, "Lovely mugs, slow delivery"));
        waitForScreen(ShopRatingDetailsFragment.class);
        row(R.id.rv_comments, "Thank you, we are speeding up shipping").performLongClick();
        clickIn(dialog(), R.id.btn_yes);
        waitUntil("reply deleted", () -> server.store.find("rating_replies", "121") == null);
        waitUntil("row removed", () -> !rows(R.id.rv_comments).contains("Thank you, we are speeding up shipping"));
    }
}
