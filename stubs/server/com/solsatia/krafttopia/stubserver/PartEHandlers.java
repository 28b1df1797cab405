package com.solsatia.krafttopia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Part E (social content: posts, stories, krafts, events, gifts).
 * Records (collections of the store): posts {id, owner "users:ID"|"shops:ID", description,
 * images [{id, url}] (or plain URLs), status ""|"general"|"followers"|"just_me", time (ms),
 * product_id, share_of, hidden_by [profile keys]}; post_reacts / story_reacts / kraft_reacts / comment_reacts {id, post_id|story_id|
 * kraft_id|comment_id, by, action, time}; post_comments / story_comments {id, post_id|story_id, by,
 * comment, time}; post_views / story_views {post_id|story_id, by, time}; stories {id, owner, image,
 * description, time, product_id}; story_mutes / story_reports {by, target, story_id}; krafts {id,
 * owner, description, tags, video, cover, display_type, product_id, contributors, duration, time};
 * events {id, title, description, start, end ("yyyy-MM-dd HH:mm:ss"), location {latitude,
 * longitude, title}, images, ticket_sales}; event_marks {event_id, by, kind}; tickets {id,
 * event_id, quantity, gate, ticket_type, price, image}; ticket items added to "cart".
 * "by" and "owner" are profile keys: "users:ID", or "shops:ID" when the call acts for a shop.
 */
public class PartEHandlers {

    static final int PAGE = 10;
    private final Store store;

