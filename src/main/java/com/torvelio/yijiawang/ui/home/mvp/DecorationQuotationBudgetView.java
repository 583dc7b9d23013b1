/*
 * Receives a quotation bean, whose offer holds house info and cost strings.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.DecorationQuotationBudgetBean;
import com.yang.base.mvp.BaseView;

public interface DecorationQuotationBudgetView extends BaseView {
    void DecorationQuotationBudgetSuc(DecorationQuotationBudgetBean bean);
}
