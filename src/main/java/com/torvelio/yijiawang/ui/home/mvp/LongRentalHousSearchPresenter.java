/*
 * Backs a LongRentalHousSearchView with three requests: loading search info, running a house
 * search and clearing search history. Every method follows the same sequence: it skips unless
 * vmNotNull() holds, gives the Disposable to addRxManager and shows a dialog on subscription. It
 * then dismisses the dialog and routes the bean to its view callback or the message to
 * showErrorMsg. The calls share the presenter's model but keep no state of their own here.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousSearchBean;
import com.torvelio.yijiawang.ui.home.bean.SearchBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LongRentalHousSearchPresenter extends BasePresenter<LongRentalHousSearchView, LongRentalHousSearchModel> {

    public LongRentalHousSearchPresenter(LongRentalHousSearchView view) {
        super.setVM(view, new LongRentalHousSearchModel());
    }

    public void getSearchInfo(Map<String, String> params){
        if (vmNotNull()){
            mModel.getSearchInfo(params, new RxObserver<SearchBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(SearchBean bean) {
                    dismissDialog();
                    // SearchSuc receives the bean only after the dialog is dismissed.
                    mView.SearchSuc(bean);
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
     * Each call subscribes separately, and nothing here cancels an earlier search that is still
     * running.
     */
    public void getHouseSearch(Map<String, String> params){
        if (vmNotNull()){
            mModel.getHouseSearch(params, new RxObserver<LongRentalHousSearchBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(LongRentalHousSearchBean bean) {
                    dismissDialog();
                    mView.LongRentalHousSearchSuc(bean);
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
     * On success, a raw JsonElement goes to cleanSearchHistorySuc. On failure, that callback is
     * not called and only the message is shown.
     */
    public void cleanSearchHistory(Map<String, String> params){
        if (vmNotNull()){
            mModel.cleanSearchHistory(params, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement bean) {
                    dismissDialog();
                    mView.cleanSearchHistorySuc(bean);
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
