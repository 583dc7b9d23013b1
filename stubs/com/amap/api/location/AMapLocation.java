// Stand-in for AMap location: one result of AMapLocationClient: a Location plus error code
// (0 = success), the reason when it failed (getLocationDetail) and the address parts.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private int errorCode;
    private String locationDetail;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNum;
    private String address;

    AMapLocation(Location from) {
        super(from == null ? new Location("") : from);
    }

    void setError(int code, String detail) {
        errorCode = code;
        locationDetail = detail;
    }

    void setAddress(String province, String city, String district, String street, String streetNum,
                    String address) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNum = streetNum;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAddress() {
        return address;
    }
}
