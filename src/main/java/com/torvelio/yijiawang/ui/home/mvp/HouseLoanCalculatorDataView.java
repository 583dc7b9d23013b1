/*
 * Receives the loan-sum bean from HouseLoanCalculatorDataPresenter on success, after the dialog is
 * dismissed.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.HouseLoanCalculatorDataBean;
import com.yang.base.mvp.BaseView;

public interface HouseLoanCalculatorDataView extends BaseView {

    void HouseLoanCalculatorDataSuc(HouseLoanCalculatorDataBean bean);

}
