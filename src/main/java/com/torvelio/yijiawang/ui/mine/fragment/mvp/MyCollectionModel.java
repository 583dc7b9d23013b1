/*
 * Fetches the collection list for the MyCollection screen: the params map goes to the service from
 * Api.getInstance(), and the CollectionBean reply reaches the supplied observer.
 */
package com.torvelio.yijiawang.ui.mine.fragment.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.mine.fragment.bean.CollectionBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;


public class MyCollectionModel extends BaseModel {
    public void getCollectionList(Map<String, String> params, RxObserver<CollectionBean> observer) {
        Api.getInstance().mService.getCollectionList(params).compose(RxSchedulers.<CollectionBean>io_main()).subscribe(observer);
    }
}
