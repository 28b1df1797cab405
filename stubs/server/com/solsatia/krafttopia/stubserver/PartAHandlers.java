package com.solsatia.krafttopia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part A (start and shell): FCM token, home feed, main categories, account status, languages,
 * currencies, notifications, sign-out, the news feed with its stories strip and suggestion blocks,
 * and reposting a post.
 */
public class PartAHandlers {

    static final int HOME_SECTIONS_PER_PAGE = 3;
    static final int POSTS_PER_PAGE = 5;
    static final int NOTIFICATIONS_PER_PAGE = 10;
    /** The suggestion block the feed asks for after each page, in turn. */
    static final String[] NEXT_SUGGESTIONS = {"stories", "products", "posts", "shops", "peoples"};
    private final Store store;
    /** Part E's shapes of posts and events, which the feed and the home events share. */
    private final PartEHandlers news;

    PartAHandlers(Store store) {
        this.store = store;
        this.news = new PartEHandlers(store);
    }

    void register(StubServer server) {
        server.route("POST", "/api/auth/main-control-auth/change-fcm", this::changeFcm);
        server.route("GET", "/api/stores/v2/main/home-screen", this::home);
        server.route("GET", "/api/stores/v2/main/categories/main", this::mainCategories);
        server.route("GET", "/api/store/static-data/account-status", this::accountStatus);
        server.route("GET", "/api/settings/languages", this::languages);
        server.route("GET", "/api/settings/currencies", this::currencies);
        server.route("GET", "/api/profile/info/notification", this::notifications);
        server.route("GET", "/api/profile/info/view-notifications", this::seeAllNotifications);
        server.route("PUT", "/api/settings/sign-out", this::signOut);
        server.route("GET", "/news/api/views/all", this::feed);
        server.route("GET", "/news/api/story/all", this::stories);
        server.route("GET", "/news/api/suggestions/stories", this::storySuggestions);
        server.route("GET", "/news/api/suggestions/products", this::productSuggestions);
        server.route("GET", "/news/api/suggestions/posts", this::postSuggestions);
        server.route("POST", "/news/api/post/share", this::sharePost);
    }

    /** The device's messaging token changed: the session now carries the new one. */
    Reply changeFcm(Call call) {
        String newToken = call.required("new_tk", "The new token is missing");
        JsonObject account = call.account();
        if (account != null) account.addProperty("fcm_token", newToken);
        return Reply.ok("Token updated", new JsonObject());
    }

    /** Home feed sections, computed from the ads, categories, products and events held (empty ones left out), a page at a time. */
    Reply home(Call call) {
        String userId = call.accountId();
        List<JsonObject> sections = new ArrayList<>();
        if (!store.list("ads").isEmpty()) sections.add(Shapes.section("ads", "design_1", "", "", Shapes.ads(store, call)));
        JsonArray mainCategories = Shapes.array(store.where("categories", "parent", ""));
        if (mainCategories.size() > 0) {
            sections.add(Shapes.section("categories", "design_1", "Categories", "/api/stores/v2/main/categories/all", mainCategories));
        }
        if (!store.list("products").isEmpty()) {
            sections.add(Shapes.section("product", "design_1", "New arrivals", "/api/stores/v2/main/products/new", Shapes.productRows(store, store.list("products"), userId)));
        }
        if (!store.list("events").isEmpty()) {
            JsonArray events = new JsonArray();
            for (JsonObject event : store.list("events")) events.add(news.eventRow(event));
            sections.add(Shapes.section("events", "design_1", "Events", "/api/stores/v2/main/events/all", events));
        }
        for (JsonObject category : store.list("categories")) {
            JsonArray products = Shapes.productRows(store, store.where("products", "category", category.get("id").getAsString()), userId);
            if (products.size() > 0) {
                sections.add(Shapes.section("product", "design_2", Shapes.str(category, "name"),
                        "/api/stores/v2/main/products/category?id=" + category.get("id").getAsString(), products));
            }
        }
        return Reply.ok(Store.page(sections, call.intParam("page", 1), HOME_SECTIONS_PER_PAGE));
    }

