/*
 * Declares the single success callback for a self-purchase view, which receives a
 * SelfPurchaseBean.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseBean;
import com.yang.base.mvp.BaseView;

public interface SelfPurchaseView extends BaseView {

    void SelfPurchaseSuc(SelfPurchaseBean bean);

}
