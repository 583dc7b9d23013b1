/*
 * Callback contract that receives the seller info bean.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.SelfPuchaseSellerInfoBean;
import com.yang.base.mvp.BaseView;

public interface SelfPuchaseSellerInfoView extends BaseView {
    void SelfPuchaseSellerInfoSuc(SelfPuchaseSellerInfoBean bean);
}
