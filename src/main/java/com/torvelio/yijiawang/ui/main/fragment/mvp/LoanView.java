/*
 * Receives the LoanDataBean produced by a successful loan data request.
 */
package com.torvelio.yijiawang.ui.main.fragment.mvp;

import com.torvelio.yijiawang.ui.main.fragment.bean.LoanDataBean;
import com.yang.base.mvp.BaseView;

public interface LoanView extends BaseView{

    void LoanDataSuc(LoanDataBean bean);
}
