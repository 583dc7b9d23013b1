/*
 * Stand-in for SmartRefreshLayout 1.0.x: the support library's SwipeRefreshLayout with the 1.0.x
 * refresh/load-more API. Pull-to-refresh is SwipeRefreshLayout's own. Load-more fires when the
 * first RecyclerView inside scrolls to its end, or through autoLoadmore(); it stays quiet while
 * disabled, refreshing or already loading.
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
    private boolean enableLoadmore = true;
    private boolean loading;
    private RecyclerView watched;

    private final RecyclerView.OnScrollListener scrollWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (dy > 0 && !rv.canScrollVertically(1)) {
                autoLoadmore();
            }
        }
    };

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
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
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

    /** Shows the refresh spinner and calls the refresh listener now. */
    @Override
    public boolean autoRefresh() {
        if (isRefreshing() || loading) {
            return false;
        }
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /** Calls the load-more listener now, unless load-more is off or already running. */
    @Override
    public boolean autoLoadmore() {
        if (!enableLoadmore || loading || isRefreshing() || loadmoreListener == null) {
            return false;
        }
        loading = true;
        loadmoreListener.onLoadmore(this);
        return true;
    }
}
