package com.solsatia.krafttopia.partfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.stubserver.Shapes;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.search.SearchFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/** Jobs 1 to 4: recent searches and recommendations, suggestions, the "all" results and the tabs. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest extends FGTest {

    @Test
    public void showsRecentSearchesAndRecommendations() throws Exception {
        openSearch("1");
        View root = current().requireView();
        waitForText(root, "Wool rug");
        waitForText(root, "Recommended for you");
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("bowl") && shown.contains("category") && shown.contains("Loom House"));
        assertFalse(view(R.id.tv_see_all).isShown());
    }

    @Test
    public void aGuestSeesNoHistory() {
        openSearch(null);
        assertTrue(view(R.id.ll_empty_history).isShown());
        assertFalse(view(R.id.ll_search_history_container).isShown());
    }

    @Test
    public void suggestsWhileTypingAndSearchesTheChoice() throws Exception {
        openSearch("1");
        ((EditText) view(R.id.et_search)).setText("wo");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = current().requireView();
        View suggestion = waitForText(view(R.id.rv_search_suggestion), "Wool rug");
        screenshot("fg_search_suggestions");
        click(suggestion);
        waitUntil("results", () -> view(R.id.rv_all_search).isShown());
        screenshot("fg_search_suggestion_results");
        assertTrue(view(R.id.ll_search_details_container).isShown());
        assertEquals("Wool rug", lastSearch("1"));
    }

    @Test
    public void searchesEverythingAndKeepsTheQuery() throws Exception {
        openSearch("1");
        search("pottery");
        View results = view(R.id.rv_all_search);
        waitForText(results, "Clay Corner");
        waitForText(results, "Pottery");
        assertEquals("pottery", lastSearch("1"));

        search("zzz");
        waitUntil("nothing found", () -> view(R.id.ll_empty_data).isShown());
        assertFalse(view(R.id.rv_all_search).isShown());
    }

    @Test
    public void tabsSearchOneKindEach() throws Exception {
        openSearch("1");
        search("mug");
        waitUntil("results", () -> view(R.id.rv_all_search).isShown());
        View tabs = view(R.id.rv_tabs);

        click(clickableWithText(tabs, string(R.string.search_tab_products)));
        waitForText(view(R.id.rv_products_search), "Clay mug");
        screenshot("fg_tab_products");

        search("textiles");
        click(clickableWithText(tabs, string(R.string.search_tab_categories)));
        waitForText(view(R.id.rv_category_search), "Textiles");

        search("loom");
        click(clickableWithText(tabs, string(R.string.search_tab_shops)));
        waitForText(view(R.id.rv_shops_search), "Loom House");
        screenshot("fg_tab_shops");

        search("omar");
        click(clickableWithText(tabs, string(R.string.search_tab_users)));
        waitForText(view(R.id.rv_users_search), "Omar Nabil");
        screenshot("fg_tab_users");

        search("fair");
        click(clickableWithText(tabs, string(R.string.search_tab_posts)));
        waitForText(view(R.id.rv_posts_search), "Weekend at the pottery fair.");
        screenshot("fg_tab_posts");
    }

    @Test
    public void aGuestIsAskedToSignInForPeopleAndPosts() {
        openSearch(null);
        search("omar");
        waitUntil("results", () -> view(R.id.ll_search_details_container).isShown());
        click(clickableWithText(view(R.id.rv_tabs), string(R.string.search_tab_users)));
        assertTrue(view(R.id.ll_require_sign_in_user).isShown());
        click(clickableWithText(view(R.id.rv_tabs), string(R.string.search_tab_posts)));
        assertTrue(view(R.id.ll_require_sign_in_post).isShown());
    }
}
