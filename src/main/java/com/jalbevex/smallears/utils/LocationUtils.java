/*
 * A singleton wrapper around the AMap location client. startLocation tears down any running client
 * and creates a new one with the once-only option. It passes results with error code 0 to the
 * listener and logs the others.
 */
package com.jalbevex.smallears.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位
 */
public class LocationUtils {
    private static final String TAG = "LocationUtils";
    private static LocationUtils instance;
    private final Context context;
    private AMapLocationClient locationClient;

    private LocationUtils(Context context) {
        // Holding the application context keeps the singleton from pinning an Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    /**
     * @param isOnce true: stop after the first result
     */
    public void startLocation(final boolean isOnce, final OnLocationListener listener) {
        // Stopping first means a second call replaces the earlier request and its listener instead
        // of running two clients side by side.
        stopLocation();
        locationClient = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(isOnce);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A failed fix never reaches the listener, so a caller waiting for a single result
                // hears nothing when that result fails.
                if (aMapLocation.getErrorCode() == 0) {
                    listener.onLocation(aMapLocation);
                } else {
                    Log.e(TAG, "location error: " + aMapLocation.getErrorCode());
                }
            }
        });
        locationClient.startLocation();
    }

    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    public interface OnLocationListener {
        void onLocation(AMapLocation amapLocation);
    }
}
