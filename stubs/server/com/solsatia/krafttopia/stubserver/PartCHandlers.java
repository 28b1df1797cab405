package com.solsatia.krafttopia.stubserver;

import com.google.gson.JsonObject;

/** Part C (shopping): favourites. */
public class PartCHandlers {

    private final Store store;

    PartCHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        server.route("POST", "/api/products/favorites/add", this::addFavorite);
        server.route("DELETE", "/api/products/favorites/remove", this::removeFavorite);
    }

    Reply addFavorite(Call call) {
        String userId = call.requireAccount().get("id").getAsString();
        String productId = store.get("products", call.required("product_id", "Choose a product")).get("id").getAsString();
        if (favorite(userId, productId) == null) {
            JsonObject favorite = new JsonObject();
            favorite.addProperty("user_id", userId);
            favorite.addProperty("product_id", productId);
            store.list("favorites").add(favorite);
        }
        return Reply.ok("Added to your favourites", new JsonObject());
    }

    Reply removeFavorite(Call call) {
        String userId = call.requireAccount().get("id").getAsString();
        store.list("favorites").remove(favorite(userId, call.required("product_id", "Choose a product")));
        return Reply.ok("Removed from your favourites", new JsonObject());
    }

    JsonObject favorite(String userId, String productId) {
        for (JsonObject f : store.list("favorites")) {
            if (userId.equals(Shapes.str(f, "user_id")) && productId.equals(Shapes.str(f, "product_id"))) return f;
        }
        return null;
    }
}
