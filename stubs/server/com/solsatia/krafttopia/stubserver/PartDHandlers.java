package com.solsatia.krafttopia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Part D (shops and people): profiles, follows and follow requests, notification switches, blocks,
 * reports, profile visits, shop products/posts/stories/about/branches, shop ratings with their
 * replies and reacts, find shops and people, contacts, suggestions, followers, followings.
 *
 * A profile is named by a key "users:&lt;id&gt;" or "shops:&lt;id&gt;". The caller acts as the
 * shop its shop_id names (when it owns that shop) or else as its own user. Records kept:
 * follows {id, follower, target, pending, products, offers, posts, stories, turn_off, data_time},
 * blocks {blocker, target, data_time}, views {viewer, target, data_time}, reports {reporter,
 * target, post_id, comment}, ratings {id, shop_id, author, rating, comment, data_time},
 * rating_replies {id, rating_id, author, comment, data_time}, reacts {object, who, react},
 * contacts {user_id, name, mobile}. Posts and stories are part E's records (posts, stories,
 * story_views), read by owner and shaped by PartEHandlers as its own screens show them.
 */
public class PartDHandlers {

    static final int PAGE = 10;
    static final String[] REACTS = {"like", "support", "i_loved", "wow"};
    private final Store store;
    private PartEHandlers posts;

    PartDHandlers(Store store) {
        this.store = store;
    }

    /** Part E's shapes of posts and stories (made on first use, after E's handlers set up the store). */
    PartEHandlers e() {
        if (posts == null) posts = new PartEHandlers(store);
        return posts;
    }

    void register(StubServer server) {
        // profiles
        server.route("GET", "/api/profile/info/other-profile", this::otherProfile);
        server.route("PUT", "/api/profile/info/follow", this::follow);
        server.route("PUT", "/api/profile/info/unfollow", this::unfollow);
        server.route("PUT", "/api/profile/info/notification-control", this::notificationControl);
        server.route("PUT", "/api/profile/info/block", this::block);
        server.route("PUT", "/api/settings/security/block-list/unblock", this::unblock);
        server.route("GET", "/api/settings/security/block-list/all", this::blockList);
        server.route("POST", "/api/report/shop-account", this::reportProfile);
        server.route("POST", "/api/report/post", this::reportPost);
        server.route("PUT", "/api/profile/info/lock-profile", this::lockProfile);
        server.route("GET", "/api/profile/info/followers", this::followers);
        server.route("GET", "/api/profile/info/following", this::following);
        server.route("GET", "/api/profile/info/activity-log/others-profiles", this::viewedProfiles);
        // shop profile tabs
        server.route("GET", "/api/profile/shop/products", this::shopProducts);
        server.route("GET", "/news/api/views/shop", call -> posts(call, "shops:" + call.param("id")));
        server.route("GET", "/news/api/views/profile", call -> posts(call, "users:" + call.param("profile_id")));
        server.route("GET", "/news/api/story/shop-story", call -> stories(call, "shops:" + call.param("id")));
        server.route("GET", "/news/api/story/profile-story", call -> stories(call, "users:" + call.param("profile_id")));
        server.route("DELETE", "/news/api/story/delete-story", this::deleteStory);
        server.route("GET", "/api/profile/shop/about", this::shopAbout);
        server.route("GET", "/api/profile/shop/branches-review", this::branches);
        server.route("GET", "/api/profile/shop/branches/open", this::branchDetails);
        // shop ratings
        server.route("GET", "/api/profile/shop/reviews/overview", call -> ratings(call, true));
        server.route("GET", "/api/profile/shop/reviews/all", call -> ratings(call, false));
        server.route("POST", "/api/profile/shop/reviews/create", this::addRating);
        server.route("PUT", "/api/profile/shop/reviews/update", this::editRating);
        server.route("DELETE", "/api/profile/shop/reviews/delete", this::deleteRating);
        server.route("GET", "/api/profile/shop/reviews/single-review", this::singleRating);
        server.route("POST", "/api/profile/shop/reviews/reacts/add", this::reactRating);
        server.route("GET", "/api/profile/shop/reviews/reacts/all", this::ratingReacts);
        server.route("GET", "/api/profile/shop/reviews/replies/all", this::replies);
        server.route("POST", "/api/profile/shop/reviews/replies/create", this::addReply);
        server.route("POST", "/api/profile/shop/reviews/reacts/react-comment", this::reactReply);
        server.route("DELETE", "/api/profile/shop/reviews/replies/delete", this::deleteReply);
        // finding shops and people
        server.route("GET", "/api/find/shops", this::findShops);
        server.route("GET", "/api/find/categories", this::findCategories);
        server.route("GET", "/news/api/suggestions/shops", this::shopSuggestions);
        server.route("GET", "/news/api/suggestions/users", this::userSuggestions);
        server.route("PUT", "/api/find/add-user-contacts", this::addContacts);
        server.route("GET", "/api/profile/info/find-people/suggestions", this::peopleSuggestions);
        server.route("GET", "/api/profile/info/find-people/follow-requests", call -> requests(call, true));
        server.route("GET", "/api/profile/info/find-people/send-requests", call -> requests(call, false));
        server.route("PUT", "/api/profile/info/accept-request", this::acceptRequest);
        server.route("PUT", "/api/profile/info/reject-request", this::rejectRequest);
        server.route("GET", "/api/settings/security/all-contacts", this::contacts);
        server.route("DELETE", "/api/settings/security/delete-contacts", this::deleteContacts);
        // own shops, pinned shop, kraft contributors
        server.route("PUT", "/api/sell/pin-shop", this::pinShop);
        server.route("PUT", "/api/profile/info/delete-pin-shop", this::unpinShop);
        server.route("GET", "/api/profile/info/user-shops", this::userShops);
        server.route("GET", "/news/api/krafts/create/check-contributors", this::contributors);
    }

    // ---------------------------------------------------------------- who is who

    /** The profile the signed-in caller acts as: its shop when shop_id names one it owns, else itself. */
    String actor(Call call) {
        JsonObject account = call.requireAccount();
        String shopId = call.param("shop_id");
        JsonObject shop = shopId.isEmpty() || shopId.equals("0") ? null : store.find("shops", shopId);
        if (shop != null && Shapes.str(shop, "owner_id").equals(account.get("id").getAsString())) return "shops:" + shopId;
        return "users:" + account.get("id").getAsString();
    }

