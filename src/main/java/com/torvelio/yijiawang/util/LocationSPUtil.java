/*
 * Keeps the last known longitude, latitude, city and address as strings in SPUtil under the keys
 * "lng", "lat", "city" and "address". Getters read SPUtil on every call, the has checks combine
 * them, and cleanLocationData removes all four keys.
 */
package com.torvelio.yijiawang.util;

import android.content.Context;

import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.system.SPUtil;

public class LocationSPUtil {
    // 经度
    private static String longitude;
    // 纬度
    private static String latitude;
    // 当前城市
    private static String city;
    // 详细地址
    private static String address;

    /**
     * Each getter reads SPUtil afresh with an empty default and overwrites the matching static
     * field before returning it; the cast assumes a String was stored, as the setters here do.
     */
    public static String getLongitude() {
        longitude = (String) SPUtil.get("lng", "");
        return longitude;
    }

    public static String getLatitude() {
        latitude = (String) SPUtil.get("lat", "");
        return latitude;
    }

    public static String getCity() {
        city = (String) SPUtil.get("city", "");
        return city;
    }

    public static String getAddress() {
        address = (String) SPUtil.get("address", "");
        return address;
    }

    public static void setCity(String city) {
        SPUtil.put("city", city);
    }

    public static void setAddress(String address) {
        SPUtil.put("address", address);
    }

    public static void setLongitude(String longitude) {
        SPUtil.put("lng", longitude);
    }

    public static void setLatitude(String latitude) {
        SPUtil.put("lat", latitude);
    }

    /**
     * True only when both coordinates are non-empty, so a half-written pair counts as missing.
     */
    public static boolean hasLatLng() {
        return CheckUtil.isNotEmpty(getLatitude()) && CheckUtil.isNotEmpty(getLongitude());
    }

    /**
     * Adds a non-empty city to the coordinate check.
     */
    public static boolean hasLatLngAndCity() {
        return CheckUtil.isNotEmpty(getLatitude()) && CheckUtil.isNotEmpty(getLongitude()) &&
                CheckUtil.isNotEmpty(getCity());
    }

    public static boolean hasLatLngAndAddress() {
        return CheckUtil.isNotEmpty(getLatitude()) && CheckUtil.isNotEmpty(getLongitude()) &&
                CheckUtil.isNotEmpty(getAddress());
    }

    public static void cleanLocationData(Context context) {
        removeLocationKeys(context);
    }

    /**
     * Removes the same four keys the setters write.
     */
    private static void removeLocationKeys(Context context) {
        SPUtil.remove("city");
        SPUtil.remove("lng");
        SPUtil.remove("lat");
        SPUtil.remove("address");
    }
}
