/*
 * Maps numeric order status codes to string resource labels, and fromStatus turns a server code
 * back into its constant.
 */
package com.solsatia.krafttopia.classes.utils;

import com.solsatia.krafttopia.R;

public enum PaymentStatus {
    REQUESTED(1, R.string.requested),
    SHIPPED(2, R.string.shipped),
    SHIPPED2(12, R.string.shipped),
    ON_THE_WAY(3, R.string.on_the_way),
    ON_THE_WAY2(13, R.string.on_the_way),
    DELIVERED(4, R.string.delivered),
    DELIVERED2(14, R.string.delivered),
    CANCELLED(10, R.string.cancelled),
    RETURNED(11, R.string.returned)
    /* if merchant is shipping add 10 ex: shipped = 12 */
    ;

    private final int status;
    /**
     * Holds a string resource id, not text; several constants share one, e.g. SHIPPED and
     * SHIPPED2.
     */
    private final int name;

    public int getStatus() {
        return status;
    }

    public int getName() {
        return name;
    }

    PaymentStatus(int status, int name) {
        this.status = status;
        this.name = name;
    }

    /**
     * A linear scan over the nine constants. Codes are unique, so at most one matches, and an
     * unlisted code such as 5 throws.
     */
    public static PaymentStatus fromStatus(int status) {
        for (PaymentStatus paymentStatus : PaymentStatus.values()) {
            if (paymentStatus.getStatus() == status) {
                return paymentStatus;
            }
        }
        throw new IllegalArgumentException("Invalid status: " + status);
    }
}
