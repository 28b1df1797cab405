// Stand-in for HMS Location Kit's SettingsClient (Huawei HMS is not served by any registry): checks the device's location switches through Android's LocationManager.
package com.huawei.hms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.huawei.hms.common.ResolvableApiException;

public class SettingsClient {
    /** Status of a check the user can fix by turning location on. */
    static final int RESOLUTION_REQUIRED = 6;

    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    /**
     * Succeeds when the GPS or network provider is on; otherwise fails with a resolvable error
     * whose resolution is the system's location settings screen.
     */
    public Task<Void> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            return Tasks.forResult(null);
        }
        return Tasks.forException(new ResolvableApiException(RESOLUTION_REQUIRED, "Location is turned off",
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
    }
}
