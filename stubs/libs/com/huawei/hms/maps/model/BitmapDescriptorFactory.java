// Stand-in for HMS Map Kit's BitmapDescriptorFactory (Huawei HMS is not served by any registry): marker images from drawables.
package com.huawei.hms.maps.model;

public class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
