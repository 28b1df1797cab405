// Stand-in for HMS Location Kit's LocationCallback (Huawei HMS is not served by any registry): receives updates and availability changes.
package com.huawei.hms.location;

public class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }

    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }
}
