/*
 * Receives case list results from DecorationCasePresenter, or an error message together with its
 * code.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.DecorationCaseBean;
import com.yang.base.mvp.BaseView;

public interface DecorationCaseView extends BaseView {
    void DecorationCaseSuc(DecorationCaseBean bean);

    void DecorationCaseError(String msg, String code);
}