    PartEHandlers(Store store) {
        this.store = store;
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

    // ---------------------------------------------------------------- records

    /** A post's audience: "" (public; also written "general"), "followers" or "just_me". */
    static String audience(JsonObject post) {
        String status = Shapes.str(post, "status");
        return status.equals("general") ? "" : status;
    }

    /** Whether the viewer hid the post from its feed. */
    static boolean hiddenFor(JsonObject post, String viewer) {
        return post.has("hidden_by") && post.getAsJsonArray("hidden_by").contains(new JsonPrimitive(viewer));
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

    JsonObject reactOf(String collection, String key, String id, String by) {
        for (JsonObject r : store.where(collection, key, id)) if (by.equals(Shapes.str(r, "by"))) return r;
        return null;
    }

    /** Adds or replaces the viewer's reaction (action "" removes it); returns the reaction left, or null. */
    JsonObject setReact(String collection, String key, String id, String by, String action) {
        JsonObject react = reactOf(collection, key, id, by);
        if (action.isEmpty()) {
            if (react != null) store.list(collection).remove(react);
            return null;
        }
        if (!Shapes.isReact(action)) throw new Reply.Failure(Reply.error(400, "Unknown reaction"));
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

    /** InteractionBean of a post, story, kraft or comment: the viewer's reaction with the counts. */
    JsonObject interaction(String reacts, String key, String id, String viewer, int comments) {
        JsonObject mine = viewer == null ? null : reactOf(reacts, key, id, viewer);
        return Shapes.interaction(mine == null ? "" : mine.get("id").getAsString(), mine == null ? "" : Shapes.str(mine, "action"),
                store.count(reacts, key, id), comments);
    }

    // ---------------------------------------------------------------- shops

    /** The account's shops (Shop rows) with its contact checks. */
    Reply myShops(Call call) {
        JsonObject account = call.requireAccount();
        JsonArray shops = new JsonArray();
        for (JsonObject shop : store.where("shops", "owner_id", account.get("id").getAsString())) {
            shops.add(Shapes.shopRow(shop));
        }
        JsonObject data = new JsonObject();
        data.add("list_items", shops);
        data.addProperty("mobile_is_credibility", !Shapes.str(account, "mobile").isEmpty());
        data.addProperty("email_is_credibility", !Shapes.str(account, "email").isEmpty());
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------- posts

    /** Whether the viewer (null: a guest, who sees public posts) may see the post, by its audience. */
    boolean visible(JsonObject post, String viewer) {
        String owner = Shapes.str(post, "owner");
        String status = audience(post);
        if (viewer == null) return status.isEmpty();
        if (Shapes.sameAccount(store, owner, viewer)) return true;
        if (status.equals("just_me")) return false;
        return !status.equals("followers") || Shapes.follows(store, viewer, owner);
    }

    JsonObject post(Call call, String id) {
        JsonObject post = store.find("posts", id);
        if (post == null) throw new Reply.Failure(Reply.error(404, "This post is no longer available"));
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
        share.add("object", shared == null || !visible(shared, viewer) ? null : postBean(shared, viewer));
        info.add("share", share);
        info.addProperty("profile_image", Shapes.flag(post, "profile_image"));
        info.addProperty("cover_image", Shapes.flag(post, "cover_image"));
        info.addProperty("is_product", !Shapes.str(post, "product_id").isEmpty());
        info.addProperty("set_now", Shapes.flag(post, "set_now"));
        info.addProperty("product_id", Shapes.str(post, "product_id"));
        info.addProperty("data_time", Shapes.time(Shapes.millis(post)));
        info.add("interactions", interaction("post_reacts", "post_id", id, viewer, store.where("post_comments", "post_id", id).size()));
        JsonObject bean = new JsonObject();
        Shapes.putContainer(store, bean, Shapes.str(post, "owner"), viewer);
        bean.add("post_info", info);
        return bean;
    }

    /** The owner a new post goes to: the shop named by shop_id (the account's own), else the acting profile. */
    String postOwner(Call call) {
        return Shapes.actingProfile(store, call, call.requireAccount(), 403, "You can only post on your own shops");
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
        if (!Shapes.accountOf(store, Shapes.str(post, "owner")).equals(call.requireAccount().get("id").getAsString())) {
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
        return Reply.ok("Your post was updated", postBean(post, Shapes.actor(store, call)));
    }

    Reply viewPost(Call call) {
        String viewer = Shapes.actor(store, call);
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
        if (Shapes.flag(post, "set_now")) return Reply.error(400, "This post can't be deleted");
        store.list("posts").remove(post);
        return Reply.ok("Your post was deleted", new JsonObject());
    }

    Reply hidePost(Call call, boolean hide) {
        String viewer = Shapes.actor(store, call);
        JsonObject post = post(call, call.required("post_id", "The post is missing"));
        if (!post.has("hidden_by")) post.add("hidden_by", new JsonArray());
        JsonArray hidden = post.getAsJsonArray("hidden_by");
        hidden.remove(new JsonPrimitive(viewer));
        if (hide) hidden.add(viewer);
        return Reply.ok(hide ? "The post was hidden" : "The post is shown again", new JsonObject());
    }

    Reply reactPost(Call call) {
        String viewer = Shapes.actor(store, call);
        JsonObject post = post(call, call.required("post_id", "The post is missing"));
        String id = post.get("id").getAsString();
        setReact("post_reacts", "post_id", id, viewer, call.param("re_type").equals("add") ? call.param("react_action") : "");
        JsonObject data = new JsonObject();
        data.add("react", interaction("post_reacts", "post_id", id, viewer, store.where("post_comments", "post_id", id).size()));
        return Reply.ok(data);
    }

    /** ReactBean rows (post shape) of the reactions in the collection. */
    JsonArray reactRows(List<JsonObject> reacts, String viewer) {
        JsonArray rows = new JsonArray();
        for (JsonObject react : reacts) {
            String by = Shapes.str(react, "by");
            JsonObject record = Shapes.profile(store, by);
            if (record == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("user_id", Shapes.idOf(by));
            row.addProperty("name", Shapes.name(record));
            row.addProperty("image", Shapes.picture(record, by));
            row.addProperty("gender", Shapes.gender(record));
            row.addProperty("type", by.substring(0, by.indexOf(':')));
            row.addProperty("follow_you", Shapes.follows(store, viewer, by));
            JsonObject userReact = new JsonObject();
            userReact.addProperty("likes_icon", Shapes.str(react, "action"));
            row.add("user_react", userReact);
            row.add("interaction", userReact);
            Shapes.putContainer(store, row, by, viewer);
            rows.add(row);
        }
        return rows;
    }

    JsonObject reactsPage(String collection, String key, String id, Call call) {
        String viewer = Shapes.actor(store, call);
        List<JsonObject> reacts = store.where(collection, key, id);
        JsonObject data = Store.page(reactRows(reacts, viewer), call.intParam("page", 1), PAGE);
        Shapes.reactCounts(data, reacts, "action");
        return data;
    }

    Reply postReacts(Call call) {
        JsonObject post = post(call, call.required("post_id", "The post is missing"));
        return Reply.ok(reactsPage("post_reacts", "post_id", post.get("id").getAsString(), call));
    }

    /** The comment_info of a post comment: {id, comment, construction_time, user_react}. */
    JsonObject commentInfo(JsonObject comment, String viewer) {
        String id = comment.get("id").getAsString();
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("comment", Shapes.str(comment, "comment"));
        info.addProperty("construction_time", Shapes.time(Shapes.millis(comment), "yyyy-MM-dd'T'HH:mm"));
        info.add("user_react", interaction("comment_reacts", "comment_id", id, viewer, 0));
        return info;
    }

    /** CommentBean (post shape) of a comment record. */
    JsonObject commentBean(JsonObject comment, String viewer) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", comment.get("id").getAsString());
        Shapes.putContainer(store, bean, Shapes.str(comment, "by"), viewer);
        bean.add("comment_info", commentInfo(comment, viewer));
        return bean;
    }

    Reply postComments(Call call) {
        String viewer = Shapes.actor(store, call);
        JsonObject post = post(call, call.required("post_id", "The post is missing"));
        JsonArray rows = new JsonArray();
        for (JsonObject comment : store.where("post_comments", "post_id", post.get("id").getAsString())) rows.add(commentBean(comment, viewer));
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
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
        String viewer = Shapes.actor(store, call);
        JsonObject post = post(call, call.required("post_id", "The post is missing"));
        String text = call.required("comment", "Write a comment first");
        return Reply.status(201, "Comment added", commentBean(newComment("post_comments", "post_id", post.get("id").getAsString(), viewer, text), viewer));
    }

    Reply deletePostComment(Call call) {
        String viewer = Shapes.actor(store, call);
        JsonObject comment = store.find("post_comments", call.required("object_id", "The comment is missing"));
        if (comment == null) return Reply.error(404, "This comment is no longer available");
        if (!Shapes.sameAccount(store, Shapes.str(comment, "by"), viewer)) return Reply.error(403, "This is not your comment");
        store.list("post_comments").remove(comment);
        store.list("comment_reacts").removeIf(r -> Shapes.str(r, "comment_id").equals(comment.get("id").getAsString()));
        return Reply.ok("Comment deleted", new JsonObject());
    }

    Reply reactComment(Call call) {
        String viewer = Shapes.actor(store, call);
        String id = call.required("comment_id", "The comment is missing");
        if (store.find("post_comments", id) == null) return Reply.error(404, "This comment is no longer available");
        setReact("comment_reacts", "comment_id", id, viewer, call.param("re_type").equals("add") ? call.param("react_action") : "");
        JsonObject data = new JsonObject();
        data.add("react", interaction("comment_reacts", "comment_id", id, viewer, 0));
        return Reply.ok(data);
    }

    /** Posts the acting profile opened, latest first, filtered by the search text. */
    Reply postsViewed(Call call) {
        String viewer = Shapes.actor(store, call);
        String search = call.param("search").trim();
        List<JsonObject> views = store.where("post_views", "by", viewer);
        views.sort((a, b) -> Long.compare(Shapes.millis(b), Shapes.millis(a)));
        JsonArray rows = new JsonArray();
        for (JsonObject view : views) {
            JsonObject post = store.find("posts", Shapes.str(view, "post_id"));
            if (post == null || !visible(post, viewer)) continue;
            if (!Shapes.contains(Shapes.str(post, "description") + " " + Shapes.name(Shapes.profile(store, Shapes.str(post, "owner"))), search)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("data_time", Shapes.time(Shapes.millis(view)));
            row.add("post", postBean(post, viewer));
            rows.add(row);
        }
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    /** The acting profile's comments on posts, stories or products (its reviews and review replies, part C's), latest first. */
    Reply commentsHistory(Call call) {
        String viewer = Shapes.actor(store, call);
        String type = call.param("re_type");
        String search = call.param("search").trim();
        JsonArray rows = new JsonArray();
        if (type.equals("product")) {
            List<JsonObject> comments = new ArrayList<>();
            for (String collection : new String[]{"product_reviews", "product_review_replies"}) {
                for (JsonObject c : store.where(collection, "author", viewer)) if (!Shapes.str(c, "comment").isEmpty()) comments.add(c);
            }
            comments.sort((a, b) -> Long.compare(Shapes.millis(b), Shapes.millis(a)));
            for (JsonObject comment : comments) {
                if (!Shapes.contains(Shapes.str(comment, "comment"), search)) continue;
                JsonObject review = comment.has("review_id") ? store.find("product_reviews", Shapes.str(comment, "review_id")) : comment;
                JsonObject product = review == null ? null : store.find("products", Shapes.str(review, "product_id"));
                JsonObject shop = product == null ? null : store.find("shops", Shapes.shopIdOf(product));
                JsonObject object = new JsonObject();
                object.addProperty("id", comment.get("id").getAsString());
                object.addProperty("comment", Shapes.str(comment, "comment"));
                object.addProperty("expired", product == null);
                JsonObject row = new JsonObject();
                Shapes.putContainer(store, row, shop == null ? viewer : "shops:" + shop.get("id").getAsString(), viewer);
                row.add("_object", object);
                row.addProperty("data_time", Shapes.time(Shapes.millis(comment)));
                rows.add(row);
            }
        }
        if (type.equals("post") || type.equals("story")) {
            String collection = type.equals("post") ? "post_comments" : "story_comments";
            String key = type.equals("post") ? "post_id" : "story_id";
            List<JsonObject> comments = store.where(collection, "by", viewer);
            comments.sort((a, b) -> Long.compare(Shapes.millis(b), Shapes.millis(a)));
            for (JsonObject comment : comments) {
                if (!Shapes.contains(Shapes.str(comment, "comment"), search)) continue;
                JsonObject target = store.find(type.equals("post") ? "posts" : "stories", Shapes.str(comment, key));
                JsonObject object = new JsonObject();
                object.addProperty("id", comment.get("id").getAsString());
                object.addProperty(key, Shapes.str(comment, key));
                object.addProperty("comment", Shapes.str(comment, "comment"));
                object.addProperty("expired", target == null);
                JsonObject row = new JsonObject();
                Shapes.putContainer(store, row, target == null ? viewer : Shapes.str(target, "owner"), viewer);
                row.add("_object", object);
                row.addProperty("data_time", Shapes.time(Shapes.millis(comment)));
                rows.add(row);
            }
        }
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    /** The acting profile's reactions on posts, stories or comments, latest first. */
    Reply reactionsHistory(Call call) {
        String viewer = Shapes.actor(store, call);
        String type = call.param("re_type");
        String search = call.param("search").trim();
        String collection = type.equals("post") ? "post_reacts" : type.equals("story") ? "story_reacts" : "comment_reacts";
        List<JsonObject> reacts = store.where(collection, "by", viewer);
        reacts.sort((a, b) -> Long.compare(Shapes.millis(b), Shapes.millis(a)));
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
                object.add("comment_info", commentInfo(comment, viewer));
            }
            if (!Shapes.contains(text + " " + Shapes.name(Shapes.profile(store, owner)), search)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("data_time", Shapes.time(Shapes.millis(react)));
            row.addProperty("likes_icon", Shapes.str(react, "action"));
            Shapes.putContainer(store, row, owner, viewer);
            row.add("_object", object);
            rows.add(row);
        }
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    // ---------------------------------------------------------------- stories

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
        bean.addProperty("data_time", Shapes.time(Shapes.millis(story)));
        bean.addProperty("total_views", Shapes.views(store, story));
        bean.addProperty("is_product", !Shapes.str(story, "product_id").isEmpty());
        bean.addProperty("product_id", Shapes.str(story, "product_id"));
        bean.add("interaction", interaction("story_reacts", "story_id", id, viewer, store.where("story_comments", "story_id", id).size()));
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
        String viewer = Shapes.actor(store, call);
        String type = call.param("re_type").equals("shops") ? "shops" : "users";
        String owner = type + ":" + call.required("id", "The profile is missing");
        if (Shapes.profile(store, owner) == null) return Reply.error(404, "This profile is no longer available");
        List<JsonObject> stories = Shapes.stories(store, owner);
        if (stories.isEmpty()) return Reply.error(404, "No stories right now");
        JsonArray beans = new JsonArray();
        for (JsonObject story : stories) beans.add(storyBean(story, viewer));
        JsonObject item = new JsonObject();
        item.add("all_stores", beans);
        item.addProperty("data_time", Shapes.time(Shapes.millis(stories.get(0))));
        Shapes.putContainer(store, item, owner, viewer);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject data = new JsonObject();
        data.add("list_items", items);
        return Reply.ok(data);
    }

    void markSeen(JsonObject story, String viewer) {
        if (Shapes.seen(store, story, viewer) || Shapes.str(story, "owner").equals(viewer)) return;
        JsonObject view = new JsonObject();
        view.addProperty("story_id", story.get("id").getAsString());
        view.addProperty("by", viewer);
        view.addProperty("time", System.currentTimeMillis());
        store.list("story_views").add(view);
    }

    Reply seeStory(Call call) {
        markSeen(story(call.required("story_id", "The story is missing")), Shapes.actor(store, call));
        return Reply.ok(new JsonObject());
    }

    Reply singleStory(Call call) {
        String viewer = Shapes.actor(store, call);
        JsonObject story = story(call.required("story_id", "The story is missing"));
        return Reply.ok(storyBean(story, viewer));
    }

    Reply reactStory(Call call) {
        String viewer = Shapes.actor(store, call);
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
        bean.addProperty("data_time", Shapes.time(Shapes.millis(comment)));
        Shapes.putContainer(store, bean, Shapes.str(comment, "by"), viewer);
        return bean;
    }

    Reply storyComments(Call call) {
        String viewer = Shapes.actor(store, call);
        JsonObject story = story(call.required("story_id", "The story is missing"));
        JsonArray rows = new JsonArray();
        for (JsonObject comment : store.where("story_comments", "story_id", story.get("id").getAsString())) rows.add(storyCommentBean(comment, viewer));
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    Reply addStoryComment(Call call) {
        String viewer = Shapes.actor(store, call);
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
        String viewer = Shapes.actor(store, call);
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
        bean.addProperty("image", Shapes.firstImage(product));
        bean.addProperty("price", product.getAsJsonObject("pricing").get("price").getAsDouble());
        JsonObject shop = store.find("shops", Shapes.shopIdOf(product));
        bean.addProperty("shop_name", Shapes.name(shop));
        bean.addProperty("shop_profile", shop == null ? "" : Shapes.str(shop, "image"));
        return bean;
    }

    JsonObject kraftBean(JsonObject kraft, String viewer) {
        String id = kraft.get("id").getAsString();
        JsonObject info = new JsonObject();
        info.addProperty("id", Integer.parseInt(id));
        info.addProperty("description", Shapes.str(kraft, "description"));
        info.add("tags", kraft.has("tags") ? kraft.getAsJsonArray("tags").deepCopy() : new JsonArray());
        String owner = Shapes.str(kraft, "owner");
        Shapes.putContainer(store, info, owner, viewer);
        // a shop's kraft also names the user who posted it (the shop's owner), as the app reads the owner from there
        if (Shapes.isShop(owner)) info.add("user_info_container", Shapes.container(store, "users:" + Shapes.accountOf(store, owner), viewer));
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
                if (store.find("shops", c.getAsString()) != null) contributors.add(Shapes.container(store, "shops:" + c.getAsString(), viewer));
            }
        }
        info.add("linked_contributors", contributors);
        info.add("interactions", interaction("kraft_reacts", "kraft_id", id, viewer, 0));
        info.addProperty("data_time", Shapes.time(Shapes.millis(kraft)));
        JsonObject bean = new JsonObject();
        bean.add("object_info", info);
        return bean;
    }

    boolean kraftVisible(JsonObject kraft, String viewer) {
        String owner = Shapes.str(kraft, "owner");
        int type = kraft.has("display_type") ? kraft.get("display_type").getAsInt() : 0;
        if (viewer != null && Shapes.sameAccount(store, owner, viewer)) return true;
        if (type == 2) return false;
        return type == 0 || (viewer != null && Shapes.follows(store, viewer, owner));
    }

    /** The krafts feed, latest first; home-new puts the kraft named by "first" at the top. */
    Reply krafts(Call call) {
        String viewer = Shapes.viewer(store, call);
        List<JsonObject> krafts = new ArrayList<>();
        for (JsonObject kraft : store.list("krafts")) if (kraftVisible(kraft, viewer)) krafts.add(kraft);
        krafts.sort((a, b) -> Long.compare(Shapes.millis(b), Shapes.millis(a)));
        String first = call.param("first");
        if (!first.isEmpty()) {
            JsonObject top = store.find("krafts", first);
            if (top == null || !kraftVisible(top, viewer)) return Reply.error(404, "This kraft is no longer available");
            krafts.remove(top);
            krafts.add(0, top);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject kraft : krafts) rows.add(kraftBean(kraft, viewer));
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    Reply reactKraft(Call call, boolean set) {
        String viewer = Shapes.actor(store, call);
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
        for (JsonObject product : store.list("products")) if (Shapes.contains(Shapes.str(product, "title"), search)) rows.add(tagProduct(product));
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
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
        for (JsonObject m : store.where("event_marks", "event_id", event.get("id").getAsString())) {
            if (kind.equals(Shapes.str(m, "kind"))) marks.add(m);
        }
        return marks;
    }

    JsonArray markImages(List<JsonObject> marks) {
        JsonArray images = new JsonArray();
        for (JsonObject m : marks) {
            JsonObject record = Shapes.profile(store, Shapes.str(m, "by"));
            if (record != null && images.size() < 3) images.add(Shapes.picture(record, Shapes.str(m, "by")));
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
        row.addProperty("ticket_sales", Shapes.flag(event, "ticket_sales"));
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
            if (Shapes.contains(text, query)) rows.add(eventRow(event));
        }
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    Reply eventDetails(Call call) {
        String viewer = Shapes.viewer(store, call);
        JsonObject event = event(call);
        int code = statusCode(event);
        JsonObject data = new JsonObject();
        data.addProperty("id", event.get("id").getAsInt());
        data.addProperty("status", statusName(code));
        data.addProperty("status_code", code);
        data.addProperty("title", Shapes.str(event, "title"));
        data.addProperty("description", Shapes.str(event, "description"));
        data.addProperty("ticket_sales", Shapes.flag(event, "ticket_sales"));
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
        for (JsonObject ticket : store.where("tickets", "event_id", event.get("id").getAsString())) {
            JsonObject row = ticket.deepCopy();
            row.remove("event_id");
            row.addProperty("id", ticket.get("id").getAsInt());
            rows.add(row);
        }
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    /** Other events that have not ended, soonest first. */
    Reply eventSuggestions(Call call) {
        JsonObject event = event(call);
        JsonArray rows = new JsonArray();
        for (JsonObject other : sortedEvents()) {
            if (other != event && statusCode(other) != 0) rows.add(eventRow(other));
        }
        return Reply.ok(Store.page(rows, 1, PAGE));
    }

    /** Marks or unmarks the acting profile as interested in / going to the event. */
    Reply markEvent(Call call, String kind) {
        String viewer = Shapes.actor(store, call);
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
