/*
 * Lets the presenter deliver loaded company info to the screen.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.CompanyInfoBean;
import com.yang.base.mvp.BaseView;

public interface CompanyInfoView extends BaseView {
    void CompanyInfoSuc(CompanyInfoBean bean);
}
