// Stand-in for AMap location: receives each AMapLocationClient result.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
