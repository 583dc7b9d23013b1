/*
 * Callback contract that receives the open-city list.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.SelectCityBean;
import com.yang.base.mvp.BaseView;

public interface SelectCityView extends BaseView {
    void getOpenCitysSuc(SelectCityBean bean);
}
