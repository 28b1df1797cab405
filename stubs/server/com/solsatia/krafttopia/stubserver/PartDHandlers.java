package com.solsatia.krafttopia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part D (shops and people): profiles, follows and follow requests, notification switches, blocks,
 * reports, profile visits, shop products/posts/stories/about/branches, shop ratings with their
 * replies and reacts, find shops and people, contacts, suggestions, followers, followings.
 *
 * Profiles are named by keys "users:&lt;id&gt;" / "shops:&lt;id&gt;" and the caller acts as
 * Shapes.actor says. Records kept:
 * follows {id, follower, target, pending, products, offers, posts, stories, turn_off, data_time},
 * blocks {blocker, target, data_time}, views {viewer, target, data_time}, reports {reporter,
 * target, post_id, comment}, ratings {id, shop_id, author, rating, comment, data_time},
 * rating_replies {id, rating_id, author, comment, data_time}, reacts {object, who, react},
 * contacts {user_id, name, mobile}. Posts and stories are part E's records (posts, stories,
 * story_views), read by owner and shaped by PartEHandlers as its own screens show them. Shop
 * ratings and part C's product reviews are served by one Reviews logic.
 */
public class PartDHandlers {

    static final int PAGE = 10;
    private final Store store;
    private final Reviews ratings;
    /** Part E's shapes of posts, which the profile tabs share. */
    private final PartEHandlers news;

