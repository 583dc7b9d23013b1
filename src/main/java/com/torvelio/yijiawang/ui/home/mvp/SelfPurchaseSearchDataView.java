/*
 * Declares the two callbacks through which the search data presenter hands back goods results and
 * seller results; failures never reach either method.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseSearchDataBean;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseSearchSellerDataBean;
import com.yang.base.mvp.BaseView;

public interface SelfPurchaseSearchDataView extends BaseView {

    void SelfPurchaseSearchDataSuc(SelfPurchaseSearchDataBean bean);
    void SelfPurchaseSearchSellerDataSuc(SelfPurchaseSearchSellerDataBean bean);



}
