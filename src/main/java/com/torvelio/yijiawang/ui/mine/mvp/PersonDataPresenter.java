/*
 * Drives a personal-data screen: it fetches user info by id, submits changed fields as a map and
 * uploads a new avatar file, each through PersonDataModel. All three methods follow one pattern.
 * Each skips the call when vmNotNull() is false, registers the Disposable and shows a dialog on
 * subscription, and dismisses the dialog on completion. It then calls the matching PersonDataView
 * callback or showErrorMsg.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.main.bean.UserInfoBean;
import com.torvelio.yijiawang.ui.mine.bean.AvatarBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

public class PersonDataPresenter extends BasePresenter<PersonDataView, PersonDataModel> {

    public PersonDataPresenter(PersonDataView mvpView) {
        super.setVM(mvpView, new PersonDataModel());
    }

    //获取用户信息
    public void getUserInfo(String user_id) {
        if (vmNotNull()) {
            mModel.getUserInfo(user_id, new RxObserver<UserInfoBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(UserInfoBean bean) {
                    dismissDialog();
                    // The view receives the parsed UserInfoBean; an error never reaches
                    // getUserInfoSuc.
                    mView.getUserInfoSuc(bean);

                }

                @Override
                public void onError(String e) {
                    dismissDialog();
                    showErrorMsg(e);

                }
            });
        }
    }

    //修改用户信息
    public void modifyUserInfo(Map<String, String> map) {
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

    //修改用户头像
    public void modifyUserAvatar(File imgFile) {
        if (vmNotNull()) {
            // The file goes straight to the model, which builds the multipart body and adds the
            // user id itself.
            mModel.modifyUserAvatar(imgFile, new RxObserver<AvatarBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(AvatarBean bean) {
                    dismissDialog();
                    // ModifyUserAvatarSuc receives the AvatarBean parsed from the upload reply.
                    mView.ModifyUserAvatarSuc(bean);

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
