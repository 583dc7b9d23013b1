/*
 * Callback contract that receives the goods details bean.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseGoodsBean;
import com.yang.base.mvp.BaseView;

public interface SelfPurchaseGoodsView extends BaseView {
    void SelfPurchaseGoodsSuc(SelfPurchaseGoodsBean bean);
}
