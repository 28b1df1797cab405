package com.solsatia.krafttopia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Part E (social content: posts, stories, krafts, events, gifts).
 * Records (collections of the store): posts {id, owner "users:ID"|"shops:ID", description,
 * images [{id, url}] (or plain URLs), status ""|"general"|"followers"|"just_me", time (ms; or
 * "created" "MM/dd/yyyy, hh:mm aa"), product_id, share_of, hidden_by [profile keys]}; post_reacts / story_reacts / kraft_reacts / comment_reacts {id, post_id|story_id|
 * kraft_id|comment_id, by, action, time}; post_comments / story_comments {id, post_id|story_id, by,
 * comment, time}; post_views / story_views {post_id|story_id, by, time}; stories {id, owner, image,
 * description, time, product_id, viewers [profile keys], seen_by [user ids]}; story_mutes / story_reports {by, target, story_id}; krafts {id,
 * owner, description, tags, video, cover, display_type, product_id, contributors, duration, time};
 * events {id, title, description, start, end ("yyyy-MM-dd HH:mm:ss"), location {latitude,
 * longitude, title}, images, ticket_sales}; event_marks {event_id, by, kind}; tickets {id,
 * event_id, quantity, gate, ticket_type, price, image}; ticket items added to "cart".
 * "by" and "owner" are profile keys: "users:ID", or "shops:ID" when the call acts for a shop.
 */
public class PartEHandlers {

    static final int PAGE = 10;
    static final String POST_TIME = "MM/dd/yyyy, hh:mm aa";
    static final String[] REACTS = {"like", "support", "i_loved", "wow"};
    private final Store store;

    PartEHandlers(Store store) {
        this.store = store;
        // seed_E.json gives times relative to the start: "minutes_ago", and for events "starts_in_days" (at 18:00) lasting "days"
        long now = System.currentTimeMillis();
        for (String name : new String[]{"posts", "post_comments", "post_reacts", "comment_reacts", "post_views", "stories", "story_comments", "story_reacts", "krafts"}) {
            for (JsonObject item : store.list(name)) {
                if (item.has("minutes_ago")) item.addProperty("time", now - item.remove("minutes_ago").getAsLong() * 60_000);
            }
        }
        for (JsonObject event : store.list("events")) {
            if (!event.has("starts_in_days")) continue;
            java.time.LocalDate day = java.time.LocalDate.now().plusDays(event.remove("starts_in_days").getAsLong());
            event.addProperty("start", day + " 18:00:00");
            event.addProperty("end", day.plusDays(event.remove("days").getAsLong()) + " 22:00:00");
        }
    }

    void register(StubServer server) {
        server.route("GET", "/api/sell/shops-my", this::myShops);
        // posts
        server.route("POST", "/news/api/views/add-post", this::addPost);
        server.route("PUT", "/news/api/views/update-post", this::editPost);
        server.route("GET", "/news/api/views/view-post", this::viewPost);
        server.route("DELETE", "/news/api/views/delete-post", this::deletePost);
        server.route("PUT", "/news/api/views/hide", call -> hidePost(call, true));
        server.route("PUT", "/news/api/views/remove-hide", call -> hidePost(call, false));
        server.route("PUT", "/news/api/post/add-react", this::reactPost);
        server.route("GET", "/news/api/post/all-react", this::postReacts);
        server.route("GET", "/news/api/views/comments/all", this::postComments);
        server.route("PUT", "/news/api/views/comments/create", this::addPostComment);
        server.route("DELETE", "/news/api/views/comments/delete", this::deletePostComment);
        server.route("PUT", "/news/api/post/add-react-comment", this::reactComment);
        server.route("GET", "/api/profile/info/activity-log/posts", this::postsViewed);
        server.route("GET", "/api/profile/info/activity-log/comments", this::commentsHistory);
        server.route("GET", "/api/profile/info/activity-log/interactions", this::reactionsHistory);
        // stories
        server.route("POST", "/news/api/story/create", this::addStory);
        server.route("GET", "/news/api/story/open", this::profileStories);
        server.route("GET", "/news/api/story/open-single", this::singleStory);
        server.route("PUT", "/news/api/story/add-seeing", this::seeStory);
        server.route("PUT", "/news/api/story/add-react", this::reactStory);
        server.route("GET", "/news/api/story/all-reacts", this::storyReacts);
        server.route("GET", "/news/api/story/all-comments", this::storyComments);
        server.route("POST", "/news/api/story/add-comment", this::addStoryComment);
        server.route("PUT", "/news/api/story/mute", call -> storyNote(call, "story_mutes"));
        server.route("PUT", "/news/api/story/report", call -> storyNote(call, "story_reports"));
        // krafts
        server.route("GET", "/news/api/krafts/view/home", this::krafts);
        server.route("GET", "/news/api/krafts/view/home-new", this::krafts);
        server.route("PUT", "/news/api/krafts/interactions/options/set-react", call -> reactKraft(call, true));
        server.route("PUT", "/news/api/krafts/interactions/options/remove-react", call -> reactKraft(call, false));
        server.route("GET", "/news/api/krafts/create/check-linked-product", this::linkableProducts);
        server.route("POST", "/news/api/krafts/create/create-kraft", this::addKraft);
        // events
        server.route("GET", "/api/stores/v2/main/events/all", this::events);
        server.route("GET", "/api/stores/v2/main/events/view", this::eventDetails);
        server.route("GET", "/api/stores/v2/main/events/share", this::eventShare);
        server.route("GET", "/api/stores/v2/main/events/tickets", this::eventTickets);
        server.route("GET", "/api/stores/v2/main/events/suggestions", this::eventSuggestions);
        server.route("PUT", "/api/stores/v2/main/events/interested", call -> markEvent(call, "interested"));
        server.route("PUT", "/api/stores/v2/main/events/going", call -> markEvent(call, "going"));
        server.route("PUT", "/api/stores/v2/main/cart/add-ticket", this::addTicket);
    }

    // ---------------------------------------------------------------- profiles

    /** The profile the call acts for: the shop named by shop_id when the account owns it, else the account. */
    String actor(Call call) {
        JsonObject account = call.requireAccount();
        String shopId = call.param("shop_id");
        JsonObject shop = shopId.isEmpty() || shopId.equals("0") ? null : store.find("shops", shopId);
        if (shop != null && Shapes.str(shop, "owner_id").equals(account.get("id").getAsString())) return "shops:" + shopId;
        return "users:" + account.get("id").getAsString();
    }

    /** The user or shop record of a profile key, or null. */
    JsonObject profile(String key) {
        return store.find(key.startsWith("shops:") ? "shops" : "users", key.substring(key.indexOf(':') + 1));
    }

    /** The account that a profile key stands for (a shop's owner). */
    String accountOf(String key) {
        if (!key.startsWith("shops:")) return key.substring(key.indexOf(':') + 1);
        JsonObject shop = profile(key);
        return shop == null ? "" : Shapes.str(shop, "owner_id");
    }

