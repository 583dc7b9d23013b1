/*
 * Backs a LongRentalHousDetailsView with three requests that share one pattern: detail loading,
 * adding a collection entry and cancelling one. Each method checks vmNotNull(), passes the
 * Disposable to addRxManager and shows a dialog on subscription. It then dismisses the dialog
 * before delivering the result to its own view callback, or the error text to showErrorMsg. The
 * three calls are independent, and nothing here orders them.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousDetailsBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LongRentalHousDetailsPresenter extends BasePresenter<LongRentalHousDetailsView, LongRentalHousDetailsModel> {

    public LongRentalHousDetailsPresenter(LongRentalHousDetailsView view) {
        super.setVM(view, new LongRentalHousDetailsModel());
    }

    public void getHouseLSHouseDetails(Map<String, String> params){
        if (vmNotNull()){
            mModel.getHouseLSHouseDetails(params, new RxObserver<LongRentalHousDetailsBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(LongRentalHousDetailsBean bean) {
                    // Dismissal comes first, so the view handles the bean after the dialog is
                    // gone.
                    dismissDialog();
                    mView.LongRentalHousDetailsSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }


    public void addCollection(Map<String, String> params){
        if (vmNotNull()){
            mModel.addCollection(params, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement bean) {
                    dismissDialog();
                    mView.AddCollectionSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }
    /**
     * Mirrors addCollection but uses the model's cancel call and reports through
     * CancelCollectionSuc. The params are passed through unchecked.
     */
    public void cancelCollection(Map<String, String> params){
        if (vmNotNull()){
            mModel.cancelCollection(params, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement bean) {
                    dismissDialog();
                    mView.CancelCollectionSuc(bean);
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
