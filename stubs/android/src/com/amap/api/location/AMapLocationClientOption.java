// Stand-in for the AMap location SDK's AMapLocationClientOption: holds onceLocation, the one option
// the app sets and the only one that changes what the AMapLocationClient stand-in does.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;

    public AMapLocationClientOption setOnceLocation(boolean once) { onceLocation = once; return this; }
    public boolean isOnceLocation() { return onceLocation; }
}
