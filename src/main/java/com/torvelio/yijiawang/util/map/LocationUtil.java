/*
 * Performs a one-shot location request. The constructor builds an AMap client with high-accuracy
 * options, attaches the internal listener and starts locating at once. The first callback is
 * wrapped in a LocationBean and routed to onSuccess or onError, then onDestroy releases the
 * client. After that, startLocation and stopLocation do nothing because mClient is null, so a new
 * instance is needed for each request.
 */
package com.torvelio.yijiawang.util.map;

import android.content.Context;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationUtil {

    @Nullable
    private AMapLocationClient mClient = null;
    @Nullable
    private OnLocationListener mLocListener = null;

    public interface OnLocationListener {
        void onSuccess(LocationBean locationBean);

        void onError(String errorMsg);
    }

    /**
     * The application context is used so that the client does not hold the caller's Activity.
     */
    public LocationUtil(Context context, OnLocationListener mLocListener) {
        this.mLocListener = mLocListener;

        mClient = new AMapLocationClient(context.getApplicationContext());
        // Field initializers run before the constructor body, so mListener is already non-null
        // when it is attached here.
        mClient.setLocationListener(mListener);
        mClient.setLocationOption(getOption());
        startLocation();
    }

    private AMapLocationListener mListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null location triggers neither callback, but the client is still destroyed below.
            if (aMapLocation != null) {
                LocationBean locationBean = new LocationBean(aMapLocation);
                // 成功
                if (locationBean.isSuccess()) {
                    if (mLocListener != null) {
                        mLocListener.onSuccess(locationBean);
                    }
                } else {
                    // 失败
                    if (mLocListener != null) {
                        mLocListener.onError(locationBean.getErrorMsg());
                    }
                }
            }
            // Teardown follows the first callback, so the 2000 ms interval never produces a second
            // result.
            onDestroy();
        }
    };

    private AMapLocationClientOption getOption() {
        // Address lookup is enabled so that LocationBean's address fields are filled. Mock
        // locations are allowed, and network requests time out after 20 seconds.
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        option.setInterval(2000);
        //设置是否需要显示地址信息
        option.setNeedAddress(true);
        //设置是否允许模拟位置
        option.setMockEnable(true);
        // 网络请求超时,单位是毫秒
        option.setHttpTimeOut(20000);
        return option;
    }

    public void startLocation() {
        if (mClient != null) {
            mClient.startLocation();
        }
    }

    public void stopLocation() {
        if (mClient != null) {
            mClient.stopLocation();
        }
    }

    /**
     * The mClient guard makes repeated calls no-ops. Clearing both listeners means a late callback
     * reaches no caller.
     */
    public void onDestroy() {
        if (mClient != null) {
            stopLocation();
            mClient.onDestroy();
            mLocListener = null;
            mListener = null;
            mClient = null;
        }
    }

    /**
     * Setting a listener after onDestroy has no effect because no client remains to report.
     */
    public void setOnLocationListener(@Nullable OnLocationListener mLocListener) {
        this.mLocListener = mLocListener;
    }
}
