// Stand-in for HMS Map Kit's BitmapDescriptor (Huawei HMS is not served by any registry): a marker image.
package com.huawei.hms.maps.model;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