    boolean follows(String viewer, String target) {
        for (JsonObject f : store.list("follows")) {
            if (viewer.equals(Shapes.str(f, "follower")) && target.equals(Shapes.str(f, "target"))
                    && !(f.has("pending") && f.get("pending").getAsBoolean())) return true;
        }
        return false;
    }

    /** InfoContainerBean of a profile as the viewer sees it: Shapes' container plus story ring, presence and follow state. */
    JsonObject container(String key, String viewer) {
        JsonObject record = profile(key);
        JsonObject viewerAccount = viewer == null ? null : store.find("users", accountOf(viewer));
        JsonObject container = Shapes.infoContainer(store, record, key.startsWith("shops:"), viewerAccount);
        List<JsonObject> stories = liveStories(key);
        JsonObject story = new JsonObject();
        story.addProperty("status", !stories.isEmpty());
        String start = stories.isEmpty() ? "" : stories.get(0).get("id").getAsString();
        boolean unseen = false;
        for (JsonObject s : stories) {
            if (viewer != null && !seen(s, viewer)) {
                if (!unseen) start = s.get("id").getAsString();
                unseen = true;
            }
        }
        story.addProperty("start", start);
        story.addProperty("unsee", unseen);
        story.addProperty("img", stories.isEmpty() ? "" : Shapes.str(stories.get(0), "image"));
        container.add("story", story);
        JsonObject online = new JsonObject();
        online.addProperty("online", false);
        online.addProperty("last_seen", "");
        container.add("online_status", online);
        if (viewer != null && follows(viewer, key)) {
            JsonObject follow = new JsonObject();
            for (String flag : new String[]{"you_are_following", "products", "offers", "publications", "stories"}) {
                follow.addProperty(flag, true);
            }
            follow.addProperty("pending", false);
            follow.addProperty("turn_off_notifications", false);
            container.add("follow_object", follow);
        } else {
            container.add("follow_object", null);
        }
        container.addProperty("follow_back", viewer != null && follows(viewer, key));
        return container;
    }

    /** Adds user_info_container or shop_info_container of the profile to the object. */
    void putContainer(JsonObject target, String key, String viewer) {
        target.add(key.startsWith("shops:") ? "shop_info_container" : "user_info_container", container(key, viewer));
    }

    static String time(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /** A record's time: "time" (ms), else "created" or "data_time" ("MM/dd/yyyy, hh:mm aa"), else now. */
    static long millis(JsonObject record) {
        if (record.has("time")) return record.get("time").getAsLong();
        for (String key : new String[]{"created", "data_time"}) {
            try {
                if (record.has(key)) return new SimpleDateFormat(POST_TIME, Locale.US).parse(Shapes.str(record, key)).getTime();
            } catch (java.text.ParseException ignored) {
            }
        }
        return System.currentTimeMillis();
    }

    /** A post's audience: "" (public; also written "general"), "followers" or "just_me". */
    static String audience(JsonObject post) {
        String status = Shapes.str(post, "status");
        return status.equals("general") ? "" : status;
    }

    /** A post's images as [{id, url}] (records may also hold plain URLs). */
    static JsonArray postImages(JsonObject post) {
        JsonArray images = new JsonArray();
        if (!post.has("images")) return images;
        for (JsonElement image : post.getAsJsonArray("images")) {
            if (image.isJsonObject()) {
                images.add(image.deepCopy());
            } else {
                JsonObject object = new JsonObject();
                object.addProperty("id", post.get("id").getAsString() + "-" + images.size());
                object.addProperty("url", image.getAsString());
                images.add(object);
            }
        }
        return images;
    }

    String url(Call call, Call.Upload upload) {
        return call.baseUrl() + "/files/" + store.saveFile(upload.bytes, upload.fileName);
    }

    static boolean contains(JsonObject record, String key, String value) {
        if (!record.has(key)) return false;
        for (JsonElement e : record.getAsJsonArray(key)) if (e.getAsString().equals(value)) return true;
        return false;
    }

    static String name(JsonObject record) {
        return record == null ? "" : Shapes.str(record, "name");
    }

    List<JsonObject> where(String collection, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : store.list(collection)) if (value.equals(Shapes.str(item, key))) found.add(item);
        return found;
    }

    JsonObject reactOf(String collection, String key, String id, String by) {
        for (JsonObject r : where(collection, key, id)) if (by.equals(Shapes.str(r, "by"))) return r;
        return null;
    }

    /** Adds or replaces the viewer's reaction (action "" removes it); returns the reaction left, or null. */
    JsonObject setReact(String collection, String key, String id, String by, String action) {
        JsonObject react = reactOf(collection, key, id, by);
        if (action.isEmpty()) {
            if (react != null) store.list(collection).remove(react);
            return null;
        }
        if (!java.util.Arrays.asList(REACTS).contains(action)) throw new Reply.Failure(Reply.error(400, "Unknown reaction"));
        if (react == null) {
            react = new JsonObject();
            react.addProperty("id", store.newId());
            react.addProperty(key, id);
            react.addProperty("by", by);
            store.list(collection).add(react);
        }
        react.addProperty("action", action);
        react.addProperty("time", System.currentTimeMillis());
        return react;
    }

    static String reactTitle(String action) {
        switch (action) {
            case "support": return "Support";
            case "i_loved": return "Love";
            case "wow": return "Wow";
            case "like": return "Like";
            default: return "Like";
        }
    }

    /** InteractionBean: the viewer's reaction with the counts. */
    JsonObject interaction(String reacts, String key, String id, String viewer, int comments) {
        JsonObject mine = viewer == null ? null : reactOf(reacts, key, id, viewer);
        String action = mine == null ? "" : Shapes.str(mine, "action");
        int likes = where(reacts, key, id).size();
        JsonObject interaction = new JsonObject();
        interaction.addProperty("react_id", mine == null ? "" : mine.get("id").getAsString());
        interaction.addProperty("likes_icon", action);
        interaction.addProperty("react_action", action);
        interaction.addProperty("likes_title", reactTitle(action));
        interaction.addProperty("likes_label", likes + (likes == 1 ? " like" : " likes"));
        interaction.addProperty("likes", likes);
        interaction.addProperty("comments", comments);
        interaction.addProperty("replies", 0);
        return interaction;
    }

    // ---------------------------------------------------------------- shops

