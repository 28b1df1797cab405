/*
 * Maps integer payment status codes to the drawable used as each status badge's background.
 * fromStatus scans values() in declaration order and returns the constant whose code matches.
 * Codes 2 and 12, 3 and 13, and 4 and 14 share the same drawable.
 */
package com.solsatia.krafttopia.classes.utils;

import com.solsatia.krafttopia.R;

public enum PaymentStatusBackground {
    REQUESTED(1, R.drawable.payment_status_requested),
    SHIPPED(2, R.drawable.payment_status_shipped),
    SHIPPED2(12, R.drawable.payment_status_shipped),
    ON_THE_WAY(3, R.drawable.payment_status_on_the_way),
    ON_THE_WAY2(13, R.drawable.payment_status_on_the_way),
    DELIVERED(4, R.drawable.payment_status_delivered),
    DELIVERED2(14, R.drawable.payment_status_delivered),
    CANCELLED(10, R.drawable.payment_status_cancelled),
    RETURNED(11, R.drawable.payment_status_returned);

    private final int status;
    private final int backgroundDrawableId;

    PaymentStatusBackground(int status, int backgroundDrawableId) {
        this.status = status;
        this.backgroundDrawableId = backgroundDrawableId;
    }

    /**
     * Any code not listed, such as 0 or 5, throws IllegalArgumentException instead of returning
     * null, so callers must pass only the codes above.
     */
    public static PaymentStatusBackground fromStatus(int status) {
        for (PaymentStatusBackground backgroundStatus : PaymentStatusBackground.values()) {
            if (backgroundStatus.status == status) {
                return backgroundStatus;
            }
        }
        throw new IllegalArgumentException("Invalid status: " + status);
    }

    public int getStatus() {
        return status;
    }

    public int getBackgroundDrawableId() {
        return backgroundDrawableId;
    }
}
