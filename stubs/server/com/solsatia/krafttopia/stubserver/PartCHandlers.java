package com.solsatia.krafttopia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.DoubleSummaryStatistics;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Part C (shopping): product lists and pages, specs, favourites, products watched, product
 * reviews with their replies and reacts, the cart, checkout with promo codes, cash, wallet and card
 * orders, orders with their items and steps, and the address book.
 *
 * Records kept (besides the shared products, whose record is the ProductBean the app reads, with
 * color, product_type, kind and specs for the filters and the specs sheet):
 * favorites {user_id, product_id}; product_views {user_id, product_id, data_time};
 * product_reviews {id, product_id, author, rating, comment, data_time}; product_review_replies
 * {id, review_id, author, comment, data_time} (reacts on both in part D's "reacts" as
 * "product_review:&lt;id&gt;" / "product_reply:&lt;id&gt;"); cart {id, user_id, type "product",
 * product_id, relation, variations [return objects], quantity, notes, image} beside part E's
 * ticket rows (type "event"); orders {id, slug, public_id, user_id, payment_method, paid, address,
 * mobile, email, shipment, amounts, times, items [{item_id, order_id, order_status, status,
 * cancel_status, product_id, name, unit_price, qty, ..., steps}]}; payment_tokens {token, order};
 * addresses {id, user_id, title, country, city, region, street, building, floor, apartment,
 * additional_info, address, latitude, longitude, primary}; address_countries, colors,
 * shipping_companies and promo_codes as seeded.
 *
 * A product with no variations is sold as one option ("Standard") whose stock is pricing.stock;
 * new-format products sell a relation of their two option sections, old-format ones the chosen
 * variations of their lists. Cash orders add the company's cash-on-delivery fee; wallet orders take
 * the total from the buyer's wallet (part FG's records); card orders wait for the payment service,
 * whose stand-in never pays, so they stay unpaid until the buyer continues with another method.
 * Product pictures in the seed are small inline PNGs (data: URLs), as there is no image host here.
 * Product reviews are served by part D's Reviews logic, as shop ratings are.
 */
public class PartCHandlers {

    static final int PAGE = 10;
    static final String CASH = "312700", CARD = "312701", WALLET = "312699";
    static final String[] CANCELLABLE = {"pending", "disabled_payment_method"};
    private final Store store;
    private final PartDHandlers.Reviews reviews;

    PartCHandlers(Store store) {
        this.store = store;
        this.reviews = new PartDHandlers.Reviews(store, "product_reviews", "product_id", "product_review_replies", "review_id", "product_review", "product_reply");
    }

    void register(StubServer server) {
        server.route("GET", "/api/stores/v2/main/home-screen/category", this::categoryProducts);
        server.route("GET", "/api/stores/v2/main/products/new", call -> seeMore(call, "New arrivals", null, null));
        server.route("GET", "/api/stores/v2/main/products/category", call -> {
            JsonObject category = store.get("categories", call.required("id", "Choose a category"));
            return seeMore(call, Shapes.str(category, "name"), "category", category.get("id").getAsString());
        });
        server.route("GET", "/api/stores/v2/main/products/shop", call -> {
            JsonObject shop = store.get("shops", call.required("id", "Choose a shop"));
            return seeMore(call, "More from " + Shapes.str(shop, "name"), "shop", shop.get("id").getAsString());
        });
        server.route("GET", "/api/store/static-data/colors", call -> Reply.ok(Shapes.list(store.list("colors"))));
        server.route("GET", "/api/stores/v2/main/details/view", this::productDetails);
        server.route("GET", "/api/stores/v2/main/details/details", this::productSpecs);
        server.route("GET", "/api/stores/v2/main/home-screen/suggestions", this::productSuggestions);
        server.route("POST", "/api/products/favorites/add", this::addFavorite);
        server.route("DELETE", "/api/products/favorites/remove", this::removeFavorite);
        server.route("POST", "/api/products/favorites/add-all", this::addAllFavorites);
        server.route("GET", "/api/products/favorites/all", this::favorites);
        server.route("GET", "/api/profile/info/activity-log/products", this::productsViewed);
        // reviews
        server.route("GET", "/api/products/reviews/overview", call -> reviews(call, true));
        server.route("GET", "/api/products/reviews/all", call -> reviews(call, false));
        server.route("POST", "/api/products/reviews/create", this::addReview);
        server.route("PUT", "/api/products/reviews/update", reviews::edit);
        server.route("DELETE", "/api/products/reviews/delete", reviews::delete);
        server.route("GET", "/api/products/reviews/single-review", reviews::single);
        server.route("POST", "/api/products/reviews/reacts/add", reviews::react);
        server.route("GET", "/api/products/reviews/reacts/all", call -> reviews.reacts(call, ""));
        server.route("GET", "/api/products/reviews/replies/all", reviews::replies);
        server.route("POST", "/api/products/reviews/replies/create", reviews::addReply);
        server.route("POST", "/api/products/reviews/reacts/react-comment", reviews::reactReply);
        server.route("DELETE", "/api/products/reviews/replies/delete", reviews::deleteReply);
        // cart and checkout
        server.route("PUT", "/api/stores/v2/main/cart/add-new", this::addToCart);
        server.route("PUT", "/api/stores/v2/main/cart/add-new-relation", this::addToCart);
        server.route("GET", "/api/stores/v2/main/cart/items", call -> Reply.ok(cart(call, "", false)));
        server.route("PUT", "/api/stores/v2/main/cart/update-quantity", this::updateQuantity);
        server.route("DELETE", "/api/stores/v2/main/cart/delete", this::deleteCartItem);
        server.route("PUT", "/api/store/cart/update-notes", this::editNote);
        server.route("GET", "/api/stores/v2/main/cart/checkout", this::checkout);
        server.route("GET", "/api/stores/v2/main/cart/shipping-details", call -> Reply.ok(cart(call, call.param("promocode"), true)));
        server.route("GET", "/api/stores/v2/main/cart/payment-methods", this::paymentMethods);
        server.route("POST", "/api/stores/v2/main/cart/create-COD", call -> placeOrder(call, CASH));
        server.route("POST", "/api/stores/v2/main/cart/create-wallet", call -> placeOrder(call, WALLET));
        server.route("POST", "/api/stores/v2/main/cart/token-pay-online", call -> placeOrder(call, CARD));
        server.route("POST", "/api/store/cart/pay-order-full", this::payOrder);
        server.route("POST", "/api/store/cart/continue-order", this::continueOrder);
        // orders
        server.route("GET", "/api/stores/v2/main/orders/all", this::orders);
        server.route("GET", "/api/stores/v2/main/orders/open", this::orderDetails);
        server.route("PUT", "/api/store/cart/cancel-order-full", this::cancelOrder);
        server.route("PUT", "/api/store/cart/cancel-order-item", call -> cancelItem(call));
        server.route("POST", "/api/stores/v2/main/orders/cancel-order", call -> cancelItem(call));
        server.route("GET", "/api/stores/v2/main/orders/order-item-details", this::orderItemDetails);
        server.route("GET", "/api/stores/v2/main/orders/order-track", this::orderTrack);
        // addresses
        server.route("GET", "/api/settings/addresses", this::addresses);
        server.route("PUT", "/api/settings/addresses/set-default", this::makePrimary);
        server.route("GET", "/api/settings/addresses/countries", call -> Reply.ok(Shapes.list(store.list("address_countries"))));
        server.route("GET", "/api/settings/addresses/quick-check", this::quickCheck);
        server.route("POST", "/api/settings/addresses/create", call -> saveAddress(call, null));
        server.route("PUT", "/api/settings/addresses/update", call -> saveAddress(call, address(call)));
        server.route("GET", "/api/settings/addresses/view", call -> Reply.ok(addressBean(address(call))));
    }

    // ---------------------------------------------------------------- the caller

    String userId(Call call) {
        return call.requireAccount().get("id").getAsString();
    }

    // ---------------------------------------------------------------- products