    /** The account's shops (Shop rows) with its contact checks. */
    Reply myShops(Call call) {
        JsonObject account = call.requireAccount();
        JsonArray shops = new JsonArray();
        for (JsonObject shop : where("shops", "owner_id", account.get("id").getAsString())) {
            JsonObject row = new JsonObject();
            row.addProperty("id", shop.get("id").getAsString());
            row.addProperty("shop_name", name(shop));
            row.addProperty("image_profile", Shapes.str(shop, "image"));
            row.addProperty("category", Shapes.str(shop, "category"));
            row.addProperty("public", !shop.has("status") || "public".equals(Shapes.str(shop, "status")));
            shops.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list_items", shops);
        data.addProperty("mobile_is_credibility", !Shapes.str(account, "mobile").isEmpty());
        data.addProperty("email_is_credibility", !Shapes.str(account, "email").isEmpty());
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------- posts

    /** Whether the viewer may see the post (audience and hiding). */
    boolean visible(JsonObject post, String viewer) {
        String owner = Shapes.str(post, "owner");
        if (owner.equals(viewer) || accountOf(owner).equals(accountOf(viewer))) return true;
        String status = audience(post);
        if (status.equals("just_me")) return false;
        return !status.equals("followers") || follows(viewer, owner);
    }

    JsonObject post(Call call, String id) {
        JsonObject post = store.find("posts", id);
        if (post == null || post.has("deleted")) throw new Reply.Failure(Reply.error(404, "This post is no longer available"));
        return post;
    }

    /** PostBean of a post record, as the viewer sees it. */
    public JsonObject postBean(JsonObject post, String viewer) {
        String id = post.get("id").getAsString();
        String status = audience(post);
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("description", Shapes.str(post, "description"));
        info.add("image_array", postImages(post));
        JsonObject audience = new JsonObject();
        audience.addProperty("general", status.isEmpty());
        audience.addProperty("followers", status.equals("followers"));
        audience.addProperty("just_me", status.equals("just_me"));
        info.add("status", audience);
        JsonObject share = new JsonObject();
        String sharedId = Shapes.str(post, "share_of");
        JsonObject shared = sharedId.isEmpty() ? null : store.find("posts", sharedId);
        share.addProperty("status", !sharedId.isEmpty());
        share.add("object", shared == null || shared.has("deleted") || !visible(shared, viewer) ? null : postBean(shared, viewer));
        info.add("share", share);
        info.addProperty("profile_image", post.has("profile_image") && post.get("profile_image").getAsBoolean());
        info.addProperty("cover_image", post.has("cover_image") && post.get("cover_image").getAsBoolean());
        info.addProperty("is_product", !Shapes.str(post, "product_id").isEmpty());
        info.addProperty("set_now", post.has("set_now") && post.get("set_now").getAsBoolean());
        info.addProperty("product_id", Shapes.str(post, "product_id"));
        info.addProperty("data_time", time(millis(post), POST_TIME));
        info.add("interactions", interaction("post_reacts", "post_id", id, viewer, where("post_comments", "post_id", id).size()));
        JsonObject bean = new JsonObject();
        putContainer(bean, Shapes.str(post, "owner"), viewer);
        bean.add("post_info", info);
        return bean;
    }

    /** The owner a new post goes to: the shop named by shop_id (the account's own), else the acting profile. */
    String postOwner(Call call) {
        JsonObject account = call.requireAccount();
        String shopId = call.param("shop_id").trim();
        if (shopId.isEmpty() || shopId.equals("0")) return "users:" + account.get("id").getAsString();
        JsonObject shop = store.find("shops", shopId);
        if (shop == null || !Shapes.str(shop, "owner_id").equals(account.get("id").getAsString())) {
            throw new Reply.Failure(Reply.error(403, "You can only post on your own shops"));
        }
        return "shops:" + shopId;
    }

    static String status(Call call) {
        String status = call.param("status");
        if (!status.isEmpty() && !status.equals("followers") && !status.equals("just_me")) {
            throw new Reply.Failure(Reply.error(400, "Unknown post status"));
        }
        return status;
    }

    JsonArray images(Call call, JsonArray images) {
        for (Call.Upload upload : call.files) {
            if (!upload.name.equals("images")) continue;
            JsonObject image = new JsonObject();
            image.addProperty("id", store.newId());
            image.addProperty("url", url(call, upload));
            images.add(image);
        }
        if (images.size() > 10) throw new Reply.Failure(Reply.error(400, "A post takes at most 10 images"));
        return images;
    }

    Reply addPost(Call call) {
        String owner = postOwner(call);
        String description = call.param("description").trim();
        JsonArray images = images(call, new JsonArray());
        if (description.isEmpty() && images.size() == 0) return Reply.error(400, "Add images or text to your post");
        JsonObject post = new JsonObject();
        post.addProperty("id", store.newId());
        post.addProperty("owner", owner);
        post.addProperty("description", description);
        post.add("images", images);
        post.addProperty("status", status(call));
        post.addProperty("time", System.currentTimeMillis());
        store.list("posts").add(post);
        return Reply.status(201, "Your post was added", postBean(post, owner));
    }

    /** The post, when the acting account owns it; others get 403. */
    JsonObject ownPost(Call call) {
        JsonObject post = post(call, call.required("post_id", "The post is missing"));
        if (!accountOf(Shapes.str(post, "owner")).equals(call.requireAccount().get("id").getAsString())) {
            throw new Reply.Failure(Reply.error(403, "This is not your post"));
        }
        return post;
    }

    Reply editPost(Call call) {
        JsonObject post = ownPost(call);
        List<String> removed = new ArrayList<>();
        for (String id : call.param("remove_images").replaceAll("[\\[\\]\\s]", "").split(",")) {
            if (!id.isEmpty()) removed.add(id);
        }
        JsonArray images = new JsonArray();
        for (JsonElement image : postImages(post)) {
            if (!removed.contains(image.getAsJsonObject().get("id").getAsString())) images.add(image);
        }
        images(call, images);
        String description = call.param("description").trim();
        if (description.isEmpty() && images.size() == 0 && Shapes.str(post, "share_of").isEmpty()) {
            return Reply.error(400, "Add images or text to your post");
        }
        post.addProperty("description", description);
        post.add("images", images);
        post.addProperty("status", status(call));
        return Reply.ok("Your post was updated", postBean(post, actor(call)));
    }

    Reply viewPost(Call call) {
        String viewer = actor(call);
        JsonObject post = post(call, call.required("post_id", "The post is missing"));
        if (!visible(post, viewer)) return Reply.error(404, "This post is no longer available");
        store.list("post_views").removeIf(v -> Shapes.str(v, "post_id").equals(post.get("id").getAsString()) && Shapes.str(v, "by").equals(viewer));
        JsonObject view = new JsonObject();
        view.addProperty("post_id", post.get("id").getAsString());
        view.addProperty("by", viewer);
        view.addProperty("time", System.currentTimeMillis());
        store.list("post_views").add(view);
        return Reply.ok(postBean(post, viewer));
    }

    Reply deletePost(Call call) {
        JsonObject post = ownPost(call);
        if (post.has("set_now") && post.get("set_now").getAsBoolean()) return Reply.error(400, "This post can't be deleted");
        store.list("posts").remove(post);
        return Reply.ok("Your post was deleted", new JsonObject());
    }

    Reply hidePost(Call call, boolean hide) {
        String viewer = actor(call);
        JsonObject post = post(call, call.required("post_id", "The post is missing"));
        if (!post.has("hidden_by")) post.add("hidden_by", new JsonArray());
        JsonArray hidden = post.getAsJsonArray("hidden_by");
        hidden.remove(new com.google.gson.JsonPrimitive(viewer));
        if (hide) hidden.add(viewer);
        return Reply.ok(hide ? "The post was hidden" : "The post is shown again", new JsonObject());
    }

    Reply reactPost(Call call) {
        String viewer = actor(call);
        JsonObject post = post(call, call.required("post_id", "The post is missing"));
        String id = post.get("id").getAsString();
        setReact("post_reacts", "post_id", id, viewer, call.param("re_type").equals("add") ? call.param("react_action") : "");
        JsonObject data = new JsonObject();
        data.add("react", interaction("post_reacts", "post_id", id, viewer, where("post_comments", "post_id", id).size()));
        return Reply.ok(data);
    }

    /** ReactBean rows (post shape) of the reactions in the collection. */
    JsonArray reactRows(List<JsonObject> reacts, String viewer) {
        JsonArray rows = new JsonArray();
        for (JsonObject react : reacts) {
            String by = Shapes.str(react, "by");
            JsonObject record = profile(by);
            if (record == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("user_id", by.substring(by.indexOf(':') + 1));
            row.addProperty("name", name(record));
            row.addProperty("image", Shapes.str(record, by.startsWith("shops:") ? "image" : "profile"));
            row.addProperty("gender", record.has("gender") ? record.get("gender").getAsInt() : 0);
            row.addProperty("type", by.substring(0, by.indexOf(':')));
            row.addProperty("follow_you", follows(viewer, by));
            JsonObject userReact = new JsonObject();
            userReact.addProperty("likes_icon", Shapes.str(react, "action"));
            row.add("user_react", userReact);
            row.add("interaction", userReact);
            putContainer(row, by, viewer);
            rows.add(row);
        }
        return rows;
    }

    static JsonObject page(JsonArray rows, int page) {
        List<JsonElement> items = new ArrayList<>();
        rows.forEach(items::add);
        return Store.page(items, page, PAGE);
    }

    JsonObject reactsPage(String collection, String key, String id, Call call) {
        String viewer = actor(call);
        List<JsonObject> reacts = where(collection, key, id);
        JsonObject data = page(reactRows(reacts, viewer), call.intParam("page", 1));
        data.addProperty("total_react", reacts.size());
        for (String kind : REACTS) {
            int n = 0;
            for (JsonObject r : reacts) if (kind.equals(Shapes.str(r, "action"))) n++;
            data.addProperty(kind, n);
        }
        return data;
    }

    Reply postReacts(Call call) {
        JsonObject post = post(call, call.required("post_id", "The post is missing"));
        return Reply.ok(reactsPage("post_reacts", "post_id", post.get("id").getAsString(), call));
    }

    /** CommentBean (post shape) of a comment record. */
    JsonObject commentBean(JsonObject comment, String viewer) {
        String id = comment.get("id").getAsString();
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("comment", Shapes.str(comment, "comment"));
        info.addProperty("construction_time", time(millis(comment), "yyyy-MM-dd'T'HH:mm"));
        info.add("user_react", interaction("comment_reacts", "comment_id", id, viewer, 0));
        JsonObject bean = new JsonObject();
        bean.addProperty("id", id);
        putContainer(bean, Shapes.str(comment, "by"), viewer);
        bean.add("comment_info", info);
        return bean;
    }

    Reply postComments(Call call) {
        String viewer = actor(call);
        JsonObject post = post(call, call.required("post_id", "The post is missing"));
        JsonArray rows = new JsonArray();
        for (JsonObject comment : where("post_comments", "post_id", post.get("id").getAsString())) rows.add(commentBean(comment, viewer));
        return Reply.ok(page(rows, call.intParam("page", 1)));
    }

    JsonObject newComment(String collection, String key, String id, String by, String text) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", store.newId());
        comment.addProperty(key, id);
        comment.addProperty("by", by);
        comment.addProperty("comment", text);
        comment.addProperty("time", System.currentTimeMillis());
        store.list(collection).add(comment);
        return comment;
    }

    Reply addPostComment(Call call) {
        String viewer = actor(call);
        JsonObject post = post(call, call.required("post_id", "The post is missing"));
        String text = call.required("comment", "Write a comment first");
        return Reply.status(201, "Comment added", commentBean(newComment("post_comments", "post_id", post.get("id").getAsString(), viewer, text), viewer));
    }

    Reply deletePostComment(Call call) {
        String viewer = actor(call);
        JsonObject comment = store.find("post_comments", call.required("object_id", "The comment is missing"));
        if (comment == null) return Reply.error(404, "This comment is no longer available");
        if (!accountOf(Shapes.str(comment, "by")).equals(accountOf(viewer))) return Reply.error(403, "This is not your comment");
        store.list("post_comments").remove(comment);
        store.list("comment_reacts").removeIf(r -> Shapes.str(r, "comment_id").equals(comment.get("id").getAsString()));
        return Reply.ok("Comment deleted", new JsonObject());
    }

    Reply reactComment(Call call) {
        String viewer = actor(call);
        String id = call.required("comment_id", "The comment is missing");
        if (store.find("post_comments", id) == null) return Reply.error(404, "This comment is no longer available");
        setReact("comment_reacts", "comment_id", id, viewer, call.param("re_type").equals("add") ? call.param("react_action") : "");
        JsonObject data = new JsonObject();
        data.add("react", interaction("comment_reacts", "comment_id", id, viewer, 0));
        return Reply.ok(data);
    }

    static boolean matches(String text, String search) {
        return search.isEmpty() || text.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT));
    }

