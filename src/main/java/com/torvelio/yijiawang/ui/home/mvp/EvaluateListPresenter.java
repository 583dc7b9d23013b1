/*
 * Connects an EvaluateListView to its own newly built EvaluateListModel and turns the model's
 * observer callbacks into view updates. Subscription shows a dialog. Success dismisses it and
 * passes the bean to EvaluateListSuc. Failure dismisses it and shows the error text.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.EvaluateListBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class EvaluateListPresenter extends BasePresenter<EvaluateListView, EvaluateListModel> {

    public EvaluateListPresenter(EvaluateListView view) {
        super.setVM(view, new EvaluateListModel());
    }

    public void getAllComments(Map<String, String> params){
        // When vmNotNull() is false, nothing is requested and the view gets no callback.
        if (vmNotNull()){
            mModel.getAllComments(params, new RxObserver<EvaluateListBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(EvaluateListBean bean) {
                    dismissDialog();
                    mView.EvaluateListSuc(bean);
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
