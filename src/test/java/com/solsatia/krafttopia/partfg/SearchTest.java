package com.solsatia.krafttopia.partfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** Jobs 1 to 4: recent searches and recommendations, suggestions, the "all" results and the tabs. */
public class SearchTest extends FGTest {

    @Test
    public void showsRecentSearchesAndRecommendations() {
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
    public void suggestsWhileTypingAndSearchesTheChoice() {
        openSearch("1");
        ((EditText) view(R.id.et_search)).setText("wo");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(waitForText(view(R.id.rv_search_suggestion), "Wool rug"));
        waitForRow(view(R.id.rv_all_search), "Loom House");
        assertTrue(view(R.id.ll_search_details_container).isShown());
        assertFalse(view(R.id.ll_search_suggestion_container).isShown());
        assertEquals("Wool rug", lastSearch("1"));
    }

    @Test
    public void searchesEverythingAndKeepsTheQuery() {
        openSearch("1");
        search("pottery");
        RecyclerView results = view(R.id.rv_all_search);
        waitForRow(results, "Clay Corner");
        waitForRow(results, "Pottery");
        assertEquals("pottery", lastSearch("1"));

        search("zzz");
        waitUntil("nothing found", () -> view(R.id.ll_empty_data).isShown());
        assertFalse(view(R.id.rv_all_search).isShown());
    }

    @Test
    public void tabsSearchOneKindEach() {
        openSearch("1");
        search("mug");
        waitUntil("results", () -> view(R.id.rv_all_search).isShown());
        RecyclerView tabs = view(R.id.rv_tabs);

        click(waitForRow(tabs, string(R.string.search_tab_products)));
        waitForRow(view(R.id.rv_products_search), "Clay mug");

        search("textiles");
        click(waitForRow(tabs, string(R.string.search_tab_categories)));
        waitForRow(view(R.id.rv_category_search), "Textiles");

        search("loom");
        click(waitForRow(tabs, string(R.string.search_tab_shops)));
        waitForRow(view(R.id.rv_shops_search), "Loom House");

        search("omar");
        click(waitForRow(tabs, string(R.string.search_tab_users)));
        waitForRow(view(R.id.rv_users_search), "Omar Nabil");

        search("fair");
        click(waitForRow(tabs, string(R.string.search_tab_posts)));
        waitForRow(view(R.id.rv_posts_search), "Weekend at the pottery fair.");
    }

    @Test
    public void aGuestIsAskedToSignInForPeopleAndPosts() {
        openSearch(null);
        search("omar");
        waitUntil("results", () -> view(R.id.ll_search_details_container).isShown());
        click(waitForRow(view(R.id.rv_tabs), string(R.string.search_tab_users)));
        assertTrue(view(R.id.ll_require_sign_in_user).isShown());
        click(waitForRow(view(R.id.rv_tabs), string(R.string.search_tab_posts)));
        assertTrue(view(R.id.ll_require_sign_in_post).isShown());
    }
}