    /** Posts the acting profile opened, latest first, filtered by the search text. */
    Reply postsViewed(Call call) {
        String viewer = actor(call);
        String search = call.param("search").trim();
        List<JsonObject> views = where("post_views", "by", viewer);
        views.sort((a, b) -> Long.compare(millis(b), millis(a)));
        JsonArray rows = new JsonArray();
        for (JsonObject view : views) {
            JsonObject post = store.find("posts", Shapes.str(view, "post_id"));
            if (post == null || !visible(post, viewer)) continue;
            if (!matches(Shapes.str(post, "description") + " " + name(profile(Shapes.str(post, "owner"))), search)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("data_time", time(millis(view), POST_TIME));
            row.add("post", postBean(post, viewer));
            rows.add(row);
        }
        return Reply.ok(page(rows, call.intParam("page", 1)));
    }

    /** The acting profile's comments on posts, stories or products (its reviews and review replies, part C's), latest first. */
    Reply commentsHistory(Call call) {
        String viewer = actor(call);
        String type = call.param("re_type");
        String search = call.param("search").trim();
        JsonArray rows = new JsonArray();
        if (type.equals("product")) {
            List<JsonObject> comments = new ArrayList<>();
            for (String collection : new String[]{"product_reviews", "product_review_replies"}) {
                for (JsonObject c : where(collection, "author", viewer)) if (!Shapes.str(c, "comment").isEmpty()) comments.add(c);
            }
            comments.sort((a, b) -> Long.compare(millis(b), millis(a)));
            for (JsonObject comment : comments) {
                if (!matches(Shapes.str(comment, "comment"), search)) continue;
                JsonObject review = comment.has("review_id") ? store.find("product_reviews", Shapes.str(comment, "review_id")) : comment;
                JsonObject product = review == null ? null : store.find("products", Shapes.str(review, "product_id"));
                JsonObject shop = product == null || !product.has("shop") ? null : store.find("shops", Shapes.str(product.getAsJsonObject("shop"), "id"));
                JsonObject object = new JsonObject();
                object.addProperty("id", comment.get("id").getAsString());
                object.addProperty("comment", Shapes.str(comment, "comment"));
                object.addProperty("expired", product == null);
                JsonObject row = new JsonObject();
                putContainer(row, shop == null ? viewer : "shops:" + shop.get("id").getAsString(), viewer);
                row.add("_object", object);
                row.addProperty("data_time", time(millis(comment), POST_TIME));
                rows.add(row);
            }
        }
        if (type.equals("post") || type.equals("story")) {
            String collection = type.equals("post") ? "post_comments" : "story_comments";
            String key = type.equals("post") ? "post_id" : "story_id";
            List<JsonObject> comments = where(collection, "by", viewer);
            comments.sort((a, b) -> Long.compare(millis(b), millis(a)));
            for (JsonObject comment : comments) {
                if (!matches(Shapes.str(comment, "comment"), search)) continue;
                JsonObject target = store.find(type.equals("post") ? "posts" : "stories", Shapes.str(comment, key));
                JsonObject object = new JsonObject();
                object.addProperty("id", comment.get("id").getAsString());
                object.addProperty(key, Shapes.str(comment, key));
                object.addProperty("comment", Shapes.str(comment, "comment"));
                object.addProperty("expired", target == null);
                JsonObject row = new JsonObject();
                putContainer(row, target == null ? viewer : Shapes.str(target, "owner"), viewer);
                row.add("_object", object);
                row.addProperty("data_time", time(millis(comment), POST_TIME));
                rows.add(row);
            }
        }
        return Reply.ok(page(rows, call.intParam("page", 1)));
    }

    /** The acting profile's reactions on posts, stories or comments, latest first. */
    Reply reactionsHistory(Call call) {
        String viewer = actor(call);
        String type = call.param("re_type");
        String search = call.param("search").trim();
        String collection = type.equals("post") ? "post_reacts" : type.equals("story") ? "story_reacts" : "comment_reacts";
        List<JsonObject> reacts = where(collection, "by", viewer);
        reacts.sort((a, b) -> Long.compare(millis(b), millis(a)));
        JsonArray rows = new JsonArray();
        for (JsonObject react : reacts) {
            JsonObject object = new JsonObject();
            String owner;
            String text;
            if (type.equals("post")) {
                JsonObject post = store.find("posts", Shapes.str(react, "post_id"));
                if (post == null) continue;
                owner = Shapes.str(post, "owner");
                text = Shapes.str(post, "description");
                object.addProperty("post_id", post.get("id").getAsString());
                object.addProperty("expired", false);
            } else if (type.equals("story")) {
                JsonObject story = store.find("stories", Shapes.str(react, "story_id"));
                if (story == null) continue;
                owner = Shapes.str(story, "owner");
                text = Shapes.str(story, "description");
                object.addProperty("story_id", story.get("id").getAsString());
                object.addProperty("expired", false);
            } else {
                JsonObject comment = store.find("post_comments", Shapes.str(react, "comment_id"));
                if (comment == null) continue;
                owner = Shapes.str(comment, "by");
                text = Shapes.str(comment, "comment");
                object.addProperty("post_id", Shapes.str(comment, "post_id"));
                object.addProperty("expired", false);
                JsonObject info = new JsonObject();
                info.addProperty("id", comment.get("id").getAsString());
                info.addProperty("comment", text);
                info.addProperty("construction_time", time(millis(comment), "yyyy-MM-dd'T'HH:mm"));
                info.add("user_react", interaction("comment_reacts", "comment_id", comment.get("id").getAsString(), viewer, 0));
                object.add("comment_info", info);
            }
            if (!matches(text + " " + name(profile(owner)), search)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("data_time", time(millis(react), POST_TIME));
            row.addProperty("likes_icon", Shapes.str(react, "action"));
            putContainer(row, owner, viewer);
            row.add("_object", object);
            rows.add(row);
        }
        return Reply.ok(page(rows, call.intParam("page", 1)));
    }

    // ---------------------------------------------------------------- stories

    /** A profile's stories, oldest first. */
    List<JsonObject> liveStories(String owner) {
        List<JsonObject> stories = where("stories", "owner", owner);
        stories.sort((a, b) -> Long.compare(millis(a), millis(b)));
        return stories;
    }

    /** Whether the viewer saw the story (story_views, a record's "viewers" profile keys, or its "seen_by" user ids). */
    boolean seen(JsonObject story, String viewer) {
        for (JsonObject v : where("story_views", "story_id", story.get("id").getAsString())) {
            if (viewer.equals(Shapes.str(v, "by"))) return true;
        }
        return contains(story, "viewers", viewer) || viewer.startsWith("users:") && contains(story, "seen_by", viewer.substring(6));
    }

    JsonObject story(String id) {
        JsonObject story = store.find("stories", id);
        if (story == null) throw new Reply.Failure(Reply.error(404, "This story is no longer available"));
        return story;
    }

    /** StoryBean of a story record. */
    JsonObject storyBean(JsonObject story, String viewer) {
        String id = story.get("id").getAsString();
        JsonObject bean = new JsonObject();
        bean.addProperty("id", id);
        bean.addProperty("image", Shapes.str(story, "image"));
        bean.addProperty("description", Shapes.str(story, "description"));
        bean.addProperty("data_time", time(millis(story), POST_TIME));
        java.util.Set<String> viewers = new java.util.HashSet<>();
        for (JsonObject v : where("story_views", "story_id", id)) viewers.add(Shapes.str(v, "by"));
        if (story.has("viewers")) story.getAsJsonArray("viewers").forEach(v -> viewers.add(v.getAsString()));
        bean.addProperty("total_views", viewers.size());
        bean.addProperty("is_product", !Shapes.str(story, "product_id").isEmpty());
        bean.addProperty("product_id", Shapes.str(story, "product_id"));
        bean.add("interaction", interaction("story_reacts", "story_id", id, viewer, where("story_comments", "story_id", id).size()));
        return bean;
    }

    Reply addStory(Call call) {
        String owner = postOwner(call);
        Call.Upload image = null;
        for (Call.Upload upload : call.files) if (upload.name.equals("image")) image = upload;
        if (image == null || image.bytes.length == 0) return Reply.error(400, "Choose a picture for your story");
        JsonObject story = new JsonObject();
        story.addProperty("id", store.newId());
        story.addProperty("owner", owner);
        story.addProperty("image", url(call, image));
        story.addProperty("description", call.param("description").trim());
        story.addProperty("time", System.currentTimeMillis());
        store.list("stories").add(story);
        return Reply.status(201, "Your story was added", storyBean(story, owner));
    }

    Reply profileStories(Call call) {
        String viewer = actor(call);
        String type = call.param("re_type").equals("shops") ? "shops" : "users";
        String owner = type + ":" + call.required("id", "The profile is missing");
        if (profile(owner) == null) return Reply.error(404, "This profile is no longer available");
        List<JsonObject> stories = liveStories(owner);
        if (stories.isEmpty()) return Reply.error(404, "No stories right now");
        JsonArray beans = new JsonArray();
        for (JsonObject story : stories) beans.add(storyBean(story, viewer));
        JsonObject item = new JsonObject();
        item.add("all_stores", beans);
        item.addProperty("data_time", time(millis(stories.get(0)), POST_TIME));
        putContainer(item, owner, viewer);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject data = new JsonObject();
        data.add("list_items", items);
        return Reply.ok(data);
    }

    void markSeen(JsonObject story, String viewer) {
        if (seen(story, viewer) || Shapes.str(story, "owner").equals(viewer)) return;
        JsonObject view = new JsonObject();
        view.addProperty("story_id", story.get("id").getAsString());
        view.addProperty("by", viewer);
        view.addProperty("time", System.currentTimeMillis());
        store.list("story_views").add(view);
    }

    Reply seeStory(Call call) {
        markSeen(story(call.required("story_id", "The story is missing")), actor(call));
        return Reply.ok(new JsonObject());
    }

    Reply singleStory(Call call) {
        String viewer = actor(call);
        JsonObject story = story(call.required("story_id", "The story is missing"));
        return Reply.ok(storyBean(story, viewer));
    }

    Reply reactStory(Call call) {
        String viewer = actor(call);
        JsonObject story = story(call.required("story_id", "The story is missing"));
        setReact("story_reacts", "story_id", story.get("id").getAsString(), viewer, call.param("re_type").equals("add") ? call.param("react_action") : "");
        return Reply.ok(new JsonObject());
    }

    Reply storyReacts(Call call) {
        JsonObject story = story(call.required("story_id", "The story is missing"));
        return Reply.ok(reactsPage("story_reacts", "story_id", story.get("id").getAsString(), call));
    }

    /** CommentBean (story shape) of a story comment. */
    JsonObject storyCommentBean(JsonObject comment, String viewer) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", comment.get("id").getAsString());
        bean.addProperty("comment", Shapes.str(comment, "comment"));
        bean.addProperty("data_time", time(millis(comment), POST_TIME));
        putContainer(bean, Shapes.str(comment, "by"), viewer);
        return bean;
    }

    Reply storyComments(Call call) {
        String viewer = actor(call);
        JsonObject story = story(call.required("story_id", "The story is missing"));
        JsonArray rows = new JsonArray();
        for (JsonObject comment : where("story_comments", "story_id", story.get("id").getAsString())) rows.add(storyCommentBean(comment, viewer));
        return Reply.ok(page(rows, call.intParam("page", 1)));
    }

    Reply addStoryComment(Call call) {
        String viewer = actor(call);
        JsonObject story = story(call.required("story_id", "The story is missing"));
        String text = call.required("comment", "Write a comment first");
        JsonArray rows = new JsonArray();
        rows.add(storyCommentBean(newComment("story_comments", "story_id", story.get("id").getAsString(), viewer, text), viewer));
        JsonObject data = new JsonObject();
        data.add("list_items", rows);
        return Reply.status(201, "Comment added", data);
    }

    /** Mute (the story's owner) or report (the story), once per profile. */
    Reply storyNote(Call call, String collection) {
        String viewer = actor(call);
        JsonObject story = story(call.required("story_id", "The story is missing"));
        String target = Shapes.str(story, "owner");
        if (target.equals(viewer)) return Reply.error(400, "This is your own story");
        store.list(collection).removeIf(n -> viewer.equals(Shapes.str(n, "by")) && story.get("id").getAsString().equals(Shapes.str(n, "story_id")));
        JsonObject note = new JsonObject();
        note.addProperty("by", viewer);
        note.addProperty("target", target);
        note.addProperty("story_id", story.get("id").getAsString());
        store.list(collection).add(note);
        return Reply.ok(collection.equals("story_mutes") ? "Stories muted" : "Thanks for your report", new JsonObject());
    }

    // ---------------------------------------------------------------- krafts

    /** TagProductBean of a product record. */
    JsonObject tagProduct(JsonObject product) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", product.get("id").getAsInt());
        bean.addProperty("title", Shapes.str(product, "title"));
        JsonArray images = product.has("images") ? product.getAsJsonArray("images") : new JsonArray();
        bean.addProperty("image", images.size() == 0 ? "" : images.get(0).isJsonObject()
                ? Shapes.str(images.get(0).getAsJsonObject(), "url") : images.get(0).getAsString());
        bean.addProperty("price", product.getAsJsonObject("pricing").get("price").getAsDouble());
        JsonObject shop = product.has("shop") ? store.find("shops", Shapes.str(product.getAsJsonObject("shop"), "id")) : null;
        bean.addProperty("shop_name", name(shop));
        bean.addProperty("shop_profile", shop == null ? "" : Shapes.str(shop, "image"));
        return bean;
    }

