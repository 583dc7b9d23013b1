/*
 * Wraps the Api service's comment-list call, applying the io_main transformer and subscribing the
 * caller's observer.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.EvaluateListBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class EvaluateListModel extends BaseModel {


    /**
     * Subscribes within the call. The params pass through unchanged, and every callback goes to
     * the observer.
     */
    public void getAllComments(Map<String, String> params, RxObserver<EvaluateListBean> observer) {
        Api.getInstance().mService.getAllComments(params).compose(RxSchedulers.<EvaluateListBean>io_main()).subscribe(observer);
    }
}
