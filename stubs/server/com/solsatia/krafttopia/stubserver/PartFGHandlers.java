package com.solsatia.krafttopia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part FG (search and wallet). Search runs over the store's products, categories, shops, users
 * and posts and keeps each signed-in user's searches in "search_history" ({id (the record id),
 * user, title, type "" for a typed query or product|category|user|post|shop for an opened result,
 * redirect_id, image, data_time}). Wallets live in "wallets" ({id, owner "users:&lt;id&gt;"|
 * "shops:&lt;id&gt;", amount, frozen, currency, pin ("" = not set), blocked}) with their moves in
 * "wallet_transactions"; gift codes in "gift_codes" ({code, amount, used_by [owner, ...]}).
 */
public class PartFGHandlers {

    static final int HISTORY_PAGE = 10;
    static final int RESULTS_PAGE = 10;
    static final int SECTION_ITEMS = 6;
    static final int LAST_TRANSACTIONS = 5;
    static final double MINIMUM = 10, MAXIMUM = 5000, RATIO = 2;

    private final Store store;
    /** Part E's shapes of posts, so search shows them as the feeds do. */
    private final PartEHandlers news;

    PartFGHandlers(Store store) {
        this.store = store;
        this.news = new PartEHandlers(store);
    }

    void register(StubServer server) {
        server.route("GET", "/api/stores/v2/main/search/history", call -> history(call, 1));
        server.route("GET", "/api/stores/v2/main/search/all-history", call -> history(call, call.intParam("page", 1)));
        server.route("DELETE", "/api/stores/v2/main/search/delete-record", this::deleteRecord);
        server.route("GET", "/api/stores/v2/main/search/suggestions", this::suggestions);
        server.route("GET", "/api/stores/v2/main/search", this::search);
        server.route("GET", "/api/stores/v2/main/home-screen/recommended", this::recommended);
        server.route("GET", "/api/stores/v2/main/search/products", call -> results(call, products(query(call))));
        server.route("GET", "/api/stores/v2/main/search/categories", call -> results(call, categories(query(call))));
        server.route("GET", "/api/stores/v2/main/search/shops", call -> results(call, shops(query(call), call.account())));
        server.route("GET", "/api/stores/v2/main/search/users", call -> results(call, users(query(call), call.requireAccount())));
        server.route("GET", "/api/stores/v2/main/search/posts", call -> results(call, posts(query(call), call.requireAccount())));
        server.route("GET", "/api/profile/info/activity-log/search-history", this::pastSearches);
        server.route("POST", "/api/profile/wallet/available", this::available);
        server.route("POST", "/api/profile/wallet/get-wallet", this::findWallet);
        server.route("POST", "/api/profile/wallet/transfer", this::transfer);
        server.route("POST", "/api/profile/wallet/transactions", this::transactions);
        // the app's ApiService names this path "....."
        server.route("POST", "/.....", this::transactionDetails);
        server.route("POST", "/api/profile/wallet/campaign-redeem", this::redeem);
    }

    // ------------------------------------------------------------------ search

