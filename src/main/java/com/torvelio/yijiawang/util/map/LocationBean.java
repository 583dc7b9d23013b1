/*
 * Converts one AMapLocation result into a flat value. When the error code is 0, it copies the
 * address parts and coordinates and marks success. Otherwise it builds errorMsg from the detail
 * text and the code and logs it. A null location yields failure with a null errorMsg.
 */
package com.torvelio.yijiawang.util.map;

import com.amap.api.location.AMapLocation;
import com.yang.base.utils.log.LogUtil;

public class LocationBean {
	private boolean isSuccess;
	private String errorMsg;
	private String province;
	private String city;
	private String district;
	private String street;//街道
	private String streetNum;//详细门牌号
	private String address;
	private double latitude;
	private double longitude;

	public LocationBean(AMapLocation location) {
		isSuccess = false;
		if (location != null) {
			int error = location.getErrorCode();
			// AMap reports a successful fix as error code 0.
			if (error == 0) {
				isSuccess = true;
				province = location.getProvince();
				city = location.getCity();
				district = location.getDistrict();
				street = location.getStreet();
				streetNum = location.getStreetNum();
				address = location.getAddress();
				latitude = location.getLatitude();
				longitude = location.getLongitude();
			} else {
				// The message is the detail text, a dot, then the code, so code 12 gives a message
				// ending in ".12".
				errorMsg = location.getLocationDetail() + "." + error;
				LogUtil.eSuper(errorMsg);
			}
		}
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public String getErrorMsg() {
		return errorMsg;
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

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getProvinceShort(){
		// Every "省" is stripped. The province is set only on success, so calling this after a
		// failure throws NullPointerException.
		return province.replace("省","");
	}

	public String getCityShort(){
		// Every "市" is stripped. The city is null after a failure, which makes this throw
		// NullPointerException.
		return city.replace("市","");
	}
}
