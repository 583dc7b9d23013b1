/*
 * Connects LookingForDecorationView to LookingForDecorationModel. A call first checks vmNotNull()
 * and then asks the model for the decoration index. It shows a dialog when the subscription's
 * Disposable arrives, and on either outcome it dismisses the dialog before passing the bean to the
 * view or the message to showErrorMsg.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.LookingForDecorationBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LookingForDecorationPresenter extends BasePresenter<LookingForDecorationView, LookingForDecorationModel> {
    public LookingForDecorationPresenter(LookingForDecorationView view) {
        super.setVM(view, new LookingForDecorationModel());
    }

public void getDecorationIndex(Map<String, String> params){
        // When vmNotNull() is false, no request is made and the view gets no callback.
        if (vmNotNull()){
        mModel.getDecorationIndex(params, new RxObserver<LookingForDecorationBean>() {
@Override
public void onDisposable(Disposable d) {
        addRxManager(d);
        showDialog();
        }

@Override
public void onSuccess(LookingForDecorationBean lookingForDecorationBean) {
        dismissDialog();
        mView.LookingForDecorationSuc(lookingForDecorationBean);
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
