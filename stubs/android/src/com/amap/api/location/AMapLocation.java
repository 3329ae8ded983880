// Stand-in for the AMap location SDK's AMapLocation: an android.location.Location plus the city and
// district (filled from android.location.Geocoder by the AMapLocationClient stand-in) and an error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String city, district;
    private int errorCode;

    public AMapLocation(String provider) { super(provider); }

    public AMapLocation(Location location) { super(location); }

    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
}
