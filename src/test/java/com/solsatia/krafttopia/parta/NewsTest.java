package com.solsatia.krafttopia.parta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.fragments.add_post.AddPostFragment;
import com.solsatia.krafttopia.ui.fragments.find_users.FindUsersFragment;
import com.solsatia.krafttopia.ui.fragments.menu.MenuFragment;
import com.solsatia.krafttopia.ui.fragments.news.NewsFragment;
import com.solsatia.krafttopia.ui.fragments.profiles_stories.ProfilesStoriesFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** News: uploads, the feed, stories, suggestions, post actions, share, tabs. */
public class NewsTest extends PartATest {

    @Test
    public void feedPagesThroughTheServersPostsToTheEnd() {
        news();
        RecyclerView posts = view(R.id.rv_posts);
        assertTrue(texts(posts).contains("My first glaze test."));
        // page 1 is followed by stories to see, the last page by shops and people to follow and an invite
        assertNotNull(scrollTo(posts, R.id.rv_shops, "Olive Ceramics"));
        assertNotNull(scrollTo(posts, "Spring rugs on the loom"));
        // the button itself shows the words
        opens(scrollTo(posts, string(R.string.find_people_to_follow)), FindUsersFragment.class);
    }

    @Test
    public void storiesStripOpensTheStoriesOfTheProfiles() {
        news();
        RecyclerView stories = view(R.id.rv_stories);
        waitUntil("stories", () -> texts(stories).contains("Loom House"));
        ProfilesStoriesFragment viewer = opens(card(stories, "Loom House"), ProfilesStoriesFragment.class);
        List<String> ids = field(viewer, "ids");
        assertTrue(ids.contains("12"));
    }

    @Test
    public void followingASuggestedShopIsKeptOnTheServer() {
        news();
        RecyclerView posts = view(R.id.rv_posts);
        View shops = scrollTo(posts, R.id.rv_shops, "Olive Ceramics");
        click(card((RecyclerView) shops, "Olive Ceramics").findViewById(R.id.btn_follow));
        waitUntil("follow on the server", () -> server.store.list("follows").stream()
                .anyMatch(f -> f.get("follower").getAsString().equals("users:1") && f.get("target").getAsString().equals("shops:13")));
    }

    @Test
    public void likeFromTheFeedReachesThePost() {
        news();
        View post = postRow("Weekend at the pottery fair.");
        click(post.findViewById(R.id.btn_like));
        waitUntil("react on the server", () -> server.store.list("post_reacts").stream()
                .anyMatch(r -> r.get("post_id").getAsString().equals("502") && r.get("by").getAsString().equals("users:1")));
    }

    @Test
    public void repostOnMyShopForFollowersWithACaption() {
        news();
        click(postRow("Weekend at the pottery fair.").findViewById(R.id.btn_share));
        type(dialogView(R.id.et_caption), "Look at this");
        click(dialogView(R.id.iv_status));
        click(dialogView(R.id.tv_followers));
        settle();
        waitUntil("my shops", () -> dialogView(R.id.btn_share_on).getVisibility() == View.VISIBLE);
        click(dialogView(R.id.btn_share_on));
        settle();
        click(clickable(dialog().findViewById(R.id.recycler), "Clay Corner"));
        settle();
        assertTrue(texts(dialogView(R.id.btn_share_on)).get(0).endsWith("Clay Corner"));
        click(dialogView(R.id.btn_share));
        waitToast("The post was shared");
        JsonObject repost = server.store.list("posts").get(server.store.list("posts").size() - 1);
        assertEquals("502", repost.get("share_of").getAsString());
        assertEquals("shops:11", repost.get("owner").getAsString());
        assertEquals("followers", repost.get("status").getAsString());
        assertEquals("Look at this", repost.get("description").getAsString());
        // the next share starts again from my profile
        click(postRow("My first glaze test.").findViewById(R.id.btn_share));
        assertEquals(string(R.string.share_on) + " " + string(R.string.your_profile), texts(dialogView(R.id.btn_share_on)).get(0));
    }

    @Test
    public void sendingAPostLinkToAnotherApp() {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.chat";
        app.activityInfo.name = "com.example.chat.Share";
        app.nonLocalizedLabel = "Chat";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
        news();
        click(postRow("Weekend at the pottery fair.").findViewById(R.id.btn_share));
        waitUntil("apps", () -> texts(dialogView(R.id.recycler)).contains("Chat"));
        click(clickable(dialogView(R.id.recycler), "Chat"));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Check out this Post: www.app.example/you/news/post?id=502", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void newPostFromNewsIsUploadedAndShownFirst() {
        news();
        click(R.id.iv_add);
        opens(view(R.id.tv_add_post), AddPostFragment.class);
        settle();
        click(R.id.btn_add);
        assertEquals(string(R.string.you_must_add_images_or_text), toast());
        type(R.id.et_description, "Fresh mugs this week");
        click(R.id.btn_add);
        waitUntil("uploaded", () -> server.store.list("posts").stream().anyMatch(p -> p.get("description").getAsString().equals("Fresh mugs this week")));
        waitUntil("news again", () -> current() instanceof NewsFragment && current().getView() != null);
        waitToast(string(R.string.post_was_added_successfully));
        assertNotNull(scrollTo(view(R.id.rv_posts), "Fresh mugs this week"));
    }

    @Test
    public void withAPictureTab6OpensTheMenu() {
        server.store.get("users", "1").addProperty("profile", server.url() + "files/sara.png");
        news();
        TabLayout tabs = view(R.id.bottom_navigation);
        waitUntil("picture shown", () -> tabs.getTabAt(6).view.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tabs.getTabAt(5).view.getVisibility());
        opens(tabs.getTabAt(6).view, MenuFragment.class);
    }

    // ---- helpers ----

    private NewsFragment news() {
        signIn("1");
        home();
        opens(((TabLayout) view(R.id.bottom_navigation)).getTabAt(1).view, NewsFragment.class);
        NewsFragment news = waitForScreen(NewsFragment.class);
        waitUntil("posts", () -> texts(view(R.id.rv_posts)).contains("My first glaze test."));
        return news;
    }

    /** Scrolls the list down until the text shows; returns its view. */
    private View scrollTo(RecyclerView list, String text) {
        return scrollTo(list, text, () -> find(list, text));
    }

    /** Scrolls the list down until the view with the id shows the text; returns that view. */
    private View scrollTo(RecyclerView list, int id, String text) {
        return scrollTo(list, text, () -> {
            for (int c = 0; c < list.getChildCount(); c++) {
                View v = list.getChildAt(c).findViewById(id);
                if (v != null && v.isShown() && find(v, text) != null) return v;
            }
            return null;
        });
    }

    /** Scrolls the list down row by row until the lookup finds its view, waiting for the next page at the end of what has loaded. */
    private View scrollTo(RecyclerView list, String text, java.util.function.Supplier<View> lookup) {
        for (int i = 0; ; ) {
            View v = lookup.get();
            if (v != null) return v;
            if (i < list.getAdapter().getItemCount() - 1) {
                list.scrollToPosition(++i);
                shadowOf(Looper.getMainLooper()).idle();
                continue;
            }
            int last = i;
            try {
                waitUntil("more of the feed", () -> lookup.get() != null || list.getAdapter().getItemCount() - 1 > last);
            } catch (AssertionError end) {
                throw new AssertionError("no " + text + " in the feed");
            }
        }
    }

    private View postRow(String text) {
        RecyclerView posts = view(R.id.rv_posts);
        View v = scrollTo(posts, text);
        while (v.getParent() != posts) v = (View) v.getParent();
        return v;
    }
}