    JsonObject kraftBean(JsonObject kraft, String viewer) {
        String id = kraft.get("id").getAsString();
        JsonObject info = new JsonObject();
        info.addProperty("id", Integer.parseInt(id));
        info.addProperty("description", Shapes.str(kraft, "description"));
        info.add("tags", kraft.has("tags") ? kraft.getAsJsonArray("tags").deepCopy() : new JsonArray());
        putContainer(info, Shapes.str(kraft, "owner"), viewer);
        JsonArray videos = new JsonArray();
        JsonObject video = new JsonObject();
        video.addProperty("rank", 1);
        video.addProperty("source", Shapes.str(kraft, "video"));
        videos.add(video);
        info.add("videos_list", videos);
        info.addProperty("cover", Shapes.str(kraft, "cover"));
        info.addProperty("display_type", kraft.has("display_type") ? kraft.get("display_type").getAsInt() : 0);
        JsonObject product = store.find("products", Shapes.str(kraft, "product_id"));
        info.add("linked_product", product == null ? null : tagProduct(product));
        JsonArray contributors = new JsonArray();
        if (kraft.has("contributors")) {
            for (JsonElement c : kraft.getAsJsonArray("contributors")) {
                if (store.find("shops", c.getAsString()) != null) contributors.add(container("shops:" + c.getAsString(), viewer));
            }
        }
        info.add("linked_contributors", contributors);
        info.add("interactions", interaction("kraft_reacts", "kraft_id", id, viewer, 0));
        info.addProperty("data_time", time(millis(kraft), POST_TIME));
        JsonObject bean = new JsonObject();
        bean.add("object_info", info);
        return bean;
    }

