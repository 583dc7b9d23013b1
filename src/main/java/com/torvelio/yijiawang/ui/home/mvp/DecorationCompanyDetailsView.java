package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.DecorationCompanyDetailsBean;
import com.yang.base.mvp.BaseView;

public interface DecorationCompanyDetailsView extends BaseView {
    void DecorationCompanyDetailsSuc(DecorationCompanyDetailsBean bean);

    /**
     * Success callbacks carry the raw JsonElement reply, which the presenter does not inspect.
     */
    void BookingSuc(JsonElement bean);

    void AddCollectionSuc(JsonElement bean);

    void CancelCollectionSuc(JsonElement bean);
}
