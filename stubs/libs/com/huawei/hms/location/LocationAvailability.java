// Stand-in for HMS Location Kit's LocationAvailability (Huawei HMS is not served by any registry): whether a position can be had.
package com.huawei.hms.location;

public class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }
}
