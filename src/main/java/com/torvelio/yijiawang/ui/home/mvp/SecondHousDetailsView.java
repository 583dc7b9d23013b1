/*
 * Callback contract for a house details screen: one method receives the loaded details bean, and
 * two receive the raw JSON of the add and cancel collection responses.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousDetailsBean;
import com.yang.base.mvp.BaseView;

public interface SecondHousDetailsView extends BaseView {
    void SecondHousDetailsSuc(LongRentalHousDetailsBean bean);

    void AddCollectionSuc(JsonElement bean);

    void CancelCollectionSuc(JsonElement bean);
}
