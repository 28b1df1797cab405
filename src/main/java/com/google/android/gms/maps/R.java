package com.google.android.gms.maps;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int ambientEnabled = 2130968632;
        public static final int backgroundColor = 2130968666;
        public static final int cameraBearing = 2130968760;
        public static final int cameraMaxZoomPreference = 2130968761;
        public static final int cameraMinZoomPreference = 2130968762;
        public static final int cameraTargetLat = 2130968763;
        public static final int cameraTargetLng = 2130968764;
        public static final int cameraTilt = 2130968765;
        public static final int cameraZoom = 2130968766;
        public static final int latLngBoundsNorthEastLatitude = 2130969300;
        public static final int latLngBoundsNorthEastLongitude = 2130969301;
        public static final int latLngBoundsSouthWestLatitude = 2130969302;
        public static final int latLngBoundsSouthWestLongitude = 2130969303;
        public static final int liteMode = 2130969415;
        public static final int mapColorScheme = 2130969442;
        public static final int mapId = 2130969443;
        public static final int mapType = 2130969444;
        public static final int uiCompass = 2130970036;
        public static final int uiMapToolbar = 2130970037;
        public static final int uiRotateGestures = 2130970038;
        public static final int uiScrollGestures = 2130970039;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130970040;
        public static final int uiTiltGestures = 2130970041;
        public static final int uiZoomControls = 2130970042;
        public static final int uiZoomGestures = 2130970043;
        public static final int useViewLifecycle = 2130970049;
        public static final int zOrderOnTop = 2130970084;

        private attr() {
        }
    }

    public static final class id {
        public static final int dark = 2131362329;
        public static final int follow_system = 2131362556;
        public static final int hybrid = 2131362599;
        public static final int light = 2131362823;
        public static final int none = 2131363136;
        public static final int normal = 2131363137;
        public static final int satellite = 2131363411;
        public static final int terrain = 2131363547;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] MapAttrs = {
                2130968632,
                2130968666,
                2130968760,
                2130968761,
                2130968762,
                2130968763,
                2130968764,
                2130968765,
                2130968766,
                2130969300,
                2130969301,
                2130969302,
                2130969303,
                2130969415,
                2130969442,
                2130969443,
                2130969444,
                2130969643,
                2130969813,
                2130969831,
                2130970036,
                2130970037,
                2130970038,
                2130970039,
                2130970040,
                2130970041,
                2130970042,
                2130970043,
                2130970049,
                2130970084
        };
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_backgroundColor = 1;
        public static final int MapAttrs_cameraBearing = 2;
        public static final int MapAttrs_cameraMaxZoomPreference = 3;
        public static final int MapAttrs_cameraMinZoomPreference = 4;
        public static final int MapAttrs_cameraTargetLat = 5;
        public static final int MapAttrs_cameraTargetLng = 6;
        public static final int MapAttrs_cameraTilt = 7;
        public static final int MapAttrs_cameraZoom = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;

        public static final int MapAttrs_liteMode = 13;
        public static final int MapAttrs_mapColorScheme = 14;
        public static final int MapAttrs_mapId = 15;
        public static final int MapAttrs_mapType = 16;
        public static final int MapAttrs_previewId = 17;
        public static final int MapAttrs_styleId = 18;
        public static final int MapAttrs_supportChina = 19;
        public static final int MapAttrs_uiCompass = 20;
        public static final int MapAttrs_uiMapToolbar = 21;
        public static final int MapAttrs_uiRotateGestures = 22;
        public static final int MapAttrs_uiScrollGestures = 23;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 24;
        public static final int MapAttrs_uiTiltGestures = 25;
        public static final int MapAttrs_uiZoomControls = 26;
        public static final int MapAttrs_uiZoomGestures = 27;
        public static final int MapAttrs_useViewLifecycle = 28;
        public static final int MapAttrs_zOrderOnTop = 29;

        private styleable() {
        }
    }
}
