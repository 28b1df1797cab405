package com.solsatia.krafttopia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * JSON shapes and record rules that several parts' replies share, built from the store's records:
 * who the caller is and acts as, profile keys, profile containers, follows, stories seen, times,
 * lists, interactions and product rows.
 *
 * A profile is named by a key "users:&lt;id&gt;" or "shops:&lt;id&gt;"; a signed-in caller acts
 * as the shop its shop_id names (when it owns that shop) or else as its own user.
 */
public class Shapes {

    /** The time format of the records' and replies' date fields ("data_time", "created"). */
    static final String TIME = "MM/dd/yyyy, hh:mm aa";
    /** The reactions the app offers. */
    static final String[] REACTS = {"like", "support", "i_loved", "wow"};

    // ---------------------------------------------------------------- fields

    public static String str(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    /** A boolean field, or the fallback when the object, the field or its value is missing. */
    static boolean flag(JsonObject object, String key, boolean fallback) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsBoolean() : fallback;
    }

    static boolean flag(JsonObject object, String key) {
        return flag(object, key, false);
    }

    /** A number field, 0 when the object, the field or its value is missing. */
    static double num(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsDouble() : 0;
    }

    /** Whether the text holds the query, ignoring case (an empty query matches everything). */
    static boolean contains(String text, String query) {
        return text.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    /** An amount as the replies' texts show it: whole amounts without decimals, others with two. */
    static String money(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format(Locale.US, "%.2f", amount);
    }

    // ---------------------------------------------------------------- times

    /** Now in TIME. */
    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return time(millis, TIME);
    }