    boolean kraftVisible(JsonObject kraft, String viewer) {
        String owner = Shapes.str(kraft, "owner");
        int type = kraft.has("display_type") ? kraft.get("display_type").getAsInt() : 0;
        if (viewer != null && accountOf(owner).equals(accountOf(viewer))) return true;
        if (type == 2) return false;
        return type == 0 || (viewer != null && follows(viewer, owner));
    }

    /** The krafts feed, latest first; home-new puts the kraft named by "first" at the top. */
    Reply krafts(Call call) {
        String viewer = call.account() == null ? null : actor(call);
        List<JsonObject> krafts = new ArrayList<>();
        for (JsonObject kraft : store.list("krafts")) if (kraftVisible(kraft, viewer)) krafts.add(kraft);
        krafts.sort((a, b) -> Long.compare(millis(b), millis(a)));
        String first = call.param("first");
        if (!first.isEmpty()) {
            JsonObject top = store.find("krafts", first);
            if (top == null || !kraftVisible(top, viewer)) return Reply.error(404, "This kraft is no longer available");
            krafts.remove(top);
            krafts.add(0, top);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject kraft : krafts) rows.add(kraftBean(kraft, viewer));
        return Reply.ok(page(rows, call.intParam("page", 1)));
    }

    Reply reactKraft(Call call, boolean set) {
        String viewer = actor(call);
        JsonObject kraft = store.find("krafts", call.required("kraft_id", "The kraft is missing"));
        if (kraft == null) return Reply.error(404, "This kraft is no longer available");
        setReact("kraft_reacts", "kraft_id", kraft.get("id").getAsString(), viewer, set ? call.required("action", "Choose a reaction") : "");
        return Reply.ok(new JsonObject());
    }

