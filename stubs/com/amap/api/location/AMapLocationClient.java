/*
 * Stand-in for AMap location: the AMap jar locates through its own servers, which are not
 * reachable here, so this client asks the host instead. startLocation posts a lookup to the main
 * thread: the position is the newest of LocationManager.getLastKnownLocation for the GPS and
 * network providers; with needAddress, android.location.Geocoder (Locale.CHINA) names it:
 * province = adminArea, city = locality, district = subLocality, street = thoroughfare,
 * streetNum = subThoroughfare, address = getAddressLine(0).
 * Error codes: 0 success; 12 no location permission; 13 no known position; 14 no address.
 * The lookup repeats every interval while started (interval 0 = once).
 * A Robolectric test sets the position with ShadowLocationManager.setLastKnownLocation and the
 * address on the shared Geocoder that getGeocoder(context) returns (ShadowGeocoder.setFromLocation);
 * getGeocoder is the stand-in's own addition for that purpose.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private static Geocoder geocoder;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation result = lookUp();
            if (listener != null) {
                listener.onLocationChanged(result);
            }
            if (started && option.interval > 0) {
                main.postDelayed(this, option.interval);
            } else {
                started = false;
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The Geocoder all clients use to name positions (created on first use). */
    public static synchronized Geocoder getGeocoder(Context context) {
        if (geocoder == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            geocoder = new Geocoder(app, Locale.CHINA);
        }
        return geocoder;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        main.post(locate);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation lookUp() {
        Location position;
        try {
            position = lastKnown();
        } catch (SecurityException e) {
            return failure(null, 12, "缺少定位权限");
        }
        if (position == null) {
            return failure(null, 13, "无法获取当前位置");
        }
        AMapLocation result = new AMapLocation(position);
        if (!option.needAddress) {
            result.setError(0, "success");
            return result;
        }
        List<Address> found;
        try {
            found = Geocoder.isPresent()
                    ? getGeocoder(context).getFromLocation(position.getLatitude(), position.getLongitude(), 1)
                    : null;
        } catch (IOException | IllegalArgumentException e) {
            return failure(position, 14, "地址解析失败：" + e.getMessage());
        }
        if (found == null || found.isEmpty()) {
            return failure(position, 14, "无法获取当前位置的地址");
        }
        Address a = found.get(0);
        result.setAddress(a.getAdminArea(), a.getLocality(), a.getSubLocality(), a.getThoroughfare(),
                a.getSubThoroughfare(), a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
        result.setError(0, "success");
        return result;
    }

    private Location lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location l;
            try {
                l = manager.getLastKnownLocation(provider);
            } catch (IllegalArgumentException e) {
                l = null;
            }
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        return best;
    }

    private static AMapLocation failure(Location position, int code, String detail) {
        AMapLocation result = new AMapLocation(position);
        result.setError(code, detail);
        return result;
    }
}
