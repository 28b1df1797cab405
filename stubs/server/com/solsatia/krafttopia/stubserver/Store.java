package com.solsatia.krafttopia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The stand-in server's in-memory state: named collections of JSON objects (users, shops,
 * products, ...), sessions, uploaded files and sent codes. Starts from seed.json and each part's
 * seed_&lt;part&gt;.json, whose collections add to the same names; a seed's times are read into
 * the records' own form (see seedTimes).
 */
public class Store {

    private final Map<String, List<JsonObject>> collections = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int lastId = 1000;

    Store() {
        for (String name : new String[]{"seed.json", "seed_A.json", "seed_B.json", "seed_C.json", "seed_D.json", "seed_E.json", "seed_FG.json"}) {
            if (Store.class.getResource(name) == null) continue;
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                    Store.class.getResourceAsStream(name), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                List<JsonObject> items = list(entry.getKey());
                for (JsonElement item : entry.getValue().getAsJsonArray()) items.add(item.getAsJsonObject());
            }
        }
        seedTimes();
    }

    /**
     * Seeds give times relative to the start ("minutes_ago"; for events "starts_in_days", at 18:00,
     * lasting "days") or as "created" (Shapes.TIME): records keep "time" (ms) and an event's
     * "start" and "end" ("yyyy-MM-dd HH:mm:ss"). A story's "seen_by" user ids become story_views.
     */
    private void seedTimes() {
        long now = System.currentTimeMillis();
        for (List<JsonObject> items : collections.values()) {
            for (JsonObject item : items) {
                if (item.has("minutes_ago")) item.addProperty("time", now - item.remove("minutes_ago").getAsLong() * 60_000);
                Long created = item.has("created") ? Shapes.parseTime(item.remove("created").getAsString()) : null;
                if (created != null && !item.has("time")) item.addProperty("time", created);
            }
        }
        for (JsonObject event : list("events")) {
            if (!event.has("starts_in_days")) continue;
            java.time.LocalDate day = java.time.LocalDate.now().plusDays(event.remove("starts_in_days").getAsLong());
            event.addProperty("start", day + " 18:00:00");
            event.addProperty("end", day.plusDays(event.remove("days").getAsLong()) + " 22:00:00");
        }
        for (JsonObject story : list("stories")) {
            if (!story.has("seen_by")) continue;
            for (JsonElement user : story.remove("seen_by").getAsJsonArray()) {
                JsonObject view = new JsonObject();
                view.addProperty("story_id", story.get("id").getAsString());
                view.addProperty("by", "users:" + user.getAsString());
                list("story_views").add(view);
            }
        }
    }

    /** The named collection (created empty on first use). */
    public List<JsonObject> list(String name) {
        return collections.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /** The item of the collection whose "id" is the given one, or null. */
    public JsonObject find(String name, String id) {
        for (JsonObject item : list(name)) {
            if (item.has("id") && item.get("id").getAsString().equals(id)) return item;
        }
        return null;
    }

    /** The items of the collection whose field holds the value (e.g. the records of an owner). */
    public List<JsonObject> where(String name, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : list(name)) if (value.equals(Shapes.str(item, key))) found.add(item);
        return found;
    }

    public int count(String name, String key, String value) {
        return where(name, key, value).size();
    }

    /** Like find, but a missing item fails the call with 404. */
    public JsonObject get(String name, String id) {
        JsonObject item = find(name, id);
        if (item == null) throw new Reply.Failure(Reply.error(404, "Not found"));
        return item;
    }

    public String newId() {
        return String.valueOf(++lastId);
    }

    /** A new numeric code of the given length, as a verification mail or SMS would carry. */
    public String newCode(int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) code.append(random.nextInt(10));
        return code.toString();
    }

    /** Opens a session for the user and returns its token. */
    public String openSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("id").getAsString());
        return token;
    }

    public void closeSession(String token) {
        sessions.remove(token);
    }

    /** Ends every session of the user but the given one (null: all). */
    public void closeSessionsOf(String userId, String keepToken) {
        sessions.entrySet().removeIf(e -> e.getValue().equals(userId) && !e.getKey().equals(keepToken));
    }

    JsonObject accountForToken(String token) {
        String userId = sessions.get(token);
        return userId == null ? null : find("users", userId);
    }

    /** Keeps an uploaded file; it is served back at /files/&lt;id&gt;. */
    public String saveFile(byte[] bytes, String fileName) {
        String id = newId() + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(id, bytes);
        return id;
    }

    byte[] file(String id) {
        return files.get(id);
    }

    /** One page of items: {"list_items": [...], "page": page, "total_pages": n}. */
    public static JsonObject page(List<? extends JsonElement> items, int page, int size) {
        JsonArray slice = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(items.size(), from + size); i++) slice.add(items.get(i));
        JsonObject result = new JsonObject();
        result.add("list_items", slice);
        result.addProperty("page", page);
        result.addProperty("total_pages", Math.max(1, (items.size() + size - 1) / size));
        return result;
    }

    public static JsonObject page(JsonArray items, int page, int size) {
        return page(items.asList(), page, size);
    }
}
