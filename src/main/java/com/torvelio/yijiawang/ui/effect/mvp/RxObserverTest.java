/*
 * Adapts RxJava's Observer to three abstract hooks. Subscription and each item pass straight
 * through. Any error is logged and reduced to one user-facing message string before it reaches
 * _onError. Completion is ignored, so subclasses learn that a stream ended only through _onNext or
 * _onError.
 */
package com.torvelio.yijiawang.ui.effect.mvp;

import com.google.gson.JsonSyntaxException;
import com.yang.base.base.BaseApp;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.request.NetWorkUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class RxObserverTest<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        _onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage();

        String message;
        LogUtil.eSuper(e.getClass() + "　Message:" + msg);

        // Network availability is checked first, so a timeout or connect failure while offline
        // still yields the offline message. The instanceof tests run only when the network is up,
        // and anything unmatched gets the generic message.
        if (!NetWorkUtil.isNetAvailable(BaseApp.getAppContext())) {
            message = "网络不可用,请检查你的网络";
        } else if (e instanceof SocketTimeoutException) {
            message = "请求超时,请稍后再试";
        } else if (e instanceof ConnectException) {
            message = "连接异常,请稍后再试";
        } else if (e instanceof HttpException) {
            message = "服务器异常,请稍后再试";
        } else if (e instanceof JsonSyntaxException) {
            message = "数据解析错误";
        } else {
            message = "网络访问错误,请稍后再试";
        }
        _onError(message);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void _onSubscribe(Disposable d);

    protected abstract void _onNext(T t);

    protected abstract void _onError(String err);

}
