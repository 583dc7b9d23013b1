/*
 * Receives a presenter's results: parsed case details, and the booking reply as an untyped JSON
 * element.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.DecorationCaseDetailsBean;
import com.yang.base.mvp.BaseView;

public interface DecorationCaseDetailsView extends BaseView {
    void DecorationCaseDetailsSuc(DecorationCaseDetailsBean bean);

    void BookingSuc(JsonElement bean);
}
