/*
 * Drives headline loading for NewsListView. getNewsList delegates to NewsListModel. Its observer
 * shows a dialog on subscription, then dismisses it before passing the bean to NewsListSuc or the
 * message to showErrorMsg.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.NewsListBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class NewsListPresenter extends BasePresenter<NewsListView,NewsListModel> {

    public NewsListPresenter(NewsListView mView) {
        super.setVM(mView, new NewsListModel());
    }

    public void getNewsList(Map<String,String> map){
        // The whole request is skipped when vmNotNull() fails, so the view sees neither a dialog
        // nor a result.
        if (vmNotNull()){
            mModel.getNewsList(map, new RxObserver<NewsListBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(NewsListBean bean) {
                    dismissDialog();
                    mView.NewsListSuc(bean);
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
