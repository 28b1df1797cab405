/*
 * Keeps the signed-in account's profile, tokens, language, currency and a location-send timestamp
 * in one private SharedPreferences store. Each value has a static get/put pair, and every write
 * goes through apply(). Derived checks such as isLoggedIn, isShop and the getOwner methods keep no
 * state of their own. They re-read the stored values on each call, so whether the account acts as
 * a shop or a user is decided from the shop id every time. init must run before any other method,
 * because the shared field stays null until then.
 */
package com.solsatia.krafttopia.data.local.preferenceses;

import android.content.Context;
import android.content.SharedPreferences;

import com.solsatia.krafttopia.R;

import java.util.concurrent.TimeUnit;

public class PreferencesHelper {

    /**
     * Single store shared by every static method; it is null until init is called.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        // The file name comes from the app_name string resource, so initializing with any Context
        // of the app opens the same file.
        preferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    public static String getUserId() {
        return preferences.getString("user_id", "");
    }

    public static void putUserId(String userId) {
        preferences.edit().putString("user_id", userId).apply();
    }

    public static String getUserName() {
        return preferences.getString("name", "");
    }

    public static void putUserName(String name) {
        preferences.edit().putString("name", name).apply();
    }

    public static String getUserImage() {
        return preferences.getString("profile_pic", "");
    }

    public static void putUserImage(String userImage) {
        preferences.edit().putString("profile_pic", userImage).apply();
    }


    public static String getShopId() {
        // Unlike the other string getters this defaults to "0", which isShop treats as having no
        // shop.
        return preferences.getString("shop_id", "0");

    }

    public static void putShopId(String shopId) {
        preferences.edit().putString("shop_id", shopId).apply();
    }

    public static String getShopName() {
        return preferences.getString("shop_name", "");
    }

    public static void putShopName(String name) {
        preferences.edit().putString("shop_name", name).apply();
    }

    public static String getShopImage() {
        return preferences.getString("shop_image", "");
    }

    public static void putShopImage(String userImage) {
        preferences.edit().putString("shop_image", userImage).apply();
    }

    public static String getAuthToken() {
        return preferences.getString("auth_token", "");
    }

    public static void putAuthToken(String authToken) {
        preferences.edit().putString("auth_token", authToken).apply();
    }

    public static String getFcmToken() {
        return preferences.getString("fcmToken", "");
    }

    public static void putFcmToken(String fcmToken) {
        preferences.edit().putString("fcmToken", fcmToken).apply();
    }

    public static String getLanguage() {
        return preferences.getString("lang", "ar");
    }

    public static void putLanguage(String language) {
        preferences.edit().putString("lang", language).apply();
    }


    public static String getCurrency() {
        return preferences.getString("currencyCode", "egp");
    }

    public static void putCurrency(String currency) {
        preferences.edit().putString("currencyCode", currency).apply();
    }

    public static boolean isArabic() {
        // Compares against the same default that getLanguage returns, so a fresh install with no
        // saved language makes this true.
        return getLanguage().equals("ar");
    }

    public static boolean isLoggedIn() {
        // An absent token reads as the empty string, so only a stored non-empty token counts as
        // logged in.
        return !getAuthToken().equals("");
    }


    public static void removeKey(String key) {
        preferences.edit().remove(key).apply();
    }

    // Clears everything except the chosen language and the FCM token
    public static void clear() {

        // Both values are read before the clear, since afterwards their getters would return only
        // defaults; they are then written back so they survive the wipe.
        String defaultLang = getLanguage();
        String fcmToken = getFcmToken();
        preferences.edit().clear().apply();
        putLanguage(defaultLang);
        putFcmToken(fcmToken);

    }
    public static boolean isShop() {
        // Any stored id other than "0", including an empty string, makes the account a shop.
        return !getShopId().equals("0");
    }
    public static String getOwnerId() {
        // For example, shop_id "12" returns "12"; with no shop stored it falls back to user_id.
        return isShop() ? getShopId() : getUserId();
    }

    public static String getOwnerImage() {
        return isShop() ? getShopImage() : getUserImage();
    }
    public static String getOwnerName() {
        return isShop() ? getShopName() : getUserName();
    }

    public static boolean isMale(){
        // Only a stored gender of exactly 1 returns false; the default 0 and any other value count
        // as male.
        return getUserGender() !=1;
    }

    public static int getUserGender() {
        return preferences.getInt("gender", 0);
    }

    public static void putUserGender(int gender) {
        preferences.edit().putInt("gender", gender).apply();
    }

    public static boolean is24HourPassed() {
       // A stored 0 means no send has been recorded, so it returns true at once. toHours
       // truncates, so 23 h 59 min since the last send gives 23 and false, while a full 24 h gives
       // true.
       return getLastLocationSendTime()==0L || TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - getLastLocationSendTime())>=24;
    }

    public static long getLastLocationSendTime(){
        return preferences.getLong("LAST_LOCATION_SEND_TIME", 0);
    }

    public static void setLastLocationSendTime(long time){
        preferences.edit().putLong("LAST_LOCATION_SEND_TIME",time).apply();
    }

}