    /** The caller's profile key, or null for a guest. */
    String viewer(Call call) {
        return call.account() == null ? null : actor(call);
    }

    static String key(String type, String id) {
        return type + ":" + id;
    }

    static boolean isShop(String key) {
        return key.startsWith("shops:");
    }

    static String idOf(String key) {
        return key.substring(key.indexOf(':') + 1);
    }

    JsonObject record(String key) {
        return store.find(isShop(key) ? "shops" : "users", idOf(key));
    }

    /** The profile an id and re_type name; 404 when there is none, 400 for an unknown type. */
    String target(Call call) {
        String type = call.param("re_type");
        if (!type.equals("shops") && !type.equals("users")) throw new Reply.Failure(Reply.error(400, "Unknown profile type"));
        String key = key(type, call.required("id", "Choose a profile"));
        if (record(key) == null) throw new Reply.Failure(Reply.error(404, "This profile is unavailable"));
        return key;
    }

    static String now() {
        return new SimpleDateFormat("MM/dd/yyyy, hh:mm aa", Locale.US).format(new Date());
    }

    static boolean flag(JsonObject object, String name, boolean fallback) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsBoolean() : fallback;
    }

    JsonObject followOf(String follower, String target) {
        for (JsonObject f : store.list("follows")) {
            if (follower.equals(Shapes.str(f, "follower")) && target.equals(Shapes.str(f, "target"))) return f;
        }
        return null;
    }

    boolean blocked(String a, String b) {
        for (JsonObject block : store.list("blocks")) {
            String blocker = Shapes.str(block, "blocker"), target = Shapes.str(block, "target");
            if ((blocker.equals(a) && target.equals(b)) || (blocker.equals(b) && target.equals(a))) return true;
        }
        return false;
    }

    /** Profiles that the owner of a user key acts as too (the user and its shops). */
    List<String> selves(String key) {
        List<String> selves = new ArrayList<>();
        selves.add(key);
        String userId = isShop(key) ? Shapes.str(record(key), "owner_id") : idOf(key);
        if (isShop(key)) selves.add("users:" + userId);
        for (JsonObject shop : store.list("shops")) {
            String k = "shops:" + shop.get("id").getAsString();
            if (userId.equals(Shapes.str(shop, "owner_id")) && !selves.contains(k)) selves.add(k);
        }
        return selves;
    }

    // ---------------------------------------------------------------- shapes

    /** InfoContainerBean of a profile as the viewer (a profile key or null) sees it. */
    JsonObject container(String key, String viewer) {
        JsonObject record = record(key);
        JsonObject account = viewer == null ? null : store.find("users", isShop(viewer) ? Shapes.str(record(viewer), "owner_id") : idOf(viewer));
        JsonObject container = Shapes.infoContainer(store, record, isShop(key), account);
        JsonObject info = container.getAsJsonObject("info");
        info.addProperty("followers", countFollows("target", key));
        info.addProperty("following", countFollows("follower", key));
        info.addProperty("same_person", key.equals(viewer));
        if (!info.has("verified")) info.addProperty("verified", flag(record, "verified", false));
        if (!info.has("description")) info.addProperty("description", Shapes.str(record, "description"));
        if (!info.has("joinDate")) info.addProperty("joinDate", Shapes.str(record, "join_date"));
        if (!info.has("mobile")) info.addProperty("mobile", Shapes.str(record, "mobile").replaceAll("\\D", "").isEmpty() ? 0 : Long.parseLong(Shapes.str(record, "mobile").replaceAll("\\D", "")));
        if (isShop(key)) info.addProperty("average_rating", average(idOf(key)));
        List<JsonObject> live = e().liveStories(key);
        boolean unseen = false;
        for (JsonObject story : live) if (viewer != null && !e().seen(story, viewer)) unseen = true;
        JsonObject story = new JsonObject();
        story.addProperty("status", !live.isEmpty());
        story.addProperty("start", live.isEmpty() ? "" : live.get(0).get("id").getAsString());
        story.addProperty("unsee", unseen);
        story.addProperty("img", live.isEmpty() ? "" : Shapes.str(live.get(0), "image"));
        container.add("story", story);
        JsonObject online = new JsonObject();
        online.addProperty("online", flag(record, "online", false));
        online.addProperty("last_seen", Shapes.str(record, "last_seen"));
        container.add("online_status", online);
        JsonObject follow = viewer == null ? null : followOf(viewer, key);
        container.add("follow_object", follow == null ? JsonNull.INSTANCE : followObject(follow));
        // follow_back: the viewer follows this profile (lists show "Following" on it)
        container.addProperty("follow_back", follow != null && !flag(follow, "pending", false));
        return container;
    }

    static JsonObject followObject(JsonObject f) {
        JsonObject o = new JsonObject();
        o.addProperty("you_are_following", !flag(f, "pending", false));
        o.addProperty("pending", flag(f, "pending", false));
        o.addProperty("products", flag(f, "products", true));
        o.addProperty("offers", flag(f, "offers", true));
        o.addProperty("publications", flag(f, "posts", true));
        o.addProperty("stories", flag(f, "stories", true));
        o.addProperty("turn_off_notifications", flag(f, "turn_off", false));
        return o;
    }

    int countFollows(String side, String key) {
        int n = 0;
        for (JsonObject f : store.list("follows")) if (key.equals(Shapes.str(f, side)) && !flag(f, "pending", false)) n++;
        return n;
    }

    /** A Shop row: {id, shop_name, image_profile, category, public, data_time, shop_info_container}. */
    JsonObject shopRow(String key, String viewer, String dataTime) {
        JsonObject shop = record(key);
        JsonObject row = new JsonObject();
        row.addProperty("id", idOf(key));
        row.addProperty("shop_name", Shapes.str(shop, "name"));
        row.addProperty("image_profile", Shapes.str(shop, "image"));
        row.addProperty("category", Shapes.str(shop, "category"));
        row.addProperty("public", !shop.has("status") || "public".equals(Shapes.str(shop, "status")));
        row.addProperty("data_time", dataTime);
        row.add("shop_info_container", container(key, viewer));
        return row;
    }

    /** A User row with its container under the given name. */
    JsonObject userRow(String key, String viewer, String containerName, String dataTime) {
        JsonObject row = new JsonObject();
        row.add(containerName, container(key, viewer));
        row.addProperty("data_time", dataTime);
        return row;
    }

    /** A Shop or User row, as the lists of followers, followings and views hold them. */
    JsonObject profileRow(String key, String viewer, String dataTime) {
        return isShop(key) ? shopRow(key, viewer, dataTime) : userRow(key, viewer, "user_info_container", dataTime);
    }

    /** The author's container under user_info_container or shop_info_container. */
    void putAuthor(JsonObject row, String author, String viewer) {
        row.add(isShop(author) ? "shop_info_container" : "user_info_container", container(author, viewer));
    }

    List<JsonObject> reactsOn(String object) {
        List<JsonObject> reacts = new ArrayList<>();
        for (JsonObject r : store.list("reacts")) if (object.equals(Shapes.str(r, "object"))) reacts.add(r);
        return reacts;
    }

    JsonObject reactOf(String object, String who) {
        for (JsonObject r : reactsOn(object)) if (who != null && who.equals(Shapes.str(r, "who"))) return r;
        return null;
    }

    /** InteractionBean of an object for the viewer: its own react in likes_icon ("" for none). */
    JsonObject interactions(String object, String viewer, int replies) {
        List<JsonObject> reacts = reactsOn(object);
        JsonObject mine = reactOf(object, viewer);
        String react = mine == null ? "" : Shapes.str(mine, "react");
        JsonObject i = new JsonObject();
        i.addProperty("react_id", mine == null ? "" : Shapes.str(mine, "id"));
        i.addProperty("react_action", react);
        i.addProperty("likes_icon", react);
        i.addProperty("likes_title", react.isEmpty() ? "Like" : reactTitle(react));
        i.addProperty("likes_label", mine == null ? String.valueOf(reacts.size())
                : reacts.size() == 1 ? "You" : "You and " + (reacts.size() - 1) + " others");
        i.addProperty("likes", reacts.size());
        i.addProperty("comments", replies);
        i.addProperty("replies", replies);
        return i;
    }

    static String reactTitle(String react) {
        switch (react) {
            case "support": return "Support";
            case "i_loved": return "Love";
            case "wow": return "Wow";
            default: return "Like";
        }
    }

    /** Sets (re_type "add" with a known react_action) or removes the viewer's react on an object. */
    void react(Call call, String object, String who) {
        JsonObject mine = reactOf(object, who);
        String action = call.param("react_action");
        if (call.param("re_type").equals("add")) {
            if (!java.util.Arrays.asList(REACTS).contains(action)) throw new Reply.Failure(Reply.error(400, "Choose a reaction"));
            if (mine == null) {
                mine = new JsonObject();
                mine.addProperty("id", store.newId());
                mine.addProperty("object", object);
                mine.addProperty("who", who);
                store.list("reacts").add(mine);
            }
            mine.addProperty("react", action);
        } else if (mine != null) {
            store.list("reacts").remove(mine);
        }
    }

    static JsonObject list(List<? extends JsonElement> items) {
        JsonObject data = new JsonObject();
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        data.add("list_items", array);
        return data;
    }

    // ---------------------------------------------------------------- profiles

    /** A user or shop profile: its container, tab counts and (shops) product sections. Records the visit. */
    Reply otherProfile(Call call) {
        String key = target(call);
        String viewer = viewer(call);
        if (viewer != null && blocked(viewer, key)) return Reply.error(404, "This profile is unavailable");
        if (viewer != null && !selves(viewer).contains(key)) {
            store.list("views").removeIf(v -> viewer.equals(Shapes.str(v, "viewer")) && key.equals(Shapes.str(v, "target")));
            JsonObject view = new JsonObject();
            view.addProperty("viewer", viewer);
            view.addProperty("target", key);
            view.addProperty("data_time", now());
            store.list("views").add(0, view);
        }
        PartFGHandlers.recordOpened(store, call, isShop(key) ? "shop" : "user", idOf(key), Shapes.str(record(key), "name"), Shapes.str(record(key), isShop(key) ? "image" : "profile"));
        JsonObject data = new JsonObject();
        JsonObject taps = new JsonObject();
        taps.addProperty("posts", postsOf(key).size());
        taps.addProperty("stores", storiesOf(key).size());
        if (isShop(key)) {
            taps.addProperty("products", productsOf(idOf(key)).size());
            data.add("shop_info_container", container(key, viewer));
            JsonObject shop = record(key);
            data.add("sections", shop.has("sections") ? shop.get("sections") : new JsonArray());
        } else {
            taps.addProperty("products", 0);
            data.add("user_info_container", container(key, viewer));
            String pinned = Shapes.str(record(key), "pinned_shop");
            data.add("shop_object", pinned.isEmpty() || store.find("shops", pinned) == null ? JsonNull.INSTANCE : shopRow("shops:" + pinned, viewer, ""));
            data.add("sections", new JsonArray());
        }
        data.add("taps", taps);
        return Reply.ok(data);
    }

    /** Follows a profile; a locked user gets a follow request (pending) instead. */
    Reply follow(Call call) {
        String actor = actor(call);
        String key = target(call);
        if (selves(actor).contains(key)) return Reply.error(400, "You can't follow yourself");
        if (blocked(actor, key)) return Reply.error(404, "This profile is unavailable");
        if (followOf(actor, key) != null) return Reply.error(400, "You already follow this profile");
        boolean locked = !isShop(key) && flag(record(key), "locked", false);
        JsonObject follow = new JsonObject();
        follow.addProperty("id", Integer.parseInt(store.newId()));
        follow.addProperty("follower", actor);
        follow.addProperty("target", key);
        follow.addProperty("pending", locked);
        follow.addProperty("data_time", now());
        store.list("follows").add(follow);
        return Reply.ok(locked ? "Your follow request was sent" : "You now follow " + Shapes.str(record(key), "name"), new JsonObject());
    }

    /** Stops following a profile, or cancels a follow request not yet accepted. */
    Reply unfollow(Call call) {
        String actor = actor(call);
        String key = target(call);
        JsonObject follow = followOf(actor, key);
        if (follow == null) return Reply.error(400, "You don't follow this profile");
        store.list("follows").remove(follow);
        return Reply.ok(flag(follow, "pending", false) ? "Your follow request was cancelled" : "You no longer follow " + Shapes.str(record(key), "name"), new JsonObject());
    }

    /** Which news of a followed profile notify the follower. */
    Reply notificationControl(Call call) {
        String actor = actor(call);
        String key = target(call);
        JsonObject follow = followOf(actor, key);
        if (follow == null) return Reply.error(400, "You don't follow this profile");
        for (String name : new String[]{"products", "offers", "posts", "stories", "turn_off"}) {
            if (!call.param(name).isEmpty()) follow.addProperty(name, Boolean.parseBoolean(call.param(name)));
        }
        return Reply.ok("Notification settings saved", new JsonObject());
    }

    /** Blocks a profile: follows both ways end, and each stops seeing the other. */
    Reply block(Call call) {
        String actor = actor(call);
        String key = target(call);
        if (selves(actor).contains(key)) return Reply.error(400, "You can't block yourself");
        store.list("follows").removeIf(f -> (actor.equals(Shapes.str(f, "follower")) && key.equals(Shapes.str(f, "target")))
                || (key.equals(Shapes.str(f, "follower")) && actor.equals(Shapes.str(f, "target"))));
        if (!blocked(actor, key)) {
            JsonObject block = new JsonObject();
            block.addProperty("blocker", actor);
            block.addProperty("target", key);
            block.addProperty("data_time", now());
            store.list("blocks").add(0, block);
        }
        return Reply.ok(Shapes.str(record(key), "name") + " has been blocked", new JsonObject());
    }

    Reply unblock(Call call) {
        String actor = actor(call);
        String key = target(call);
        boolean removed = store.list("blocks").removeIf(b -> actor.equals(Shapes.str(b, "blocker")) && key.equals(Shapes.str(b, "target")));
        if (!removed) return Reply.error(400, "This profile isn't blocked");
        return Reply.ok(Shapes.str(record(key), "name") + " has been unblocked", new JsonObject());
    }

    /** Profiles of one type (re_type) the caller blocked: {id, name, bio, image, gender}. */
    Reply blockList(Call call) {
        String actor = actor(call);
        String type = call.param("re_type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : store.list("blocks")) {
            String key = Shapes.str(b, "target");
            if (!actor.equals(Shapes.str(b, "blocker")) || !key.startsWith(type + ":")) continue;
            JsonObject profile = record(key);
            JsonObject row = new JsonObject();
            row.addProperty("id", idOf(key));
            row.addProperty("name", Shapes.str(profile, "name"));
            row.addProperty("bio", Shapes.str(profile, "bio"));
            row.addProperty("image", Shapes.str(profile, isShop(key) ? "image" : "profile"));
            row.addProperty("gender", profile.has("gender") ? profile.get("gender").getAsInt() : 0);
            rows.add(row);
        }
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    Reply reportProfile(Call call) {
        String actor = actor(call);
        String id = call.required("id", "Choose a profile");
        String comment = call.required("comment", "Tell us what is wrong");
        JsonObject report = new JsonObject();
        report.addProperty("reporter", actor);
        report.addProperty("target", id);
        report.addProperty("comment", comment);
        store.list("reports").add(report);
        return Reply.ok("Thank you, your report was sent", new JsonObject());
    }

    Reply reportPost(Call call) {
        String actor = actor(call);
        String postId = store.get("posts", call.required("post_id", "Choose a post")).get("id").getAsString();
        JsonObject report = new JsonObject();
        report.addProperty("reporter", actor);
        report.addProperty("post_id", postId);
        report.addProperty("comment", call.required("comment", "Tell us what is wrong"));
        store.list("reports").add(report);
        return Reply.ok("Thank you, your report was sent", new JsonObject());
    }

    /** Locks the caller's profile, or unlocks it when locked. */
    Reply lockProfile(Call call) {
        JsonObject account = call.requireAccount();
        boolean locked = !flag(account, "locked", false);
        account.addProperty("locked", locked);
        JsonObject data = new JsonObject();
        data.add("user_info_container", container("users:" + account.get("id").getAsString(), "users:" + account.get("id").getAsString()));
        return Reply.ok(locked ? "Your profile is now locked" : "Your profile is now unlocked", data);
    }

    /** Profiles of one type following the caller (search by name), newest first. */
    Reply followers(Call call) {
        String actor = actor(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : reversed(store.list("follows"))) {
            String key = Shapes.str(f, "follower");
            if (actor.equals(Shapes.str(f, "target")) && !flag(f, "pending", false) && matches(call, key)) rows.add(profileRow(key, actor, Shapes.str(f, "data_time")));
        }
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    Reply following(Call call) {
        String actor = actor(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : reversed(store.list("follows"))) {
            String key = Shapes.str(f, "target");
            if (actor.equals(Shapes.str(f, "follower")) && !flag(f, "pending", false) && matches(call, key)) rows.add(profileRow(key, actor, Shapes.str(f, "data_time")));
        }
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    /** Profiles the caller opened, latest visit first. */
    Reply viewedProfiles(Call call) {
        String actor = actor(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : store.list("views")) {
            String key = Shapes.str(v, "target");
            if (actor.equals(Shapes.str(v, "viewer")) && record(key) != null && matches(call, key)) rows.add(profileRow(key, actor, Shapes.str(v, "data_time")));
        }
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    /** The key is of the call's re_type and its name holds the search text. */
    boolean matches(Call call, String key) {
        return key.startsWith(call.param("re_type") + ":")
                && Shapes.str(record(key), "name").toLowerCase(Locale.ROOT).contains(call.param("search").trim().toLowerCase(Locale.ROOT));
    }

    static List<JsonObject> reversed(List<JsonObject> items) {
        List<JsonObject> copy = new ArrayList<>(items);
        java.util.Collections.reverse(copy);
        return copy;
    }

    // ---------------------------------------------------------------- shop tabs

    List<JsonObject> productsOf(String shopId) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject p : store.list("products")) {
            if (p.has("shop") && shopId.equals(Shapes.str(p.getAsJsonObject("shop"), "id"))) products.add(p);
        }
        return products;
    }

    /** A shop's products: search in the title, a section ("" or "0" = all), price order high/low. */
    Reply shopProducts(Call call) {
        String viewer = viewer(call);
        String search = call.param("search").trim().toLowerCase(Locale.ROOT);
        String section = call.param("section_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : productsOf(call.required("id", "Choose a shop"))) {
            if (!Shapes.str(p, "title").toLowerCase(Locale.ROOT).contains(search)) continue;
            if (!section.isEmpty() && !section.equals("0") && !section.equals(Shapes.str(p, "section"))) continue;
            JsonObject row = p.deepCopy();
            boolean favorite = false;
            if (viewer != null) {
                String userId = call.account().get("id").getAsString();
                for (JsonObject f : store.list("favorites")) {
                    if (userId.equals(Shapes.str(f, "user_id")) && Shapes.str(p, "id").equals(Shapes.str(f, "product_id"))) favorite = true;
                }
            }
            row.addProperty("favorite", favorite);
            rows.add(row);
        }
        String order = call.param("filter_price");
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> p.getAsJsonObject("pricing").get("price").getAsDouble());
        if (order.equals("high")) rows.sort(byPrice.reversed());
        else if (order.equals("low")) rows.sort(byPrice);
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    List<JsonObject> postsOf(String owner) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : store.list("posts")) if (owner.equals(Shapes.str(p, "owner")) && !p.has("deleted")) posts.add(p);
        posts.sort(Comparator.comparingLong(PartEHandlers::millis));
        return posts;
    }

    List<JsonObject> storiesOf(String owner) {
        List<JsonObject> stories = new ArrayList<>();
        for (JsonObject s : store.list("stories")) if (owner.equals(Shapes.str(s, "owner"))) stories.add(s);
        stories.sort(Comparator.comparingLong(PartEHandlers::millis));
        return stories;
    }

    /** A locked user shows its posts and stories to itself and its accepted followers only. */
    boolean hidden(String owner, String viewer) {
        if (isShop(owner) || !flag(record(owner), "locked", false) || owner.equals(viewer)) return false;
        JsonObject follow = viewer == null ? null : followOf(viewer, owner);
        return follow == null || flag(follow, "pending", false);
    }

    /** PostBean rows of one owner, newest first, that the viewer may see. */
    Reply posts(Call call, String owner) {
        String viewer = viewer(call);
        if (record(owner) == null) return Reply.error(404, "This profile is unavailable");
        List<JsonObject> rows = new ArrayList<>();
        if (!hidden(owner, viewer)) {
            for (JsonObject p : reversed(postsOf(owner))) {
                if (viewer == null ? Shapes.str(p, "status").isEmpty() || Shapes.str(p, "status").equals("general") : e().visible(p, viewer)) rows.add(e().postBean(p, viewer));
            }
        }
        JsonObject data = Store.page(rows, call.intParam("page", 1), PAGE);
        data.addProperty("next_suggestions", "");
        return Reply.ok(data);
    }

    /** A profile's stories (its whole story history), newest first. */
    Reply stories(Call call, String owner) {
        String viewer = viewer(call);
        if (record(owner) == null) return Reply.error(404, "This profile is unavailable");
        List<JsonObject> rows = new ArrayList<>();
        if (!hidden(owner, viewer)) {
            for (JsonObject s : reversed(storiesOf(owner))) {
                String id = s.get("id").getAsString();
                int views = 0;
                for (JsonObject v : store.list("story_views")) if (id.equals(Shapes.str(v, "story_id"))) views++;
                JsonObject row = new JsonObject();
                row.addProperty("id", id);
                row.addProperty("image", Shapes.str(s, "image"));
                row.addProperty("description", Shapes.str(s, "description"));
                row.addProperty("data_time", PartEHandlers.time(PartEHandlers.millis(s), "MM/dd/yyyy, hh:mm aa"));
                row.addProperty("total_views", views);
                row.addProperty("i_see", viewer != null && e().seen(s, viewer));
                rows.add(row);
            }
        }
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    Reply deleteStory(Call call) {
        String actor = actor(call);
        JsonObject story = store.get("stories", call.required("story_id", "Choose a story"));
        if (!selves(actor).contains(Shapes.str(story, "owner"))) return Reply.error(403, "This story isn't yours");
        store.list("stories").remove(story);
        store.list("story_views").removeIf(v -> story.get("id").getAsString().equals(Shapes.str(v, "story_id")));
        return Reply.ok("Your story was deleted", new JsonObject());
    }

    /** A shop's contact accounts: [{id, type_account 1..7, name_account}]. */
    Reply shopAbout(Call call) {
        JsonObject shop = store.get("shops", call.required("id", "Choose a shop"));
        JsonArray accounts = shop.has("accounts") ? shop.getAsJsonArray("accounts") : new JsonArray();
        JsonObject data = new JsonObject();
        data.add("list_items", accounts);
        return Reply.ok(data);
    }

    /** A shop's branches, as {id, address} (branches) and as {id, name, city, is_main} (list_items). */
    Reply branches(Call call) {
        JsonObject shop = store.get("shops", call.required("id", "Choose a shop"));
        List<JsonObject> named = new ArrayList<>();
        JsonArray addressed = new JsonArray();
        if (shop.has("branches")) {
            for (JsonElement e : shop.getAsJsonArray("branches")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("id", b.get("id").getAsString());
                row.addProperty("name", Shapes.str(b, "name"));
                row.addProperty("city", Shapes.str(b.getAsJsonObject("address"), "city"));
                row.addProperty("is_main", flag(b, "is_main", false));
                named.add(row);
                JsonObject a = b.getAsJsonObject("address");
                JsonObject short_ = new JsonObject();
                short_.addProperty("id", b.get("id").getAsString());
                short_.addProperty("address", String.join(", ", Shapes.str(a, "street"), Shapes.str(a, "city"), Shapes.str(a, "country")));
                addressed.add(short_);
            }
        }
        JsonObject data = Store.page(named, call.intParam("page", 1), PAGE);
        data.add("branches", addressed);
        return Reply.ok(data);
    }

    Reply branchDetails(Call call) {
        JsonObject shop = store.get("shops", call.required("id", "Choose a shop"));
        String branchId = call.required("branch_id", "Choose a branch");
        if (shop.has("branches")) {
            for (JsonElement e : shop.getAsJsonArray("branches")) {
                if (branchId.equals(e.getAsJsonObject().get("id").getAsString())) return Reply.ok(e);
            }
        }
        return Reply.error(404, "This branch is unavailable");
    }

    // ---------------------------------------------------------------- shop ratings

    List<JsonObject> ratingsOf(String shopId) {
        List<JsonObject> ratings = new ArrayList<>();
        for (JsonObject r : store.list("ratings")) if (shopId.equals(Shapes.str(r, "shop_id"))) ratings.add(r);
        return ratings;
    }

    float average(String shopId) {
        List<JsonObject> ratings = ratingsOf(shopId);
        if (ratings.isEmpty()) return 0;
        double sum = 0;
        for (JsonObject r : ratings) sum += r.get("rating").getAsDouble();
        return Math.round(sum / ratings.size() * 10) / 10f;
    }

    static int stars(JsonObject rating) {
        return (int) Math.max(1, Math.min(5, Math.round(rating.get("rating").getAsDouble())));
    }

    int repliesCount(String ratingId) {
        int n = 0;
        for (JsonObject r : store.list("rating_replies")) if (ratingId.equals(Shapes.str(r, "rating_id"))) n++;
        return n;
    }

    /** RatingBean: the author's container and review_info {id, comment, rating, data_time, interactions}. */
    JsonObject rating(JsonObject r, String viewer) {
        String id = r.get("id").getAsString();
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("comment", Shapes.str(r, "comment"));
        info.addProperty("rating", r.get("rating").getAsFloat());
        info.addProperty("data_time", Shapes.str(r, "data_time"));
        info.add("interactions", interactions("rating:" + id, viewer, repliesCount(id)));
        JsonObject row = new JsonObject();
        putAuthor(row, Shapes.str(r, "author"), viewer);
        row.add("review_info", info);
        return row;
    }

    /** A shop's rating summary and reviews: the viewer's own first (page 1), then the others of the chosen star. */
    Reply ratings(Call call, boolean overview) {
        String viewer = viewer(call);
        String shopId = store.get("shops", call.required("id", "Choose a shop")).get("id").getAsString();
        int star = call.intParam("star", 0);
        int page = call.intParam("page", 1);
        JsonObject stars = new JsonObject();
        int[] counts = new int[6];
        JsonObject mine = null;
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject r : reversed(ratingsOf(shopId))) {
            counts[stars(r)]++;
            if (viewer != null && viewer.equals(Shapes.str(r, "author"))) mine = r;
            else if (star == 0 || stars(r) == star) others.add(rating(r, viewer));
        }
        for (int i = 1; i <= 5; i++) stars.addProperty("star_" + i, counts[i]);
        JsonObject data = overview ? new JsonObject() : Store.page(others, page, 5);
        data.addProperty("total", ratingsOf(shopId).size());
        data.addProperty("average_rating", average(shopId));
        data.add("stars", stars);
        data.addProperty("add_review", viewer != null && mine == null && !selves(viewer).contains("shops:" + shopId));
        data.add("your_review", mine != null && page == 1 && (star == 0 || stars(mine) == star) ? rating(mine, viewer) : JsonNull.INSTANCE);
        if (overview) data.add("other_reviews", list(others.subList(0, Math.min(5, others.size()))).get("list_items"));
        return Reply.ok(data);
    }

    JsonObject ownRating(Call call, String actor) {
        JsonObject r = store.get("ratings", call.required("object_id", "Choose a review"));
        if (!actor.equals(Shapes.str(r, "author"))) throw new Reply.Failure(Reply.error(403, "This review isn't yours"));
        return r;
    }

    static float ratingValue(Call call) {
        float value;
        try {
            value = Float.parseFloat(call.param("rating"));
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value < 1 || value > 5) throw new Reply.Failure(Reply.error(400, "Choose from 1 to 5 stars"));
        return value;
    }

    Reply addRating(Call call) {
        String actor = actor(call);
        String shopId = store.get("shops", call.required("id", "Choose a shop")).get("id").getAsString();
        float value = ratingValue(call);
        if (selves(actor).contains("shops:" + shopId)) return Reply.error(400, "You can't rate your own shop");
        for (JsonObject r : ratingsOf(shopId)) if (actor.equals(Shapes.str(r, "author"))) return Reply.error(400, "You already rated this shop");
        JsonObject r = new JsonObject();
        r.addProperty("id", store.newId());
        r.addProperty("shop_id", shopId);
        r.addProperty("author", actor);
        r.addProperty("rating", value);
        r.addProperty("comment", call.param("comment").trim());
        r.addProperty("data_time", now());
        store.list("ratings").add(r);
        return Reply.ok("Thank you for your review", rating(r, actor));
    }

    Reply editRating(Call call) {
        String actor = actor(call);
        JsonObject r = ownRating(call, actor);
        r.addProperty("rating", ratingValue(call));
        r.addProperty("comment", call.param("comment").trim());
        return Reply.ok("Your review was updated", rating(r, actor));
    }

    Reply deleteRating(Call call) {
        String actor = actor(call);
        JsonObject r = ownRating(call, actor);
        String id = r.get("id").getAsString();
        store.list("rating_replies").removeIf(c -> id.equals(Shapes.str(c, "rating_id")));
        store.list("reacts").removeIf(x -> ("rating:" + id).equals(Shapes.str(x, "object")));
        store.list("ratings").remove(r);
        return Reply.ok("Your review was deleted", new JsonObject());
    }

    Reply singleRating(Call call) {
        JsonObject r = store.get("ratings", call.required("object_id", "Choose a review"));
        return Reply.ok(rating(r, viewer(call)));
    }

    Reply reactRating(Call call) {
        String actor = actor(call);
        JsonObject r = store.get("ratings", call.required("object_id", "Choose a review"));
        String object = "rating:" + r.get("id").getAsString();
        react(call, object, actor);
        JsonObject data = new JsonObject();
        data.add("interactions", interactions(object, actor, repliesCount(r.get("id").getAsString())));
        return Reply.ok(data);
    }

    /** Who reacted to a review (filter_react: one react or "" for all), with the counts of each react. */
    Reply ratingReacts(Call call) {
        String viewer = viewer(call);
        JsonObject r = store.get("ratings", call.required("object_id", "Choose a review"));
        String filter = call.param("filter_react");
        List<JsonObject> reacts = reactsOn("rating:" + r.get("id").getAsString());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : reacts) {
            if (!filter.isEmpty() && !filter.equals(Shapes.str(x, "react"))) continue;
            String who = Shapes.str(x, "who");
            if (record(who) == null) continue;
            JsonObject row = new JsonObject();
            putAuthor(row, who, viewer);
            JsonObject react = new JsonObject();
            react.addProperty("likes_icon", Shapes.str(x, "react"));
            row.add("react", react);
            rows.add(row);
        }
        JsonObject data = Store.page(rows, call.intParam("page", 1), PAGE);
        data.addProperty("total_react", reacts.size());
        for (String name : REACTS) {
            int n = 0;
            for (JsonObject x : reacts) if (name.equals(Shapes.str(x, "react"))) n++;
            data.addProperty(name, n);
        }
        return Reply.ok(data);
    }

    /** CommentBean of a reply: the author's container and reply_info {id, comment, data_time, interactions}. */
    JsonObject reply(JsonObject c, String viewer) {
        String id = c.get("id").getAsString();
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("comment", Shapes.str(c, "comment"));
        info.addProperty("data_time", Shapes.str(c, "data_time"));
        info.add("interactions", interactions("reply:" + id, viewer, 0));
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        putAuthor(row, Shapes.str(c, "author"), viewer);
        row.add("reply_info", info);
        return row;
    }

    Reply replies(Call call) {
        String viewer = viewer(call);
        String ratingId = store.get("ratings", call.required("object_id", "Choose a review")).get("id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.list("rating_replies")) if (ratingId.equals(Shapes.str(c, "rating_id"))) rows.add(reply(c, viewer));
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    Reply addReply(Call call) {
        String actor = actor(call);
        String ratingId = store.get("ratings", call.required("object_id", "Choose a review")).get("id").getAsString();
        JsonObject c = new JsonObject();
        c.addProperty("id", store.newId());
        c.addProperty("rating_id", ratingId);
        c.addProperty("author", actor);
        c.addProperty("comment", call.required("comment", "Write your reply"));
        c.addProperty("data_time", now());
        store.list("rating_replies").add(c);
        return Reply.ok("Your reply was added", reply(c, actor));
    }

    Reply reactReply(Call call) {
        String actor = actor(call);
        JsonObject c = store.get("rating_replies", call.required("comment_id", "Choose a reply"));
        String object = "reply:" + c.get("id").getAsString();
        react(call, object, actor);
        JsonObject data = new JsonObject();
        data.add("react", interactions(object, actor, 0));
        return Reply.ok(data);
    }

    Reply deleteReply(Call call) {
        String actor = actor(call);
        JsonObject c = store.get("rating_replies", call.required("object_id", "Choose a reply"));
        if (!actor.equals(Shapes.str(c, "author"))) return Reply.error(403, "This reply isn't yours");
        store.list("rating_replies").remove(c);
        store.list("reacts").removeIf(x -> ("reply:" + c.get("id").getAsString()).equals(Shapes.str(x, "object")));
        return Reply.ok("Your reply was deleted", new JsonObject());
    }

    // ---------------------------------------------------------------- finding shops and people

    /** Shops to discover (not the caller's, not followed, not blocked) by name and category; 302 without an address. */
    Reply findShops(Call call) {
        String actor = actor(call);
        String userId = call.account().get("id").getAsString();
        boolean hasAddress = false;
        for (JsonObject a : store.list("addresses")) if (userId.equals(Shapes.str(a, "user_id"))) hasAddress = true;
        if (!hasAddress) return Reply.status(302, "Add your address to find shops near you", new JsonObject());
        String category = call.param("category");
        JsonObject chosen = category.isEmpty() || category.equals("0") ? null : store.find("categories", category);
        String search = call.param("search").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject shop : store.list("shops")) {
            String key = "shops:" + shop.get("id").getAsString();
            if (selves(actor).contains(key) || followOf(actor, key) != null || blocked(actor, key)) continue;
            if (chosen != null && !Shapes.str(chosen, "name").equals(Shapes.str(shop, "category"))) continue;
            if (!Shapes.str(shop, "name").toLowerCase(Locale.ROOT).contains(search)) continue;
            rows.add(shopRow(key, actor, ""));
        }
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    Reply findCategories(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.list("categories")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", c.get("id").getAsString());
            row.addProperty("title", Shapes.str(c, "name"));
            rows.add(row);
        }
        return Reply.ok(list(rows));
    }

    /** Profiles of a type the caller may start to follow: not itself, not followed, not blocked. */
    List<String> suggestions(String actor, String type) {
        List<String> keys = new ArrayList<>();
        for (JsonObject p : store.list(type)) {
            String key = type + ":" + p.get("id").getAsString();
            if (!selves(actor).contains(key) && followOf(actor, key) == null && !blocked(actor, key)) keys.add(key);
        }
        return keys;
    }

    Reply shopSuggestions(Call call) {
        String actor = actor(call);
        JsonArray items = new JsonArray();
        for (String key : suggestions(actor, "shops")) items.add(shopRow(key, actor, ""));
        JsonObject data = new JsonObject();
        data.add("all_items", items);
        return Reply.ok(data);
    }

    Reply userSuggestions(Call call) {
        String actor = actor(call);
        JsonArray items = new JsonArray();
        for (String key : suggestions(actor, "users")) items.add(userRow(key, actor, "user_info_container", ""));
        JsonObject data = new JsonObject();
        data.add("all_items", items);
        return Reply.ok(data);
    }

    static String digits(String mobile) {
        String d = mobile.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    List<JsonObject> contactsOf(String userId) {
        List<JsonObject> contacts = new ArrayList<>();
        for (JsonObject c : store.list("contacts")) if (userId.equals(Shapes.str(c, "user_id"))) contacts.add(c);
        return contacts;
    }

    /** Keeps the device contacts sent ({"request_info": {"contacts": [{name, mobile}]}}), one per number. */
    Reply addContacts(Call call) {
        String userId = call.requireAccount().get("id").getAsString();
        if (call.json == null || !call.json.isJsonObject() || !call.json.getAsJsonObject().has("request_info")) return Reply.error(400, "No contacts were sent");
        JsonArray sent = call.json.getAsJsonObject().getAsJsonObject("request_info").getAsJsonArray("contacts");
        if (sent == null || sent.size() == 0) return Reply.error(400, "No contacts were sent");
        for (JsonElement e : sent) {
            String mobile = Shapes.str(e.getAsJsonObject(), "mobile");
            if (digits(mobile).isEmpty()) continue;
            store.list("contacts").removeIf(c -> userId.equals(Shapes.str(c, "user_id")) && digits(Shapes.str(c, "mobile")).equals(digits(mobile)));
            JsonObject contact = new JsonObject();
            contact.addProperty("user_id", userId);
            contact.addProperty("name", Shapes.str(e.getAsJsonObject(), "name"));
            contact.addProperty("mobile", mobile);
            store.list("contacts").add(contact);
        }
        return Reply.ok("Your contacts were synced", new JsonObject());
    }

    /** 302 with the number of requests when no contacts are synced yet. */
    Reply noContacts(int requests) {
        JsonObject data = new JsonObject();
        data.addProperty("total_requests", requests);
        data.add("list_items", new JsonArray());
        return Reply.status(302, "Sync your contacts to find people you know", data);
    }

    /** People among the caller's contacts: members to follow (info_container) and others to invite (user_info). */
    Reply peopleSuggestions(Call call) {
        String actor = actor(call);
        String userId = call.account().get("id").getAsString();
        List<JsonObject> contacts = contactsOf(userId);
        if (contacts.isEmpty()) return noContacts(0);
        String search = call.param("search").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : contacts) {
            if (!Shapes.str(c, "name").toLowerCase(Locale.ROOT).contains(search)) continue;
            String member = member(digits(Shapes.str(c, "mobile")));
            if (member != null) {
                String key = member;
                if (selves(actor).contains(key) || followOf(actor, key) != null || blocked(actor, key)) continue;
                rows.add(userRow(key, actor, "info_container", ""));
            } else {
                JsonObject info = new JsonObject();
                info.addProperty("name", Shapes.str(c, "name"));
                info.addProperty("mobile", Long.parseLong(digits(Shapes.str(c, "mobile"))));
                JsonObject row = new JsonObject();
                row.add("user_info", info);
                row.addProperty("invitation", true);
                rows.add(row);
            }
        }
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    /** The user whose mobile (its record's or one in B's mobiles) is the given number, or null. */
    String member(String mobile) {
        for (JsonObject u : store.list("users")) if (digits(Shapes.str(u, "mobile")).equals(mobile)) return "users:" + u.get("id").getAsString();
        for (JsonObject m : store.list("mobiles")) {
            if (digits(Shapes.str(m, "mobile")).equals(mobile) && Shapes.str(m, "owner").startsWith("users:")) return Shapes.str(m, "owner");
        }
        return null;
    }

    /** Follow requests the caller received (incoming) or sent and still pending. */
    Reply requests(Call call, boolean incoming) {
        String actor = actor(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : store.list("follows")) {
            if (!flag(f, "pending", false) || !actor.equals(Shapes.str(f, incoming ? "target" : "follower"))) continue;
            String other = Shapes.str(f, incoming ? "follower" : "target");
            JsonObject row = profileRow(other, actor, Shapes.str(f, "data_time"));
            if (!isShop(other)) row.add("info_container", row.get("user_info_container"));
            row.addProperty("follow_id", f.get("id").getAsInt());
            rows.add(row);
        }
        if (contactsOf(call.account().get("id").getAsString()).isEmpty()) return noContacts(rows.size());
        JsonObject data = Store.page(rows, call.intParam("page", 1), PAGE);
        data.addProperty("total_requests", rows.size());
        return Reply.ok(data);
    }

    JsonObject incomingRequest(Call call) {
        String actor = actor(call);
        String id = call.required("follow_id", "Choose a request");
        for (JsonObject f : store.list("follows")) {
            if (id.equals(Shapes.str(f, "id")) && flag(f, "pending", false) && actor.equals(Shapes.str(f, "target"))) return f;
        }
        throw new Reply.Failure(Reply.error(404, "This request is no longer there"));
    }

    Reply acceptRequest(Call call) {
        JsonObject f = incomingRequest(call);
        f.addProperty("pending", false);
        return Reply.ok(Shapes.str(record(Shapes.str(f, "follower")), "name") + " now follows you", new JsonObject());
    }

    Reply rejectRequest(Call call) {
        JsonObject f = incomingRequest(call);
        store.list("follows").remove(f);
        return Reply.ok("The request was removed", new JsonObject());
    }

    /** The caller's synced contacts {name, mobile}; list_items is null when there are none. */
    Reply contacts(Call call) {
        String userId = call.requireAccount().get("id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : contactsOf(userId)) {
            JsonObject row = new JsonObject();
            row.addProperty("name", Shapes.str(c, "name"));
            row.addProperty("mobile", Shapes.str(c, "mobile"));
            rows.add(row);
        }
        JsonObject data = rows.isEmpty() ? new JsonObject() : list(rows);
        if (rows.isEmpty()) data.add("list_items", JsonNull.INSTANCE);
        return Reply.ok(data);
    }

    Reply deleteContacts(Call call) {
        String userId = call.requireAccount().get("id").getAsString();
        store.list("contacts").removeIf(c -> userId.equals(Shapes.str(c, "user_id")));
        return Reply.ok("Your synced contacts were deleted", new JsonObject());
    }

    // ---------------------------------------------------------------- own shops, pinned shop, contributors

    Reply pinShop(Call call) {
        JsonObject account = call.requireAccount();
        JsonObject shop = store.get("shops", call.required("shop_id", "Choose a shop"));
        if (!account.get("id").getAsString().equals(Shapes.str(shop, "owner_id"))) return Reply.error(403, "This shop isn't yours");
        account.addProperty("pinned_shop", shop.get("id").getAsString());
        return Reply.ok(Shapes.str(shop, "name") + " is pinned to your profile", new JsonObject());
    }

    Reply unpinShop(Call call) {
        JsonObject account = call.requireAccount();
        if (!Shapes.str(account, "pinned_shop").equals(call.required("shop_id", "Choose a shop"))) return Reply.error(400, "This shop isn't pinned");
        account.remove("pinned_shop");
        return Reply.ok("The shop was unpinned from your profile", new JsonObject());
    }

    Reply userShops(Call call) {
        String viewer = viewer(call);
        String userId = store.get("users", call.required("user_id", "Choose a user")).get("id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject shop : store.list("shops")) {
            if (userId.equals(Shapes.str(shop, "owner_id"))) rows.add(shopRow("shops:" + shop.get("id").getAsString(), viewer, ""));
        }
        return Reply.ok(list(rows));
    }

    /** Shops that can contribute to the caller's kraft (any public shop but its own), by name. */
    Reply contributors(Call call) {
        String actor = actor(call);
        String search = call.param("search_contributors").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject shop : store.list("shops")) {
            String key = "shops:" + shop.get("id").getAsString();
            if (selves(actor).contains(key) || blocked(actor, key) || !Shapes.str(shop, "name").toLowerCase(Locale.ROOT).contains(search)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", shop.get("id").getAsInt());
            row.addProperty("shop_name", Shapes.str(shop, "name"));
            row.addProperty("image", Shapes.str(shop, "image"));
            rows.add(row);
        }
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }
}
