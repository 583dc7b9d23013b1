/*
 * Receives the headline list bean after a getNewsList request succeeds.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.NewsListBean;
import com.yang.base.mvp.BaseView;

public interface NewsListView extends BaseView {
    void NewsListSuc(NewsListBean bean);
}