    /** The first variations entry of a new-format record, or a one-option entry for a record with none. */
    JsonObject sections(JsonObject record) {
        JsonArray variations = record.has("variations") ? record.getAsJsonArray("variations") : new JsonArray();
        if (variations.size() > 0) return "new".equals(Shapes.str(record, "version")) ? variations.get(0).getAsJsonObject() : null;
        String id = record.get("id").getAsString();
        JsonObject option = new JsonObject();
        option.addProperty("id", id);
        option.addProperty("name", "Standard");
        JsonObject select = new JsonObject();
        select.addProperty("id", 1);
        select.addProperty("display_name", "Option");
        select.addProperty("type", "text");
        JsonArray options = new JsonArray();
        options.add(option);
        select.add("options", options);
        JsonObject pricing = record.getAsJsonObject("pricing");
        JsonObject relation = new JsonObject();
        relation.addProperty("id", Integer.parseInt(id));
        relation.addProperty("relation_1", Integer.parseInt(id));
        relation.addProperty("relation_2", 0);
        relation.add("images", record.has("images") ? record.get("images") : new JsonArray());
        relation.addProperty("price", Shapes.num(pricing, "price"));
        relation.addProperty("discounted_price", Shapes.num(pricing, "old_price") > Shapes.num(pricing, "price") ? Shapes.num(pricing, "old_price") : 0);
        relation.addProperty("quantity", (int) Shapes.num(pricing, "stock"));
        JsonArray relations = new JsonArray();
        relations.add(relation);
        JsonObject entry = new JsonObject();
        entry.add("select_1", select);
        entry.add("select_2", JsonNull.INSTANCE);
        entry.add("relations", relations);
        return entry;
    }

    boolean hasNoVariations(JsonObject record) {
        return !record.has("variations") || record.getAsJsonArray("variations").size() == 0;
    }

    /** ProductBean of a record as the viewer (a user id or null) sees it. */
    JsonObject product(JsonObject record, String viewerId) {
        JsonObject p = Shapes.productRow(store, record, viewerId);
        String id = record.get("id").getAsString();
        p.remove("specs");
        if (hasNoVariations(record)) {
            p.addProperty("version", "new");
            JsonArray variations = new JsonArray();
            variations.add(sections(record));
            p.add("variations", variations);
        }
        if (!p.has("version")) p.addProperty("version", "old");
        if (!p.has("images")) p.add("images", new JsonArray());
        if (!p.has("customization")) {
            JsonObject customization = new JsonObject();
            customization.addProperty("status", false);
            customization.addProperty("note", "");
            p.add("customization", customization);
        }
        if (!p.has("return_status")) {
            JsonObject returns = new JsonObject();
            returns.addProperty("status", false);
            returns.addProperty("note", "");
            returns.addProperty("days", 0);
            returns.addProperty("policy", "platform");
            p.add("return_status", returns);
        }
        if (!p.has("delivery")) p.addProperty("delivery", "Pay in cash when your order reaches you.");
        if (!p.has("safe_delivery")) p.addProperty("safe_delivery", "Every order is packed and tracked until it reaches you.");
        List<JsonObject> reviews = store.where("product_reviews", "product_id", id);
        p.addProperty("evaluation", Shapes.average(reviews));
        p.addProperty("reviews", reviews.size());
        JsonObject rating = new JsonObject();
        rating.addProperty("starts", Shapes.average(reviews));
        rating.addProperty("reviews", reviews.size());
        rating.addProperty("create", viewerId != null);
        p.add("rating", rating);
        return p;
    }

