// Stand-in for the AMap location SDK's AMapLocationClient: no AMap service is used. startLocation
// reads Android's LocationManager (last known GPS, network or passive fix), fills the address from
// android.location.Geocoder (city = locality or admin area, district = sub-locality; failing that,
// from the fix's extras "city" and "district") and hands an
// AMapLocation to the listener on the main looper; without a fix or permission it hands one with
// error code 12. Repeated locating is not done: one result per startLocation call.
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void startLocation() {
        started = true;
        final AMapLocation result = locate();
        main.post(() -> {
            if (!started) return;
            if (option == null || option.isOnceLocation()) started = false;
            if (listener != null) listener.onLocationChanged(result);
        });
    }

    public void stopLocation() { started = false; }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    @SuppressLint("MissingPermission")
    private AMapLocation locate() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            if (lm != null) {
                for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                    Location l = lm.getLastKnownLocation(p);
                    if (l != null && (fix == null || l.getTime() > fix.getTime())) fix = l;
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            fix = null;
        }
        if (fix == null) {
            AMapLocation failed = new AMapLocation("lbs");
            failed.setErrorCode(12);
            return failed;
        }
        AMapLocation loc = new AMapLocation(fix);
        try {
            List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (list != null && !list.isEmpty()) {
                Address a = list.get(0);
                loc.setCity(a.getLocality() != null ? a.getLocality() : a.getAdminArea());
                loc.setDistrict(a.getSubLocality());
            }
        } catch (Exception e) {
            // no address: the fix is still delivered
        }
        // Without a geocoder backend (the host's Geocoder answers nothing) the address the fix
        // carries in its extras ("city", "district"), as a network fix may, is used.
        if (loc.getCity() == null && fix.getExtras() != null) {
            loc.setCity(fix.getExtras().getString("city"));
            loc.setDistrict(fix.getExtras().getString("district"));
        }
        return loc;
    }
}
