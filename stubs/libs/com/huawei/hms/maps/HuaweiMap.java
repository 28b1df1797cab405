// Stand-in for HMS Map Kit's HuaweiMap (Huawei HMS is not served by any registry): keeps the camera, markers and listeners; taps on its plain view become map, marker and long clicks.
package com.huawei.hms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class HuaweiMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    /** Web Mercator tile size in dp: the world is this wide at zoom 0. */
    private static final double TILE_DP = 256;
    /** How close to a marker, in dp, a tap counts as a tap on it. */
    private static final float MARKER_TOUCH_DP = 24;

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private boolean buildingsEnabled;
    private OnMapClickListener onMapClickListener;
    private OnMapLongClickListener onMapLongClickListener;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMarkerClickListener onMarkerClickListener;

    HuaweiMap(View view) {
        this.view = view;
        GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (onMapLongClickListener != null) onMapLongClickListener.onMapLongClick(toLatLng(e.getX(), e.getY()));
            }
        });
        view.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    public void setBuildingsEnabled(boolean buildingsEnabled) {
        this.buildingsEnabled = buildingsEnabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /**
     * Moves at once; the callback and the idle listener run on the next turn of the main looper,
     * as they would when the animation ends.
     */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        cameraPosition = update.move.apply(cameraPosition);
        handler.post(() -> {
            if (callback != null) callback.onFinish();
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        this.onMapLongClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.onCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    /**
     * A tap near a marker goes to the marker listener first; unless it consumes the tap, the map
     * listener gets the tapped point.
     */
    private void onTap(float x, float y) {
        float radius = MARKER_TOUCH_DP * view.getResources().getDisplayMetrics().density;
        if (onMarkerClickListener != null) {
            for (int i = markers.size() - 1; i >= 0; i--) {
                Marker marker = markers.get(i);
                if (marker.getPosition() == null) continue;
                double[] point = toScreen(marker.getPosition());
                if (Math.hypot(point[0] - x, point[1] - y) <= radius && onMarkerClickListener.onMarkerClick(marker)) return;
            }
        }
        if (onMapClickListener != null) onMapClickListener.onMapClick(toLatLng(x, y));
    }

    private double worldSize() {
        return TILE_DP * view.getResources().getDisplayMetrics().density * Math.pow(2, cameraPosition.zoom);
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private double[] toScreen(LatLng latLng) {
        double size = worldSize();
        LatLng target = cameraPosition.target;
        return new double[]{
                view.getWidth() / 2.0 + (worldX(latLng.longitude) - worldX(target.longitude)) * size,
                view.getHeight() / 2.0 + (worldY(latLng.latitude) - worldY(target.latitude)) * size};
    }

    private LatLng toLatLng(float x, float y) {
        double size = worldSize();
        LatLng target = cameraPosition.target;
        double wx = worldX(target.longitude) + (x - view.getWidth() / 2.0) / size;
        double wy = worldY(target.latitude) + (y - view.getHeight() / 2.0) / size;
        double longitude = wx * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new LatLng(latitude, longitude);
    }
}
