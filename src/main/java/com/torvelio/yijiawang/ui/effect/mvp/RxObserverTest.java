package com.torvelio.yijiawang.ui.effect.mvp;

import com.yang.base.rx.RxObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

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
        _onError(RxObserver.errorMessage(e));
    }

    @Override
    public void onComplete() {
    }

    protected abstract void _onSubscribe(Disposable d);

    protected abstract void _onNext(T t);

    protected abstract void _onError(String err);

}