    /** The records that pass the list's search and filters (min_price, max_price, color, product_type, type). */
    List<JsonObject> filtered(Call call, List<JsonObject> records) {
        String search = call.param("search").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : records) {
            double price = Shapes.num(p.getAsJsonObject("pricing"), "price");
            if (!Shapes.contains(Shapes.str(p, "title"), search)) continue;
            if (!call.param("min_price").isEmpty() && price < Double.parseDouble(call.param("min_price"))) continue;
            if (!call.param("max_price").isEmpty() && price > Double.parseDouble(call.param("max_price"))) continue;
            if (!call.param("color").isEmpty() && !call.param("color").equals(Shapes.str(p, "color"))) continue;
            if (!call.param("product_type").isEmpty() && !call.param("product_type").equals(Shapes.str(p, "product_type"))) continue;
            if (!call.param("type").isEmpty() && !call.param("type").equals(Shapes.str(p, "kind"))) continue;
            rows.add(p);
        }
        return rows;
    }

    /**
     * A list reply: list_items[0] the ads row, list_items[1] one page of the products that pass the
     * search and filters, titled; min_price and max_price bound the prices of the whole list.
     */
    JsonObject productsPage(Call call, String title, List<JsonObject> records) {
        String viewer = call.accountId();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : filtered(call, records)) rows.add(product(p, viewer));
        JsonObject data = Shapes.adsAndPage(store, call, "product", "design_3", title, rows, call.intParam("page", 1), PAGE);
        DoubleSummaryStatistics prices = records.stream().mapToDouble(p -> Shapes.num(p.getAsJsonObject("pricing"), "price")).summaryStatistics();
        if (prices.getCount() > 0) {
            data.addProperty("min_price", prices.getMin());
            data.addProperty("max_price", prices.getMax());
        }
        return data;
    }

    List<JsonObject> productsWhere(String field, String value) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject p : store.list("products")) {
            if (field == null || value.equals("shop".equals(field) ? Shapes.shopIdOf(p) : Shapes.str(p, field))) products.add(p);
        }
        return products;
    }

    /** A category's products (all products without a category), searched by title. */
    Reply categoryProducts(Call call) {
        String categoryId = call.param("category_id");
        JsonObject category = categoryId.isEmpty() ? null : store.get("categories", categoryId);
        List<JsonObject> records = productsWhere(category == null ? null : "category", categoryId);
        return Reply.ok(productsPage(call, category == null ? "Products" : Shapes.str(category, "name"), records));
    }

    /** A "see all" list of a home or product-page section: new arrivals, a category's or a shop's products. */
    Reply seeMore(Call call, String title, String field, String value) {
        List<JsonObject> records = productsWhere(field, value);
        if (field == null) {
            records.sort(Comparator.comparing((JsonObject p) -> Integer.parseInt(p.get("id").getAsString())).reversed());
        }
        return Reply.ok(productsPage(call, title, records));
    }

    /** The product page; a signed-in viewer's visit is kept for "products you've watched". */
    Reply productDetails(Call call) {
        JsonObject record = store.find("products", call.param("product_id"));
        if (record == null) return Reply.error(404, "This product is no longer available");
        String viewer = call.accountId();
        if (viewer != null) {
            String id = record.get("id").getAsString();
            store.list("product_views").removeIf(v -> viewer.equals(Shapes.str(v, "user_id")) && id.equals(Shapes.str(v, "product_id")));
            JsonObject view = new JsonObject();
            view.addProperty("user_id", viewer);
            view.addProperty("product_id", id);
            view.addProperty("data_time", Shapes.now());
            store.list("product_views").add(view);
        }
        return Reply.ok(product(record, viewer));
    }

    /** The specs sheet: the record's question/answer pairs after its category and kind. */
    Reply productSpecs(Call call) {
        JsonObject record = store.get("products", call.required("product_id", "Choose a product"));
        List<JsonObject> rows = new ArrayList<>();
        JsonObject category = store.find("categories", Shapes.str(record, "category"));
        rows.add(spec("Category", category == null ? "" : Shapes.str(category, "name")));
        rows.add(spec("Type", "digital".equals(Shapes.str(record, "product_type")) ? "Digital" : "Physical"));
        if (record.has("specs")) for (JsonElement s : record.getAsJsonArray("specs")) rows.add(s.getAsJsonObject());
        JsonObject data = new JsonObject();
        data.add("list_views", Shapes.array(rows));
        return Reply.ok(data);
    }

    static JsonObject spec(String question, String answer) {
        JsonObject spec = new JsonObject();
        spec.addProperty("question", question);
        spec.addProperty("answer", answer);
        return spec;
    }

    /** Rows under the product page: more from the same shop and similar products of its category. */
    Reply productSuggestions(Call call) {
        JsonObject record = store.find("products", call.param("product_id"));
        if (record == null) return Reply.error(404, "This product is no longer available");
        String viewer = call.accountId();
        String id = record.get("id").getAsString();
        String shopId = Shapes.shopIdOf(record);
        JsonArray rows = new JsonArray();
        JsonArray sameShop = new JsonArray(), similar = new JsonArray();
        for (JsonObject p : store.list("products")) {
            if (id.equals(p.get("id").getAsString())) continue;
            if (shopId.equals(Shapes.shopIdOf(p))) sameShop.add(product(p, viewer));
            else if (Shapes.str(record, "category").equals(Shapes.str(p, "category"))) similar.add(product(p, viewer));
        }
        if (sameShop.size() > 0) rows.add(Shapes.section("product", "design_1", "More from " + Shapes.str(record.getAsJsonObject("shop"), "name"),
                "/api/stores/v2/main/products/shop?id=" + shopId, sameShop));
        if (similar.size() > 0) rows.add(Shapes.section("product", "design_1", "Similar products",
                "/api/stores/v2/main/products/category?id=" + Shapes.str(record, "category"), similar));
        JsonObject data = new JsonObject();
        data.add("list_items", rows);
        return Reply.ok(data);
    }

    /** Adds the product to the user's favourites unless it is there already. */
    void favor(String userId, String productId) {
        if (Shapes.favorite(store, userId, productId) != null) return;
        JsonObject favorite = new JsonObject();
        favorite.addProperty("user_id", userId);
        favorite.addProperty("product_id", productId);
        store.list("favorites").add(favorite);
    }

    Reply addFavorite(Call call) {
        String userId = userId(call);
        favor(userId, store.get("products", call.required("product_id", "Choose a product")).get("id").getAsString());
        return Reply.ok("Added to your favourites", new JsonObject());
    }

    Reply removeFavorite(Call call) {
        String userId = userId(call);
        store.list("favorites").remove(Shapes.favorite(store, userId, call.required("product_id", "Choose a product")));
        return Reply.ok("Removed from your favourites", new JsonObject());
    }

    /** A guest's favourites, sent after signing in: {"info": {"product": [ids]}}. */
    Reply addAllFavorites(Call call) {
        String userId = userId(call);
        JsonObject info = call.json != null && call.json.isJsonObject() ? call.json.getAsJsonObject().getAsJsonObject("info") : null;
        if (info != null && info.has("product")) {
            for (JsonElement id : info.getAsJsonArray("product")) {
                if (store.find("products", id.getAsString()) != null) favor(userId, id.getAsString());
            }
        }
        return Reply.ok("Added to your favourites", new JsonObject());
    }

    /** The caller's favourite products, latest first. */
    Reply favorites(Call call) {
        String userId = userId(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : store.where("favorites", "user_id", userId)) {
            JsonObject record = store.find("products", Shapes.str(f, "product_id"));
            if (record != null) rows.add(0, product(record, userId));
        }
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    /** The product pages the caller opened, latest first, searched by title. */
    Reply productsViewed(Call call) {
        String userId = userId(call);
        String search = call.param("search").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : store.where("product_views", "user_id", userId)) {
            JsonObject record = store.find("products", Shapes.str(v, "product_id"));
            if (record == null || !Shapes.contains(Shapes.str(record, "title"), search)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("data_time", Shapes.str(v, "data_time"));
            row.add("product", product(record, userId));
            rows.add(0, row);
        }
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    // ---------------------------------------------------------------- reviews

    JsonObject productOf(Call call) {
        return store.get("products", call.required("id", "Choose a product"));
    }

    /** A product's rating summary and reviews; any signed-in viewer may review it. */
    Reply reviews(Call call, boolean overview) {
        String viewer = Shapes.viewer(store, call);
        String productId = productOf(call).get("id").getAsString();
        return reviews.list(call, productId, viewer, overview, 3, viewer != null);
    }

    Reply addReview(Call call) {
        String actor = Shapes.actor(store, call);
        String productId = productOf(call).get("id").getAsString();
        float value = PartDHandlers.Reviews.ratingValue(call);
        return reviews.add(call, productId, actor, value, "You already reviewed this product");
    }

    // ---------------------------------------------------------------- cart

    /** What a cart row buys now: the product, its unit price, the stock left and the chosen options. */
    static class Line {
        JsonObject row, product;
        String title, image, version, currency = "EGP", shopId = "";
        double price;
        int stock;
        JsonArray variations = new JsonArray();
        boolean customization;
        String customizationNote = "";
    }

    /** The line of a cart row, or null when its product, option or ticket is gone. */
    Line line(JsonObject row) {
        Line line = new Line();
        line.row = row;
        if ("event".equals(Shapes.str(row, "type"))) {
            JsonObject ticket = store.find("tickets", Shapes.str(row, "ticket_id"));
            if (ticket == null) return null;
            line.title = Shapes.str(row, "title");
            line.image = Shapes.str(row, "image");
            line.version = "event";
            line.price = Shapes.num(row, "price");
            line.stock = (int) Shapes.num(ticket, "quantity");
            return line;
        }
        JsonObject product = store.find("products", Shapes.str(row, "product_id"));
        if (product == null) return null;
        line.product = product;
        line.title = Shapes.str(product, "title");
        line.image = Shapes.firstImage(product);
        line.currency = Shapes.str(product.getAsJsonObject("pricing"), "currency");
        line.shopId = Shapes.shopIdOf(product);
        JsonObject customization = product.getAsJsonObject("customization");
        line.customization = Shapes.flag(customization, "status");
        line.customizationNote = customization == null ? "" : Shapes.str(customization, "note");
        JsonObject sections = sections(product);
        if (sections != null) {
            line.version = "new";
            JsonObject relation = null;
            for (JsonElement r : sections.getAsJsonArray("relations")) {
                if (r.getAsJsonObject().get("id").getAsInt() == (int) Shapes.num(row, "relation")) relation = r.getAsJsonObject();
            }
            if (relation == null) return null;
            line.price = Shapes.num(relation, "price");
            line.stock = (int) Shapes.num(relation, "quantity");
            for (String select : new String[]{"select_1", "select_2"}) {
                JsonObject section = sections.get(select).isJsonNull() ? null : sections.getAsJsonObject(select);
                if (section == null || hasNoVariations(product)) continue;
                for (JsonElement o : section.getAsJsonArray("options")) {
                    if (o.getAsJsonObject().get("id").getAsInt() != relation.get(select.equals("select_1") ? "relation_1" : "relation_2").getAsInt()) continue;
                    JsonObject variation = new JsonObject();
                    variation.addProperty("display_name", Shapes.str(section, "display_name"));
                    variation.add("option", o);
                    line.variations.add(variation);
                }
            }
            return line;
        }
        line.version = "old";
        line.price = Shapes.num(product.getAsJsonObject("pricing"), "price");
        line.stock = (int) Shapes.num(product, "quantity");
        for (JsonElement chosen : row.getAsJsonArray("variations")) {
            JsonObject variation = variationOf(product, chosen.getAsJsonObject());
            if (variation == null) return null;
            line.price += Shapes.num(variation.getAsJsonObject("pricing"), "price");
            line.stock = Math.min(line.stock, (int) Shapes.num(variation.getAsJsonObject("pricing"), "stock"));
            JsonObject shown = new JsonObject();
            shown.addProperty("name", Shapes.str(variation, "list_title"));
            shown.addProperty("value", Shapes.str(variation, "value"));
            line.variations.add(shown);
        }
        return line;
    }

    /** The variation of an old-format product that a return object names (with its list's title), or null. */
    static JsonObject variationOf(JsonObject product, JsonObject chosen) {
        for (JsonElement l : product.getAsJsonArray("variations")) {
            JsonObject list = l.getAsJsonObject();
            if (list.get("id").getAsInt() != chosen.get("main_var_id").getAsInt()) continue;
            for (JsonElement v : list.getAsJsonArray("list_items")) {
                if (v.getAsJsonObject().get("id").getAsInt() == chosen.get("sub_var_id").getAsInt()) {
                    JsonObject variation = v.getAsJsonObject();
                    JsonObject copy = variation.deepCopy();
                    copy.addProperty("list_title", Shapes.str(list, "title"));
                    copy.add("stock_record", variation);
                    return copy;
                }
            }
        }
        return null;
    }

    /** The caller's cart rows that still resolve, in the order they were added. */
    List<Line> lines(String userId) {
        List<Line> lines = new ArrayList<>();
        for (JsonObject row : store.where("cart", "user_id", userId)) {
            Line line = line(row);
            if (line != null) lines.add(line);
        }
        return lines;
    }

    /** CartItemBean of a line. */
    static JsonObject cartItem(Line line) {
        JsonObject row = line.row;
        int quantity = (int) Shapes.num(row, "quantity");
        JsonObject pricing = new JsonObject();
        pricing.addProperty("price", line.price);
        pricing.addProperty("old_price", line.price);
        pricing.addProperty("currency", line.currency);
        pricing.addProperty("stock", line.stock);
        JsonArray images = new JsonArray();
        if (!line.image.isEmpty()) images.add(line.image);
        JsonObject product = new JsonObject();
        product.addProperty("id", Integer.parseInt("event".equals(line.version) ? Shapes.str(row, "event_id") : line.product.get("id").getAsString()));
        product.addProperty("title", line.title);
        product.add("images", images);
        product.addProperty("version", line.version);
        product.addProperty("customization", line.customization);
        product.add("pricing", pricing);
        JsonObject customize = new JsonObject();
        customize.addProperty("note", Shapes.str(row, "notes"));
        customize.addProperty("image", Shapes.str(row, "image_url").isEmpty() ? null : Shapes.str(row, "image_url"));
        JsonObject item = new JsonObject();
        item.addProperty("id", row.get("id").getAsString());
        item.addProperty("product_id", product.get("id").getAsString());
        item.addProperty("title", line.title);
        item.addProperty("image", line.image);
        item.addProperty("currency", line.currency);
        item.addProperty("price", line.price);
        item.addProperty("quantity", quantity);
        item.addProperty("quantity_required", quantity);
        item.addProperty("quantity_available", line.stock);
        item.addProperty("available", line.stock >= quantity);
        item.addProperty("product_available", line.stock > 0);
        item.addProperty("status", line.stock >= quantity);
        item.addProperty("note", Shapes.str(row, "notes"));
        item.addProperty("note_image", Shapes.str(row, "image_url"));
        item.addProperty("customization", line.customization);
        item.addProperty("customization_note", line.customizationNote);
        item.add("customize", customize);
        item.add("variations", line.variations);
        item.add("product", product);
        return item;
    }

    static JsonObject warning(String id, String status, String note, String type) {
        JsonObject warning = new JsonObject();
        warning.addProperty("id", id);
        warning.addProperty("status", status);
        warning.addProperty("note", note);
        warning.addProperty("type", type);
        return warning;
    }

    /** The totals of a cart: subtotal, shipping, cash-on-delivery fee, promo discount and its message. */
    static class Totals {
        double subtotal, shipping, cod, discount;
        boolean free;
        int items;
        JsonObject promoMessage;
        JsonObject company;
    }

    /** The company that ships every order (the first one held; {} for none). */
    JsonObject shippingCompany() {
        return store.list("shipping_companies").isEmpty() ? new JsonObject() : store.list("shipping_companies").get(0);
    }

    Totals totals(List<Line> lines, String promo) {
        Totals t = new Totals();
        Set<String> shops = new LinkedHashSet<>();
        for (Line line : lines) {
            t.subtotal += line.price * Shapes.num(line.row, "quantity");
            t.items += (int) Shapes.num(line.row, "quantity");
            if (!"event".equals(line.version)) shops.add(line.shopId);
        }
        t.company = shippingCompany();
        t.cod = Shapes.num(t.company, "cod");
        t.free = shops.isEmpty() || t.subtotal >= 2000;
        t.shipping = t.free ? 0 : Shapes.num(t.company, "fee") * shops.size();
        if (!promo.trim().isEmpty()) {
            JsonObject code = null;
            for (JsonObject c : store.list("promo_codes")) if (Shapes.str(c, "code").equalsIgnoreCase(promo.trim())) code = c;
            if (code == null) {
                t.promoMessage = warning("promocode", "error", "The promo code " + promo.trim() + " is not valid", "promocode");
            } else if (t.subtotal < Shapes.num(code, "min_subtotal")) {
                t.promoMessage = warning("promocode", "warning", "The promo code " + Shapes.str(code, "code") + " needs a subtotal of "
                        + Shapes.money(Shapes.num(code, "min_subtotal")) + " or more", "promocode");
            } else {
                t.discount = code.has("percent") ? Math.round(t.subtotal * Shapes.num(code, "percent")) / 100.0 : Math.min(t.subtotal, Shapes.num(code, "amount"));
                t.promoMessage = warning("promocode", "succeeded", "The promo code " + Shapes.str(code, "code") + " saves you "
                        + Shapes.money(t.discount) + " EGP", "promocode");
            }
        }
        return t;
    }

    /** The verified-or-not main mobile or email of a user (part B's records) as UserData, or null. */
    JsonObject contact(String collection, String userId, String field) {
        JsonObject found = null;
        for (JsonObject c : new PartBHandlers(store).contactsOf("users:" + userId, collection)) {
            if (found == null || Shapes.flag(c, "main")) found = c;
        }
        if (found == null) return null;
        JsonObject data = new JsonObject();
        data.addProperty("id", Shapes.str(found, "id"));
        data.addProperty(field, Shapes.str(found, field));
        data.addProperty("is_credibility", Shapes.flag(found, "verified"));
        return data;
    }

    List<JsonObject> addressesOf(String userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject a : store.where("addresses", "user_id", userId)) {
            if (!a.has("title")) continue;
            if (Shapes.flag(a, "primary")) mine.add(0, a);
            else mine.add(a);
        }
        return mine;
    }

    /** CartResponse.data of the caller's cart; with the shipping step, its addresses and shipping company too. */
    JsonObject cart(Call call, String promo, boolean shippingStep) {
        String userId = userId(call);
        List<Line> lines = lines(userId);
        Totals t = totals(lines, promo);
        JsonArray items = new JsonArray(), warnings = new JsonArray();
        for (Line line : lines) {
            items.add(cartItem(line));
            int quantity = (int) Shapes.num(line.row, "quantity");
            if (line.stock == 0) warnings.add(warning(line.row.get("id").getAsString(), "error", line.title + " is sold out, remove it to continue", "item"));
            else if (quantity > line.stock) warnings.add(warning(line.row.get("id").getAsString(), "error", "Only " + line.stock + " of " + line.title + " are left", "item"));
        }
        if (t.promoMessage != null) warnings.add(t.promoMessage);
        JsonObject shipping = new JsonObject();
        shipping.addProperty("amount", t.shipping);
        shipping.addProperty("cod", t.cod);
        shipping.addProperty("free", t.free);
        JsonObject data = new JsonObject();
        data.add("list_items", items);
        data.addProperty("item_count", t.items);
        data.addProperty("subtotal", t.subtotal);
        data.addProperty("discount", t.discount);
        data.add("shipping", shipping);
        data.add("warnings", warnings);
        data.add("mobile", contact("mobiles", userId, "mobile"));
        data.add("email", contact("emails", userId, "email"));
        JsonArray addresses = new JsonArray(), companies = new JsonArray();
        if (shippingStep) {
            for (JsonObject a : addressesOf(userId)) addresses.add(addressBean(a));
            JsonObject company = new JsonObject();
            company.addProperty("id", Shapes.str(t.company, "id"));
            company.addProperty("name", Shapes.str(t.company, "name"));
            company.addProperty("icon", Shapes.str(t.company, "icon"));
            companies.add(company);
        }
        data.add("address", addresses);
        data.add("shipping_company", companies);
        data.add("payments_list", new JsonArray());
        data.addProperty("page", 1);
        data.addProperty("total_pages", 1);
        return data;
    }

    /** The caller's cart row named by item_id; 404 when it isn't theirs. */
    JsonObject cartRow(Call call) {
        JsonObject row = store.get("cart", call.required("item_id", "Choose an item"));
        if (!userId(call).equals(Shapes.str(row, "user_id"))) throw new Reply.Failure(Reply.error(404, "Not found"));
        return row;
    }

    /** Puts a product in the caller's cart (new format: a relation; old format: chosen variations), within its stock. */
    Reply addToCart(Call call) {
        String userId = userId(call);
        JsonObject body = call.json == null ? new JsonObject() : call.json.getAsJsonObject();
        JsonObject product = store.find("products", Shapes.str(body, "product_id"));
        if (product == null) return Reply.error(404, "This product is no longer available");
        int quantity = (int) Shapes.num(body, "quantity");
        if (quantity < 1) return Reply.error(400, "Choose how many you want");
        JsonObject row = new JsonObject();
        row.addProperty("id", store.newId());
        row.addProperty("user_id", userId);
        row.addProperty("type", "product");
        row.addProperty("product_id", product.get("id").getAsString());
        row.addProperty("relation", sections(product) == null ? 0 : (int) Shapes.num(body, "relation"));
        row.add("variations", sections(product) == null && body.has("variations") ? body.getAsJsonArray("variations") : new JsonArray());
        row.addProperty("notes", Shapes.str(body, "notes"));
        String image = Shapes.str(body, "image");
        row.addProperty("image_url", image.isEmpty() ? "" : call.baseUrl() + "/files/" + store.saveFile(Base64.getMimeDecoder().decode(image), "note.jpg"));
        row.addProperty("quantity", quantity);
        Line line = line(row);
        if (line == null) return Reply.error(400, "Choose the product's options first");
        JsonObject same = null;
        for (JsonObject r : store.list("cart")) {
            if (userId.equals(Shapes.str(r, "user_id")) && Shapes.str(r, "product_id").equals(Shapes.str(row, "product_id"))
                    && r.get("relation").getAsInt() == row.get("relation").getAsInt() && r.get("variations").equals(row.get("variations"))) same = r;
        }
        int total = quantity + (same == null ? 0 : same.get("quantity").getAsInt());
        if (total > line.stock) return Reply.error(400, line.stock == 0 ? line.title + " is sold out" : "Only " + line.stock + " of " + line.title + " are left");
        if (same == null) store.list("cart").add(row);
        else {
            same.addProperty("quantity", total);
            if (!Shapes.str(row, "notes").isEmpty()) same.addProperty("notes", Shapes.str(row, "notes"));
            if (!Shapes.str(row, "image_url").isEmpty()) same.addProperty("image_url", Shapes.str(row, "image_url"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("carts", store.count("cart", "user_id", userId));
        data.addProperty("notifications", 0);
        return Reply.ok(line.title + " was added to your cart", data);
    }

    Reply updateQuantity(Call call) {
        JsonObject row = cartRow(call);
        int quantity = call.intParam("quantity", 0);
        Line line = line(row);
        if (quantity < 1) return Reply.error(400, "Choose how many you want");
        if (line != null && quantity > line.stock) return Reply.error(400, "Only " + line.stock + " of " + line.title + " are left");
        row.addProperty("quantity", quantity);
        return Reply.ok("The quantity was updated", cart(call, "", false));
    }

    Reply deleteCartItem(Call call) {
        store.list("cart").remove(cartRow(call));
        return Reply.ok("The item was removed from your cart", cart(call, "", false));
    }

    /** A cart item's note and image (multipart part "image"; delete_image "True" drops the kept one). */
    Reply editNote(Call call) {
        JsonObject row = cartRow(call);
        row.addProperty("notes", call.param("notes").trim());
        if (call.param("delete_image").equals("True")) row.addProperty("image_url", "");
        for (Call.Upload upload : call.files) {
            if (upload.name.equals("image")) row.addProperty("image_url", call.baseUrl() + "/files/" + store.saveFile(upload.bytes, upload.fileName));
        }
        JsonObject data = new JsonObject();
        data.addProperty("image", Shapes.str(row, "image_url"));
        return Reply.ok("Your note was saved", data);
    }

    /** Checkout step 1: the cart with the contact data and the promo code applied; 404 for an empty cart. */
    Reply checkout(Call call) {
        JsonObject data = cart(call, call.param("promocode"), false);
        if (data.getAsJsonArray("list_items").size() == 0) return Reply.status(404, "Your cart is empty", data);
        return Reply.ok(data);
    }

    /** Checkout step 3: cash, card and wallet (with the wallet's balance) and the cash-on-delivery fee. */
    Reply paymentMethods(Call call) {
        JsonObject data = cart(call, call.param("promocode"), false);
        JsonArray methods = new JsonArray();
        methods.add(method(CASH, "Cash on delivery", 0, null));
        methods.add(method(CARD, "Card", 1, null));
        methods.add(method(WALLET, "Wallet", 2, null));
        data.add("payments_list", methods);
        return Reply.ok(data);
    }

    static JsonObject method(String id, String name, int index, String value) {
        JsonObject method = new JsonObject();
        method.addProperty("id", id);
        method.addProperty("name", name);
        method.addProperty("icon", "");
        method.addProperty("index", index);
        method.addProperty("installment", false);
        method.addProperty("tax", 0);
        method.addProperty("currency", "EGP");
        if (value != null) method.addProperty("value", value);
        return method;
    }

    // ---------------------------------------------------------------- orders

    static double orderTotalValue(JsonObject order) {
        return Shapes.num(order, "product_price") + Shapes.num(order, "shipping_charges") + Shapes.num(order, "cash_on_delivery") - Shapes.num(order, "discounts");
    }

    static JsonObject step(String id, String note, String from) {
        JsonObject step = new JsonObject();
        step.addProperty("id", id);
        step.addProperty("note", note);
        step.addProperty("from", from);
        step.addProperty("creation_time", Shapes.now());
        return step;
    }

    /** Takes the total of an order from the buyer's wallet and records the move; 400 when the balance is short. */
    void chargeWallet(String userId, JsonObject order, double total) {
        JsonObject wallet = PartFGHandlers.wallet(store, "users:" + userId);
        if (Shapes.num(wallet, "amount") < total) throw new Reply.Failure(Reply.error(400, "Your wallet doesn't have enough balance"));
        wallet.addProperty("amount", Shapes.num(wallet, "amount") - total);
        PartFGHandlers.record(store, wallet, "order", "withdraw", "Order " + Shapes.str(order, "public_id"), total, walletItem(order));
    }

    /** What a wallet move of an order points at (the Transaction's item_type). */
    static JsonObject walletItem(JsonObject order) {
        return PartFGHandlers.itemType("order", order.get("id").getAsString(), order.get("slug").getAsString(), "Order " + Shapes.str(order, "public_id"));
    }

    /**
     * Turns the caller's cart into an order paid in cash (with the fee), from the wallet, or by card
     * (then the order waits for the payment and the reply carries the payment key).
     */
    Reply placeOrder(Call call, String method) {
        String userId = userId(call);
        List<Line> lines = lines(userId);
        if (lines.isEmpty()) return Reply.error(404, "Your cart is empty");
        for (Line line : lines) if (Shapes.num(line.row, "quantity") > line.stock) return Reply.error(400, "Some items in your cart are no longer available");
        JsonObject mobile = contact("mobiles", userId, "mobile");
        if (mobile == null || !mobile.get("is_credibility").getAsBoolean()) return Reply.error(400, "Verify your mobile number first");
        List<JsonObject> addresses = addressesOf(userId);
        if (addresses.isEmpty()) return Reply.error(400, "Add a shipping address first");
        Totals t = totals(lines, call.param("promocode"));
        JsonObject email = contact("emails", userId, "email");
        JsonObject order = new JsonObject();
        String id = store.newId();
        order.addProperty("id", id);
        order.addProperty("slug", id);
        order.addProperty("public_id", "KT-" + id);
        order.addProperty("user_id", userId);
        order.addProperty("payment_method", method);
        order.addProperty("paid", !method.equals(CARD));
        order.addProperty("address", Shapes.str(addressBean(addresses.get(0)), "combined_address"));
        order.addProperty("mobile", Shapes.str(mobile, "mobile"));
        order.addProperty("email", email == null ? "" : Shapes.str(email, "email"));
        JsonObject shipment = new JsonObject();
        shipment.addProperty("name", Shapes.str(t.company, "name"));
        shipment.addProperty("icon", Shapes.str(t.company, "icon"));
        order.add("shipment", shipment);
        order.addProperty("currency", lines.get(0).currency);
        order.addProperty("product_price", t.subtotal);
        order.addProperty("shipping_charges", t.shipping);
        order.addProperty("cash_on_delivery", method.equals(CASH) ? t.cod : 0);
        order.addProperty("discounts", t.discount);
        order.addProperty("confirmation_time", Shapes.now());
        order.addProperty("last_update", Shapes.now());
        order.addProperty("data_time", Shapes.now());
        JsonArray items = new JsonArray();
        for (Line line : lines) {
            JsonObject item = new JsonObject();
            String itemId = store.newId();
            item.addProperty("item_id", itemId);
            item.addProperty("order_id", itemId);
            item.addProperty("order_status", method.equals(CARD) ? "disabled_payment_method" : "pending");
            item.addProperty("status", 1);
            item.addProperty("cancel_status", true);
            item.addProperty("type", Shapes.str(line.row, "type"));
            item.addProperty("product_id", "event".equals(line.version) ? Shapes.str(line.row, "event_id") : line.product.get("id").getAsString());
            item.addProperty("ticket_id", Shapes.str(line.row, "ticket_id"));
            item.addProperty("relation", Shapes.num(line.row, "relation"));
            item.add("chosen", line.row.has("variations") ? line.row.get("variations") : new JsonArray());
            item.addProperty("name", line.title);
            item.addProperty("image", line.image);
            item.addProperty("unit_price", line.price);
            item.addProperty("qty", (int) Shapes.num(line.row, "quantity"));
            item.addProperty("version", line.version);
            JsonObject shop = line.product == null ? null : line.product.getAsJsonObject("shop");
            item.add("shop", shop == null ? JsonNull.INSTANCE : shop);
            item.add("variations", line.variations);
            item.addProperty("note", Shapes.str(line.row, "notes"));
            item.addProperty("note_image", Shapes.str(line.row, "image_url"));
            JsonArray steps = new JsonArray();
            steps.add(step(store.newId(), method.equals(CARD) ? "Order requested, waiting for the payment" : "Order requested", "Krafttopia"));
            item.add("steps", steps);
            items.add(item);
        }
        order.add("items", items);
        if (method.equals(WALLET)) chargeWallet(userId, order, orderTotalValue(order));
        for (Line line : lines) takeStock(line.row, (int) Shapes.num(line.row, "quantity"));
        store.list("orders").add(order);
        store.list("cart").removeIf(row -> userId.equals(Shapes.str(row, "user_id")));
        if (method.equals(CARD)) return Reply.ok(paymentKey(order));
        JsonObject data = new JsonObject();
        data.addProperty("main_order_id", id);
        data.addProperty("slug", id);
        return Reply.ok("Your order was placed", data);
    }

    /** Lowers (or, with a negative count, gives back) the stock a cart row or order item took. */
    void takeStock(JsonObject row, int count) {
        if ("event".equals(Shapes.str(row, "type"))) {
            JsonObject ticket = store.find("tickets", Shapes.str(row, "ticket_id"));
            if (ticket != null) ticket.addProperty("quantity", Shapes.num(ticket, "quantity") - count);
            return;
        }
        JsonObject product = store.find("products", Shapes.str(row, "product_id"));
        if (product == null) return;
        JsonObject pricing = product.getAsJsonObject("pricing");
        if (hasNoVariations(product)) {
            pricing.addProperty("stock", Shapes.num(pricing, "stock") - count);
            product.addProperty("quantity", Shapes.num(pricing, "stock"));
        } else if (sections(product) != null) {
            for (JsonElement r : sections(product).getAsJsonArray("relations")) {
                JsonObject relation = r.getAsJsonObject();
                if (relation.get("id").getAsInt() == (int) Shapes.num(row, "relation")) relation.addProperty("quantity", Shapes.num(relation, "quantity") - count);
            }
        } else {
            product.addProperty("quantity", Shapes.num(product, "quantity") - count);
            pricing.addProperty("stock", Shapes.num(product, "quantity"));
            JsonArray chosen = row.has("variations") ? row.getAsJsonArray("variations") : row.getAsJsonArray("chosen");
            for (JsonElement c : chosen) {
                JsonObject variation = variationOf(product, c.getAsJsonObject());
                if (variation == null) continue;
                JsonObject stock = variation.getAsJsonObject("stock_record").getAsJsonObject("pricing");
                stock.addProperty("stock", Shapes.num(stock, "stock") - count);
            }
        }
    }

    JsonObject paymentKey(JsonObject order) {
        JsonObject token = new JsonObject();
        token.addProperty("token", "pk_" + store.newId() + store.newCode(8));
        token.addProperty("order", order.get("id").getAsString());
        store.list("payment_tokens").add(token);
        JsonObject data = new JsonObject();
        data.addProperty("online_token", Shapes.str(token, "token"));
        return data;
    }

    /** The caller's order a PublicID names; an empty one names the caller's latest order still waiting for its payment. */
    JsonObject unpaidOrder(Call call) {
        String userId = userId(call);
        String publicId = call.param("PublicID").trim();
        JsonObject found = null;
        for (JsonObject o : store.where("orders", "user_id", userId)) {
            if (publicId.isEmpty() ? !Shapes.flag(o, "paid") && orderStatus(o) != 10 : publicId.equals(Shapes.str(o, "slug"))) found = o;
        }
        if (found == null) throw new Reply.Failure(Reply.error(404, "This order was not found"));
        if (Shapes.flag(found, "paid") || orderStatus(found) == 10) throw new Reply.Failure(Reply.error(400, "This order doesn't wait for a payment"));
        return found;
    }

    Reply payOrder(Call call) {
        return Reply.ok(paymentKey(unpaidOrder(call)));
    }

    /** Pays an order that waits for its payment with cash on delivery or the wallet. */
    Reply continueOrder(Call call) {
        JsonObject order = unpaidOrder(call);
        String method = call.param("payment_id");
        if (method.equals(CARD)) return Reply.error(400, "Card payments go through the payment screen");
        if (!method.equals(CASH) && !method.equals(WALLET)) return Reply.error(400, "Choose a payment method");
        if (method.equals(CASH)) order.addProperty("cash_on_delivery", Shapes.num(shippingCompany(), "cod"));
        if (method.equals(WALLET)) chargeWallet(userId(call), order, orderTotalValue(order));
        order.addProperty("payment_method", method);
        order.addProperty("paid", true);
        order.addProperty("last_update", Shapes.now());
        for (JsonElement i : order.getAsJsonArray("items")) {
            JsonObject item = i.getAsJsonObject();
            if (!"disabled_payment_method".equals(Shapes.str(item, "order_status"))) continue;
            item.addProperty("order_status", "pending");
            item.getAsJsonArray("steps").add(step(store.newId(), method.equals(CASH) ? "Paying in cash on delivery" : "Paid from the wallet", "Krafttopia"));
        }
        return Reply.ok("Your order was placed", new JsonObject());
    }

    /** An order's status: cancelled (10) when every item is, else the least advanced item's status. */
    static int orderStatus(JsonObject order) {
        int status = 10;
        for (JsonElement i : order.getAsJsonArray("items")) {
            int s = i.getAsJsonObject().get("status").getAsInt();
            if (s != 10 && (status == 10 || s % 10 < status % 10)) status = s;
        }
        return status;
    }

    static String publicStatus(JsonObject order) {
        for (JsonElement i : order.getAsJsonArray("items")) {
            if (i.getAsJsonObject().get("status").getAsInt() != 10) return Shapes.str(i.getAsJsonObject(), "order_status");
        }
        return "cancelled_user";
    }

    JsonObject myOrder(Call call, String slug) {
        JsonObject order = store.get("orders", slug);
        if (!userId(call).equals(Shapes.str(order, "user_id"))) throw new Reply.Failure(Reply.error(404, "This order was not found"));
        return order;
    }

    /** The caller's orders, latest first, searched by their public id or an item's name. */
    Reply orders(Call call) {
        String userId = userId(call);
        String search = call.param("search").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.where("orders", "user_id", userId)) {
            JsonArray images = new JsonArray();
            List<String> names = new ArrayList<>();
            int count = 0;
            for (JsonElement i : o.getAsJsonArray("items")) {
                images.add(Shapes.str(i.getAsJsonObject(), "image"));
                names.add(Shapes.str(i.getAsJsonObject(), "name"));
                count += i.getAsJsonObject().get("qty").getAsInt();
            }
            String items = String.join(", ", names);
            if (!Shapes.contains(Shapes.str(o, "public_id"), search) && !Shapes.contains(items, search)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("slug", Shapes.str(o, "slug"));
            row.add("images", images);
            row.addProperty("items_count", count);
            row.addProperty("total", orderTotalValue(o));
            row.addProperty("currency", Shapes.str(o, "currency"));
            row.addProperty("status", orderStatus(o));
            row.addProperty("public_status", publicStatus(o));
            row.addProperty("data_time", Shapes.str(o, "data_time"));
            row.addProperty("items", items);
            rows.add(0, row);
        }
        return Reply.ok(Store.page(rows, call.intParam("page", 1), PAGE));
    }

    /** The Product object of an order item (OrderItemBean.product). */
    static JsonObject itemProduct(JsonObject order, JsonObject item) {
        JsonObject product = new JsonObject();
        product.addProperty("id", Integer.parseInt(Shapes.str(item, "product_id")));
        product.addProperty("name", Shapes.str(item, "name"));
        product.addProperty("title", Shapes.str(item, "name"));
        product.addProperty("image", Shapes.str(item, "image"));
        product.addProperty("price", Shapes.num(item, "unit_price") * Shapes.num(item, "qty"));
        product.addProperty("qty", (int) Shapes.num(item, "qty"));
        product.addProperty("currency", Shapes.str(order, "currency"));
        product.addProperty("status", item.get("status").getAsInt());
        product.addProperty("version", Shapes.str(item, "version"));
        product.add("shop", item.has("shop") ? item.get("shop") : JsonNull.INSTANCE);
        JsonObject customize = new JsonObject();
        customize.addProperty("note", Shapes.str(item, "note"));
        customize.addProperty("image", Shapes.str(item, "note_image").isEmpty() ? null : Shapes.str(item, "note_image"));
        product.add("customize", customize);
        return product;
    }

    static JsonObject orderItem(JsonObject order, JsonObject item) {
        JsonObject bean = new JsonObject();
        bean.addProperty("item_id", Shapes.str(item, "item_id"));
        bean.addProperty("order_id", Shapes.str(item, "order_id"));
        bean.addProperty("order_status", Shapes.str(item, "order_status"));
        bean.addProperty("cancel_status", Shapes.flag(item, "cancel_status"));
        bean.addProperty("notes", Shapes.str(item, "note"));
        bean.add("product", itemProduct(order, item));
        return bean;
    }

    static JsonObject timeLine(JsonObject order) {
        JsonObject timeLine = new JsonObject();
        timeLine.addProperty("confirmation_time", Shapes.str(order, "confirmation_time"));
        timeLine.addProperty("last_update", Shapes.str(order, "last_update"));
        return timeLine;
    }

    Reply orderDetails(Call call) {
        JsonObject order = myOrder(call, call.required("slug", "Choose an order"));
        JsonArray items = new JsonArray();
        for (JsonElement i : order.getAsJsonArray("items")) items.add(orderItem(order, i.getAsJsonObject()));
        JsonObject details = new JsonObject();
        details.addProperty("shipping_address", Shapes.str(order, "address"));
        details.addProperty("mobile", Shapes.str(order, "mobile"));
        details.addProperty("email", Shapes.str(order, "email"));
        JsonObject summary = new JsonObject();
        summary.addProperty("product_price", Shapes.num(order, "product_price"));
        summary.addProperty("shipping_charges", Shapes.num(order, "shipping_charges"));
        summary.addProperty("cash_on_delivery", Shapes.num(order, "cash_on_delivery"));
        summary.addProperty("discounts", Shapes.num(order, "discounts"));
        summary.addProperty("total_price", orderTotalValue(order));
        summary.addProperty("currency", Shapes.str(order, "currency"));
        JsonObject data = new JsonObject();
        data.addProperty("public_order_id", Shapes.str(order, "public_id"));
        data.addProperty("PublicID", Shapes.str(order, "slug"));
        data.addProperty("status", orderStatus(order));
        data.addProperty("public_status", publicStatus(order));
        data.add("order_items", items);
        data.add("order_details", details);
        data.addProperty("payment_method", Long.parseLong(Shapes.str(order, "payment_method")));
        data.add("time_line", timeLine(order));
        data.add("payment_summary", summary);
        data.add("shipment", order.get("shipment"));
        return Reply.ok(data);
    }

    /** Cancels an item still waiting (pending or unpaid): its stock goes back, and a wallet payment of it is refunded. */
    void cancel(JsonObject order, JsonObject item, String userId) {
        item.addProperty("order_status", "cancelled_user");
        item.addProperty("status", 10);
        item.addProperty("cancel_status", false);
        item.getAsJsonArray("steps").add(step(store.newId(), "Cancelled by you", "Krafttopia"));
        order.addProperty("last_update", Shapes.now());
        JsonObject row = new JsonObject();
        row.addProperty("type", Shapes.str(item, "type"));
        row.addProperty("product_id", Shapes.str(item, "product_id"));
        row.addProperty("ticket_id", Shapes.str(item, "ticket_id"));
        row.addProperty("relation", Shapes.num(item, "relation"));
        row.add("chosen", item.has("chosen") ? item.get("chosen") : new JsonArray());
        takeStock(row, -(int) Shapes.num(item, "qty"));
        if (WALLET.equals(Shapes.str(order, "payment_method")) && Shapes.flag(order, "paid")) {
            double refund = Shapes.num(item, "unit_price") * Shapes.num(item, "qty");
            JsonObject wallet = PartFGHandlers.wallet(store, "users:" + userId);
            wallet.addProperty("amount", Shapes.num(wallet, "amount") + refund);
            PartFGHandlers.record(store, wallet, "refund", "deposit", "Refund of " + Shapes.str(item, "name"), refund, walletItem(order));
        }
    }

    static boolean cancellable(JsonObject item) {
        return Shapes.flag(item, "cancel_status") && java.util.Arrays.asList(CANCELLABLE).contains(Shapes.str(item, "order_status"));
    }

    /** Cancels a whole order (an empty PublicID names the latest one waiting for its payment, as in unpaidOrder); 302 when some item is already on its way (check the orders). */
    Reply cancelOrder(Call call) {
        String userId = userId(call);
        JsonObject order = call.param("PublicID").trim().isEmpty() ? unpaidOrder(call) : myOrder(call, call.param("PublicID").trim());
        List<JsonObject> open = new ArrayList<>();
        for (JsonElement i : order.getAsJsonArray("items")) {
            JsonObject item = i.getAsJsonObject();
            if (item.get("status").getAsInt() == 10) continue;
            if (!cancellable(item)) return Reply.error(302, "Some items of this order can't be cancelled any more, check your orders");
            open.add(item);
        }
        if (open.isEmpty()) return Reply.error(400, "This order is already cancelled");
        for (JsonObject item : open) cancel(order, item, userId);
        return Reply.ok("Your order was cancelled", new JsonObject());
    }

    /** The order and item of the caller an order_id (an item's id) names. */
    JsonObject[] myItem(Call call) {
        String userId = userId(call);
        String itemId = call.required("order_id", "Choose an item");
        for (JsonObject o : store.where("orders", "user_id", userId)) {
            for (JsonElement i : o.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                if (itemId.equals(Shapes.str(item, "item_id")) || itemId.equals(Shapes.str(item, "order_id"))) return new JsonObject[]{o, item};
            }
        }
        throw new Reply.Failure(Reply.error(404, "This item was not found"));
    }

    Reply cancelItem(Call call) {
        JsonObject[] found = myItem(call);
        if (!cancellable(found[1])) return Reply.error(400, "This item can't be cancelled any more");
        cancel(found[0], found[1], userId(call));
        return Reply.ok("The item was cancelled", new JsonObject());
    }

    Reply orderItemDetails(Call call) {
        JsonObject[] found = myItem(call);
        JsonObject order = found[0], item = found[1];
        double total = Shapes.num(item, "unit_price") * Shapes.num(item, "qty");
        JsonObject summary = new JsonObject();
        summary.addProperty("product_price", Shapes.num(item, "unit_price"));
        summary.addProperty("subtotal", total);
        summary.addProperty("discount", 0);
        summary.addProperty("total", total);
        summary.addProperty("currency", Shapes.str(order, "currency"));
        JsonObject data = new JsonObject();
        data.addProperty("item_id", Long.parseLong(Shapes.str(item, "item_id")));
        data.add("variations", item.has("variations") ? item.get("variations") : new JsonArray());
        data.add("time_line", timeLine(order));
        data.add("payment_summary", summary);
        data.add("product", itemProduct(order, item));
        return Reply.ok(data);
    }

    /** An item's steps, oldest first. */
    Reply orderTrack(Call call) {
        JsonObject item = myItem(call)[1];
        List<JsonObject> steps = new ArrayList<>();
        for (JsonElement s : item.getAsJsonArray("steps")) steps.add(s.getAsJsonObject());
        return Reply.ok(Store.page(steps, call.intParam("page", 1), PAGE));
    }

    // ---------------------------------------------------------------- addresses

    JsonObject place(String id, List<JsonObject> places) {
        for (JsonObject p : places) if (id.equals(Shapes.str(p, "id"))) return p;
        return null;
    }

    static List<JsonObject> children(JsonObject place, String key) {
        List<JsonObject> children = new ArrayList<>();
        if (place != null && place.has(key)) for (JsonElement c : place.getAsJsonArray(key)) children.add(c.getAsJsonObject());
        return children;
    }

    static JsonObject idName(JsonObject place) {
        if (place == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("id", Shapes.str(place, "id"));
        o.addProperty("name", Shapes.str(place, "name"));
        return o;
    }

    /** Address (and AddressBean) of an address record: its parts, the places by name and id, the combined text. */
    JsonObject addressBean(JsonObject a) {
        JsonObject country = place(Shapes.str(a, "country"), store.list("address_countries"));
        JsonObject city = place(Shapes.str(a, "city"), children(country, "cities"));
        JsonObject region = place(Shapes.str(a, "region"), children(city, "regions"));
        List<String> parts = new ArrayList<>();
        if (!Shapes.str(a, "building").isEmpty()) parts.add(Shapes.str(a, "building") + " " + Shapes.str(a, "street"));
        else if (!Shapes.str(a, "street").isEmpty()) parts.add(Shapes.str(a, "street"));
        for (JsonObject p : new JsonObject[]{region, city, country}) if (p != null) parts.add(Shapes.str(p, "name"));
        String combined = String.join(", ", parts);
        JsonObject bean = new JsonObject();
        bean.addProperty("id", Shapes.str(a, "id"));
        bean.addProperty("title", Shapes.str(a, "title"));
        bean.addProperty("name", Shapes.str(a, "title"));
        bean.addProperty("address", Shapes.str(a, "address").isEmpty() ? combined : Shapes.str(a, "address"));
        bean.addProperty("primary", Shapes.flag(a, "primary"));
        for (String k : new String[]{"street", "building", "floor", "apartment", "additional_info"}) bean.addProperty(k, Shapes.str(a, k));
        bean.addProperty("combined_address", combined);
        bean.addProperty("country", country == null ? "" : Shapes.str(country, "name"));
        bean.addProperty("city", city == null ? "" : Shapes.str(city, "name"));
        bean.addProperty("region", region == null ? "" : Shapes.str(region, "name"));
        bean.add("country_object", idName(country));
        bean.add("city_object", idName(city));
        bean.add("region_object", idName(region));
        bean.addProperty("latitude", Shapes.num(a, "latitude"));
        bean.addProperty("longitude", Shapes.num(a, "longitude"));
        return bean;
    }

    Reply addresses(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : addressesOf(userId(call))) rows.add(addressBean(a));
        return Reply.ok(Store.page(rows, 1, Math.max(1, rows.size())));
    }

    /** The caller's address object_id names; 404 when it isn't theirs. */
    JsonObject address(Call call) {
        JsonObject a = store.get("addresses", call.required("object_id", "Choose an address"));
        if (!userId(call).equals(Shapes.str(a, "user_id"))) throw new Reply.Failure(Reply.error(404, "Not found"));
        return a;
    }

    Reply makePrimary(Call call) {
        JsonObject chosen = address(call);
        for (JsonObject a : addressesOf(userId(call))) a.addProperty("primary", a == chosen);
        return Reply.ok("Your default address was changed", new JsonObject());
    }

    /** Matches the map's country, city and region names (as the device's geocoder gives them) with the places held; 0 = no match. */
    Reply quickCheck(Call call) {
        JsonObject country = byName(store.list("address_countries"), call.param("country_map"));
        JsonObject city = byName(children(country, "cities"), call.param("city_map"));
        JsonObject region = byName(children(city, "regions"), call.param("region_map"));
        JsonObject data = new JsonObject();
        data.addProperty("country_id", country == null ? 0 : Integer.parseInt(Shapes.str(country, "id")));
        data.addProperty("city_id", city == null ? 0 : Integer.parseInt(Shapes.str(city, "id")));
        data.addProperty("region_id", region == null ? 0 : Integer.parseInt(Shapes.str(region, "id")));
        return Reply.ok(data);
    }

    static JsonObject byName(List<JsonObject> places, String name) {
        for (JsonObject p : places) {
            String n = Shapes.str(p, "name").toLowerCase(Locale.ROOT);
            if (!name.isEmpty() && (n.equals(name.trim().toLowerCase(Locale.ROOT)) || name.toLowerCase(Locale.ROOT).contains(n))) return p;
        }
        return null;
    }

    /** Adds an address (the first one becomes the default) or updates one; the country, city and region must be held places. */
    Reply saveAddress(Call call, JsonObject existing) {
        String userId = userId(call);
        JsonObject country = place(call.param("country"), store.list("address_countries"));
        JsonObject city = place(call.param("city"), children(country, "cities"));
        JsonObject region = place(call.param("region"), children(city, "regions"));
        if (country == null || city == null || region == null) return Reply.error(400, "Choose the country, city and region");
        for (String k : new String[]{"street", "building", "floor", "apartment"}) call.required(k, "Fill in the " + k);
        JsonObject a = existing == null ? new JsonObject() : existing;
        if (existing == null) {
            a.addProperty("id", store.newId());
            a.addProperty("user_id", userId);
            a.addProperty("title", call.required("name", "Give the address a title"));
            a.addProperty("primary", addressesOf(userId).isEmpty());
        }
        for (String k : new String[]{"country", "city", "region", "street", "building", "floor", "apartment", "additional_info", "address"}) {
            a.addProperty(k, call.param(k).trim());
        }
        a.addProperty("latitude", call.param("latitude").isEmpty() ? 0 : Double.parseDouble(call.param("latitude")));
        a.addProperty("longitude", call.param("longitude").isEmpty() ? 0 : Double.parseDouble(call.param("longitude")));
        if (existing == null) store.list("addresses").add(a);
        return Reply.ok(existing == null ? "Your address was added" : "Your address was updated", new JsonObject());
    }
}
