/*
 * Connects RefinedDecorationView to RefinedDecorationModel. getRefinedDecoration sends the map
 * through the model, and its observer brackets the request with showDialog and dismissDialog. The
 * bean goes to RefinedDecorationSuc, and a failure message goes to showErrorMsg.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.LookingForDecorationBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RefinedDecorationPresenter extends BasePresenter<RefinedDecorationView,RefinedDecorationModel> {

    public RefinedDecorationPresenter(RefinedDecorationView mView) {
        super.setVM(mView, new RefinedDecorationModel());
    }

    public void getRefinedDecoration(Map<String,String> map){
        // With no view or model attached, per vmNotNull(), nothing is requested.
        if (vmNotNull()){
            mModel.getRefinedDecoration(map, new RxObserver<LookingForDecorationBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(LookingForDecorationBean bean) {
                    // Both the success path and the error path dismiss the dialog before
                    // reporting.
                    dismissDialog();
                    mView.RefinedDecorationSuc(bean);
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
