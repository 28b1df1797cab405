package com.solsatia.krafttopia.stubserver;

import com.google.gson.JsonObject;

/** Part B (auth and account): sign-in, sessions. */
public class PartBHandlers {

    private final Store store;

    PartBHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        server.route("PUT", "/api/auth/v2/sign-in/sped", this::resumeSession);
    }

    /** Resumes the session the Authorization header names; an unknown session gets 401 (logout). */
    Reply resumeSession(Call call) {
        JsonObject account = call.requireAccount();
        String token = call.header("Authorization").replaceFirst("^Token ", "").trim();
        return Reply.ok("Welcome back", auth(account, token));
    }

    /** AuthResponse.data for a signed-in account: session, info and what it still has to give. */
    JsonObject auth(JsonObject account, String token) {
        JsonObject session = new JsonObject();
        session.addProperty("auth", token);
        session.addProperty("tk", Shapes.str(account, "fcm_token"));
        JsonObject info = new JsonObject();
        info.addProperty("id", account.get("id").getAsString());
        info.addProperty("name", Shapes.str(account, "name"));
        info.addProperty("username", Shapes.str(account, "username"));
        info.addProperty("profile", Shapes.str(account, "profile"));
        info.addProperty("gender", account.has("gender") ? account.get("gender").getAsInt() : 0);
        JsonObject needed = new JsonObject();
        needed.addProperty("email", !Shapes.str(account, "email").isEmpty());
        needed.addProperty("gender", account.has("gender") && account.get("gender").getAsInt() != 0);
        needed.addProperty("birth_date", !Shapes.str(account, "birth_date").isEmpty());
        JsonObject data = new JsonObject();
        data.add("session", session);
        data.add("info", info);
        data.add("verification", needed);
        return data;
    }
}
