package com.solsatia.krafttopia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Part A (start and shell): FCM token, home feed, main categories, account status. */
public class PartAHandlers {

    static final int HOME_SECTIONS_PER_PAGE = 3;
    private final Store store;

    PartAHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        server.route("POST", "/api/auth/main-control-auth/change-fcm", this::changeFcm);
        server.route("GET", "/api/stores/v2/main/home-screen", this::home);
        server.route("GET", "/api/stores/v2/main/categories/main", this::mainCategories);
        server.route("GET", "/api/store/static-data/account-status", this::accountStatus);
    }

    /** The device's messaging token changed: the session now carries the new one. */
    Reply changeFcm(Call call) {
        String newToken = call.required("new_tk", "The new token is missing");
        JsonObject account = call.account();
        if (account != null) account.addProperty("fcm_token", newToken);
        return Reply.ok("Token updated", new JsonObject());
    }

    /** Home feed sections, computed from the categories and products held, a page at a time. */
    Reply home(Call call) {
        List<JsonObject> sections = new ArrayList<>();
        sections.add(section("categories", "design_1", "Categories", "", array(store.list("categories"))));
        sections.add(section("product", "design_1", "New arrivals", "/api/stores/v2/main/products/new", array(store.list("products"))));
        for (JsonObject category : store.list("categories")) {
            JsonArray products = new JsonArray();
            for (JsonObject product : store.list("products")) {
                if (Shapes.str(product, "category").equals(category.get("id").getAsString())) products.add(product);
            }
            if (products.size() > 0) {
                sections.add(section("product", "design_2", Shapes.str(category, "name"),
                        "/api/stores/v2/main/products/category?id=" + category.get("id").getAsString(), products));
            }
        }
        return Reply.ok(Store.page(sections, call.intParam("page", 1), HOME_SECTIONS_PER_PAGE));
    }

    /** Drawer categories: list_items[0] the ads row, list_items[1] one page of main categories. */
    Reply mainCategories(Call call) {
        int page = call.intParam("page", 1);
        JsonObject categories = Store.page(store.list("categories"), page, 20);
        JsonObject categoriesRow = section("categories", "design_1", "Categories", "", categories.getAsJsonArray("list_items"));
        categoriesRow.add("page", categories.get("page"));
        categoriesRow.add("total_pages", categories.get("total_pages"));
        JsonArray rows = new JsonArray();
        rows.add(section("ads", "design_1", "", "", new JsonArray()));
        rows.add(categoriesRow);
        JsonObject data = new JsonObject();
        data.add("list_items", rows);
        return Reply.ok(data);
    }

    /** Badges and the acting profile of the signed-in account; the location, when sent, is kept. */
    Reply accountStatus(Call call) {
        JsonObject account = call.requireAccount();
        if (!call.param("latitude").isEmpty()) {
            account.addProperty("latitude", call.param("latitude"));
            account.addProperty("longitude", call.param("longitude"));
        }
        String userId = account.get("id").getAsString();
        String shopId = call.param("shop_id");
        int carts = 0;
        for (JsonObject item : store.list("cart")) if (userId.equals(Shapes.str(item, "user_id"))) carts++;
        int unread = 0;
        for (JsonObject n : store.list("notifications")) {
            if (userId.equals(Shapes.str(n, "user_id")) && !(n.has("seen") && n.get("seen").getAsBoolean())) unread++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("carts", carts);
        data.addProperty("notifications", unread);
        JsonObject shop = shopId.isEmpty() || shopId.equals("0") ? null : store.find("shops", shopId);
        if (shop != null) data.add("shop_info_container", Shapes.infoContainer(store, shop, true, account));
        else data.add("user_info_container", Shapes.infoContainer(store, account, false, account));
        return Reply.ok(data);
    }

    static JsonObject section(String type, String design, String title, String redirection, JsonArray items) {
        JsonObject section = new JsonObject();
        section.addProperty("type", type);
        section.addProperty("design", design);
        section.addProperty("title", title);
        section.addProperty("redirection", redirection);
        section.add("list_items", items);
        return section;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }
}
