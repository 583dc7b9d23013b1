/*
 * Single success callback that MyYesOwnerDetailsPresenter uses to hand over the loaded
 * MyYesOwnerDetailsBean.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.ui.mine.bean.MyYesOwnerDetailsBean;
import com.yang.base.mvp.BaseView;

public interface MyYesOwnerDetailsView extends BaseView {
//主卧色详情
    void MyYesOwnerDetailsSuc(MyYesOwnerDetailsBean bean);

}
