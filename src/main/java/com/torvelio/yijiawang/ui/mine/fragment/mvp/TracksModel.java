/*
 * Wraps two calls on the service from Api.getInstance(). One loads the tracks list as a TracksBean
 * and the other clears tracks. Both pass the params map on unchanged and compose with
 * RxSchedulers.io_main() before subscribing.
 */
package com.torvelio.yijiawang.ui.mine.fragment.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.mine.fragment.bean.TracksBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;


public class TracksModel extends BaseModel {
    public void getTracksList(Map<String, String> params, RxObserver<TracksBean> observer){
        Api.getInstance().mService.getTracksList(params).compose(RxSchedulers.<TracksBean>io_main()).subscribe(observer);
    }

    /**
     * The clear call's reply is passed on as a generic JsonElement, with no bean type.
     */
    public void cleanTracks(Map<String, String> params, RxObserver<JsonElement> observer){
        Api.getInstance().mService.cleanTracks(params).compose(RxSchedulers.<JsonElement>io_main()).subscribe(observer);
    }
}
