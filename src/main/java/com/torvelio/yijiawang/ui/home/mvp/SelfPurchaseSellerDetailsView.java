/*
 * Declares the single callback through which the seller details presenter delivers a successful
 * result to the view.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseSellerDetailsBean;
import com.yang.base.mvp.BaseView;

public interface SelfPurchaseSellerDetailsView extends BaseView {

    void SelfPurchaseSellerDetailsSuc(SelfPurchaseSellerDetailsBean bean);

}
