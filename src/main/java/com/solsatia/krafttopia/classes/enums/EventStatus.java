package com.solsatia.krafttopia.classes.enums;

/**
 * The label and colour of an event's status button, chosen by the server's status_code. Code 0 is
 * the finished event whose buttons the screens disable.
 */
public enum EventStatus {
    ENDED(0, "Ended", "#9E9E9E"),
    UPCOMING(1, "Upcoming", "#1E88E5"),
    ONGOING(2, "Ongoing", "#43A047");

    public final int statusCode;
    public final String statusName;
    /**
     * A "#RRGGBB" string, read with Color.parseColor.
     */
    public final String statusColor;

    EventStatus(int statusCode, String statusName, String statusColor) {
        this.statusCode = statusCode;
        this.statusName = statusName;
        this.statusColor = statusColor;
    }

    /**
     * An unknown code counts as upcoming, since only 0 closes an event.
     */
    public static EventStatus fromStatus(int statusCode) {
        for (EventStatus status : values()) {
            if (status.statusCode == statusCode) return status;
        }
        return UPCOMING;
    }
}
