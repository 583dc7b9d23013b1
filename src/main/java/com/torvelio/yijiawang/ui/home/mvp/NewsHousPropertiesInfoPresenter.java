/*
 * Connects NewsHousPropertiesInfoView to its model. getHouseSellerInfo hands the map to the model
 * together with an observer. That observer registers the subscription and shows a dialog. On a
 * result or an error, it dismisses the dialog and then reports to the view.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.NewsHousPropertiesInfoBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class NewsHousPropertiesInfoPresenter extends BasePresenter<NewsHousPropertiesInfoView,NewsHousPropertiesInfoModel> {

    public NewsHousPropertiesInfoPresenter(NewsHousPropertiesInfoView mView) {
        super.setVM(mView, new NewsHousPropertiesInfoModel());
    }

    public void getHouseSellerInfo(Map<String,String> map){
        // When vmNotNull() is false, no request is sent, and the view gets no dialog and no
        // callback.
        if (vmNotNull()){
            mModel.getHouseSellerInfo(map, new RxObserver<NewsHousPropertiesInfoBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    // The Disposable is passed to addRxManager before the dialog is shown, so the
                    // subscription is handed over first.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(NewsHousPropertiesInfoBean bean) {
                    dismissDialog();
                    // The dialog is dismissed before the view receives the bean, and the error
                    // path keeps the same order.
                    mView.NewsHousPropertiesInfoSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }
}
