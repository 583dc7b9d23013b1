/*
 * Sends a map of user-info fields through ModifyNicknameModel and passes the raw JsonElement reply
 * to ModifyNicknameView. The constructor binds the view and a new model with setVM, and
 * modifyUserInfo relies on that pairing through vmNotNull, mModel and mView.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ModifyNicknamePresenter extends BasePresenter<ModifyNicknameView, ModifyNicknameModel> {

    public ModifyNicknamePresenter(ModifyNicknameView mvpView) {
        super.setVM(mvpView, new ModifyNicknameModel());
    }

    //修改用户信息
    public void modifyUserInfo(Map<String, String> map) {
        // When vmNotNull() returns false, no request is made and no callback reaches the view.
        if (vmNotNull()) {
            mModel.modifyUserInfo(map, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement bean) {
                    dismissDialog();
                    mView.ModifyUserInfoSuc(bean);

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
