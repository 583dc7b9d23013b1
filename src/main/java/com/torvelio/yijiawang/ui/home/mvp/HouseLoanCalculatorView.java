/*
 * Receives the rate bean from HouseLoanCalculatorPresenter once its parameterless request
 * succeeds.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.HouseLoanCalculatorBean;
import com.yang.base.mvp.BaseView;

public interface HouseLoanCalculatorView extends BaseView {

    void HouseLoanCalculatorSuc(HouseLoanCalculatorBean bean);

}
