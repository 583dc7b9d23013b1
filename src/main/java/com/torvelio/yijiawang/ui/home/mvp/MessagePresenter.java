/*
 * Fetches the message index for a user through MessageModel and hands the MessageBean to
 * MessageView's MessageSuc.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.MessageBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MessagePresenter extends BasePresenter<MessageView, MessageModel> {
    public MessagePresenter(MessageView view) {
        super.setVM(view, new MessageModel());
    }

public void getMessageIndex(String user_id){
        // When vmNotNull() is false, the call is dropped without a request. Otherwise a dialog
        // spans the request and is dismissed on success or error before the result is reported.
        if (vmNotNull()){
        mModel.getMessageIndex(user_id, new RxObserver<MessageBean>() {
@Override
public void onDisposable(Disposable d) {
        addRxManager(d);
        showDialog();
        }

@Override
public void onSuccess(MessageBean messageBean) {
        dismissDialog();
        mView.MessageSuc(messageBean);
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
