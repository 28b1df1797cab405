package com.solsatia.krafttopia.classes.others;

public class Constants {

    /**
     * Set once in MainActivity.onCreate; picks the Google or the Huawei services for maps,
     * location, sign-in and push.
     */
    public static boolean isGooglePlayServicesAvailable;

    /**
     * Request code of the "turn on location" system dialog.
     */
    public static final int GPS_REQUEST = 1001;

    /**
     * The site whose links MainActivity opens; share links are built on it.
     */
    public static final String baseUrl = "https://www.shop-app.example";
}