    /**
     * Drawer categories: list_items[0] the ads row, list_items[1] one page of main categories. With
     * category_id, that category's name and its sub-categories (a category page); with search, only
     * the categories whose name contains it.
     */
    Reply mainCategories(Call call) {
        int page = call.intParam("page", 1);
        String parentId = call.param("category_id");
        String title = "Categories";
        if (!parentId.isEmpty()) title = Shapes.str(store.get("categories", parentId), "name");
        String search = call.param("search").trim();
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject category : store.where("categories", "parent", parentId)) {
            if (Shapes.contains(Shapes.str(category, "name"), search)) matching.add(category);
        }
        return Reply.ok(Shapes.adsAndPage(store, call, "categories", "design_1", title, matching, page, 20));
    }

    /**
     * Badges and the acting profile of the signed-in account; the location, when sent, is kept.
     * An app older than the server's minimum version must update first (428), and an account that
     * still lacks its email or birth date must give them first (409).
     */
    Reply accountStatus(Call call) {
        JsonObject account = call.requireAccount();
        JsonObject settings = store.find("app_settings", "android");
        if (settings != null && olderThan(String.valueOf(call.header("vc")), Shapes.str(settings, "min_version"))) {
            return Reply.error(428, "Please update the app to continue");
        }
        if (Shapes.str(account, "email").isEmpty() || Shapes.str(account, "birth_date").isEmpty()) {
            return Reply.error(409, "Please complete your account data");
        }
        if (!call.param("latitude").isEmpty()) {
            account.addProperty("latitude", call.param("latitude"));
            account.addProperty("longitude", call.param("longitude"));
        }
        String owner = owner(call, account);
        int unread = 0;
        for (JsonObject n : store.list("notifications")) if (owner.equals(ownerOf(n)) && !Shapes.flag(n, "seen")) unread++;
        JsonObject data = new JsonObject();
        data.addProperty("carts", store.count("cart", "user_id", account.get("id").getAsString()));
        data.addProperty("notifications", unread);
        Shapes.putContainer(store, data, owner, Shapes.userKey(account));
        return Reply.ok(data);
    }

    /** The languages the app is offered in. */
    Reply languages(Call call) {
        return Reply.ok(Shapes.list(store.list("languages")));
    }

    /** The currencies prices can be shown in. */
    Reply currencies(Call call) {
        return Reply.ok(Shapes.list(store.list("currencies")));
    }

    /** The acting profile's notifications, newest first, a page at a time (NotificationBean). */
    Reply notifications(Call call) {
        String owner = owner(call, call.requireAccount());
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : store.list("notifications")) if (owner.equals(ownerOf(n))) mine.add(0, notification(n));
        return Reply.ok(Store.page(mine, call.intParam("page", 1), NOTIFICATIONS_PER_PAGE));
    }

    /** The notifications list was opened: every notification of the acting profile counts as seen. */
    Reply seeAllNotifications(Call call) {
        String owner = owner(call, call.requireAccount());
        for (JsonObject n : store.list("notifications")) if (owner.equals(ownerOf(n))) n.addProperty("seen", true);
        return Reply.ok("Done", new JsonObject());
    }

    /** Ends the session this device signed in with. */
    Reply signOut(Call call) {
        call.requireAccount();
        store.closeSession(call.token());
        return Reply.ok("Signed out", new JsonObject());
    }

    /** The news feed: posts the viewer may see and hasn't hidden, newest first, five a page, and which suggestion block follows. */
    Reply feed(Call call) {
        String viewer = Shapes.actor(store, call);
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : store.list("posts")) {
            if (news.visible(post, viewer) && !PartEHandlers.hiddenFor(post, viewer)) posts.add(post);
        }
        posts.sort((a, b) -> Long.compare(Shapes.millis(b), Shapes.millis(a)));
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject post : posts) beans.add(news.postBean(post, viewer));
        int page = call.intParam("page", 1);
        JsonObject data = Store.page(beans, page, POSTS_PER_PAGE);
        data.addProperty("next_suggestions", NEXT_SUGGESTIONS[(page - 1) % NEXT_SUGGESTIONS.length]);
        return Reply.ok(data);
    }

    /** The stories strip: one entry per profile with stories, the viewer's own first, then the unseen ones. */
    Reply stories(Call call) {
        String viewer = Shapes.actor(store, call);
        List<String> owners = storyOwners();
        owners.sort((x, y) -> Integer.compare(rank(x, viewer), rank(y, viewer)));
        List<JsonObject> entries = new ArrayList<>();
        for (String owner : owners) entries.add(withContainer(owner, viewer));
        return Reply.ok(Store.page(entries, call.intParam("page", 1), 10));
    }

    /** Other profiles with stories the viewer hasn't seen yet. */
    Reply storySuggestions(Call call) {
        String viewer = Shapes.actor(store, call);
        JsonArray items = new JsonArray();
        for (String owner : storyOwners()) {
            if (!owner.equals(viewer) && Shapes.unseenStory(store, owner, viewer)) items.add(withContainer(owner, viewer));
        }
        return Reply.ok(Shapes.allItems(items));
    }

    /** Products of shops the viewer doesn't own, favourites marked. */
    Reply productSuggestions(Call call) {
        String userId = call.requireAccount().get("id").getAsString();
        JsonArray items = new JsonArray();
        for (JsonObject product : store.list("products")) {
            JsonObject shop = store.find("shops", Shapes.shopIdOf(product));
            if (shop != null && Shapes.str(shop, "owner_id").equals(userId)) continue;
            items.add(Shapes.productRow(store, product, userId));
        }
        return Reply.ok(Shapes.allItems(items));
    }

    /** Public posts of other profiles the viewer doesn't follow. */
    Reply postSuggestions(Call call) {
        String viewer = Shapes.actor(store, call);
        JsonArray items = new JsonArray();
        for (JsonObject post : store.list("posts")) {
            String owner = Shapes.str(post, "owner");
            if (Shapes.sameAccount(store, owner, viewer)
                    || Shapes.follows(store, viewer, owner) || !PartEHandlers.audience(post).isEmpty()) continue;
            items.add(news.postBean(post, viewer));
        }
        return Reply.ok(Shapes.allItems(items));
    }

    /** Reposts a post, with a caption and an audience, on the viewer's profile or one of the viewer's shops. */
    Reply sharePost(Call call) {
        JsonObject account = call.requireAccount();
        JsonObject shared = news.post(call, call.required("post_id", "Choose a post to share"));
        String owner = Shapes.actingProfile(store, call, account, 403, "You can only share on your own shops");
        String status = call.param("status");
        if (!status.isEmpty() && !status.equals("followers") && !status.equals("just_me")) return Reply.error(400, "Choose who can see the post");
        JsonObject post = new JsonObject();
        post.addProperty("id", store.newId());
        post.addProperty("owner", owner);
        post.addProperty("description", call.param("description"));
        post.addProperty("status", status);
        post.addProperty("share_of", Shapes.str(shared, "share_of").isEmpty() ? shared.get("id").getAsString() : Shapes.str(shared, "share_of"));
        post.add("images", new JsonArray());
        post.addProperty("time", System.currentTimeMillis());
        store.list("posts").add(post);
        return Reply.ok("The post was shared", new JsonObject());
    }

    // ---- shapes and rules of the records above ----

    /** "users:<id>" or "shops:<id>": the profile the signed-in account acts as (shop_id "0" = the user). */
    private String owner(Call call, JsonObject account) {
        return Shapes.actingProfile(store, call, account, 403, "This shop is not yours");
    }

    /** The profiles that have stories, in the order their first story was added. */
    private List<String> storyOwners() {
        List<String> owners = new ArrayList<>();
        for (JsonObject story : store.list("stories")) {
            String owner = Shapes.str(story, "owner");
            if (!owners.contains(owner) && Shapes.profile(store, owner) != null) owners.add(owner);
        }
        return owners;
    }

    /** {user_info_container | shop_info_container} of a profile, as the story lists carry it. */
    private JsonObject withContainer(String owner, String viewer) {
        JsonObject entry = new JsonObject();
        Shapes.putContainer(store, entry, owner, viewer);
        return entry;
    }

    /** Strip order: the viewer's own stories, then unseen, then seen. */
    private int rank(String owner, String viewer) {
        if (owner.equals(viewer)) return 0;
        return Shapes.unseenStory(store, owner, viewer) ? 1 : 2;
    }

    /** The owner key of a notification: its "owner", else its user_id. */
    static String ownerOf(JsonObject record) {
        if (record.has("owner")) return Shapes.str(record, "owner");
        return "users:" + Shapes.str(record, "user_id");
    }

    /** NotificationBean of a notification record. */
    private static JsonObject notification(JsonObject record) {
        JsonObject n = new JsonObject();
        n.addProperty("title", Shapes.str(record, "title"));
        n.addProperty("icon", Shapes.str(record, "icon"));
        n.addProperty("time", Shapes.str(record, "time"));
        n.addProperty("clicked", Shapes.flag(record, "clicked"));
        JsonObject data = record.has("data") ? record.getAsJsonObject("data").deepCopy() : new JsonObject();
        data.addProperty("notification_id", Long.parseLong(record.get("id").getAsString()));
        n.add("data", data);
        return n;
    }

    /** Whether version a (e.g. "1.4.19") comes before b; an empty b has no minimum. */
    static boolean olderThan(String a, String b) {
        if (b.isEmpty()) return false;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
