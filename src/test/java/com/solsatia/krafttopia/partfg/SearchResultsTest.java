package com.solsatia.krafttopia.partfg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.stubserver.Shapes;
import com.solsatia.krafttopia.ui.fragments.menu.MenuFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.products.ProductsFragment;
import com.solsatia.krafttopia.ui.fragments.profile_options.ProfileOptionsFragment;
import com.solsatia.krafttopia.ui.fragments.search.SearchFragment;
import com.solsatia.krafttopia.ui.fragments.search.history.AllSearchHistoryFragment;
import com.solsatia.krafttopia.ui.fragments.searches.SearchesFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;

import org.junit.Test;

/** Jobs 5 to 11: opening results, following, reacting and favouring from them, and the search history. */
public class SearchResultsTest extends FGTest {

    /** The row of the list (a direct child) that holds the view. */
    private static View rowOf(RecyclerView list, View inner) {
        View v = inner;
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /** The item of the innermost list that holds the view. */
    private static View itemOf(View inner) {
        View v = inner;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private boolean has(String collection, String key, String value, String key2, String value2) {
        for (JsonObject item : server.store.list(collection)) {
            if (value.equals(Shapes.str(item, key)) && value2.equals(Shapes.str(item, key2))) return true;
        }
        return false;
    }

    @Test
    public void opensAProductACategoryAndAHistoryEntry() {
        openSearch("1");
        click(waitForRow(view(R.id.rv_search_history), "Jewelry"));
        waitForScreen(ProductsFragment.class);
        activity.onBackPressed();
        waitForScreen(SearchFragment.class);
        // typing again after the entry still suggests
        ((android.widget.EditText) view(R.id.et_search)).setText("wo");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitForText(view(R.id.rv_search_suggestion), "Wool rug");

        search("rug");
        click(waitForRow(view(R.id.rv_all_search), "Wool rug"));
        waitForScreen(ProductDetailsFragment.class);
    }

    @Test
    public void followsAShopFromTheResults() {
        openSearch("1");
        search("pottery");
        RecyclerView results = view(R.id.rv_all_search);
        View card = itemOf(waitForRow(results, "Olive Ceramics"));
        click(card.findViewById(R.id.btn_follow));
        waitUntil("followed", () -> has("follows", "follower", "users:1", "target", "shops:13"));
        assertTrue(card.findViewById(R.id.btn_following).isShown());
    }

    @Test
    public void reactsToAPostFromTheResults() {
        openSearch("1");
        search("fair");
        click(waitForRow(view(R.id.rv_tabs), string(R.string.search_tab_posts)));
        RecyclerView posts = view(R.id.rv_posts_search);
        View row = rowOf(posts, waitForRow(posts, "Weekend at the pottery fair."));
        click(row.findViewById(R.id.btn_like));
        waitUntil("liked", () -> has("post_reacts", "post_id", "502", "by", "users:1"));
    }

    @Test
    public void favoursAProductFromTheResults() {
        openSearch("1");
        search("rug");
        RecyclerView results = view(R.id.rv_all_search);
        View card = itemOf(waitForRow(results, "Wool rug"));
        click(card.findViewById(R.id.iv_like));
        waitUntil("favourite", () -> has("favorites", "user_id", "1", "product_id", "33"));
        click(card.findViewById(R.id.iv_like));
        waitUntil("removed", () -> !has("favorites", "user_id", "1", "product_id", "33"));
    }

    @Test
    public void deletesAHistoryEntry() {
        openSearch("1");
        RecyclerView history = view(R.id.rv_search_history);
        View row = rowOf(history, waitForRow(history, "Loom House"));
        click(row.findViewById(R.id.iv_delete_history));
        assertNull(withText(history, "Loom House"));
        waitUntil("deleted", () -> server.store.find("search_history", "902") == null);
        assertTrue(server.store.find("search_history", "903") != null);
    }

    @Test
    public void seesTheWholeHistoryPageByPage() {
        signIn("1");
        for (int i = 1; i <= 8; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("id", String.valueOf(950 + i));
            record.addProperty("user", "1");
            record.addProperty("title", "query " + i);
            record.addProperty("type", "");
            server.store.list("search_history").add(record);
        }
        openSearch(null);
        click(R.id.tv_see_all);
        waitForScreen(AllSearchHistoryFragment.class);
        RecyclerView history = view(R.id.rv_search_history);
        waitForRow(history, "query 8");
        waitUntil("page 2", () -> history.getAdapter().getItemCount() == 12);
        click(waitForRow(history, "bowl"));
        waitForScreen(SearchFragment.class);
        waitForRow(view(R.id.rv_all_search), "Serving bowl");
    }

    @Test
    public void browsesAndFiltersPastSearches() {
        signIn("1");
        launch(HomeFragment.class);
        click(R.id.fl_image);
        waitForScreen(MenuFragment.class);
        click(R.id.cv_activity_log);
        waitForScreen(ProfileOptionsFragment.class);
        click(R.id.tv_search_history);
        waitForScreen(SearchesFragment.class);
        RecyclerView searches = view(R.id.rv_searches);
        waitForRow(searches, string(R.string.search_in, "bowl", "all"));
        type(R.id.et_search, "zz");
        waitUntil("filtered", () -> view(R.id.ll_no_searches).isShown());
        type(R.id.et_search, "bo");
        click(waitForRow(searches, string(R.string.search_in, "bowl", "all")));
        waitForScreen(SearchFragment.class);
        waitForRow(view(R.id.rv_all_search), "Serving bowl");
        assertFalse(view(R.id.ll_empty_data).isShown());
    }
}