    /** Recent searches of the signed-in user, newest first, a page at a time. */
    Reply history(Call call, int page) {
        String user = call.requireAccount().get("id").getAsString();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject record : historyOf(user)) items.add(historyItem(record));
        return Reply.ok(Store.page(items, page, HISTORY_PAGE));
    }

    Reply deleteRecord(Call call) {
        String user = call.requireAccount().get("id").getAsString();
        JsonObject record = store.get("search_history", call.required("record_id", "Choose a search to delete"));
        if (!user.equals(Shapes.str(record, "user"))) throw new Reply.Failure(Reply.error(404, "Not found"));
        store.list("search_history").remove(record);
        return Reply.ok("Deleted from your search history", new JsonObject());
    }

    /** Titles of products, categories, shops and users that contain the text. */
    Reply suggestions(Call call) {
        String query = query(call);
        JsonArray items = new JsonArray();
        if (!query.isEmpty()) {
            for (JsonObject p : products(query)) items.add(suggestion(Shapes.str(p, "title"), Shapes.firstImage(p)));
            for (JsonObject c : categories(query)) items.add(suggestion(Shapes.str(c, "name"), Shapes.str(c, "image")));
            for (JsonObject s : store.list("shops")) {
                if (Shapes.contains(Shapes.str(s, "name"), query)) items.add(suggestion(Shapes.str(s, "name"), Shapes.str(s, "image")));
            }
            if (call.account() != null) {
                for (JsonObject u : store.list("users")) {
                    if (Shapes.contains(Shapes.str(u, "name"), query)) items.add(suggestion(Shapes.str(u, "name"), Shapes.str(u, "profile")));
                }
            }
        }
        return Reply.ok(Shapes.list(items.asList().subList(0, Math.min(8, items.size()))));
    }

    /**
     * The "all" search: one section per kind with matches (users and posts for a signed-in caller
     * only). A signed-in caller's query goes to the top of their history; its record id comes back.
     */
    Reply search(Call call) {
        String query = call.required("query", "Type something to search for");
        JsonObject viewer = call.account();
        JsonArray sections = new JsonArray();
        addSection(sections, "product", "design_1", "Products", "/api/stores/v2/main/search/products", products(query));
        addSection(sections, "category", "", "Categories", "/api/stores/v2/main/search/categories", categories(query));
        addSection(sections, "shop", "", "Shops", "/api/stores/v2/main/search/shops", shops(query, viewer));
        if (viewer != null) {
            addSection(sections, "user", "", "People", "/api/stores/v2/main/search/users", users(query, viewer));
            addSection(sections, "post", "", "Posts", "/api/stores/v2/main/search/posts", posts(query, viewer));
        }
        JsonObject data = new JsonObject();
        data.addProperty("record_id", viewer == null ? 0 : Integer.parseInt(remember(viewer, query)));
        data.add("list_items", sections);
        return Reply.ok(data);
    }

    /**
     * Recommendations: list_items[0] the categories, list_items[1] the products, those of the
     * categories the user searched or opened first.
     */
    Reply recommended(Call call) {
        JsonObject viewer = call.account();
        List<String> liked = new ArrayList<>();
        if (viewer != null) {
            for (JsonObject record : historyOf(viewer.get("id").getAsString())) {
                String type = Shapes.str(record, "type");
                String id = Shapes.str(record, "redirect_id");
                if (type.equals("category")) liked.add(id);
                if (type.equals("product") && store.find("products", id) != null) liked.add(Shapes.str(store.find("products", id), "category"));
                if (type.isEmpty()) for (JsonObject p : products(Shapes.str(record, "title"))) liked.add(Shapes.str(p, "category"));
            }
        }
        List<JsonObject> first = new ArrayList<>();
        List<JsonObject> rest = new ArrayList<>();
        for (JsonObject p : store.list("products")) (liked.contains(Shapes.str(p, "category")) ? first : rest).add(p);
        first.addAll(rest);
        JsonArray rows = new JsonArray();
        rows.add(Shapes.section("categories", "design_1", "Categories", "", Shapes.array(store.list("categories"))));
        rows.add(Shapes.section("product", "design_1", "Recommended for you", "", Shapes.array(first)));
        JsonObject data = new JsonObject();
        data.add("list_items", rows);
        return Reply.ok(data);
    }

    /** One page of a tab's matches: {list_items, page, total_pages}. */
    Reply results(Call call, List<JsonObject> items) {
        return Reply.ok(Store.page(items, call.intParam("page", 1), RESULTS_PAGE));
    }

    /** The activity log's past searches (typed queries only), filtered by the words they hold. */
    Reply pastSearches(Call call) {
        String user = call.requireAccount().get("id").getAsString();
        String filter = call.param("search").trim();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject record : historyOf(user)) {
            if (!Shapes.str(record, "type").isEmpty() || !Shapes.contains(Shapes.str(record, "title"), filter)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", record.get("id").getAsString());
            item.addProperty("words", Shapes.str(record, "title"));
            item.addProperty("type", "all");
            item.addProperty("data_time", Shapes.str(record, "data_time"));
            items.add(item);
        }
        return Reply.ok(Store.page(items, call.intParam("page", 1), HISTORY_PAGE));
    }

    /**
     * For other parts' handlers: when a call opened a search result (it carries the record_id of
     * one of the caller's searches), the opened item joins the caller's history.
     */
    public static void recordOpened(Store store, Call call, String type, String id, String title, String image) {
        JsonObject account = call.account();
        JsonObject search = store.find("search_history", call.param("record_id"));
        if (account == null || search == null || !account.get("id").getAsString().equals(Shapes.str(search, "user"))) return;
        store.list("search_history").removeIf(r -> Shapes.str(r, "user").equals(Shapes.str(search, "user"))
                && type.equals(Shapes.str(r, "type")) && id.equals(Shapes.str(r, "redirect_id")));
        JsonObject record = historyRecord(store, Shapes.str(search, "user"), title, type);
        record.addProperty("redirect_id", id);
        record.addProperty("image", image == null ? "" : image);
    }

    private String remember(JsonObject viewer, String query) {
        String user = viewer.get("id").getAsString();
        store.list("search_history").removeIf(r -> Shapes.str(r, "user").equals(user)
                && Shapes.str(r, "type").isEmpty() && Shapes.str(r, "title").equalsIgnoreCase(query));
        return historyRecord(store, user, query, "").get("id").getAsString();
    }

    private static JsonObject historyRecord(Store store, String user, String title, String type) {
        JsonObject record = new JsonObject();
        record.addProperty("id", store.newId());
        record.addProperty("user", user);
        record.addProperty("title", title);
        record.addProperty("type", type);
        record.addProperty("redirect_id", "");
        record.addProperty("image", "");
        record.addProperty("data_time", Shapes.now());
        store.list("search_history").add(record);
        return record;
    }

    /** The user's records, newest first (records are appended as they happen). */
    private List<JsonObject> historyOf(String user) {
        List<JsonObject> records = store.where("search_history", "user", user);
        java.util.Collections.reverse(records);
        return records;
    }

    private static JsonObject historyItem(JsonObject record) {
        JsonObject item = new JsonObject();
        item.addProperty("title", Shapes.str(record, "title"));
        item.addProperty("type", Shapes.str(record, "type"));
        item.addProperty("image", Shapes.str(record, "image"));
        item.addProperty("redirect_id", Shapes.str(record, "redirect_id"));
        item.addProperty("record_id", record.get("id").getAsString());
        return item;
    }

    private static JsonObject suggestion(String title, String image) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("image", image);
        return item;
    }

    private static void addSection(JsonArray sections, String type, String design, String title, String redirection, List<JsonObject> items) {
        if (items.isEmpty()) return;
        sections.add(Shapes.section(type, design, title, redirection, Shapes.array(items.subList(0, Math.min(SECTION_ITEMS, items.size())))));
    }

    /** The text searched for: "query" from the search screen, "search" from the paged tabs. */
    private static String query(Call call) {
        return (call.param("query").isEmpty() ? call.param("search") : call.param("query")).trim();
    }

    List<JsonObject> products(String query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : store.list("products")) {
            JsonObject shop = p.has("shop") && p.get("shop").isJsonObject() ? p.getAsJsonObject("shop") : new JsonObject();
            if (Shapes.contains(Shapes.str(p, "title"), query) || Shapes.contains(Shapes.str(p, "description"), query)
                    || Shapes.contains(Shapes.str(shop, "name"), query)) found.add(p);
        }
        return found;
    }

    List<JsonObject> categories(String query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : store.list("categories")) if (Shapes.contains(Shapes.str(c, "name"), query)) found.add(c);
        return found;
    }

    /** Shops as the Shop bean reads them (the container's follow_back: the viewer follows the shop). */
    List<JsonObject> shops(String query, JsonObject viewer) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : store.list("shops")) {
            if (!Shapes.contains(Shapes.str(s, "name"), query) && !Shapes.contains(Shapes.str(s, "category"), query)) continue;
            JsonObject shop = new JsonObject();
            shop.addProperty("id", s.get("id").getAsString());
            shop.add("shop_info_container", Shapes.container(store, "shops:" + s.get("id").getAsString(), viewerKey(viewer)));
            found.add(shop);
        }
        return found;
    }

    /** Other users as the User bean reads them (the viewer is left out). */
    List<JsonObject> users(String query, JsonObject viewer) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : store.list("users")) {
            if (u.get("id").equals(viewer.get("id"))) continue;
            if (!Shapes.contains(Shapes.str(u, "name"), query) && !Shapes.contains(Shapes.str(u, "username"), query)) continue;
            JsonObject user = new JsonObject();
            user.add("user_info_container", Shapes.container(store, Shapes.userKey(u), viewerKey(viewer)));
            found.add(user);
        }
        return found;
    }

    /** Posts the viewer may see and hasn't hidden whose text holds the query, newest first, in the feed's PostBean shape (part E's). */
    List<JsonObject> posts(String query, JsonObject viewer) {
        String key = viewerKey(viewer);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject post : store.list("posts")) {
            if (!news.visible(post, key) || PartEHandlers.hiddenFor(post, key)) continue;
            if (Shapes.contains(Shapes.str(post, "description"), query)) found.add(0, news.postBean(post, key));
        }
        return found;
    }

    private static String viewerKey(JsonObject viewer) {
        return viewer == null ? null : Shapes.userKey(viewer);
    }

    // ------------------------------------------------------------------ wallet

    /**
     * The wallet of "users:&lt;id&gt;" or "shops:&lt;id&gt;"; a new one is empty and has no PIN
     * yet. A record another part started (B keeps the PIN there) gets the fields it lacks.
     */
    public static JsonObject wallet(Store store, String owner) {
        JsonObject wallet = null;
        for (JsonObject w : store.list("wallets")) if (owner.equals(Shapes.str(w, "owner"))) wallet = w;
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("owner", owner);
            store.list("wallets").add(wallet);
        }
        if (!wallet.has("id")) wallet.addProperty("id", "W" + store.newId());
        if (!wallet.has("amount")) wallet.addProperty("amount", 0);
        if (!wallet.has("frozen")) wallet.addProperty("frozen", 0);
        if (!wallet.has("currency")) wallet.addProperty("currency", "EGP");
        if (!wallet.has("blocked")) wallet.addProperty("blocked", false);
        return wallet;
    }

    /** Adds a move of the wallet (amount positive) and returns it. */
    public static JsonObject record(Store store, JsonObject wallet, String status, String type, String title, double amount, JsonObject itemType) {
        JsonObject t = new JsonObject();
        t.addProperty("id", store.newId());
        t.addProperty("wallet", wallet.get("id").getAsString());
        t.addProperty("status", status);
        t.addProperty("type", type);
        t.addProperty("title", title);
        t.addProperty("amount", amount);
        t.addProperty("currency", Shapes.str(wallet, "currency"));
        t.addProperty("time", Shapes.now());
        t.add("item_type", itemType);
        store.list("wallet_transactions").add(t);
        return t;
    }

    /** The caller's wallet once the PIN is right; a wrong PIN fails with 400. */
    private JsonObject unlocked(Call call) {
        JsonObject wallet = wallet(store, Shapes.actor(store, call));
        if (Shapes.str(wallet, "pin").isEmpty() || !Shapes.str(wallet, "pin").equals(call.param("password"))
                || wallet.get("blocked").getAsBoolean()) {
            throw new Reply.Failure(Reply.error(400, "The wallet password is incorrect"));
        }
        return wallet;
    }

    /**
     * Opens the caller's wallet with the PIN. A wallet that can't be opened (blocked, no mobile,
     * no PIN yet, wrong PIN) answers with its wallet_status only.
     */
    Reply available(Call call) {
        JsonObject wallet = wallet(store, Shapes.actor(store, call));
        String pin = Shapes.str(wallet, "pin");
        String passwordStatus = pin.isEmpty() ? "not_set" : pin.equals(call.param("password")) ? "correct" : "incorrect";
        boolean mobile = hasMobile(wallet);
        JsonObject status = new JsonObject();
        status.addProperty("minimum", MINIMUM);
        status.addProperty("maximum", MAXIMUM);
        status.addProperty("currency", Shapes.str(wallet, "currency"));
        status.addProperty("ratio", RATIO);
        status.addProperty("blocked", wallet.get("blocked").getAsBoolean());
        status.addProperty("is_active", !pin.isEmpty());
        status.addProperty("mobile_status", mobile);
        status.addProperty("password_status", passwordStatus);
        JsonObject data = new JsonObject();
        data.add("wallet_status", status);
        if (passwordStatus.equals("correct") && mobile && !wallet.get("blocked").getAsBoolean()) {
            addOwner(data, wallet, call.account());
            data.addProperty("amount", Shapes.money(wallet.get("amount").getAsDouble()));
            data.addProperty("frozen_balance", Shapes.money(wallet.get("frozen").getAsDouble()));
            data.addProperty("currency", Shapes.str(wallet, "currency"));
            List<JsonObject> moves = movesOf(wallet, "");
            JsonArray last = new JsonArray();
            for (int i = 0; i < Math.min(LAST_TRANSACTIONS, moves.size()); i++) last.add(moves.get(i));
            data.add("last_transactions", last);
        }
        return Reply.ok(data);
    }

    /** Looks a wallet up by id for a transfer: its owner's name and image. */
    Reply findWallet(Call call) {
        unlocked(call);
        JsonObject target = store.find("wallets", call.param("wallet_id").trim());
        if (target == null) return Reply.error(404, "No wallet was found with this id");
        JsonObject data = new JsonObject();
        addOwner(data, target, call.account());
        return Reply.ok(data);
    }

    /**
     * Moves the amount to another wallet; the sender pays the amount plus the ratio, the receiver
     * gets the amount, and both wallets record the move.
     */
    Reply transfer(Call call) {
        JsonObject from = unlocked(call);
        JsonObject to = store.find("wallets", call.param("wallet_id").trim());
        if (to == null) return Reply.error(404, "No wallet was found with this id");
        if (to == from) return Reply.error(400, "You can't transfer to your own wallet");
        double amount;
        try {
            amount = Double.parseDouble(call.param("amount").trim());
        } catch (NumberFormatException e) {
            return Reply.error(400, "Enter the amount to transfer");
        }
        if (amount < MINIMUM || amount > MAXIMUM) {
            return Reply.error(400, "The amount must be between " + Shapes.money(MINIMUM) + " and " + Shapes.money(MAXIMUM) + " " + Shapes.str(from, "currency"));
        }
        double total = amount * (RATIO / 100) + amount;
        if (total > from.get("amount").getAsDouble()) return Reply.error(400, "Your balance is not enough for this transfer");
        from.addProperty("amount", from.get("amount").getAsDouble() - total);
        to.addProperty("amount", to.get("amount").getAsDouble() + amount);
        String toName = ownerName(to);
        String fromName = ownerName(from);
        record(store, from, "transfer", "withdraw", "Transfer to " + toName, total, transferItem(to));
        record(store, to, "received", "deposit", "Received from " + fromName, amount, transferItem(from));
        return Reply.ok(Shapes.money(amount) + " " + Shapes.str(from, "currency") + " sent to " + toName, new JsonObject());
    }

    /** The caller's moves, newest first, all or only deposits / withdrawals (re_type). */
    Reply transactions(Call call) {
        JsonObject wallet = unlocked(call);
        return Reply.ok(Store.page(movesOf(wallet, call.param("re_type")), call.intParam("page", 1), RESULTS_PAGE));
    }

    /** One move of the caller's wallet, opened from a notification, which is then seen. */
    Reply transactionDetails(Call call) {
        JsonObject account = call.requireAccount();
        JsonObject t = store.get("wallet_transactions", call.required("transaction_id", "Choose a transaction"));
        JsonObject wallet = store.get("wallets", Shapes.str(t, "wallet"));
        String owner = Shapes.str(wallet, "owner");
        String userId = account.get("id").getAsString();
        if (!Shapes.accountOf(store, owner).equals(userId)) return Reply.error(404, "Not found");
        JsonObject notification = store.find("notifications", call.param("notification_id"));
        if (notification != null && ("users:" + userId).equals(PartAHandlers.ownerOf(notification))) notification.addProperty("seen", true);
        return Reply.ok(move(t));
    }

    /** Redeems a campaign gift code into the caller's own wallet, once per wallet. */
    Reply redeem(Call call) {
        JsonObject account = call.requireAccount();
        String code = call.required("code", "Please enter a valid code");
        JsonObject gift = null;
        for (JsonObject g : store.list("gift_codes")) if (Shapes.str(g, "code").equalsIgnoreCase(code)) gift = g;
        if (gift == null) return Reply.error(400, "This code is not valid");
        JsonObject wallet = wallet(store, Shapes.userKey(account));
        if (!gift.has("used_by")) gift.add("used_by", new JsonArray());
        for (JsonElement used : gift.getAsJsonArray("used_by")) {
            if (used.getAsString().equals(Shapes.str(wallet, "owner"))) return Reply.error(400, "You have already used this code");
        }
        double amount = gift.get("amount").getAsDouble();
        gift.getAsJsonArray("used_by").add(Shapes.str(wallet, "owner"));
        wallet.addProperty("amount", wallet.get("amount").getAsDouble() + amount);
        JsonObject item = itemType("gift", Shapes.str(gift, "code"), "", "Gift code " + Shapes.str(gift, "code"));
        record(store, wallet, "gift", "deposit", "Gift code " + Shapes.str(gift, "code"), amount, item);
        JsonObject data = new JsonObject();
        data.addProperty("amount", Shapes.money(amount));
        return Reply.ok("Congratulations! The gift was added to your wallet", data);
    }

    private List<JsonObject> movesOf(JsonObject wallet, String type) {
        List<JsonObject> moves = new ArrayList<>();
        for (JsonObject t : store.where("wallet_transactions", "wallet", wallet.get("id").getAsString())) {
            if (type.isEmpty() || type.equals(Shapes.str(t, "type"))) moves.add(0, move(t));
        }
        return moves;
    }

    /** A move as the Transaction bean reads it. */
    private static JsonObject move(JsonObject t) {
        JsonObject m = new JsonObject();
        m.addProperty("id", t.get("id").getAsString());
        m.addProperty("status", Shapes.str(t, "status"));
        m.addProperty("type", Shapes.str(t, "type"));
        m.addProperty("title", Shapes.str(t, "title"));
        m.addProperty("time", Shapes.str(t, "time"));
        m.addProperty("data_time", Shapes.str(t, "time"));
        m.addProperty("amount", Shapes.money(t.get("amount").getAsDouble()));
        m.addProperty("currency", Shapes.str(t, "currency"));
        m.add("item_type", t.get("item_type"));
        return m;
    }

    /** What a move points at (the Transaction's item_type): {type, id, PublicID, name}. */
    static JsonObject itemType(String type, String id, String publicId, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("id", id);
        item.addProperty("PublicID", publicId);
        item.addProperty("name", name);
        return item;
    }

    /** What a transfer's move points at: the other wallet's owner. */
    private JsonObject transferItem(JsonObject wallet) {
        String owner = Shapes.str(wallet, "owner");
        return itemType(Shapes.isShop(owner) ? "transfer" : "user_transfer", Shapes.idOf(owner), "", ownerName(wallet));
    }

    private void addOwner(JsonObject data, JsonObject wallet, JsonObject viewer) {
        data.addProperty("id", wallet.get("id").getAsString());
        Shapes.putContainer(store, data, Shapes.str(wallet, "owner"), viewer == null ? null : Shapes.userKey(viewer));
    }

    private String ownerName(JsonObject wallet) {
        return Shapes.name(Shapes.profile(store, Shapes.str(wallet, "owner")));
    }

    /** Whether the owner (or, for a shop, the shop's owner) has a verified mobile (part B's "mobiles"). */
    private boolean hasMobile(JsonObject wallet) {
        String owner = Shapes.str(wallet, "owner");
        String user = Shapes.isShop(owner) ? "users:" + Shapes.str(store.get("shops", Shapes.idOf(owner)), "owner_id") : owner;
        PartBHandlers accounts = new PartBHandlers(store);
        for (String of : new String[]{owner, user}) {
            for (JsonObject m : accounts.contactsOf(of, "mobiles")) if (Shapes.flag(m, "verified")) return true;
        }
        return false;
    }
}
