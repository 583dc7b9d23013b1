/*
 * Base for fragments, like BaseActivity but with no title bar or swipe-back. getPresenter makes
 * the presenter lazily and is first called in onCreate, so the presenter lasts the whole fragment
 * and outlives view rebuilds. State tied to the view (the ButterKnife binding, the shown dialog
 * and the PageHelper) is let go in onDestroyView. Paging goes through PageHelper as in
 * BaseActivity, but searches this fragment's view instead of the window.
 */
package com.yang.base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yang.base.annotation.BindEventBus;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.eventbus.EventBusUtil;
import com.yang.base.utils.toast.ToastUtil;
import com.yang.base.widget.dialog.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base: the view comes from @BindLayoutRes; then ButterKnife binds, EventBus registers
 * (@BindEventBus), and initView and requestData run. The presenter is made no later than
 * onCreate, since a pager may ask for data before the view exists.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected Context mContext;

    private P mPresenter;
    private Unbinder mUnbinder;
    private View mRootView;
    private LoadingDialog mLoadingDialog;
    private PageHelper mPageHelper;

    public abstract P initPresenter();

    public abstract void initView();

    public abstract void requestData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before onCreate, so initPresenter can already use it.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return value is ignored; the call only makes sure the presenter exists.
        getPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BindLayoutRes layoutRes = getClass().getAnnotation(BindLayoutRes.class);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(layoutRes.value(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtil.register(this);
        }
        // Usually does nothing, as onCreate has already made the presenter.
        getPresenter();
        initView();
        requestData();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        dismissLoadingDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // A new view starts its paging and empty view afresh.
        mPageHelper = null;
        // The next onCreateView inflates a new tree, and nothing should keep pointing at the old
        // one.
        mRootView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtil.unregister(this);
        }
        if (mPresenter != null) {
            // The presenter lives until onDestroy, not onDestroyView, to match its creation in
            // onCreate.
            mPresenter.detachVM();
        }
        super.onDestroy();
    }

    public P getPresenter() {
        // Lazy, so the first caller creates it, whether that is onCreate or an earlier caller.
        if (mPresenter == null) {
            mPresenter = initPresenter();
        }
        return mPresenter;
    }

    public void showToast(String msg) {
        ToastUtil.normal(msg);
    }

    public void showToastErr(String msg) {
        ToastUtil.error(msg);
    }

    public void gotoActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void gotoActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * One dialog per fragment, shown on its activity; nothing while detached.
     */
    public void showLoadingDialog(String msg) {
        // A host that is finishing gets no dialog either.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            // The dialog belongs to the host activity.
            mLoadingDialog = new LoadingDialog(getActivity(), msg);
        } else {
            mLoadingDialog.setContent(msg);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private PageHelper pageHelper() {
        if (mPageHelper == null) {
            // requestData is the callback, so pull and load-more call back into the subclass.
            mPageHelper = new PageHelper(new Runnable() {
                @Override
                public void run() {
                    requestData();
                }
            });
        }
        return mPageHelper;
    }

    /**
     * Same paging as BaseActivity.initRefresh, on this fragment's view.
     */
    public void initRefresh() {
        // Searches only this fragment's view, so two fragments on one screen keep separate paging;
        // mRootView is set only from onCreateView to onDestroyView.
        pageHelper().initRefresh(mRootView);
    }

    public String getPage() {
        return pageHelper().getPage();
    }

    public String getPageSize() {
        return pageHelper().getPageSize();
    }

    public boolean isRefresh() {
        return pageHelper().isRefresh();
    }

    public void successAfter(int itemCount) {
        pageHelper().successAfter(itemCount);
    }

    public void failureAfter(int itemCount) {
        pageHelper().failureAfter(itemCount);
    }

    public void setEmptyLayout(@DrawableRes int image, String text) {
        // The first call wraps the list in mRootView with the empty view on top.
        pageHelper().setEmptyLayout(mRootView, image, text);
    }
}
