package com.solsatia.krafttopia.stubserver;

import com.google.gson.JsonObject;

/** JSON shapes that several parts' replies share, built from the store's records. */
public class Shapes {

    /** An image object {"info": {"id", "url"}}. */
    public static JsonObject image(String url) {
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
     * A profile container (InfoContainerBean) of a user or shop record, seen by the viewer (a user
     * record, or null for a guest).
     */
    public static JsonObject infoContainer(Store store, JsonObject profile, boolean isShop, JsonObject viewer) {
        String id = profile.get("id").getAsString();
        String type = isShop ? "shops" : "users";
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("name", profile.get("name").getAsString());
        info.addProperty("bio", str(profile, "bio"));
        info.addProperty("gender", profile.has("gender") ? profile.get("gender").getAsInt() : 0);
        info.addProperty("lock_profile", profile.has("locked") && profile.get("locked").getAsBoolean());
        info.addProperty("public", !profile.has("status") || "public".equals(str(profile, "status")));
        info.addProperty("category", str(profile, "category"));
        info.addProperty("birthDate", str(profile, "birth_date"));
        info.addProperty("followers", count(store, "follows", "target", type + ":" + id));
        info.addProperty("following", count(store, "follows", "follower", (isShop ? "shops:" : "users:") + id));
        info.addProperty("same_person", viewer != null && !isShop && viewer.get("id").getAsString().equals(id));
        info.addProperty("verified", profile.has("verified") && profile.get("verified").getAsBoolean());
        info.addProperty("description", str(profile, "description"));
        info.addProperty("joinDate", str(profile, "join_date"));
        JsonObject container = new JsonObject();
        container.add("info", info);
        container.add("profile", image(str(profile, isShop ? "image" : "profile")));
        container.add("cover", image(str(profile, "cover")));
        JsonObject story = new JsonObject();
        story.addProperty("status", false);
        story.addProperty("unsee", false);
        story.addProperty("img", "");
        container.add("story", story);
        JsonObject online = new JsonObject();
        online.addProperty("online", false);
        online.addProperty("last_seen", "");
        container.add("online_status", online);
        container.add("follow_object", viewer == null ? null : follow(store, "users:" + viewer.get("id").getAsString(), type + ":" + id));
        return container;
    }

    /** The follower's follow of the target as FollowBean fields, or null when it doesn't follow. */
    static JsonObject follow(Store store, String follower, String target) {
        for (JsonObject f : store.list("follows")) {
            if (!follower.equals(str(f, "follower")) || !target.equals(str(f, "target"))) continue;
            boolean pending = f.has("pending") && f.get("pending").getAsBoolean();
            JsonObject follow = new JsonObject();
            follow.addProperty("you_are_following", !pending);
            follow.addProperty("pending", pending);
            for (String k : new String[]{"products", "offers", "stories"}) follow.addProperty(k, !f.has(k) || f.get(k).getAsBoolean());
            follow.addProperty("publications", !f.has("posts") || f.get("posts").getAsBoolean());
            follow.addProperty("turn_off_notifications", f.has("turn_off") && f.get("turn_off").getAsBoolean());
            return follow;
        }
        return null;
    }

    public static String str(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    static int count(Store store, String collection, String key, String value) {
        int n = 0;
        for (JsonObject item : store.list(collection)) if (value.equals(str(item, key))) n++;
        return n;
    }
}
