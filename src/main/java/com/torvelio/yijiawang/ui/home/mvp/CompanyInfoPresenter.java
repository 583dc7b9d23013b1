/*
 * Connects a CompanyInfoView to a new CompanyInfoModel. getCompanyInfo asks the model for data,
 * and its observer registers the subscription and shows a dialog. It then dismisses the dialog and
 * either passes the bean to CompanyInfoSuc or shows the error message.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.CompanyInfoBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class CompanyInfoPresenter extends BasePresenter<CompanyInfoView, CompanyInfoModel> {

    public CompanyInfoPresenter(CompanyInfoView CompanyInfoView) {
        super.setVM(CompanyInfoView, new CompanyInfoModel());
    }

    public void getCompanyInfo(String id, String store_id, String merchant_id) {
        // When this check fails, no request is made and the view gets no callback at all.
        if (vmNotNull()) {
            mModel.getCompanyInfo(id, store_id, merchant_id, new RxObserver<CompanyInfoBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(CompanyInfoBean bean) {
                    dismissDialog();
                    mView.CompanyInfoSuc(bean);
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
