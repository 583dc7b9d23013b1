package com.yang.base.mvp;

import com.yang.base.base.BaseActivity;
import com.yang.base.base.BaseFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view and the model. Requests registered with addRxManager are disposed when the view
 * goes (detachVM, called by BaseActivity and BaseFragment on destroy).
 */
public class BasePresenter<V extends BaseView, M extends BaseModel> {

    protected V mView;
    protected M mModel;
    private CompositeDisposable mRxManager;

    protected void setVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
        this.mRxManager = new CompositeDisposable();
    }

    public boolean vmNotNull() {
        return mView != null && mModel != null;
    }

    public void addRxManager(Disposable d) {
        if (mRxManager == null || mRxManager.isDisposed()) {
            mRxManager = new CompositeDisposable();
        }
        mRxManager.add(d);
    }

    /**
     * Shows the view's single loading dialog.
     */
    public void showDialog() {
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingDialog();
        } else if (mView instanceof BaseFragment) {
            ((BaseFragment) mView).showLoadingDialog();
        }
    }

    public void dismissDialog() {
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).dismissLoadingDialog();
        } else if (mView instanceof BaseFragment) {
            ((BaseFragment) mView).dismissLoadingDialog();
        }
    }

    public void showErrorMsg(String msg) {
        if (mView != null) {
            mView.showErrorMsg(msg);
        }
    }

    /**
     * Disposes every pending request and lets go of the view and the model.
     */
    public void detachVM() {
        if (mRxManager != null) {
            mRxManager.dispose();
            mRxManager = null;
        }
        mView = null;
        mModel = null;
    }
}