    /** Products a kraft can be linked to, by title. */
    Reply linkableProducts(Call call) {
        call.requireAccount();
        String search = call.param("search_product").trim();
        JsonArray rows = new JsonArray();
        for (JsonObject product : store.list("products")) if (matches(Shapes.str(product, "title"), search)) rows.add(tagProduct(product));
        return Reply.ok(page(rows, call.intParam("page", 1)));
    }

    Reply addKraft(Call call) {
        String owner = postOwner(call);
        Call.Upload video = null;
        Call.Upload cover = null;
        for (Call.Upload upload : call.files) {
            if (upload.name.equals("video")) video = upload;
            if (upload.name.equals("cover")) cover = upload;
        }
        if (video == null || video.bytes.length == 0) return Reply.error(400, "The video is missing");
        JsonObject kraft = new JsonObject();
        kraft.addProperty("id", store.newId());
        kraft.addProperty("owner", owner);
        kraft.addProperty("description", call.param("description").trim());
        JsonArray tags = new JsonArray();
        if (!call.param("tags").isBlank()) {
            for (JsonElement tag : JsonParser.parseString(call.param("tags")).getAsJsonArray()) tags.add(tag.getAsString());
        }
        if (tags.size() > 10) return Reply.error(400, "A kraft takes at most 10 hashtags");
        kraft.add("tags", tags);
        JsonArray contributors = new JsonArray();
        if (!call.param("contributors").isBlank()) {
            for (JsonElement shop : JsonParser.parseString(call.param("contributors")).getAsJsonArray()) contributors.add(shop.getAsString());
        }
        kraft.add("contributors", contributors);
        kraft.addProperty("video", url(call, video));
        kraft.addProperty("cover", cover == null ? "" : url(call, cover));
        kraft.addProperty("display_type", call.intParam("display_type", 0));
        kraft.addProperty("product_id", call.param("product"));
        kraft.addProperty("duration", call.param("duration"));
        kraft.addProperty("time", System.currentTimeMillis());
        store.list("krafts").add(kraft);
        return Reply.status(201, "Your kraft was uploaded", kraftBean(kraft, owner));
    }

    // ---------------------------------------------------------------- events

    static final String SITE = "https://www.shop-app.example";
    static final String EVENT_TIME = "yyyy-MM-dd HH:mm:ss";

    static long eventMillis(JsonObject event, String key) {
        try {
            return new SimpleDateFormat(EVENT_TIME, Locale.US).parse(Shapes.str(event, key)).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException("bad event time " + Shapes.str(event, key));
        }
    }

    /** 0 ended, 1 upcoming, 2 ongoing, from the event's times and the clock. */
    static int statusCode(JsonObject event) {
        long now = System.currentTimeMillis();
        if (now > eventMillis(event, "end")) return 0;
        return now < eventMillis(event, "start") ? 1 : 2;
    }

    static String statusName(int code) {
        return code == 0 ? "Ended" : code == 1 ? "Upcoming" : "Ongoing";
    }

    List<JsonObject> marks(JsonObject event, String kind) {
        List<JsonObject> marks = new ArrayList<>();
        for (JsonObject m : where("event_marks", "event_id", event.get("id").getAsString())) {
            if (kind.equals(Shapes.str(m, "kind"))) marks.add(m);
        }
        return marks;
    }

    JsonArray markImages(List<JsonObject> marks) {
        JsonArray images = new JsonArray();
        for (JsonObject m : marks) {
            JsonObject record = profile(Shapes.str(m, "by"));
            if (record != null && images.size() < 3) images.add(Shapes.str(record, Shapes.str(m, "by").startsWith("shops:") ? "image" : "profile"));
        }
        return images;
    }

    boolean marked(List<JsonObject> marks, String viewer) {
        for (JsonObject m : marks) if (viewer != null && viewer.equals(Shapes.str(m, "by"))) return true;
        return false;
    }

    static JsonArray images(JsonObject event) {
        return event.has("images") ? event.getAsJsonArray("images").deepCopy() : new JsonArray();
    }

    /** EventBean (list row) of an event record. */
    JsonObject eventRow(JsonObject event) {
        int code = statusCode(event);
        String[] start = Shapes.str(event, "start").split(" ");
        JsonObject row = new JsonObject();
        row.addProperty("id", event.get("id").getAsInt());
        row.addProperty("status", statusName(code));
        row.addProperty("status_code", code);
        row.addProperty("title", Shapes.str(event, "title"));
        row.addProperty("description", Shapes.str(event, "description"));
        row.addProperty("date", start[0]);
        row.addProperty("time", start[1]);
        JsonArray images = images(event);
        row.addProperty("image", images.size() == 0 ? "" : images.get(0).getAsString());
        row.addProperty("location", Shapes.str(event.getAsJsonObject("location"), "title"));
        row.addProperty("ticket_sales", event.has("ticket_sales") && event.get("ticket_sales").getAsBoolean());
        List<JsonObject> interested = marks(event, "interested");
        JsonObject interest = new JsonObject();
        interest.addProperty("total", interested.size());
        interest.add("images", markImages(interested));
        row.add("interested", interest);
        row.add("image_list", images);
        return row;
    }

