/*
 * Requests the headline list through the Api service's getHeadLines, forwarding the caller's map
 * as-is and subscribing the given observer after RxSchedulers.io_main().
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.NewsListBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class NewsListModel extends BaseModel {
    public void getNewsList(Map<String,String> map,RxObserver<NewsListBean> subscriber){
        Api.getInstance().mService.getHeadLines(map)
                .compose(RxSchedulers.io_main())
                .subscribe(subscriber);
    }
}
