/*
 * Drives the phone-binding screen. The constructor pairs the given view with a new BindMobileModel
 * through setVM, and each public method hands its map to the matching model call along with an
 * observer that reports back to the view. Both methods follow one pattern: nothing is sent unless
 * vmNotNull passes, the subscription is registered and a dialog shown when it starts, and either
 * outcome first dismisses the dialog.
 */
package com.torvelio.yijiawang.ui.login.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.login.bean.BindMobileBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BindMobilePresenter extends BasePresenter<BindMobileView, BindMobileModel> {
    public BindMobilePresenter(BindMobileView bindMobileView) {
        super.setVM(bindMobileView, new BindMobileModel());

    }

    /**
     * 手机绑定
     * @param map
     */
    public void bindMobile(Map<String, String> map) {
        // When this check fails, the request is skipped silently and no callback reaches the view.
        if (vmNotNull()){
            mModel.bindMobile(map, new RxObserver<BindMobileBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(BindMobileBean bindMobileBean) {
                    dismissDialog();
                    mView.BindMobileSuc(bindMobileBean);
                }

                @Override
                public void onError(String e) {
                    dismissDialog();
                    // Failures reach the user only as message text; BindMobileSuc is not called.
                    showErrorMsg(e);

                }
            });
        }

    }

    /**
     * 获取验证码
     * @param map
     */
    public void getCode(Map<String, String> map) {
        if (vmNotNull()) {
            mModel.getCode(map, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement jsonElement) {
                    dismissDialog();
                    mView.getCodeSuc(jsonElement);
                }

                @Override
                public void onError(String e) {
                    dismissDialog();
                    showErrorMsg(e);
                }
            });
        }
    }
}
