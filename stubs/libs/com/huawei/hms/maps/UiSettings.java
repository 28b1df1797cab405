// Stand-in for HMS Map Kit's UiSettings (Huawei HMS is not served by any registry): whether the user may move the map.
package com.huawei.hms.maps;

public class UiSettings {
    private boolean allGesturesEnabled = true;

    public void setAllGesturesEnabled(boolean allGesturesEnabled) {
        this.allGesturesEnabled = allGesturesEnabled;
    }
}
