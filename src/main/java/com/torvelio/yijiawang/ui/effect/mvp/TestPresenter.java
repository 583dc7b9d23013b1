/*
 * Drives the welfare request for a TestView: it asks TestModel for a page and turns the observer
 * callbacks into view actions. These are a loading dialog while waiting, the results list on
 * success, and an error message on failure.
 */
package com.torvelio.yijiawang.ui.effect.mvp;

import com.torvelio.yijiawang.ui.effect.bean.WelfareBean;
import com.yang.base.mvp.BasePresenter;

import io.reactivex.disposables.Disposable;

public class TestPresenter extends BasePresenter<TestView, TestModel> {

    public TestPresenter(TestView mView) {
        super.setVM(mView, new TestModel());
    }

    /*测试*/
    public void getWelfare(String page, String pagesize) {
        // When vmNotNull() is false, the call returns without requesting anything or showing a
        // dialog.
        if (vmNotNull()) {
            mModel.getWelfare(page, pagesize, new RxObserverTest<WelfareBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // The disposable is handed to addRxManager before the dialog appears; both
                    // dismiss paths below close the dialog opened here.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(WelfareBean welfareBean) {
                    dismissDialog();
                    mView.getWelfareSucc(welfareBean.getResults());
                }

                @Override
                protected void _onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }
}
