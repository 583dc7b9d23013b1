package com.yang.base.rx;

import com.yang.base.bean.BaseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests run on the io scheduler and report on the main thread.
 */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    /**
     * For the Observable&lt;BaseBean&lt;T&gt;&gt; of ApiService; RxObserver reads the envelope.
     */
    public static <T> ObservableTransformer<BaseBean<T>, BaseBean<T>> io_main() {
        return io_mains();
    }

    /**
     * For a response without the BaseBean envelope.
     */
    public static <T> ObservableTransformer<T, T> io_mains() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
