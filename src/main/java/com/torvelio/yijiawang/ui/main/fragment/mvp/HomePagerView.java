/*
 * Callback contract through which the presenter delivers loaded home page data.
 */
package com.torvelio.yijiawang.ui.main.fragment.mvp;

import com.torvelio.yijiawang.ui.main.fragment.bean.HomePagerBean;
import com.yang.base.mvp.BaseView;

public interface HomePagerView extends BaseView{

    void HomePagerSuc(HomePagerBean bean);
}
