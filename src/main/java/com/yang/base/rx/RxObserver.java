package com.yang.base.rx;

import com.google.gson.JsonSyntaxException;
import com.yang.base.base.BaseApp;
import com.yang.base.bean.BaseBean;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.request.NetWorkUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Reads the BaseBean envelope: a success code hands the payload (possibly null) to onSuccess, any
 * other code hands the server's msg to onError(msg, code), and a failed request becomes a message
 * for onError(msg).
 */
public abstract class RxObserver<T> implements Observer<BaseBean<T>> {

    @Override
    public void onSubscribe(Disposable d) {
        onDisposable(d);
    }

    @Override
    public void onNext(BaseBean<T> bean) {
        if (bean.isSuccess()) {
            onSuccess(bean.getData());
        } else {
            onError(bean.getMsg(), bean.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        String message;
        LogUtil.eSuper(e.getClass() + "　Message:" + e.getMessage());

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
        onError(message);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onDisposable(Disposable d);

    public abstract void onSuccess(T data);

    public abstract void onError(String msg);

    /**
     * The coded failure path; by default only the message goes on.
     */
    public void onError(String msg, String code) {
        onError(msg);
    }
}
