/*
 * Drives TracksView through TracksModel with two requests: loading the tracks list and clearing
 * tracks. Both follow the same callback pattern: a dialog is shown from subscription until the
 * reply, then the view gets either a success callback or an error message.
 */
package com.torvelio.yijiawang.ui.mine.fragment.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.mine.fragment.bean.TracksBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;


public class TracksPresenter extends BasePresenter<TracksView, TracksModel> {
    public TracksPresenter(TracksView mView) {
        super.setVM(mView, new TracksModel());
    }


    public void getTracksList(Map<String, String> params) {
        // Requests are dropped without any callback when vmNotNull() is false.
        if (vmNotNull()) {
            mModel.getTracksList(params, new RxObserver<TracksBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    // onDisposable runs when the request subscribes, so the Disposable goes to
                    // addRxManager and the dialog opens before any reply arrives.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(TracksBean bean) {
                    dismissDialog();
                    mView.TracksSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    public void cleanTracks(Map<String, String> params) {
        if (vmNotNull()) {
            mModel.cleanTracks(params, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement bean) {
                    dismissDialog();
                    // A successful clear reports through CleanTracksSuc with the generic
                    // JsonElement, not through TracksSuc.
                    mView.CleanTracksSuc(bean);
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
