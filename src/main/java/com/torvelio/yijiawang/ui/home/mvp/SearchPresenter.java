/*
 * Presents search data to SearchView. Each of the three methods calls the matching SearchModel
 * method with an observer of the same shape. The observer registers its Disposable, shows a
 * dialog, and on completion dismisses it. A success goes to that request's own view callback, and
 * any failure goes to showErrorMsg. The calls are independent and need no particular order.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.SearchBean;
import com.torvelio.yijiawang.ui.home.bean.SearchResultBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchView,SearchModel> {

    public SearchPresenter(SearchView mView) {
        super.setVM(mView, new SearchModel());
    }

    public void getSearchInfo(Map<String,String> map){
        // Every request method checks vmNotNull() first; if the check fails, the call silently
        // does nothing.
        if (vmNotNull()){
            mModel.getSearchInfo(map, new RxObserver<SearchBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    // Each request shows its own dialog here, and each success or error path
                    // dismisses it.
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
    public void getSearchResult(Map<String,String> map){
        if (vmNotNull()){
            mModel.getSearchResult(map, new RxObserver<SearchResultBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(SearchResultBean bean) {
                    dismissDialog();
                    mView.SearchResultSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }
    public void cleanSearchHistory(Map<String,String> map){
        if (vmNotNull()){
            // Clearing the history uses the same observer pattern, but it is typed on JsonElement
            // because the model returns the raw response.
            mModel.cleanSearchHistory(map, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement bean) {
                    dismissDialog();
                    // The raw JsonElement goes to the view without inspection, so any reading of
                    // the response happens in the view.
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
