/*
 * Classifies an Intent opened from a link by splitting the string form of its data URI on "/" and
 * testing the last or second-to-last segment. Ids come either from that last segment or from the
 * "id" query parameter. The query-based id getters call getData() directly, so hasHyperLinkData
 * should be true before they are used.
 */
package com.solsatia.krafttopia.classes.utils;

import android.content.Intent;

public class HyperLinkUtil {
    public static boolean hasHyperLinkData(Intent intent) {
        return intent.getData() != null;
    }

    public static boolean isProduct(Intent intent) {
        // String.split drops trailing empty segments, so ".../product/42/" still yields "product"
        // then "42" and counts as a product link.
        String[] segmentationFilter = String.valueOf(intent.getData()).split("/");
        if (segmentationFilter.length > 1)
            return segmentationFilter[segmentationFilter.length - 2].equals("product");
        else return false;
    }

    public static boolean isUser(Intent intent) {
        return getLastPathSegment(intent).equals("profile");
    }

    public static boolean isShop(Intent intent) {
        return getLastPathSegment(intent).equals("shop") || getLastPathSegment(intent).equals("/shop");
    }

    public static boolean isPost(Intent intent) {
        return getLastPathSegment(intent).equals("post");
    }

    private static String getLastPathSegment(Intent intent) {
        // A null URI becomes the text "null" here. The empty-string branch is reached only when
        // the text is nothing but slashes, which split turns into an empty array.
        String[] segmentationFilter = String.valueOf(intent.getData()).split("/");
        if (segmentationFilter.length > 0)
            return segmentationFilter[segmentationFilter.length - 1];
        else return "";
    }

    /**
     * Reads the same segment as getLastPathSegment, e.g. "42" from ".../product/42", but gives "0"
     * instead of "" for the all-slash case.
     */
    public static String getProductId(Intent intent) {
        String[] segmentationFilter = String.valueOf(intent.getData()).split("/");
        if (segmentationFilter.length > 0)
            return segmentationFilter[segmentationFilter.length - 1];
        else return "0";
    }

    public static String getShopId(Intent intent) {
        return intent.getData().getQueryParameter("id");
    }

    public static String getUserId(Intent intent) {
        return intent.getData().getQueryParameter("id");
    }

    public static String getPostId(Intent intent) {
        return intent.getData().getQueryParameter("id");
    }
}
