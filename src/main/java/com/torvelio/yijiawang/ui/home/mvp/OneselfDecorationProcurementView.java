/*
 * Declares the success callback that takes a OneselfDecorationProcurementBean, in addition to
 * whatever BaseView declares.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.OneselfDecorationProcurementBean;
import com.yang.base.mvp.BaseView;

public interface OneselfDecorationProcurementView extends BaseView {
    void OneselfDecorationProcurementSuc(OneselfDecorationProcurementBean bean);
}