    PartDHandlers(Store store) {
        this.store = store;
        this.ratings = new Reviews(store, "ratings", "shop_id", "rating_replies", "rating_id", "rating", "reply");
        this.news = new PartEHandlers(store);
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
        server.route("GET", "/api/profile/info/followers", call -> follows(call, "target", "follower"));
        server.route("GET", "/api/profile/info/following", call -> follows(call, "follower", "target"));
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
        server.route("PUT", "/api/profile/shop/reviews/update", ratings::edit);
        server.route("DELETE", "/api/profile/shop/reviews/delete", ratings::delete);
        server.route("GET", "/api/profile/shop/reviews/single-review", ratings::single);
        server.route("POST", "/api/profile/shop/reviews/reacts/add", ratings::react);
        server.route("GET", "/api/profile/shop/reviews/reacts/all", call -> ratings.reacts(call, call.param("filter_react")));
        server.route("GET", "/api/profile/shop/reviews/replies/all", ratings::replies);
        server.route("POST", "/api/profile/shop/reviews/replies/create", ratings::addReply);
        server.route("POST", "/api/profile/shop/reviews/reacts/react-comment", ratings::reactReply);
        server.route("DELETE", "/api/profile/shop/reviews/replies/delete", ratings::deleteReply);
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

    /** The profile an id and re_type name; 404 when there is none, 400 for an unknown type. */
    String target(Call call) {
        String type = call.param("re_type");
        if (!type.equals("shops") && !type.equals("users")) throw new Reply.Failure(Reply.error(400, "Unknown profile type"));
        String key = type + ":" + call.required("id", "Choose a profile");
        if (Shapes.profile(store, key) == null) throw new Reply.Failure(Reply.error(404, "This profile is unavailable"));
        return key;
    }

    boolean blocked(String a, String b) {
        for (JsonObject block : store.list("blocks")) {
            String blocker = Shapes.str(block, "blocker"), target = Shapes.str(block, "target");
            if ((blocker.equals(a) && target.equals(b)) || (blocker.equals(b) && target.equals(a))) return true;
        }
        return false;
    }

    /** Whether the actor may start to follow the profile: not its own, not followed or asked for, not blocked. */
    boolean mayFollow(String actor, String key) {
        return !Shapes.sameAccount(store, actor, key) && Shapes.followOf(store, actor, key) == null && !blocked(actor, key);
    }

    // ---------------------------------------------------------------- shapes

    /** A Shop row: {id, shop_name, image_profile, category, public, data_time, shop_info_container}. */
    JsonObject shopRow(String key, String viewer, String dataTime) {
        JsonObject row = Shapes.shopRow(Shapes.profile(store, key));
        row.addProperty("data_time", dataTime);
        row.add("shop_info_container", Shapes.container(store, key, viewer));
        return row;
    }

    /** A User row with its container under the given name. */
    JsonObject userRow(String key, String viewer, String containerName, String dataTime) {
        JsonObject row = new JsonObject();
        row.add(containerName, Shapes.container(store, key, viewer));
        row.addProperty("data_time", dataTime);
        return row;
    }

    /** A Shop or User row, as the lists of followers, followings and views hold them. */
    JsonObject profileRow(String key, String viewer, String dataTime) {
        return Shapes.isShop(key) ? shopRow(key, viewer, dataTime) : userRow(key, viewer, "user_info_container", dataTime);
    }

    // ---------------------------------------------------------------- profiles

    /** A user or shop profile: its container, tab counts and (shops) product sections. Records the visit. */
    Reply otherProfile(Call call) {
        String key = target(call);
        String viewer = Shapes.viewer(store, call);
        if (viewer != null && blocked(viewer, key)) return Reply.error(404, "This profile is unavailable");
        if (viewer != null && !Shapes.sameAccount(store, viewer, key)) {
            store.list("views").removeIf(v -> viewer.equals(Shapes.str(v, "viewer")) && key.equals(Shapes.str(v, "target")));
            JsonObject view = new JsonObject();
            view.addProperty("viewer", viewer);
            view.addProperty("target", key);
            view.addProperty("data_time", Shapes.now());
            store.list("views").add(0, view);
        }
        JsonObject profile = Shapes.profile(store, key);
        PartFGHandlers.recordOpened(store, call, Shapes.isShop(key) ? "shop" : "user", Shapes.idOf(key), Shapes.name(profile), Shapes.picture(profile, key));
        JsonObject data = new JsonObject();
        JsonObject taps = new JsonObject();
        taps.addProperty("posts", postsOf(key).size());
        taps.addProperty("stores", Shapes.stories(store, key).size());
        Shapes.putContainer(store, data, key, viewer);
        if (Shapes.isShop(key)) {
            taps.addProperty("products", productsOf(Shapes.idOf(key)).size());
            data.add("sections", profile.has("sections") ? profile.get("sections") : new JsonArray());
        } else {
            taps.addProperty("products", 0);
            String pinned = Shapes.str(profile, "pinned_shop");
            data.add("shop_object", pinned.isEmpty() || store.find("shops", pinned) == null ? JsonNull.INSTANCE : shopRow("shops:" + pinned, viewer, ""));
            data.add("sections", new JsonArray());
        }
        data.add("taps", taps);
        return Reply.ok(data);
    }

    /** Follows a profile; a locked user gets a follow request (pending) instead. */
    Reply follow(Call call) {
        String actor = Shapes.actor(store, call);
        String key = target(call);
        if (Shapes.sameAccount(store, actor, key)) return Reply.error(400, "You can't follow yourself");
        if (blocked(actor, key)) return Reply.error(404, "This profile is unavailable");
        if (Shapes.followOf(store, actor, key) != null) return Reply.error(400, "You already follow this profile");
        boolean locked = !Shapes.isShop(key) && Shapes.flag(Shapes.profile(store, key), "locked");
        JsonObject follow = new JsonObject();
        follow.addProperty("id", Integer.parseInt(store.newId()));
        follow.addProperty("follower", actor);
        follow.addProperty("target", key);
        follow.addProperty("pending", locked);
        follow.addProperty("data_time", Shapes.now());
        store.list("follows").add(follow);
        return Reply.ok(locked ? "Your follow request was sent" : "You now follow " + Shapes.str(Shapes.profile(store, key), "name"), new JsonObject());
    }

    /** Stops following a profile, or cancels a follow request not yet accepted. */
    Reply unfollow(Call call) {
        String actor = Shapes.actor(store, call);
        String key = target(call);
        JsonObject follow = Shapes.followOf(store, actor, key);
        if (follow == null) return Reply.error(400, "You don't follow this profile");
        store.list("follows").remove(follow);
        return Reply.ok(Shapes.flag(follow, "pending") ? "Your follow request was cancelled" : "You no longer follow " + Shapes.str(Shapes.profile(store, key), "name"), new JsonObject());
    }

    /** Which news of a followed profile notify the follower. */
    Reply notificationControl(Call call) {
        String actor = Shapes.actor(store, call);
        String key = target(call);
        JsonObject follow = Shapes.followOf(store, actor, key);
        if (follow == null) return Reply.error(400, "You don't follow this profile");
        for (String name : new String[]{"products", "offers", "posts", "stories", "turn_off"}) {
            if (!call.param(name).isEmpty()) follow.addProperty(name, Boolean.parseBoolean(call.param(name)));
        }
        return Reply.ok("Notification settings saved", new JsonObject());
    }

    /** Blocks a profile: follows both ways end, and each stops seeing the other. */
    Reply block(Call call) {
        String actor = Shapes.actor(store, call);
        String key = target(call);
        if (Shapes.sameAccount(store, actor, key)) return Reply.error(400, "You can't block yourself");
        store.list("follows").removeIf(f -> (actor.equals(Shapes.str(f, "follower")) && key.equals(Shapes.str(f, "target")))
                || (key.equals(Shapes.str(f, "follower")) && actor.equals(Shapes.str(f, "target"))));
        if (!blocked(actor, key)) {
            JsonObject block = new JsonObject();
            block.addProperty("blocker", actor);
            block.addProperty("target", key);
            block.addProperty("data_time", Shapes.now());
            store.list("blocks").add(0, block);
        }
        return Reply.ok(Shapes.str(Shapes.profile(store, key), "name") + " has been blocked", new JsonObject());
    }

    Reply unblock(Call call) {
        String actor = Shapes.actor(store, call);
        String key = target(call);
        boolean removed = store.list("blocks").removeIf(b -> actor.equals(Shapes.str(b, "blocker")) && key.equals(Shapes.str(b, "target")));
        if (!removed) return Reply.error(400, "This profile isn't blocked");
        return Reply.ok(Shapes.str(Shapes.profile(store, key), "name") + " has been unblocked", new JsonObject());
    }

    /** Profiles of one type (re_type) the caller blocked: {id, name, bio, image, gender}. */
    Reply blockList(Call call) {
        String actor = Shapes.actor(store, call);
        String type = call.param("re_type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : store.list("blocks")) {
            String key = Shapes.str(b, "target");
            if (!actor.equals(Shapes.str(b, "blocker")) || !key.startsWith(type + ":")) continue;
            JsonObject profile = Shapes.profile(store, key);
            JsonObject row = new JsonObject();
            row.addProperty("id", Shapes.idOf(key));
            row.addProperty("name", Shapes.str(profile, "name"));
            row.addProperty("bio", Shapes.str(profile, "bio"));
            row.addProperty("image", Shapes.picture(profile, key));
            row.addProperty("gender", Shapes.gender(profile));
            rows.add(row);
        }
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    Reply reportProfile(Call call) {
        String actor = Shapes.actor(store, call);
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
        String actor = Shapes.actor(store, call);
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
        boolean locked = !Shapes.flag(account, "locked");
        account.addProperty("locked", locked);
        JsonObject data = new JsonObject();
        data.add("user_info_container", Shapes.container(store, Shapes.userKey(account), Shapes.userKey(account)));
        return Reply.ok(locked ? "Your profile is now locked" : "Your profile is now unlocked", data);
    }

    /**
     * Profiles of one type (search by name) on the other side of the caller's accepted follows,
     * newest first: its followers (the caller on the "target" side) or followings ("follower").
     */
    Reply follows(Call call, String callerSide, String otherSide) {
        String actor = Shapes.actor(store, call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : reversed(store.where("follows", callerSide, actor))) {
            String key = Shapes.str(f, otherSide);
            if (!Shapes.flag(f, "pending") && matches(call, key)) rows.add(profileRow(key, actor, Shapes.str(f, "data_time")));
        }
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    /** Profiles the caller opened, latest visit first. */
    Reply viewedProfiles(Call call) {
        String actor = Shapes.actor(store, call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : store.list("views")) {
            String key = Shapes.str(v, "target");
            if (actor.equals(Shapes.str(v, "viewer")) && Shapes.profile(store, key) != null && matches(call, key)) rows.add(profileRow(key, actor, Shapes.str(v, "data_time")));
        }
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    /** The key is of the call's re_type and its name holds the search text. */
    boolean matches(Call call, String key) {
        return key.startsWith(call.param("re_type") + ":") && Shapes.contains(Shapes.str(Shapes.profile(store, key), "name"), call.param("search").trim());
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
            if (shopId.equals(Shapes.shopIdOf(p))) products.add(p);
        }
        return products;
    }

    /** A shop's products: search in the title, a section ("" or "0" = all), price order high/low. */
    Reply shopProducts(Call call) {
        String userId = call.accountId();
        String search = call.param("search").trim();
        String section = call.param("section_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : productsOf(call.required("id", "Choose a shop"))) {
            if (!Shapes.contains(Shapes.str(p, "title"), search)) continue;
            if (!section.isEmpty() && !section.equals("0") && !section.equals(Shapes.str(p, "section"))) continue;
            rows.add(Shapes.productRow(store, p, userId));
        }
        String order = call.param("filter_price");
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> p.getAsJsonObject("pricing").get("price").getAsDouble());
        if (order.equals("high")) rows.sort(byPrice.reversed());
        else if (order.equals("low")) rows.sort(byPrice);
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    /** A profile's posts, oldest first. */
    List<JsonObject> postsOf(String owner) {
        List<JsonObject> posts = store.where("posts", "owner", owner);
        posts.sort(Comparator.comparingLong(Shapes::millis));
        return posts;
    }

    /** A locked user shows its posts and stories to itself and its accepted followers only. */
    boolean hidden(String owner, String viewer) {
        if (Shapes.isShop(owner) || !Shapes.flag(Shapes.profile(store, owner), "locked") || owner.equals(viewer)) return false;
        JsonObject follow = viewer == null ? null : Shapes.followOf(store, viewer, owner);
        return follow == null || Shapes.flag(follow, "pending");
    }

    /** PostBean rows of one owner, newest first, that the viewer may see. */
    Reply posts(Call call, String owner) {
        String viewer = Shapes.viewer(store, call);
        if (Shapes.profile(store, owner) == null) return Reply.error(404, "This profile is unavailable");
        List<JsonObject> rows = new ArrayList<>();
        if (!hidden(owner, viewer)) {
            for (JsonObject p : reversed(postsOf(owner))) {
                if (news.visible(p, viewer)) rows.add(news.postBean(p, viewer));
            }
        }
        JsonObject data = Store.page(rows, call.intParam("page", 1), PAGE);
        data.addProperty("next_suggestions", "");
        return Reply.ok(data);
    }

    /** A profile's stories (its whole story history), newest first. */
    Reply stories(Call call, String owner) {
        String viewer = Shapes.viewer(store, call);
        if (Shapes.profile(store, owner) == null) return Reply.error(404, "This profile is unavailable");
        List<JsonObject> rows = new ArrayList<>();
        if (!hidden(owner, viewer)) {
            for (JsonObject s : reversed(Shapes.stories(store, owner))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", s.get("id").getAsString());
                row.addProperty("image", Shapes.str(s, "image"));
                row.addProperty("description", Shapes.str(s, "description"));
                row.addProperty("data_time", Shapes.time(Shapes.millis(s)));
                row.addProperty("total_views", Shapes.views(store, s));
                row.addProperty("i_see", viewer != null && Shapes.seen(store, s, viewer));
                rows.add(row);
            }
        }
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    Reply deleteStory(Call call) {
        String actor = Shapes.actor(store, call);
        JsonObject story = store.get("stories", call.required("story_id", "Choose a story"));
        if (!Shapes.sameAccount(store, actor, Shapes.str(story, "owner"))) return Reply.error(403, "This story isn't yours");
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
                row.addProperty("is_main", Shapes.flag(b, "is_main"));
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

    /** A shop's rating summary and reviews; the viewer may rate a shop not its own. */
    Reply ratings(Call call, boolean overview) {
        String viewer = Shapes.viewer(store, call);
        String shopId = store.get("shops", call.required("id", "Choose a shop")).get("id").getAsString();
        return ratings.list(call, shopId, viewer, overview, 5, viewer != null && !Shapes.sameAccount(store, viewer, "shops:" + shopId));
    }

    Reply addRating(Call call) {
        String actor = Shapes.actor(store, call);
        String shopId = store.get("shops", call.required("id", "Choose a shop")).get("id").getAsString();
        float value = Reviews.ratingValue(call);
        if (Shapes.sameAccount(store, actor, "shops:" + shopId)) return Reply.error(400, "You can't rate your own shop");
        return ratings.add(call, shopId, actor, value, "You already rated this shop");
    }

    // ---------------------------------------------------------------- finding shops and people

    /** Shops to discover (not the caller's, not followed, not blocked) by name and category; 302 without an address. */
    Reply findShops(Call call) {
        String actor = Shapes.actor(store, call);
        String userId = call.account().get("id").getAsString();
        if (store.count("addresses", "user_id", userId) == 0) return Reply.status(302, "Add your address to find shops near you", new JsonObject());
        String category = call.param("category");
        JsonObject chosen = category.isEmpty() || category.equals("0") ? null : store.find("categories", category);
        String search = call.param("search").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject shop : store.list("shops")) {
            String key = "shops:" + shop.get("id").getAsString();
            if (!mayFollow(actor, key)) continue;
            if (chosen != null && !Shapes.str(chosen, "name").equals(Shapes.str(shop, "category"))) continue;
            if (!Shapes.contains(Shapes.str(shop, "name"), search)) continue;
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
        return Reply.ok(Shapes.list(rows));
    }

    /** Profiles of a type the caller may start to follow: not itself, not followed, not blocked. */
    List<String> suggestions(String actor, String type) {
        List<String> keys = new ArrayList<>();
        for (JsonObject p : store.list(type)) {
            String key = type + ":" + p.get("id").getAsString();
            if (mayFollow(actor, key)) keys.add(key);
        }
        return keys;
    }

    Reply shopSuggestions(Call call) {
        String actor = Shapes.actor(store, call);
        JsonArray items = new JsonArray();
        for (String key : suggestions(actor, "shops")) items.add(shopRow(key, actor, ""));
        return Reply.ok(Shapes.allItems(items));
    }

    Reply userSuggestions(Call call) {
        String actor = Shapes.actor(store, call);
        JsonArray items = new JsonArray();
        for (String key : suggestions(actor, "users")) items.add(userRow(key, actor, "user_info_container", ""));
        return Reply.ok(Shapes.allItems(items));
    }

    static String digits(String mobile) {
        String d = mobile.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    List<JsonObject> contactsOf(String userId) {
        return store.where("contacts", "user_id", userId);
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
        String actor = Shapes.actor(store, call);
        String userId = call.account().get("id").getAsString();
        List<JsonObject> contacts = contactsOf(userId);
        if (contacts.isEmpty()) return noContacts(0);
        String search = call.param("search").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : contacts) {
            if (!Shapes.contains(Shapes.str(c, "name"), search)) continue;
            String member = member(digits(Shapes.str(c, "mobile")));
            if (member != null) {
                if (!mayFollow(actor, member)) continue;
                rows.add(userRow(member, actor, "info_container", ""));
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
        for (JsonObject u : store.list("users")) if (digits(Shapes.str(u, "mobile")).equals(mobile)) return Shapes.userKey(u);
        for (JsonObject m : store.list("mobiles")) {
            if (digits(Shapes.str(m, "mobile")).equals(mobile) && Shapes.str(m, "owner").startsWith("users:")) return Shapes.str(m, "owner");
        }
        return null;
    }

    /** Follow requests the caller received (incoming) or sent and still pending. */
    Reply requests(Call call, boolean incoming) {
        String actor = Shapes.actor(store, call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : store.list("follows")) {
            if (!Shapes.flag(f, "pending") || !actor.equals(Shapes.str(f, incoming ? "target" : "follower"))) continue;
            String other = Shapes.str(f, incoming ? "follower" : "target");
            JsonObject row = profileRow(other, actor, Shapes.str(f, "data_time"));
            if (!Shapes.isShop(other)) row.add("info_container", row.get("user_info_container"));
            row.addProperty("follow_id", f.get("id").getAsInt());
            rows.add(row);
        }
        if (contactsOf(call.account().get("id").getAsString()).isEmpty()) return noContacts(rows.size());
        JsonObject data = Store.page(rows, call.intParam("page", 1), PAGE);
        data.addProperty("total_requests", rows.size());
        return Reply.ok(data);
    }

    JsonObject incomingRequest(Call call) {
        String actor = Shapes.actor(store, call);
        String id = call.required("follow_id", "Choose a request");
        for (JsonObject f : store.list("follows")) {
            if (id.equals(Shapes.str(f, "id")) && Shapes.flag(f, "pending") && actor.equals(Shapes.str(f, "target"))) return f;
        }
        throw new Reply.Failure(Reply.error(404, "This request is no longer there"));
    }

    Reply acceptRequest(Call call) {
        JsonObject f = incomingRequest(call);
        f.addProperty("pending", false);
        return Reply.ok(Shapes.str(Shapes.profile(store, Shapes.str(f, "follower")), "name") + " now follows you", new JsonObject());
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
        JsonObject data = rows.isEmpty() ? new JsonObject() : Shapes.list(rows);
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
        String viewer = Shapes.viewer(store, call);
        String userId = store.get("users", call.required("user_id", "Choose a user")).get("id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject shop : store.list("shops")) {
            if (userId.equals(Shapes.str(shop, "owner_id"))) rows.add(shopRow("shops:" + shop.get("id").getAsString(), viewer, ""));
        }
        return Reply.ok(Shapes.list(rows));
    }

    /** Shops that can contribute to the caller's kraft (any public shop but its own), by name. */
    Reply contributors(Call call) {
        String actor = Shapes.actor(store, call);
        String search = call.param("search_contributors").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject shop : store.list("shops")) {
            String key = "shops:" + shop.get("id").getAsString();
            if (Shapes.sameAccount(store, actor, key) || blocked(actor, key) || !Shapes.contains(Shapes.str(shop, "name"), search)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", shop.get("id").getAsInt());
            row.addProperty("shop_name", Shapes.str(shop, "name"));
            row.addProperty("image", Shapes.str(shop, "image"));
            rows.add(row);
        }
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    // ---------------------------------------------------------------- reviews

    /**
     * Reviews of a parent (a shop's "ratings", part C's "product_reviews") with their replies and
     * reacts: records {id, &lt;parent key&gt;, author, rating, comment, data_time}, replies {id,
     * &lt;review key&gt;, author, comment, data_time}, and reacts {id, object, who, react} on
     * "&lt;review object&gt;:&lt;id&gt;" and "&lt;reply object&gt;:&lt;id&gt;".
     */
    static class Reviews {
        private final Store store;
        private final String reviews, parentKey, replies, reviewKey, reviewObject, replyObject;

        Reviews(Store store, String reviews, String parentKey, String replies, String reviewKey, String reviewObject, String replyObject) {
            this.store = store;
            this.reviews = reviews;
            this.parentKey = parentKey;
            this.replies = replies;
            this.reviewKey = reviewKey;
            this.reviewObject = reviewObject + ":";
            this.replyObject = replyObject + ":";
        }

        static int stars(JsonObject review) {
            return (int) Math.max(1, Math.min(5, Math.round(review.get("rating").getAsDouble())));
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

        List<JsonObject> reactsOn(String object) {
            return store.where("reacts", "object", object);
        }

        JsonObject reactOf(String object, String who) {
            for (JsonObject r : reactsOn(object)) if (who != null && who.equals(Shapes.str(r, "who"))) return r;
            return null;
        }

        /** InteractionBean of an object for the viewer. */
        JsonObject interactions(String object, String viewer, int replies) {
            JsonObject mine = reactOf(object, viewer);
            return Shapes.interaction(mine == null ? "" : Shapes.str(mine, "id"), mine == null ? "" : Shapes.str(mine, "react"), reactsOn(object).size(), replies);
        }

        /** Sets (re_type "add" with a known react_action) or removes the viewer's react on an object. */
        void react(Call call, String object, String who) {
            JsonObject mine = reactOf(object, who);
            String action = call.param("react_action");
            if (call.param("re_type").equals("add")) {
                if (!Shapes.isReact(action)) throw new Reply.Failure(Reply.error(400, "Choose a reaction"));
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

        int repliesCount(String reviewId) {
            return store.count(replies, reviewKey, reviewId);
        }

        /** RatingBean: the author's container and review_info {id, comment, rating, data_time, interactions}. */
        JsonObject review(JsonObject r, String viewer) {
            String id = r.get("id").getAsString();
            JsonObject info = new JsonObject();
            info.addProperty("id", id);
            info.addProperty("comment", Shapes.str(r, "comment"));
            info.addProperty("rating", r.get("rating").getAsFloat());
            info.addProperty("data_time", Shapes.str(r, "data_time"));
            info.add("interactions", interactions(reviewObject + id, viewer, repliesCount(id)));
            JsonObject row = new JsonObject();
            Shapes.putContainer(store, row, Shapes.str(r, "author"), viewer);
            row.add("review_info", info);
            return row;
        }

        /** CommentBean of a reply: the author's container and reply_info {id, comment, data_time, interactions}. */
        JsonObject reply(JsonObject c, String viewer) {
            String id = c.get("id").getAsString();
            JsonObject info = new JsonObject();
            info.addProperty("id", id);
            info.addProperty("comment", Shapes.str(c, "comment"));
            info.addProperty("data_time", Shapes.str(c, "data_time"));
            info.add("interactions", interactions(replyObject + id, viewer, 0));
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            Shapes.putContainer(store, row, Shapes.str(c, "author"), viewer);
            row.add("reply_info", info);
            return row;
        }

        /**
         * The parent's rating summary and reviews: the viewer's own first (page 1), then the others
         * of the chosen star (the overview: the first few of them); add_review when the viewer may
         * review it and hasn't yet.
         */
        Reply list(Call call, String parentId, String viewer, boolean overview, int overviewSize, boolean mayReview) {
            int star = call.intParam("star", 0);
            int page = call.intParam("page", 1);
            int[] counts = new int[6];
            JsonObject mine = null;
            List<JsonObject> others = new ArrayList<>();
            List<JsonObject> all = store.where(reviews, parentKey, parentId);
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject r = all.get(i);
                counts[stars(r)]++;
                if (viewer != null && viewer.equals(Shapes.str(r, "author"))) mine = r;
                else if (star == 0 || stars(r) == star) others.add(review(r, viewer));
            }
            JsonObject stars = new JsonObject();
            for (int i = 1; i <= 5; i++) stars.addProperty("star_" + i, counts[i]);
            JsonObject data = overview ? new JsonObject() : Store.page(others, page, 5);
            data.addProperty("total", all.size());
            data.addProperty("average_rating", Shapes.average(all));
            data.add("stars", stars);
            data.addProperty("add_review", mayReview && mine == null);
            data.add("your_review", mine != null && page == 1 && (star == 0 || stars(mine) == star) ? review(mine, viewer) : JsonNull.INSTANCE);
            if (overview) data.add("other_reviews", Shapes.array(others.subList(0, Math.min(overviewSize, others.size()))));
            return Reply.ok(data);
        }

        /** The actor's new review of the parent (one each; else 400 with the given details). */
        Reply add(Call call, String parentId, String actor, float value, String already) {
            for (JsonObject r : store.where(reviews, parentKey, parentId)) if (actor.equals(Shapes.str(r, "author"))) return Reply.error(400, already);
            JsonObject r = new JsonObject();
            r.addProperty("id", store.newId());
            r.addProperty(parentKey, parentId);
            r.addProperty("author", actor);
            r.addProperty("rating", value);
            r.addProperty("comment", call.param("comment").trim());
            r.addProperty("data_time", Shapes.now());
            store.list(reviews).add(r);
            return Reply.ok("Thank you for your review", review(r, actor));
        }

        JsonObject own(Call call, String actor) {
            JsonObject r = store.get(reviews, call.required("object_id", "Choose a review"));
            if (!actor.equals(Shapes.str(r, "author"))) throw new Reply.Failure(Reply.error(403, "This review isn't yours"));
            return r;
        }

        Reply edit(Call call) {
            String actor = Shapes.actor(store, call);
            JsonObject r = own(call, actor);
            r.addProperty("rating", ratingValue(call));
            r.addProperty("comment", call.param("comment").trim());
            return Reply.ok("Your review was updated", review(r, actor));
        }

        Reply delete(Call call) {
            JsonObject r = own(call, Shapes.actor(store, call));
            String id = r.get("id").getAsString();
            store.list(reviews).remove(r);
            store.list(replies).removeIf(c -> id.equals(Shapes.str(c, reviewKey)));
            store.list("reacts").removeIf(x -> (reviewObject + id).equals(Shapes.str(x, "object")));
            return Reply.ok("Your review was deleted", new JsonObject());
        }

        Reply single(Call call) {
            JsonObject r = store.get(reviews, call.required("object_id", "Choose a review"));
            return Reply.ok(review(r, Shapes.viewer(store, call)));
        }

        Reply react(Call call) {
            String actor = Shapes.actor(store, call);
            JsonObject r = store.get(reviews, call.required("object_id", "Choose a review"));
            String object = reviewObject + r.get("id").getAsString();
            react(call, object, actor);
            JsonObject data = new JsonObject();
            data.add("interactions", interactions(object, actor, repliesCount(r.get("id").getAsString())));
            return Reply.ok(data);
        }

        /** Who reacted to a review (filter: one react, "" for all), with the counts of each react. */
        Reply reacts(Call call, String filter) {
            String viewer = Shapes.viewer(store, call);
            JsonObject r = store.get(reviews, call.required("object_id", "Choose a review"));
            List<JsonObject> reacts = reactsOn(reviewObject + r.get("id").getAsString());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : reacts) {
                if (!filter.isEmpty() && !filter.equals(Shapes.str(x, "react"))) continue;
                String who = Shapes.str(x, "who");
                if (Shapes.profile(store, who) == null) continue;
                JsonObject row = new JsonObject();
                Shapes.putContainer(store, row, who, viewer);
                JsonObject react = new JsonObject();
                react.addProperty("likes_icon", Shapes.str(x, "react"));
                row.add("react", react);
                rows.add(row);
            }
            JsonObject data = Store.page(rows, call.intParam("page", 1), PAGE);
            Shapes.reactCounts(data, reacts, "react");
            return Reply.ok(data);
        }

        Reply replies(Call call) {
            String viewer = Shapes.viewer(store, call);
            String reviewId = store.get(reviews, call.required("object_id", "Choose a review")).get("id").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.where(replies, reviewKey, reviewId)) rows.add(reply(c, viewer));
            return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
        }

        Reply addReply(Call call) {
            String actor = Shapes.actor(store, call);
            String reviewId = store.get(reviews, call.required("object_id", "Choose a review")).get("id").getAsString();
            JsonObject c = new JsonObject();
            c.addProperty("id", store.newId());
            c.addProperty(reviewKey, reviewId);
            c.addProperty("author", actor);
            c.addProperty("comment", call.required("comment", "Write your reply"));
            c.addProperty("data_time", Shapes.now());
            store.list(replies).add(c);
            return Reply.ok("Your reply was added", reply(c, actor));
        }

        Reply reactReply(Call call) {
            String actor = Shapes.actor(store, call);
            JsonObject c = store.get(replies, call.required("comment_id", "Choose a reply"));
            String object = replyObject + c.get("id").getAsString();
            react(call, object, actor);
            JsonObject data = new JsonObject();
            data.add("react", interactions(object, actor, 0));
            return Reply.ok(data);
        }

        Reply deleteReply(Call call) {
            String actor = Shapes.actor(store, call);
            JsonObject c = store.get(replies, call.required("object_id", "Choose a reply"));
            if (!actor.equals(Shapes.str(c, "author"))) return Reply.error(403, "This reply isn't yours");
            store.list(replies).remove(c);
            store.list("reacts").removeIf(x -> (replyObject + c.get("id").getAsString()).equals(Shapes.str(x, "object")));
            return Reply.ok("Your reply was deleted", new JsonObject());
        }
    }
}