    static String time(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /** TIME read back as milliseconds, or null when the text isn't one. */
    static Long parseTime(String text) {
        try {
            return new SimpleDateFormat(TIME, Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    /** A record's time: "time" (ms), else "data_time" (TIME), else now. */
    static long millis(JsonObject record) {
        if (record.has("time")) return record.get("time").getAsLong();
        Long dataTime = record.has("data_time") ? parseTime(str(record, "data_time")) : null;
        return dataTime != null ? dataTime : System.currentTimeMillis();
    }

    // ---------------------------------------------------------------- who is who

    static String userKey(JsonObject user) {
        return "users:" + user.get("id").getAsString();
    }

    static boolean isShop(String key) {
        return key.startsWith("shops:");
    }

    static String idOf(String key) {
        return key.substring(key.indexOf(':') + 1);
    }

    /** The user or shop record of a profile key, or null. */
    static JsonObject profile(Store store, String key) {
        return store.find(isShop(key) ? "shops" : "users", idOf(key));
    }

    /** A profile record's name, "" for none. */
    static String name(JsonObject profile) {
        return profile == null ? "" : str(profile, "name");
    }

    /** A profile's picture: a shop's "image", a user's "profile". */
    static String picture(JsonObject profile, String key) {
        return str(profile, isShop(key) ? "image" : "profile");
    }

    static int gender(JsonObject profile) {
        return profile.has("gender") ? profile.get("gender").getAsInt() : 0;
    }

    static boolean isPublic(JsonObject profile) {
        return !profile.has("status") || "public".equals(str(profile, "status"));
    }

    /** The account (user id) a profile key stands for: the user, or a shop's owner ("" for no shop). */
    static String accountOf(Store store, String key) {
        if (!isShop(key)) return idOf(key);
        JsonObject shop = profile(store, key);
        return shop == null ? "" : str(shop, "owner_id");
    }

    /** Whether two profiles are the same account's (a user and its shops). */
    static boolean sameAccount(Store store, String a, String b) {
        return accountOf(store, a).equals(accountOf(store, b));
    }

    /** The shop of that id when the account owns it, else null. */
    static JsonObject ownedShop(Store store, JsonObject account, String shopId) {
        JsonObject shop = store.find("shops", shopId);
        return shop != null && str(shop, "owner_id").equals(account.get("id").getAsString()) ? shop : null;
    }

    /** The profile the signed-in caller acts as: its shop when shop_id ("" or "0" = none) names one it owns, else itself. */
    static String actor(Store store, Call call) {
        JsonObject account = call.requireAccount();
        String shopId = call.param("shop_id");
        JsonObject shop = shopId.isEmpty() || shopId.equals("0") ? null : ownedShop(store, account, shopId);
        return shop != null ? "shops:" + shopId : userKey(account);
    }

    /** The caller's profile key, or null for a guest. */
    static String viewer(Store store, Call call) {
        return call.account() == null ? null : actor(store, call);
    }

    /** Like actor, but a shop_id that names no shop of the account fails the call with the given status and details. */
    static String actingProfile(Store store, Call call, JsonObject account, int status, String details) {
        String shopId = call.param("shop_id");
        if (shopId.isEmpty() || shopId.equals("0")) return userKey(account);
        if (ownedShop(store, account, shopId) == null) throw new Reply.Failure(Reply.error(status, details));
        return "shops:" + shopId;
    }

    // ---------------------------------------------------------------- follows and stories

    /** The follow record (accepted or pending) of the follower to the target, or null. */
    static JsonObject followOf(Store store, String follower, String target) {
        for (JsonObject f : store.list("follows")) {
            if (follower.equals(str(f, "follower")) && target.equals(str(f, "target"))) return f;
        }
        return null;
    }

    /** Whether the follower (null: a guest) follows the target, its request accepted. */
    static boolean follows(Store store, String follower, String target) {
        JsonObject f = follower == null ? null : followOf(store, follower, target);
        return f != null && !flag(f, "pending");
    }

    /** Accepted follows whose side ("follower" or "target") is the profile. */
    static int followCount(Store store, String side, String key) {
        int n = 0;
        for (JsonObject f : store.where("follows", side, key)) if (!flag(f, "pending")) n++;
        return n;
    }

    /** FollowBean of a follow record. */
    static JsonObject followObject(JsonObject f) {
        JsonObject o = new JsonObject();
        o.addProperty("you_are_following", !flag(f, "pending"));
        o.addProperty("pending", flag(f, "pending"));
        o.addProperty("products", flag(f, "products", true));
        o.addProperty("offers", flag(f, "offers", true));
        o.addProperty("publications", flag(f, "posts", true));
        o.addProperty("stories", flag(f, "stories", true));
        o.addProperty("turn_off_notifications", flag(f, "turn_off"));
        return o;
    }

    /** A profile's stories (its whole story history), oldest first. */
    static List<JsonObject> stories(Store store, String owner) {
        List<JsonObject> stories = store.where("stories", "owner", owner);
        stories.sort((a, b) -> Long.compare(millis(a), millis(b)));
        return stories;
    }

    /** Whether the viewer (a profile key) saw the story. */
    static boolean seen(Store store, JsonObject story, String viewer) {
        for (JsonObject v : store.where("story_views", "story_id", story.get("id").getAsString())) {
            if (viewer.equals(str(v, "by"))) return true;
        }
        return false;
    }

    static int views(Store store, JsonObject story) {
        return store.count("story_views", "story_id", story.get("id").getAsString());
    }

    /** Whether the owner has a story the viewer hasn't seen. */
    static boolean unseenStory(Store store, String owner, String viewer) {
        for (JsonObject story : stories(store, owner)) if (viewer != null && !seen(store, story, viewer)) return true;
        return false;
    }

    // ---------------------------------------------------------------- profile shapes

    /** A profile picture object {"image": {"info": {"id", "url"}}}. */
    static JsonObject image(String url) {
        JsonObject info = new JsonObject();
        info.addProperty("id", "");
        info.addProperty("url", url == null ? "" : url);
        JsonObject image = new JsonObject();
        image.add("info", info);
        JsonObject profile = new JsonObject();
        profile.add("image", image);
        return profile;
    }

    /**
     * InfoContainerBean of a profile as the viewer (a profile key, or null for a guest) sees it:
     * info, pictures, story ring (start: the first story the viewer hasn't seen, else the first),
     * presence, the viewer's follow of it (follow_object) and follow_back (the viewer follows it).
     */
    static JsonObject container(Store store, String key, String viewer) {
        JsonObject record = profile(store, key);
        String id = idOf(key);
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("name", record.get("name").getAsString());
        info.addProperty("bio", str(record, "bio"));
        info.addProperty("gender", gender(record));
        info.addProperty("lock_profile", flag(record, "locked"));
        info.addProperty("public", isPublic(record));
        info.addProperty("category", str(record, "category"));
        info.addProperty("birthDate", str(record, "birth_date"));
        info.addProperty("followers", followCount(store, "target", key));
        info.addProperty("following", followCount(store, "follower", key));
        info.addProperty("same_person", key.equals(viewer));
        info.addProperty("verified", flag(record, "verified"));
        info.addProperty("description", str(record, "description"));
        info.addProperty("joinDate", str(record, "join_date"));
        String mobile = str(record, "mobile").replaceAll("\\D", "");
        info.addProperty("mobile", mobile.isEmpty() ? 0 : Long.parseLong(mobile));
        if (isShop(key)) info.addProperty("average_rating", average(store.where("ratings", "shop_id", id)));
        JsonObject container = new JsonObject();
        container.add("info", info);
        container.add("profile", image(picture(record, key)));
        container.add("cover", image(str(record, "cover")));
        List<JsonObject> stories = stories(store, key);
        String start = stories.isEmpty() ? "" : stories.get(0).get("id").getAsString();
        boolean unseen = false;
        for (JsonObject s : stories) {
            if (viewer != null && !seen(store, s, viewer)) {
                if (!unseen) start = s.get("id").getAsString();
                unseen = true;
            }
        }
        JsonObject story = new JsonObject();
        story.addProperty("status", !stories.isEmpty());
        story.addProperty("start", start);
        story.addProperty("unsee", unseen);
        story.addProperty("img", stories.isEmpty() ? "" : str(stories.get(0), "image"));
        container.add("story", story);
        JsonObject online = new JsonObject();
        online.addProperty("online", flag(record, "online"));
        online.addProperty("last_seen", str(record, "last_seen"));
        container.add("online_status", online);
        JsonObject follow = viewer == null ? null : followOf(store, viewer, key);
        container.add("follow_object", follow == null ? JsonNull.INSTANCE : followObject(follow));
        container.addProperty("follow_back", follow != null && !flag(follow, "pending"));
        return container;
    }

    /** Adds user_info_container or shop_info_container of the profile to the object. */
    static void putContainer(Store store, JsonObject target, String key, String viewer) {
        target.add(isShop(key) ? "shop_info_container" : "user_info_container", container(store, key, viewer));
    }

    /** A Shop row's own fields: {id, shop_name, image_profile, category, public}. */
    static JsonObject shopRow(JsonObject shop) {
        JsonObject row = new JsonObject();
        row.addProperty("id", shop.get("id").getAsString());
        row.addProperty("shop_name", str(shop, "name"));
        row.addProperty("image_profile", str(shop, "image"));
        row.addProperty("category", str(shop, "category"));
        row.addProperty("public", isPublic(shop));
        return row;
    }

    /** The average of reviews' "rating", to one decimal (0 for none). */
    static float average(List<JsonObject> reviews) {
        if (reviews.isEmpty()) return 0;
        double sum = 0;
        for (JsonObject r : reviews) sum += num(r, "rating");
        return Math.round(sum / reviews.size() * 10) / 10f;
    }

    // ---------------------------------------------------------------- interactions

    static String reactTitle(String react) {
        switch (react) {
            case "support": return "Support";
            case "i_loved": return "Love";
            case "wow": return "Wow";
            default: return "Like";
        }
    }

    /**
     * InteractionBean: the viewer's react (its id and action, "" for none) with the counts;
     * likes_label is "You", "You and N others" when the viewer reacted, else the count.
     */
    static JsonObject interaction(String reactId, String react, int likes, int comments) {
        JsonObject i = new JsonObject();
        i.addProperty("react_id", reactId);
        i.addProperty("react_action", react);
        i.addProperty("likes_icon", react);
        i.addProperty("likes_title", reactTitle(react));
        i.addProperty("likes_label", react.isEmpty() ? String.valueOf(likes) : likes == 1 ? "You" : "You and " + (likes - 1) + " others");
        i.addProperty("likes", likes);
        i.addProperty("comments", comments);
        i.addProperty("replies", comments);
        return i;
    }

    /** Whether the action is one of the reactions the app offers. */
    static boolean isReact(String action) {
        return java.util.Arrays.asList(REACTS).contains(action);
    }

    /** Adds total_react and the count of each react (read from the reacts' field) to a reacts list reply. */
    static void reactCounts(JsonObject data, List<JsonObject> reacts, String field) {
        data.addProperty("total_react", reacts.size());
        for (String kind : REACTS) {
            int n = 0;
            for (JsonObject r : reacts) if (kind.equals(str(r, field))) n++;
            data.addProperty(kind, n);
        }
    }

    // ---------------------------------------------------------------- products

    /** The user's favourite record of the product, or null. */
    static JsonObject favorite(Store store, String userId, String productId) {
        for (JsonObject f : store.where("favorites", "user_id", userId)) if (productId.equals(str(f, "product_id"))) return f;
        return null;
    }

    /** The id of the shop a product record names, "" for none. */
    static String shopIdOf(JsonObject product) {
        return product.has("shop") ? str(product.getAsJsonObject("shop"), "id") : "";
    }

    /** A product record as a list row, with favorite for the user (null: a guest). */
    static JsonObject productRow(Store store, JsonObject product, String userId) {
        JsonObject row = product.deepCopy();
        row.addProperty("favorite", userId != null && favorite(store, userId, product.get("id").getAsString()) != null);
        return row;
    }

    /** Product records as list rows, with favorite for the user (null: a guest). */
    static JsonArray productRows(Store store, List<JsonObject> products, String userId) {
        JsonArray rows = new JsonArray();
        for (JsonObject product : products) rows.add(productRow(store, product, userId));
        return rows;
    }

    /** The URL of a record's first image (images held as URLs or as {id, url}), "" for none. */
    static String firstImage(JsonObject record) {
        if (!record.has("images") || !record.get("images").isJsonArray() || record.getAsJsonArray("images").size() == 0) return "";
        JsonElement first = record.getAsJsonArray("images").get(0);
        return first.isJsonObject() ? str(first.getAsJsonObject(), "url") : first.getAsString();
    }

    // ---------------------------------------------------------------- lists

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    /** {"list_items": [...]}. */
    static JsonObject list(List<? extends JsonElement> items) {
        JsonObject data = new JsonObject();
        data.add("list_items", array(items));
        return data;
    }

    /** {"all_items": [...]}. */
    static JsonObject allItems(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("all_items", items);
        return data;
    }

    /** Ads as AdBean: the picture under images, a campaign's redirection made a full URL of this server. */
    static JsonArray ads(Store store, Call call) {
        JsonArray ads = new JsonArray();
        for (JsonObject record : store.list("ads")) {
            JsonObject ad = record.deepCopy();
            JsonObject images = new JsonObject();
            images.addProperty("image_url", str(record, "image_url"));
            images.addProperty("web_image_url", str(record, "image_url"));
            images.addProperty("mobile_image_url", str(record, "image_url"));
            ad.add("images", images);
            if (str(record, "redirection").startsWith("/")) ad.addProperty("redirection", call.baseUrl() + str(record, "redirection"));
            ads.add(ad);
        }
        return ads;
    }

    /** A list reply: list_items[0] the ads row (the stored ads), list_items[1] one page of the items as a titled section. */
    static JsonObject adsAndPage(Store store, Call call, String type, String design, String title, List<? extends JsonElement> items, int page, int size) {
        JsonObject paged = Store.page(items, page, size);
        JsonObject row = section(type, design, title, "", paged.getAsJsonArray("list_items"));
        row.add("page", paged.get("page"));
        row.add("total_pages", paged.get("total_pages"));
        JsonArray rows = new JsonArray();
        rows.add(section("ads", "design_1", "", "", ads(store, call)));
        rows.add(row);
        JsonObject data = new JsonObject();
        data.add("list_items", rows);
        return data;
    }

    /** A titled row of a sectioned list (home, search, product lists). */
    static JsonObject section(String type, String design, String title, String redirection, JsonArray items) {
        JsonObject section = new JsonObject();
        section.addProperty("type", type);
        section.addProperty("design", design);
        section.addProperty("title", title);
        section.addProperty("redirection", redirection);
        section.add("list_items", items);
        return section;
    }
}
