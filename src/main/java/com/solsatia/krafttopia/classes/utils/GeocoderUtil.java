/*
 * Reverse-geocodes a latitude and longitude into the first line of the best-matching address,
 * using the device's default locale.
 */
package com.solsatia.krafttopia.classes.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocoderUtil {
    public static String getLocationAddress(Context context, Double latitude, Double longitude) {
        String address = null;
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addressList = null;
        try {
            // Asks for at most one result; an IOException, a null list or an empty list all make
            // the method return null.
            addressList = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (addressList != null && !addressList.isEmpty()) {
            Address addressDetails = addressList.get(0);
            address = addressDetails.getAddressLine(0);
        }
        return address;
    }
}
