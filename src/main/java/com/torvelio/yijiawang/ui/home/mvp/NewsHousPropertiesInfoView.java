/*
 * Declares the callback that the presenter calls with the seller-info bean once a request
 * succeeds.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.NewsHousPropertiesInfoBean;
import com.yang.base.mvp.BaseView;

public interface NewsHousPropertiesInfoView extends BaseView {
    void NewsHousPropertiesInfoSuc(NewsHousPropertiesInfoBean bean);
}
