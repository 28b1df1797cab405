package com.solsatia.krafttopia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

/**
 * Part B (auth and account): sign-in and sign-up, sessions and devices, verification codes,
 * forgotten passwords, emails, mobiles, profile edits, switching to a shop, activity logs and the
 * wallet PIN. Accounts are the "users" records; their emails, mobiles, social links, devices (one
 * per open session), sent codes, wallets and log entries live in collections of their own.
 */
public class PartBHandlers {

    /** Seconds before a new code may be asked for. */
    static final int RESEND_SECONDS = 60;
    /** Sends of one code target after which the target is blocked. */
    static final int MAX_SENDS = 5;
    static final int LOG_PAGE_SIZE = 5;
    /** A well-formed email address. */
    static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    private final Store store;

    PartBHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        server.route("PUT", "/api/auth/v2/sign-in/sped", this::resumeSession);
        server.route("PUT", "/api/auth/v2/sign-in/form", this::signIn);
        server.route("PUT", "/api/auth/v2/sign-in/social", this::socialSignIn);
        server.route("PUT", "/api/auth/v2/sign-up/check-email", this::checkEmail);
        server.route("POST", "/api/auth/v2/sign-up/form-create", this::signUp);
        server.route("POST", "/api/auth/v2/sign-up/social-create", this::socialSignUp);
        server.route("DELETE", "/api/auth/v2/sign-up/cancel-creation", this::cancelCreation);
        server.route("PUT", "/api/auth/v2/sign-up/verification-callback-email", this::signUpEmailCode);
        server.route("PUT", "/api/auth/v2/sign-up/verified", this::verifyEmail);
        server.route("PUT", "/api/auth/v2/sign-up/change-email", this::changeSignUpEmail);
        server.route("PUT", "/api/auth/v2/sign-up/change-gender", this::changeGender);
        server.route("PUT", "/api/auth/v2/sign-up/change-birth_date", this::changeBirthDate);
        server.route("PUT", "/api/auth/main-control-auth/get-verification", this::neededData);
        server.route("PUT", "/api/auth/v2/forgot-password/check-account", this::forgotPasswordCode);
        server.route("POST", "/api/auth/v2/forgot-password/check-code", this::forgotPasswordCheck);
        server.route("POST", "/api/auth/v2/forgot-password/new-password", this::forgotPasswordReset);
        server.route("PUT", "/api/auth/main-control-auth/switch-to-shop", this::switchToShop);
        server.route("PUT", "/api/auth/main-control-auth/switch-shop-to-shop", this::switchShopToShop);
        server.route("PUT", "/api/auth/main-control-auth/switch-to-user", this::switchToUser);
        server.route("PUT", "/api/settings/security/change-pass", this::changePassword);
        server.route("GET", "/api/settings/security/devices/all", this::devices);
        server.route("PUT", "/api/settings/security/devices/sign-out-single", this::signOutDevice);
        server.route("PUT", "/api/settings/security/devices/sign-out-all", this::signOutOtherDevices);
        server.route("PUT", "/api/settings/security/deactivate", this::deactivate);
        server.route("DELETE", "/api/settings/security/delete-account", this::deleteAccount);
        server.route("GET", "/api/profile/info/activity-log/active-sessions", call -> log(call, "sessions"));
        server.route("GET", "/api/profile/info/activity-log/security-account", call -> log(call, "security"));
        server.route("GET", "/api/settings/emails/all", call -> contacts(call, "emails"));
        server.route("POST", "/api/settings/emails/create", this::addEmail);
        server.route("DELETE", "/api/settings/emails/delete", call -> deleteContact(call, "emails"));
        server.route("PUT", "/api/settings/emails/conversion", call -> makePrimary(call, "emails"));
        server.route("PUT", "/api/settings/emails/re-send-code", call -> resendContactCode(call, "emails"));
        server.route("GET", "/api/settings/mobiles/all", call -> contacts(call, "mobiles"));
        server.route("POST", "/api/settings/mobiles/create", this::addMobile);
        server.route("DELETE", "/api/settings/mobiles/delete", call -> deleteContact(call, "mobiles"));
        server.route("PUT", "/api/settings/mobiles/conversion", call -> makePrimary(call, "mobiles"));
        server.route("PUT", "/api/settings/mobiles/re-send-code", call -> resendContactCode(call, "mobiles"));
        server.route("PUT", "/api/settings/mobiles/verified", this::verifyMobile);
        server.route("PUT", "/api/profile/info/update", this::updateProfile);
        server.route("PUT", "/api/profile/info/update-profile-photo", this::updatePhoto);
        server.route("DELETE", "/api/profile/info/remove-profile-photo", this::removePhoto);
        server.route("POST", "/api/profile/wallet/set-id", call -> walletNationalId(call, false));
        server.route("POST", "/api/profile/wallet/resat-check-id", call -> walletNationalId(call, true));
        server.route("POST", "/api/profile/wallet/verified-code", this::walletCode);
        server.route("POST", "/api/profile/wallet/resat-verified-code", this::walletCode);
        server.route("POST", "/api/profile/wallet/create-pin", call -> walletPin(call, false));
        server.route("POST", "/api/profile/wallet/resat-pin", call -> walletPin(call, true));
    }

    // ---------------------------------------------------------------------------------------
    // Sign-in and sign-up

    /** Resumes the session the Authorization header names; an unknown session gets 401 (logout). */
    Reply resumeSession(Call call) {
        JsonObject account = call.requireAccount();
        String token = call.token();
        device(call, account, token);
        return Reply.ok("Welcome back", auth(account, token));
    }

    /** Email, mobile or user name with the password; a deactivated account comes back to life. */
    Reply signIn(Call call) {
        JsonObject account = findByUsername(call.required("username", "Enter your email or phone number"));
        if (account == null || !Shapes.str(account, "password").equals(call.param("password"))) {
            return Reply.error(400, "The email, phone number or password is not correct");
        }
        account.remove("deactivated");
        return Reply.ok("Welcome", auth(account, openSession(call, account)));
    }

    /** The provider's account linked to ours, or an account with the provider's email (then linked). */
    Reply socialSignIn(Call call) {
        JsonObject account = socialAccount(call);
        if (account == null) return Reply.error(404, "No account uses this " + call.param("provider") + " account, sign up first");
        account.remove("deactivated");
        return Reply.ok("Welcome", auth(account, openSession(call, account)));
    }

    /** An email can sign up when it is well formed and no account uses it. */
    Reply checkEmail(Call call) {
        String email = call.required("email", "Enter your email");
        if (!email.matches(EMAIL)) return Reply.error(400, "This email is not valid");
        if (findByEmail(email) != null) return Reply.error(400, "This email is already used by another account");
        return Reply.ok("You can use this email", new JsonObject());
    }

    /** A new account with an unverified email; the code to verify it is sent at once. */
    Reply signUp(Call call) {
        String email = call.required("email", "Enter your email");
        if (findByEmail(email) != null) return Reply.error(400, "This email is already used by another account");
        JsonObject user = new JsonObject();
        user.addProperty("id", store.newId());
        user.addProperty("name", call.required("name", "Enter your name"));
        user.addProperty("username", "");
        user.addProperty("email", email);
        user.addProperty("password", call.required("password", "Enter a password"));
        user.addProperty("birth_date", call.param("birth_date"));
        if (!call.param("gender").isEmpty()) user.addProperty("gender", call.intParam("gender", 0));
        user.addProperty("profile", "");
        user.addProperty("bio", "");
        store.list("users").add(user);
        addContact("emails", Shapes.userKey(user), "email", email, false, true);
        return Reply.status(201, "Your account was created, verify your email", auth(user, openSession(call, user)));
    }

    /** Signs in a known social account (case "old") or creates one from the provider's data (case "new"). */
    Reply socialSignUp(Call call) {
        JsonObject account = socialAccount(call);
        String accountCase = "old";
        if (account == null) {
            account = new JsonObject();
            account.addProperty("id", store.newId());
            account.addProperty("name", call.required("name", "Your name is missing"));
            account.addProperty("username", "");
            account.addProperty("email", call.param("email"));
            account.addProperty("birth_date", "");
            account.addProperty("profile", "");
            account.addProperty("bio", "");
            store.list("users").add(account);
            // The provider has checked the email already
            if (!call.param("email").isEmpty()) addContact("emails", Shapes.userKey(account), "email", call.param("email"), true, true);
            link(call, account);
            accountCase = "new";
        }
        account.remove("deactivated");
        JsonObject data = auth(account, openSession(call, account));
        JsonObject accountCaseObject = new JsonObject();
        accountCaseObject.addProperty("case", accountCase);
        data.add("account", accountCaseObject);
        return Reply.status(accountCase.equals("new") ? 201 : 200, "Welcome", data);
    }

    /** Drops an account still being created (it misses data), with everything it has, and ends its sessions. */
    Reply cancelCreation(Call call) {
        JsonObject account = call.requireAccount();
        JsonObject needed = needed(account);
        if (needed.get("email").getAsBoolean() && needed.get("gender").getAsBoolean() && needed.get("birth_date").getAsBoolean()) {
            return Reply.error(400, "This account is already created");
        }
        removeAccount(account);
        return Reply.ok("The account creation was cancelled", new JsonObject());
    }

    /** The code for the account's unverified email: the pending one, or a new one when it may be resent. */
    Reply signUpEmailCode(Call call) {
        JsonObject account = call.requireAccount();
        JsonObject email = unverifiedEmail(account);
        if (email == null) return Reply.error(400, "Your email is already verified");
        JsonObject data = new JsonObject();
        Sent sent = send(email, "emails", Shapes.str(email, "email"), "email");
        data.add("verification_callback", sent.info);
        data.add("verification", needed(account));
        return sent.reply("A code was sent to " + Shapes.str(email, "email"), data);
    }

    /** Checks the code sent to an email of the caller (sign-up or settings) and marks the email verified. */
    Reply verifyEmail(Call call) {
        JsonObject account = call.requireAccount();
        JsonObject email = ownedContact(call, account, "emails");
        checkCode("emails:" + email.get("id").getAsString(), call.required("code", "Enter the code"));
        email.addProperty("verified", true);
        security(call, account, "Email verified", Shapes.str(email, "email"));
        return Reply.ok("Your email is verified", new JsonObject());
    }

    /** Replaces the unverified sign-up email; a code sent to the old one no longer counts. */
    Reply changeSignUpEmail(Call call) {
        JsonObject account = call.requireAccount();
        String newEmail = call.required("email", "Enter your email");
        JsonObject email = unverifiedEmail(account);
        if (email == null) return Reply.error(400, "Your email is already verified");
        if (newEmail.equalsIgnoreCase(Shapes.str(email, "email"))) return Reply.ok("Nothing changed", new JsonObject());
        JsonObject other = findByEmail(newEmail);
        if (other != null && other != account) return Reply.error(400, "This email is already used by another account");
        email.addProperty("email", newEmail);
        account.addProperty("email", newEmail);
        store.list("codes").removeIf(c -> Shapes.str(c, "target").equals("emails:" + email.get("id").getAsString()));
        return Reply.ok("Your email was changed", new JsonObject());
    }

    Reply changeGender(Call call) {
        JsonObject account = call.requireAccount();
        int gender = call.intParam("gender", -1);
        if (gender < 0 || gender > 2) return Reply.error(400, "Choose your gender");
        account.addProperty("gender", gender);
        return Reply.ok("Your gender was saved", new JsonObject());
    }

    Reply changeBirthDate(Call call) {
        JsonObject account = call.requireAccount();
        account.addProperty("birth_date", validDate(call.required("birth_date", "Choose your birth date")));
        JsonObject data = new JsonObject();
        data.add("verification", needed(account));
        return Reply.ok("Your birth date was saved", data);
    }

    /** What the account still has to give, with the code for its email when that is missing. */
    Reply neededData(Call call) {
        JsonObject account = call.requireAccount();
        JsonObject data = new JsonObject();
        data.add("verification", needed(account));
        JsonObject email = unverifiedEmail(account);
        if (email != null) data.add("verification_callback", send(email, "emails", Shapes.str(email, "email"), "email").info);
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------------------------------
    // Forgotten password

    /** Sends a code to the account's email (or mobile when the user name is a number). */
    Reply forgotPasswordCode(Call call) {
        String username = call.required("username", "Enter your email or phone number");
        JsonObject account = findByUsername(username);
        if (account == null) return Reply.error(404, "No account uses this email or phone number");
        JsonObject mobile = username.contains("@") ? null : mainContact(account, "mobiles");
        String value = mobile != null ? fullMobile(mobile) : Shapes.str(account, "email");
        JsonObject target = new JsonObject();
        target.addProperty("id", account.get("id").getAsString());
        Sent sent = send(target, "forgot", value, mobile != null ? "mobile" : "email");
        return sent.reply("A code was sent to " + value, sent.info);
    }

    /** A right code gives a one-time key that allows setting the new password. */
    Reply forgotPasswordCheck(Call call) {
        JsonObject account = findByUsername(call.required("username", "Enter your email or phone number"));
        if (account == null) return Reply.error(404, "No account uses this email or phone number");
        checkCode("forgot:" + account.get("id").getAsString(), call.required("code", "Enter the code"));
        String key = UUID.randomUUID().toString().replace("-", "");
        account.addProperty("reset_key", key);
        JsonObject data = new JsonObject();
        data.addProperty("resat_pass_code", key);
        return Reply.ok("The code is correct", data);
    }

    /** Sets the new password with the key of a checked code; every session of the account ends. */
    Reply forgotPasswordReset(Call call) {
        JsonObject account = findByUsername(call.required("username", "Enter your email or phone number"));
        String key = call.required("resat_pass_code", "Verify your code first");
        if (account == null || !key.equals(Shapes.str(account, "reset_key"))) return Reply.error(400, "Verify your code first");
        account.addProperty("password", call.required("new_password", "Enter a password"));
        account.remove("reset_key");
        endSessions(account);
        security(call, account, "Password reset", "By a code");
        return Reply.ok("Your password was changed, log in with the new one", new JsonObject());
    }

    // ---------------------------------------------------------------------------------------
    // Switching between the user and their shops (the acting profile is kept per session)

    Reply switchToShop(Call call) {
        JsonObject account = call.requireAccount();
        JsonObject shop = Shapes.ownedShop(store, account, call.param("shop_id"));
        if (shop == null) return Reply.error(400, "You can't switch to this shop");
        return switched(call, account, shop);
    }

    Reply switchShopToShop(Call call) {
        JsonObject account = call.requireAccount();
        JsonObject shop = Shapes.ownedShop(store, account, call.param("new_shop_id"));
        if (shop == null || Shapes.ownedShop(store, account, call.param("current_shop_id")) == null) {
            return Reply.error(400, "You can't switch to this shop");
        }
        return switched(call, account, shop);
    }

    Reply switchToUser(Call call) {
        JsonObject account = call.requireAccount();
        return switched(call, account, null);
    }

    Reply switched(Call call, JsonObject account, JsonObject shop) {
        JsonObject device = device(call, account, call.token());
        device.addProperty("shop_id", shop == null ? "0" : shop.get("id").getAsString());
        return Reply.ok("Switched to " + Shapes.str(shop == null ? account : shop, "name"), new JsonObject());
    }

    // ---------------------------------------------------------------------------------------
    // Security: password, devices, deactivation, deletion, logs

    Reply changePassword(Call call) {
        JsonObject account = call.requireAccount();
        if (!Shapes.str(account, "password").equals(call.param("password"))) {
            return Reply.error(400, "Your current password is not correct");
        }
        account.addProperty("password", call.required("new_password", "Enter a new password"));
        security(call, account, "Password changed", "");
        return Reply.ok("Your password was changed", new JsonObject());
    }

    /** The devices of the account's open sessions; a device is online when it was used in the last 5 minutes. */
    Reply devices(Call call) {
        JsonObject account = call.requireAccount();
        String token = call.token();
        device(call, account, token);
        JsonArray items = new JsonArray();
        for (JsonObject device : openDevices(account)) {
            boolean thisDevice = Shapes.str(device, "token").equals(token);
            long active = device.get("active").getAsLong();
            JsonObject item = new JsonObject();
            item.addProperty("id", device.get("id").getAsString());
            item.addProperty("type", Shapes.str(device, "type"));
            item.addProperty("title", Shapes.str(device, "title"));
            item.addProperty("info", Shapes.str(device, "info"));
            item.addProperty("this_device", thisDevice);
            item.addProperty("online_status", thisDevice || System.currentTimeMillis() - active < 5 * 60_000);
            item.addProperty("active_time", Shapes.time(active, "yyyy-MM-dd HH:mm"));
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list_items", items);
        return Reply.ok(data);
    }

    Reply signOutDevice(Call call) {
        JsonObject account = call.requireAccount();
        JsonObject device = store.find("devices", call.required("object_id", "Choose a device"));
        if (device == null || !Shapes.str(device, "user_id").equals(account.get("id").getAsString())) {
            return Reply.error(404, "This device is not signed in");
        }
        if (Shapes.str(device, "token").equals(call.token())) return Reply.error(400, "Sign out of this device from the menu");
        signOut(account, device);
        return Reply.ok("The device was signed out", new JsonObject());
    }

    Reply signOutOtherDevices(Call call) {
        JsonObject account = call.requireAccount();
        String token = call.token();
        for (JsonObject device : openDevices(account)) {
            if (!Shapes.str(device, "token").equals(token)) signOut(account, device);
        }
        return Reply.ok("Every other device was signed out", new JsonObject());
    }

    /** The account is hidden and its sessions end until it signs in again. */
    Reply deactivate(Call call) {
        JsonObject account = call.requireAccount();
        account.addProperty("deactivated", true);
        endSessions(account);
        return Reply.ok("Your account was deactivated", new JsonObject());
    }

    Reply deleteAccount(Call call) {
        removeAccount(call.requireAccount());
        return Reply.ok("Your account was deleted", new JsonObject());
    }

    /** A page (of 5) of the account's session or security log, newest first, filtered by the search text. */
    Reply log(Call call, String kind) {
        JsonObject account = call.requireAccount();
        String search = call.param("search").trim();
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject entry : store.where("activity", "user_id", account.get("id").getAsString())) {
            if (!Shapes.str(entry, "log").equals(kind)) continue;
            String text = Shapes.str(entry, "title") + " " + Shapes.str(entry, "info") + " " + Shapes.str(entry, "value");
            if (Shapes.contains(text, search)) entries.add(0, logItem(entry, kind));
        }
        return Reply.ok(Store.page(entries, call.intParam("page", 1), LOG_PAGE_SIZE));
    }

    // ---------------------------------------------------------------------------------------
    // Emails and mobiles of the acting profile (the user, or their shop when shop_id names one)

    Reply contacts(Call call, String kind) {
        JsonObject account = call.requireAccount();
        String owner = actingOwner(call, account);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject contact : contactsOf(owner, kind)) items.add(contactItem(contact, kind));
        JsonObject data = Store.page(items, call.intParam("page", 1), 50);
        data.addProperty("page", String.valueOf(call.intParam("page", 1)));
        if (kind.equals("mobiles")) {
            data.add("all_countries", Shapes.array(store.list("countries")));
        }
        return Reply.ok(data);
    }

    Reply addEmail(Call call) {
        JsonObject account = call.requireAccount();
        String email = call.required("email", "Enter the email");
        if (!email.matches(EMAIL)) return Reply.error(400, "This email is not valid");
        for (JsonObject e : store.list("emails")) {
            if (Shapes.str(e, "email").equalsIgnoreCase(email)) return Reply.error(400, "This email is already added");
        }
        String owner = actingOwner(call, account);
        JsonObject contact = addContact("emails", owner, "email", email, false, contactsOf(owner, "emails").isEmpty());
        security(call, account, "Email added", email);
        return added(contact, "emails", email, "email");
    }

    Reply addMobile(Call call) {
        JsonObject account = call.requireAccount();
        JsonObject country = store.find("countries", call.param("country"));
        if (country == null) return Reply.error(400, "Choose the country");
        String mobile = call.required("mobile", "Enter the mobile number");
        if (!mobile.matches("[0-9]+") || mobile.length() < country.get("min").getAsInt() || mobile.length() > country.get("max").getAsInt()) {
            return Reply.error(400, "This mobile number is not valid");
        }
        for (JsonObject m : store.list("mobiles")) {
            if (Shapes.str(m, "mobile").equals(mobile) && Shapes.str(m, "country").equals(country.get("id").getAsString())) {
                return Reply.error(400, "This mobile number is already added");
            }
        }
        String owner = actingOwner(call, account);
        JsonObject contact = addContact("mobiles", owner, "mobile", mobile, false, contactsOf(owner, "mobiles").isEmpty());
        contact.addProperty("country", country.get("id").getAsString());
        security(call, account, "Mobile number added", fullMobile(contact));
        return added(contact, "mobiles", fullMobile(contact), "mobile");
    }

    /** The primary email or mobile stays; the others can go. */
    Reply deleteContact(Call call, String kind) {
        JsonObject account = call.requireAccount();
        JsonObject contact = ownedContact(call, account, kind);
        if (contact.get("main").getAsBoolean()) return Reply.error(400, "The primary one can't be deleted");
        store.list(kind).remove(contact);
        store.list("codes").removeIf(c -> Shapes.str(c, "target").equals(kind + ":" + contact.get("id").getAsString()));
        return Reply.ok("Deleted", new JsonObject());
    }

    /** A verified email or mobile becomes the primary one (an email then also signs in). */
    Reply makePrimary(Call call, String kind) {
        JsonObject account = call.requireAccount();
        JsonObject contact = ownedContact(call, account, kind);
        if (!contact.get("verified").getAsBoolean()) return Reply.error(400, "Verify it first");
        for (JsonObject other : contactsOf(Shapes.str(contact, "owner"), kind)) other.addProperty("main", other == contact);
        if (Shapes.str(contact, "owner").equals(Shapes.userKey(account))) {
            if (kind.equals("emails")) account.addProperty("email", Shapes.str(contact, "email"));
            else account.addProperty("mobile", Shapes.str(contact, "mobile"));
        }
        return Reply.ok("It is your primary one now", new JsonObject());
    }

    Reply resendContactCode(Call call, String kind) {
        JsonObject account = call.requireAccount();
        JsonObject contact = ownedContact(call, account, kind);
        if (contact.get("verified").getAsBoolean()) return Reply.error(400, "It is verified already");
        boolean email = kind.equals("emails");
        Sent sent = send(contact, kind, email ? Shapes.str(contact, "email") : fullMobile(contact), email ? "email" : "mobile");
        return sent.reply("A code was sent", sent.info);
    }

    Reply verifyMobile(Call call) {
        JsonObject account = call.requireAccount();
        JsonObject mobile = ownedContact(call, account, "mobiles");
        checkCode("mobiles:" + mobile.get("id").getAsString(), call.required("code", "Enter the code"));
        mobile.addProperty("verified", true);
        security(call, account, "Mobile number verified", fullMobile(mobile));
        return Reply.ok("Your mobile number is verified", new JsonObject());
    }

    // ---------------------------------------------------------------------------------------
    // Profile

    Reply updateProfile(Call call) {
        JsonObject account = call.requireAccount();
        String name = call.required("name", "Enter your name");
        int gender = call.intParam("gender", -1);
        if (gender < 0 || gender > 2) return Reply.error(400, "Choose your gender");
        account.addProperty("name", name);
        account.addProperty("bio", call.param("bio"));
        account.addProperty("birth_date", validDate(call.required("birth_date", "Choose your birth date")));
        account.addProperty("gender", gender);
        JsonObject data = new JsonObject();
        data.add("user_info_container", Shapes.container(store, Shapes.userKey(account), Shapes.userKey(account)));
        return Reply.ok("Your data was modified", data);
    }

    /** The JSON body's data URI becomes a file this server serves; the account's photo points at it. */
    Reply updatePhoto(Call call) {
        JsonObject account = call.requireAccount();
        String image = call.json != null && call.json.isJsonObject() ? Shapes.str(call.json.getAsJsonObject(), "image") : "";
        int comma = image.indexOf(',');
        if (!image.startsWith("data:image/") || comma < 0) return Reply.error(400, "Choose a photo");
        byte[] bytes = Base64.getMimeDecoder().decode(image.substring(comma + 1));
        String url = call.baseUrl() + "/files/" + store.saveFile(bytes, "profile-" + account.get("id").getAsString() + ".jpg");
        account.addProperty("profile", url);
        JsonObject data = new JsonObject();
        data.addProperty("image_url", url);
        return Reply.ok("Your photo was changed", data);
    }

    Reply removePhoto(Call call) {
        JsonObject account = call.requireAccount();
        account.addProperty("profile", "");
        return Reply.ok("Your photo was removed", new JsonObject());
    }

    // ---------------------------------------------------------------------------------------
    // Wallet PIN: national ID, a code to the verified primary mobile, then the new PIN. The
    // wallet records are part FG's ("wallets", PIN "" = not activated).

    /** Activation (the ID is new) or reset (the ID must be the wallet's); a code goes to the owner's mobile. */
    Reply walletNationalId(Call call, boolean reset) {
        JsonObject account = call.requireAccount();
        String owner = actingOwner(call, account);
        String nationalId = call.required("national_id", "Enter your national ID");
        if (!nationalId.matches("[0-9]{14}")) return Reply.error(400, "The national ID is 14 digits");
        JsonObject wallet = PartFGHandlers.wallet(store, owner);
        boolean activated = !Shapes.str(wallet, "pin").isEmpty();
        if (reset) {
            if (!activated) return Reply.error(400, "Your wallet is not activated yet");
            if (!nationalId.equals(Shapes.str(wallet, "national_id"))) return Reply.error(400, "This is not the national ID of your wallet");
        } else if (activated) {
            return Reply.error(400, "Your wallet is activated already");
        }
        // A shop's code goes to the shop's mobile, or else to its owner's
        JsonObject mobile = mainContact(owner, "mobiles");
        if (mobile == null && owner.startsWith("shops:")) mobile = mainContact(account, "mobiles");
        if (mobile == null || !mobile.get("verified").getAsBoolean()) return Reply.error(400, "Add and verify a mobile number first");
        JsonObject target = new JsonObject();
        target.addProperty("id", owner);
        target.addProperty("national_id", nationalId);
        send(target, "wallet", fullMobile(mobile), "mobile", true);
        JsonObject data = new JsonObject();
        data.addProperty("sending_to_mobile", fullMobile(mobile));
        return Reply.ok("A code was sent to " + fullMobile(mobile), data);
    }

    /** A right code gives the secret key that allows setting the PIN. */
    Reply walletCode(Call call) {
        JsonObject account = call.requireAccount();
        String owner = actingOwner(call, account);
        JsonObject code = checkCode("wallet:" + owner, call.required("code", "Enter the code"));
        String key = UUID.randomUUID().toString().replace("-", "");
        JsonObject wallet = PartFGHandlers.wallet(store, owner);
        wallet.addProperty("secret_key", key);
        wallet.addProperty("pending_national_id", Shapes.str(code, "national_id"));
        JsonObject data = new JsonObject();
        data.addProperty("secret_key", key);
        return Reply.ok("The code is correct", data);
    }

    Reply walletPin(Call call, boolean reset) {
        JsonObject account = call.requireAccount();
        JsonObject wallet = PartFGHandlers.wallet(store, actingOwner(call, account));
        String key = call.required("secret_key", "Verify your code first");
        if (!key.equals(Shapes.str(wallet, "secret_key"))) return Reply.error(400, "Verify your code first");
        String pin = call.required("new_pin", "Enter the PIN");
        if (!pin.matches("[0-9]{6}")) return Reply.error(400, "The PIN is 6 digits");
        wallet.addProperty("pin", pin);
        wallet.addProperty("national_id", Shapes.str(wallet, "pending_national_id"));
        wallet.remove("pending_national_id");
        wallet.remove("secret_key");
        security(call, account, reset ? "Wallet PIN changed" : "Wallet activated", "");
        return Reply.ok(reset ? "Your wallet PIN was changed" : "Your wallet is activated", new JsonObject());
    }

    // ---------------------------------------------------------------------------------------
    // Shared pieces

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
        info.addProperty("gender", Shapes.gender(account));
        JsonObject data = new JsonObject();
        data.add("session", session);
        data.add("info", info);
        data.add("verification", needed(account));
        JsonObject email = unverifiedEmail(account);
        if (email != null) data.add("verification_callback", send(email, "emails", Shapes.str(email, "email"), "email").info);
        return data;
    }

    /** NeededDataBean: true = given, false = still needed. */
    JsonObject needed(JsonObject account) {
        JsonObject needed = new JsonObject();
        needed.addProperty("email", !Shapes.str(account, "email").isEmpty() && unverifiedEmail(account) == null);
        needed.addProperty("gender", account.has("gender") && !account.get("gender").isJsonNull());
        needed.addProperty("birth_date", !Shapes.str(account, "birth_date").isEmpty());
        return needed;
    }

    /** The profile the call acts for: the account, or its own shop when shop_id names one. */
    String actingOwner(Call call, JsonObject account) {
        return Shapes.actingProfile(store, call, account, 400, "This shop is not yours");
    }

    JsonObject findByEmail(String email) {
        for (JsonObject user : store.list("users")) if (Shapes.str(user, "email").equalsIgnoreCase(email)) return user;
        for (JsonObject contact : store.list("emails")) {
            if (Shapes.str(contact, "email").equalsIgnoreCase(email) && Shapes.str(contact, "owner").startsWith("users:")) {
                return store.find("users", Shapes.idOf(Shapes.str(contact, "owner")));
            }
        }
        return null;
    }

    /** The account an email, user name or mobile number (with or without its country key) belongs to. */
    JsonObject findByUsername(String username) {
        String name = username.trim();
        if (name.contains("@")) return findByEmail(name);
        for (JsonObject user : store.list("users")) {
            if (Shapes.str(user, "username").equalsIgnoreCase(name) && !name.isEmpty()) return user;
            if (!Shapes.str(user, "mobile").isEmpty() && name.endsWith(Shapes.str(user, "mobile"))) return user;
        }
        for (JsonObject contact : store.list("mobiles")) {
            if (Shapes.str(contact, "owner").startsWith("users:") && contact.get("verified").getAsBoolean()
                    && name.replace("+", "").endsWith(Shapes.str(contact, "mobile"))) {
                return store.find("users", Shapes.idOf(Shapes.str(contact, "owner")));
            }
        }
        return null;
    }

    JsonObject socialAccount(Call call) {
        String provider = call.required("provider", "Choose how to sign in");
        String uid = call.required("uid", "The " + provider + " account is missing");
        for (JsonObject link : store.list("socials")) {
            if (Shapes.str(link, "provider").equals(provider) && Shapes.str(link, "uid").equals(uid)) {
                return store.find("users", Shapes.str(link, "user_id"));
            }
        }
        JsonObject account = call.param("email").isEmpty() ? null : findByEmail(call.param("email"));
        if (account != null) link(call, account);
        return account;
    }

    void link(Call call, JsonObject account) {
        JsonObject link = new JsonObject();
        link.addProperty("provider", call.param("provider"));
        link.addProperty("uid", call.param("uid"));
        link.addProperty("user_id", account.get("id").getAsString());
        store.list("socials").add(link);
    }

    /** Opens a session on the calling device and logs the sign-in. */
    String openSession(Call call, JsonObject account) {
        String token = store.openSession(account);
        JsonObject device = device(call, account, token);
        JsonObject entry = entry(account, "sessions", Shapes.str(device, "type"), "Logged in on " + deviceTitle(device));
        entry.addProperty("info", Shapes.str(device, "info"));
        entry.addProperty("login", true);
        return token;
    }

    /** The device record of the session (made on first sight from the call's device fields), marked used now. */
    JsonObject device(Call call, JsonObject account, String token) {
        JsonObject device = null;
        for (JsonObject d : store.list("devices")) if (Shapes.str(d, "token").equals(token)) device = d;
        if (device == null) {
            device = new JsonObject();
            device.addProperty("id", store.newId());
            device.addProperty("user_id", account.get("id").getAsString());
            device.addProperty("token", token);
            device.addProperty("type", call.param("type").isEmpty() ? "mobile" : call.param("type"));
            String title = (call.param("brand") + " " + call.param("model")).trim();
            device.addProperty("title", title.isEmpty() ? "Android device" : title);
            device.addProperty("info", ("Android " + call.param("version")).trim());
            device.addProperty("shop_id", "0");
            store.list("devices").add(device);
        }
        device.addProperty("active", System.currentTimeMillis());
        return device;
    }

    static String deviceTitle(JsonObject device) {
        return Shapes.str(device, "title");
    }

    List<JsonObject> openDevices(JsonObject account) {
        List<JsonObject> devices = new ArrayList<>();
        for (JsonObject d : store.list("devices")) {
            if (store.accountForToken(Shapes.str(d, "token")) == account) devices.add(d);
        }
        return devices;
    }

    void signOut(JsonObject account, JsonObject device) {
        store.closeSession(Shapes.str(device, "token"));
        store.list("devices").remove(device);
        JsonObject entry = entry(account, "sessions", Shapes.str(device, "type"), "Logged out of " + deviceTitle(device));
        entry.addProperty("info", Shapes.str(device, "info"));
        entry.addProperty("logout", true);
    }

    /** Ends every session of the account, on every device. */
    void endSessions(JsonObject account) {
        String id = account.get("id").getAsString();
        store.closeSessionsOf(id, null);
        store.list("devices").removeIf(d -> Shapes.str(d, "user_id").equals(id));
    }

    void removeAccount(JsonObject account) {
        String id = account.get("id").getAsString();
        endSessions(account);
        store.list("users").remove(account);
        store.list("emails").removeIf(e -> Shapes.str(e, "owner").equals(Shapes.userKey(account)));
        store.list("mobiles").removeIf(m -> Shapes.str(m, "owner").equals(Shapes.userKey(account)));
        store.list("socials").removeIf(s -> Shapes.str(s, "user_id").equals(id));
    }

    /** A log entry of the account, dated now; its type is the kind of device it happened on ("mobile", ...). */
    JsonObject entry(JsonObject account, String log, String type, String title) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", store.newId());
        entry.addProperty("user_id", account.get("id").getAsString());
        entry.addProperty("log", log);
        entry.addProperty("type", type);
        entry.addProperty("title", title);
        entry.addProperty("time", System.currentTimeMillis());
        store.list("activity").add(entry);
        return entry;
    }

    /** A security log entry made by the call's device. */
    void security(Call call, JsonObject account, String title, String value) {
        String type = call.header("type") == null ? "mobile" : call.header("type");
        JsonObject entry = entry(account, "security", type, title);
        entry.addProperty("info", call.account() == account ? deviceTitle(device(call, account, call.token())) : "");
        entry.addProperty("value", value);
    }

    static JsonObject logItem(JsonObject entry, String kind) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "type", "title", "info"}) item.addProperty(key, Shapes.str(entry, key));
        if (kind.equals("sessions")) {
            item.addProperty("login", Shapes.flag(entry, "login"));
            item.addProperty("logout", Shapes.flag(entry, "logout"));
        } else {
            item.addProperty("value", Shapes.str(entry, "value"));
        }
        item.addProperty("data_time", Shapes.time(entry.get("time").getAsLong()));
        return item;
    }

    JsonObject addContact(String kind, String owner, String field, String value, boolean verified, boolean main) {
        JsonObject contact = new JsonObject();
        contact.addProperty("id", store.newId());
        contact.addProperty("owner", owner);
        contact.addProperty(field, value);
        contact.addProperty("verified", verified);
        contact.addProperty("main", main);
        store.list(kind).add(contact);
        return contact;
    }

    /** The owner's emails or mobiles; a user whose record names one that isn't listed yet gets it as primary. */
    List<JsonObject> contactsOf(String owner, String kind) {
        List<JsonObject> contacts = new ArrayList<>();
        for (JsonObject c : store.list(kind)) if (Shapes.str(c, "owner").equals(owner)) contacts.add(c);
        JsonObject user = owner.startsWith("users:") ? store.find("users", Shapes.idOf(owner)) : null;
        String field = kind.equals("emails") ? "email" : "mobile";
        if (contacts.isEmpty() && user != null && !Shapes.str(user, field).isEmpty()) {
            JsonObject contact = addContact(kind, owner, field, Shapes.str(user, field), true, true);
            if (!store.list("countries").isEmpty()) contact.addProperty("country", store.list("countries").get(0).get("id").getAsString());
            contacts.add(contact);
        }
        return contacts;
    }

    JsonObject mainContact(String owner, String kind) {
        for (JsonObject c : contactsOf(owner, kind)) if (c.get("main").getAsBoolean()) return c;
        return null;
    }

    JsonObject mainContact(JsonObject account, String kind) {
        return mainContact(Shapes.userKey(account), kind);
    }

    /** The account's sign-up email while it is not verified, else null. */
    JsonObject unverifiedEmail(JsonObject account) {
        for (JsonObject c : store.list("emails")) {
            if (Shapes.str(c, "owner").equals(Shapes.userKey(account)) && Shapes.str(c, "email").equalsIgnoreCase(Shapes.str(account, "email"))) {
                return c.get("verified").getAsBoolean() ? null : c;
            }
        }
        return null;
    }

    /** The email or mobile named by object_id, of the profile the call acts for; else 404. */
    JsonObject ownedContact(Call call, JsonObject account, String kind) {
        JsonObject contact = store.find(kind, call.required("object_id", "Choose one"));
        String owner = Shapes.str(contact == null ? new JsonObject() : contact, "owner");
        boolean own = owner.equals(Shapes.userKey(account))
                || (owner.startsWith("shops:") && Shapes.ownedShop(store, account, Shapes.idOf(owner)) != null);
        if (contact == null || !own) throw new Reply.Failure(Reply.error(404, "Not found"));
        return contact;
    }

    JsonObject contactItem(JsonObject contact, String kind) {
        JsonObject item = new JsonObject();
        item.addProperty("id", contact.get("id").getAsString());
        if (kind.equals("emails")) {
            item.addProperty("email", Shapes.str(contact, "email"));
        } else {
            item.addProperty("mobile", Shapes.str(contact, "mobile"));
            item.addProperty("key", Shapes.str(country(contact), "key"));
        }
        item.addProperty("is_verified", contact.get("verified").getAsBoolean());
        item.addProperty("is_main", contact.get("main").getAsBoolean());
        item.addProperty("is_credibility", contact.get("verified").getAsBoolean());
        item.addProperty("status", true);
        return item;
    }

    Reply added(JsonObject contact, String kind, String value, String sendTo) {
        JsonObject data = new JsonObject();
        data.addProperty("id", contact.get("id").getAsString());
        data.addProperty(kind.equals("emails") ? "email" : "mobile", Shapes.str(contact, kind.equals("emails") ? "email" : "mobile"));
        data.addProperty("is_verified", false);
        data.addProperty("is_main", contact.get("main").getAsBoolean());
        data.add("send_info", send(contact, kind, value, sendTo).info);
        return Reply.status(201, "Added, a code was sent to " + value, data);
    }

    JsonObject country(JsonObject mobile) {
        JsonObject country = store.find("countries", Shapes.str(mobile, "country"));
        return country == null ? new JsonObject() : country;
    }

    String fullMobile(JsonObject mobile) {
        return (Shapes.str(country(mobile), "key") + " " + Shapes.str(mobile, "mobile")).trim();
    }

    /** A code send: the SendInfoBean shape, and whether a new code went out (else the pending one stands). */
    static class Sent {
        final JsonObject info;
        final boolean fresh;

        Sent(JsonObject info, boolean fresh) {
            this.info = info;
            this.fresh = fresh;
        }

        /** The reply to a code request: the details when a new code went out, else 400 while the pending one stands. */
        Reply reply(String details, Object data) {
            return fresh ? Reply.ok(details, data) : Reply.status(400, "A code was sent already, you can ask for another when the timer ends", data);
        }
    }

    Sent send(JsonObject target, String kind, String value, String sendTo) {
        return send(target, kind, value, sendTo, false);
    }

    /**
     * Sends a new code to the target (an email, mobile, account or wallet) unless the pending one
     * can't be replaced yet, or always when asked to. The code is kept in "codes", where a test
     * reads it as a user reads their mail or SMS.
     */
    Sent send(JsonObject target, String kind, String value, String sendTo, boolean always) {
        String key = kind + ":" + target.get("id").getAsString();
        long now = System.currentTimeMillis();
        JsonObject code = null;
        for (JsonObject c : store.list("codes")) if (Shapes.str(c, "target").equals(key)) code = c;
        boolean fresh = always || code == null || now >= code.get("resend").getAsLong();
        if (fresh) {
            int sends = code == null ? 0 : code.get("sends").getAsInt();
            store.list("codes").remove(code);
            code = new JsonObject();
            code.addProperty("target", key);
            code.addProperty("code", store.newCode(6));
            code.addProperty("to", value);
            code.addProperty("sends", sends + 1);
            code.addProperty("resend", now + RESEND_SECONDS * 1000L);
            if (target.has("national_id")) code.addProperty("national_id", Shapes.str(target, "national_id"));
            store.list("codes").add(code);
        }
        JsonObject info = new JsonObject();
        info.addProperty("end_time", Shapes.time(code.get("resend").getAsLong(), "yyyy-MM-dd'T'HH:mm:ss"));
        info.addProperty("time_now", Shapes.time(now, "yyyy-MM-dd'T'HH:mm:ss"));
        info.addProperty("block", code.get("sends").getAsInt() > MAX_SENDS);
        info.addProperty("number_attempts", code.get("sends").getAsInt());
        info.addProperty("object_id", target.get("id").getAsString());
        info.addProperty("send_to", sendTo);
        info.addProperty("value", value);
        return new Sent(info, fresh);
    }

    /** The pending code of the target when it matches (it is then used up); else the call fails with 400. */
    JsonObject checkCode(String target, String code) {
        for (JsonObject c : store.list("codes")) {
            if (Shapes.str(c, "target").equals(target) && Shapes.str(c, "code").equals(code.trim())) {
                store.list("codes").remove(c);
                return c;
            }
        }
        throw new Reply.Failure(Reply.error(400, "The code is not correct"));
    }

    static String validDate(String date) {
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Reply.Failure(Reply.error(400, "The date is not valid"));
        return date;
    }
}
