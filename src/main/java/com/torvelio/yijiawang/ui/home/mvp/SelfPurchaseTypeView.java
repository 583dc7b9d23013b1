/*
 * Declares the callbacks the type presenter uses to hand back a list result and the full type
 * result; failures reach neither method.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseALLTypeBean;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseTypeBean;
import com.yang.base.mvp.BaseView;

public interface SelfPurchaseTypeView extends BaseView {

    void SelfPurchaseTypeSuc(SelfPurchaseTypeBean bean);
    void SelfPurchaseALLTypeSuc(SelfPurchaseALLTypeBean bean);


}
