/*
 * Runs search-info loading and search-history clearing for its view, giving the model an observer
 * for each request. Both requests share one pattern. The Disposable goes to addRxManager and a
 * loading dialog is shown. Then a success dismisses the dialog and passes the result to SearchSuc
 * or cleanSearchHistorySuc, while an error dismisses it and shows the message instead.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.SearchBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SelfPurchaseSearchPresenter extends BasePresenter<SelfPurchaseSearchView, SelfPurchaseSearchModel> {

    public SelfPurchaseSearchPresenter(SelfPurchaseSearchView view) {
        super.setVM(view, new SelfPurchaseSearchModel());
    }

    public void getSearchInfo(Map<String, String> maps) {
        // The request is skipped entirely when vmNotNull() is false, so the view receives nothing.
        if (vmNotNull()) {
            mModel.getSearchInfo(maps, new RxObserver<SearchBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(SearchBean bean) {
                    dismissDialog();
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

    public void cleanSearchHistory(Map<String, String> maps) {
        if (vmNotNull()) {
            mModel.cleanSearchHistory(maps, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement bean) {
                    // The dialog is dismissed before the view callback on both paths, so the view
                    // never handles a result while the dialog is still up.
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
