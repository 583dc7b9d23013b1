/*
 * Presents second-hand house details and collection changes to SecondHousDetailsView. Each of the
 * three methods passes the map to the model with an observer that registers the Disposable and
 * shows a dialog. On completion the observer dismisses the dialog and then calls that request's
 * own view callback, or showErrorMsg on failure. Adding and cancelling are independent calls with
 * no shared state.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousDetailsBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SecondHousDetailsPresenter extends BasePresenter<SecondHousDetailsView,SecondHousDetailsModel> {

    public SecondHousDetailsPresenter(SecondHousDetailsView mView) {
        super.setVM(mView, new SecondHousDetailsModel());
    }

    public void getHouseLSHouseDetails(Map<String,String> map){
        // No request is made when vmNotNull() fails; the same guard applies to the collection
        // calls.
        if (vmNotNull()){
            mModel.getHouseLSHouseDetails(map, new RxObserver<LongRentalHousDetailsBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(LongRentalHousDetailsBean bean) {
                    dismissDialog();
                    // The details bean is a LongRentalHousDetailsBean but is delivered through
                    // SecondHousDetailsSuc.
                    mView.SecondHousDetailsSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }
    public void addCollection(Map<String,String> map){
        if (vmNotNull()){
            mModel.addCollection(map, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement bean) {
                    dismissDialog();
                    // The raw JsonElement from adding a collection entry goes to the view unread,
                    // so the view decides what the response means.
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
    public void cancelCollection(Map<String,String> map){
        if (vmNotNull()){
            mModel.cancelCollection(map, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement bean) {
                    dismissDialog();
                    // Cancelling a collection entry reports through its own callback, so the view
                    // can tell an add from a cancel.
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
