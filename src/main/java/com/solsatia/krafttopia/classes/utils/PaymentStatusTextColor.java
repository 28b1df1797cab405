/*
 * Maps the same integer payment status codes as the background enum to text colours, stored as hex
 * colour strings. Paired codes 2/12, 3/13 and 4/14 share a colour.
 */
package com.solsatia.krafttopia.classes.utils;

public enum PaymentStatusTextColor {
    REQUESTED(1, "#FF8900"),
    SHIPPED(2, "#0943DA"),
    SHIPPED2(12, "#0943DA"),
    ON_THE_WAY(3, "#884DFF"),
    ON_THE_WAY2(13, "#884DFF"),
    DELIVERED(4, "#08A973"),
    DELIVERED2(14, "#08A973"),
    CANCELLED(10, "#757575"),
    RETURNED(11, "#EC3B54");

    private final int status;
    private final String color;

    PaymentStatusTextColor(int status, String color) {
        this.status = status;
        this.color = color;
    }

    /**
     * Linear search over all constants. An unlisted code throws IllegalArgumentException, so the
     * caller must guard codes that may arrive from outside.
     */
    public static PaymentStatusTextColor fromStatus(int status) {
        for (PaymentStatusTextColor statusColor : PaymentStatusTextColor.values()) {
            if (statusColor.status == status) {
                return statusColor;
            }
        }
        throw new IllegalArgumentException("Invalid status: " + status);
    }

    public int getStatus() {
        return status;
    }

    public String getColor() {
        return color;
    }
}