    JsonObject event(Call call) {
        JsonObject event = store.find("events", call.required("id", "The event is missing"));
        if (event == null) throw new Reply.Failure(Reply.error(404, "This event is no longer available"));
        return event;
    }

    /** Upcoming and ongoing events first (soonest first), then ended ones; searched by title, description and place. */
    List<JsonObject> sortedEvents() {
        List<JsonObject> events = new ArrayList<>(store.list("events"));
        events.sort((a, b) -> {
            boolean endedA = statusCode(a) == 0;
            boolean endedB = statusCode(b) == 0;
            if (endedA != endedB) return endedA ? 1 : -1;
            return endedA ? Long.compare(eventMillis(b, "start"), eventMillis(a, "start")) : Long.compare(eventMillis(a, "start"), eventMillis(b, "start"));
        });
        return events;
    }

    Reply events(Call call) {
        String query = call.param("query").trim();
        JsonArray rows = new JsonArray();
        for (JsonObject event : sortedEvents()) {
            String text = Shapes.str(event, "title") + " " + Shapes.str(event, "description") + " " + Shapes.str(event.getAsJsonObject("location"), "title");
            if (matches(text, query)) rows.add(eventRow(event));
        }
        return Reply.ok(page(rows, call.intParam("page", 1)));
    }

    Reply eventDetails(Call call) {
        String viewer = call.account() == null ? null : actor(call);
        JsonObject event = event(call);
        int code = statusCode(event);
        JsonObject data = new JsonObject();
        data.addProperty("id", event.get("id").getAsInt());
        data.addProperty("status", statusName(code));
        data.addProperty("status_code", code);
        data.addProperty("title", Shapes.str(event, "title"));
        data.addProperty("description", Shapes.str(event, "description"));
        data.addProperty("ticket_sales", event.has("ticket_sales") && event.get("ticket_sales").getAsBoolean());
        for (String key : new String[]{"start", "end"}) {
            String[] parts = Shapes.str(event, key).split(" ");
            JsonObject when = new JsonObject();
            when.addProperty("date", parts[0]);
            when.addProperty("time", parts[1]);
            data.add(key, when);
        }
        data.add("location", event.getAsJsonObject("location").deepCopy());
        List<JsonObject> interested = marks(event, "interested");
        List<JsonObject> going = marks(event, "going");
        JsonObject interest = new JsonObject();
        interest.addProperty("user_status", marked(interested, viewer));
        interest.addProperty("total", interested.size());
        interest.add("images", markImages(interested));
        JsonObject go = new JsonObject();
        go.addProperty("user_status", marked(going, viewer));
        go.addProperty("total", going.size());
        JsonObject analysis = new JsonObject();
        analysis.add("interested", interest);
        analysis.add("going", go);
        data.add("analysis", analysis);
        data.add("image_list", images(event));
        return Reply.ok(data);
    }

    /** The event's link on the site whose links the app opens (its /event path). */
    Reply eventShare(Call call) {
        JsonObject event = event(call);
        JsonObject data = new JsonObject();
        data.addProperty("text", SITE + "/event?id=" + event.get("id").getAsString());
        return Reply.ok(data);
    }

    Reply eventTickets(Call call) {
        JsonObject event = event(call);
        JsonArray rows = new JsonArray();
        for (JsonObject ticket : where("tickets", "event_id", event.get("id").getAsString())) {
            JsonObject row = ticket.deepCopy();
            row.remove("event_id");
            row.addProperty("id", ticket.get("id").getAsInt());
            rows.add(row);
        }
        return Reply.ok(page(rows, call.intParam("page", 1)));
    }

    /** Other events that have not ended, soonest first. */
    Reply eventSuggestions(Call call) {
        JsonObject event = event(call);
        JsonArray rows = new JsonArray();
        for (JsonObject other : sortedEvents()) {
            if (other != event && statusCode(other) != 0) rows.add(eventRow(other));
        }
        return Reply.ok(page(rows, 1));
    }

    /** Marks or unmarks the acting profile as interested in / going to the event. */
    Reply markEvent(Call call, String kind) {
        String viewer = actor(call);
        JsonObject event = event(call);
        if (statusCode(event) == 0) return Reply.error(400, "This event has ended");
        List<JsonObject> marks = marks(event, kind);
        for (JsonObject m : marks) {
            if (viewer.equals(Shapes.str(m, "by"))) {
                store.list("event_marks").remove(m);
                return Reply.ok(new JsonObject());
            }
        }
        JsonObject mark = new JsonObject();
        mark.addProperty("event_id", event.get("id").getAsString());
        mark.addProperty("by", viewer);
        mark.addProperty("kind", kind);
        store.list("event_marks").add(mark);
        return Reply.ok(new JsonObject());
    }

    /** Puts tickets in the account's cart (adding to a cart row of the same ticket); the ticket's stock bounds the quantity. */
    Reply addTicket(Call call) {
        JsonObject account = call.requireAccount();
        JsonObject ticket = store.find("tickets", call.required("id", "The ticket is missing"));
        if (ticket == null) return Reply.error(404, "This ticket is no longer available");
        JsonObject event = store.get("events", Shapes.str(ticket, "event_id"));
        if (statusCode(event) == 0) return Reply.error(400, "This event has ended");
        int quantity = call.intParam("quantity", 0);
        if (quantity < 1) return Reply.error(400, "Choose how many tickets you want");
        String userId = account.get("id").getAsString();
        JsonObject row = null;
        for (JsonObject item : store.list("cart")) {
            if (userId.equals(Shapes.str(item, "user_id")) && ticket.get("id").getAsString().equals(Shapes.str(item, "ticket_id"))) row = item;
        }
        int total = quantity + (row == null ? 0 : row.get("quantity").getAsInt());
        if (total > ticket.get("quantity").getAsInt()) return Reply.error(400, "Only " + ticket.get("quantity").getAsInt() + " tickets are left");
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", store.newId());
            row.addProperty("user_id", userId);
            row.addProperty("type", "event");
            row.addProperty("event_id", Shapes.str(ticket, "event_id"));
            row.addProperty("ticket_id", ticket.get("id").getAsString());
            row.addProperty("title", Shapes.str(event, "title") + " - " + Shapes.str(ticket, "ticket_type"));
            row.addProperty("price", ticket.get("price").getAsDouble());
            row.addProperty("image", Shapes.str(ticket, "image"));
            store.list("cart").add(row);
        }
        row.addProperty("quantity", total);
        return Reply.ok(quantity + " × " + Shapes.str(ticket, "ticket_type") + " added to your cart", new JsonObject());
    }
}
