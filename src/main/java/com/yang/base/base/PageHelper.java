package com.yang.base.base;

import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yang.base.R;

/**
 * Paging and empty view of a list screen, shared by BaseActivity and BaseFragment. The list is the
 * RecyclerView mPullRefreshView, optionally inside the SmartRefreshLayout mPullRefreshLayout.
 * Pages count from 1; a pull reloads page 1, a load-more asks for the page after the last one
 * loaded. Once a load-more has ended, a request that no load-more started is again a refresh of page 1.
 */
final class PageHelper {

    static final int PAGE_SIZE = 10;

    private final Runnable mRequest;
    /** The page asked for: above 1 only while a load-more runs. */
    private int mPage = 1;
    private int mLoadedPage = 1;
    private RefreshLayout mRefreshLayout;
    private View mEmptyView;

    PageHelper(Runnable request) {
        this.mRequest = request;
    }

    void initRefresh(View root) {
        View view = root.findViewById(R.id.mPullRefreshLayout);
        if (!(view instanceof RefreshLayout)) {
            return;
        }
        mRefreshLayout = (RefreshLayout) view;
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reset();
                mRequest.run();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPage = mLoadedPage + 1;
                mRequest.run();
            }
        });
    }

    void reset() {
        mPage = 1;
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadmore(true);
        }
    }

    void startRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        } else {
            reset();
            mRequest.run();
        }
    }

    String getPage() {
        return String.valueOf(mPage);
    }

    String getPageSize() {
        return String.valueOf(PAGE_SIZE);
    }

    boolean isRefresh() {
        return mPage == 1;
    }

    /**
     * itemCount is the number of rows now shown; fewer than page × size means the last page came
     * back short, so load-more stops until the next refresh.
     */
    void successAfter(int itemCount) {
        if (mRefreshLayout != null) {
            if (isRefresh()) {
                mRefreshLayout.finishRefresh(0, true);
            } else {
                mRefreshLayout.finishLoadmore(0, true);
            }
            mRefreshLayout.setEnableLoadmore(itemCount >= mPage * PAGE_SIZE);
        }
        mLoadedPage = mPage;
        mPage = 1;
        showEmpty(itemCount == 0);
    }

    /**
     * The rows shown stay; a failed load-more gives its page back, so the next load-more asks for it again.
     */
    void failureAfter(int itemCount) {
        if (mRefreshLayout != null) {
            if (isRefresh()) {
                mRefreshLayout.finishRefresh(0, false);
            } else {
                mRefreshLayout.finishLoadmore(0, false);
            }
        }
        mPage = 1;
        showEmpty(itemCount == 0);
    }

    void setEmptyLayout(View root, @DrawableRes int image, String text) {
        View empty = emptyView(root);
        if (empty == null) {
            return;
        }
        ((ImageView) empty.findViewById(R.id.base_empty_img)).setImageResource(image);
        setEmptyLayoutText(root, text);
    }

    void setEmptyLayoutText(View root, String text) {
        View empty = emptyView(root);
        if (empty != null && text != null) {
            ((TextView) empty.findViewById(R.id.base_empty_tv)).setText(text);
        }
    }

    private void showEmpty(boolean show) {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Built on first use: the refresh layout (or the bare list) is put in a FrameLayout, in its
     * place and with its layout params, and the empty view lies over it. The empty view does not
     * take touches, so a pull still reaches the refresh layout.
     */
    private View emptyView(View root) {
        if (mEmptyView != null || root == null) {
            return mEmptyView;
        }
        View target = root.findViewById(R.id.mPullRefreshLayout);
        if (target == null) {
            target = root.findViewById(R.id.mPullRefreshView);
            if (target != null && target.getParent() instanceof RefreshLayout) {
                target = (View) target.getParent();
            }
        }
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        FrameLayout frame = new FrameLayout(target.getContext());
        parent.removeViewAt(index);
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mEmptyView = LayoutInflater.from(target.getContext()).inflate(R.layout.base_empty_layout, frame, false);
        frame.addView(mEmptyView);
        parent.addView(frame, index, params);
        return mEmptyView;
    }
}
