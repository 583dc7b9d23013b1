/*
 * Callback contract that receives the full purchase type list.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseALLTypeBean;
import com.yang.base.mvp.BaseView;

public interface SelfPurchaseALLTypeView extends BaseView {
    void SelfPurchaseALLTypeSuc(SelfPurchaseALLTypeBean bean);
}
