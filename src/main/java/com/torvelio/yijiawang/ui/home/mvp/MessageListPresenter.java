/*
 * Runs the message list screen's three requests through MessageListModel and reports back to
 * MessageListView. Each public method skips everything unless vmNotNull() holds, registers the
 * subscription's Disposable with addRxManager and shows a dialog. It then dismisses the dialog on
 * success or error. Successes go to MessageListSuc, DeleteOneSuc or DeleteALLSuc, and every error
 * string goes to showErrorMsg.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.MessageListBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MessageListPresenter extends BasePresenter<MessageListView, MessageListModel> {
    public MessageListPresenter(MessageListView view) {
        super.setVM(view, new MessageListModel());
    }

public void getMessageList(Map<String, String> params){
        if (vmNotNull()){
        mModel.getMessageList(params, new RxObserver<MessageListBean>() {
@Override
public void onDisposable(Disposable d) {
        // The Disposable is handed to addRxManager before the dialog is shown, so the request is
        // registered from its start.
        addRxManager(d);
        showDialog();
        }

@Override
public void onSuccess(MessageListBean messageListBean) {
        // Because both onSuccess and onError call dismissDialog first, the dialog is closed
        // whichever way the request ends.
        dismissDialog();
        mView.MessageListSuc(messageListBean);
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
 * The delete result is forwarded as a JsonElement and the list is not fetched again here, so the
 * view has to call getMessageList itself if it needs fresh data.
 */
public void getMessageDeleteOne(Map<String, String> params){
        if (vmNotNull()){
        mModel.getMessageDeleteOne(params, new RxObserver<JsonElement>() {
@Override
public void onDisposable(Disposable d) {
        addRxManager(d);
        showDialog();
        }

@Override
public void onSuccess(JsonElement jsonElement) {
        dismissDialog();
        mView.DeleteOneSuc(jsonElement);
        }

@Override
public void onError(String msg) {
        dismissDialog();
        showErrorMsg(msg);
        }
        });
        }
        }

public void getMessageDeleteAll(Map<String, String> params){
        if (vmNotNull()){
        mModel.getMessageDeleteAll(params, new RxObserver<JsonElement>() {
@Override
public void onDisposable(Disposable d) {
        addRxManager(d);
        showDialog();
        }

@Override
public void onSuccess(JsonElement jsonElement) {
        dismissDialog();
        mView.DeleteALLSuc(jsonElement);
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
