// Stand-in for SmartRefreshLayout 1.0.x: called when the list reaches its end or autoLoadmore runs.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
