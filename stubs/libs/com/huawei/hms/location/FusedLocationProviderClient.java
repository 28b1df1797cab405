// Stand-in for HMS Location Kit's FusedLocationProviderClient (Huawei HMS is not served by any registry): delivers the newest position Android's LocationManager knows, or reports none.
package com.huawei.hms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FusedLocationProviderClient {
    private final Context context;
    private final List<LocationCallback> callbacks = new ArrayList<>();

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /**
     * Posts one update to the looper: the known position, or an unavailable notice when there is
     * none. The known position does not move, so no further updates follow.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        callbacks.add(callback);
        new Handler(looper).post(() -> {
            if (!callbacks.contains(callback)) return;
            Location location = lastKnownLocation();
            if (location == null) {
                callback.onLocationAvailability(new LocationAvailability(false));
                return;
            }
            if (request.getNumUpdates() <= 1) callbacks.remove(callback);
            callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        });
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        callbacks.remove(callback);
        return Tasks.forResult(null);
    }

    private Location lastKnownLocation() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return null;
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
            } catch (SecurityException e) {
                return null;
            }
        }
        return newest;
    }
}
