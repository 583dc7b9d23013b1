/*
 * Stand-in for SmartRefreshLayout 1.0.x: the support library's SwipeRefreshLayout with the 1.0.x
 * refresh/load-more API. Pull-to-refresh is SwipeRefreshLayout's own. Load-more fires when the
 * first RecyclerView inside scrolls to its end (with auto load-more on, the default), or when the
 * user drags at the end (auto load-more off), or through autoLoadmore(); it stays quiet while
 * disabled, refreshing, already loading, or after setLoadmoreFinished(true).
 * (The refresh listener type is written out in full: SwipeRefreshLayout has its own OnRefreshListener.)
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableAutoLoadmore = true;
    private boolean loadmoreFinished;
    private boolean loading;
    private RecyclerView watched;

    private final RecyclerView.OnScrollListener scrollWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (enableAutoLoadmore && dy > 0 && !rv.canScrollVertically(1)) {
                autoLoadmore();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            if (!enableAutoLoadmore && newState == RecyclerView.SCROLL_STATE_DRAGGING
                    && !rv.canScrollVertically(1)) {
                autoLoadmore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchList();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchList();
    }

    private void watchList() {
        RecyclerView rv = findList(this);
        if (rv != null && rv != watched) {
            if (watched != null) {
                watched.removeOnScrollListener(scrollWatcher);
            }
            watched = rv;
            rv.addOnScrollListener(scrollWatcher);
        }
    }

    private static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView rv = findList((ViewGroup) child);
                if (rv != null) {
                    return rv;
                }
            }
        }
        return null;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        setEnabled(enable);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadmore(boolean enable) {
        enableAutoLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        watchList();
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success) {
        if (delayed <= 0) {
            setRefreshing(false);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setRefreshing(false);
                }
            }, delayed);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        return finishLoadmore(0, true);
    }

    @Override
    public RefreshLayout finishLoadmore(boolean success) {
        return finishLoadmore(0, success);
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed, boolean success) {
        if (delayed <= 0) {
            loading = false;
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    loading = false;
                }
            }, delayed);
        }
        return this;
    }

    @Override
    public RefreshLayout setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        return this;
    }

    /** Shows the refresh spinner and calls the refresh listener now. */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || isRefreshing() || loading) {
            return false;
        }
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /** Calls the load-more listener now, unless load-more is off, finished or already running. */
    @Override
    public boolean autoLoadmore() {
        if (!enableLoadmore || loadmoreFinished || loading || isRefreshing() || loadmoreListener == null) {
            return false;
        }
        loading = true;
        loadmoreListener.onLoadmore(this);
        return true;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }
}
