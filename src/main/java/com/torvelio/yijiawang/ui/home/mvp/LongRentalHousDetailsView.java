/*
 * Receives the three success results from LongRentalHousDetailsPresenter: the details bean, and
 * raw JsonElement responses for adding and cancelling a collection.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousDetailsBean;
import com.yang.base.mvp.BaseView;

public interface LongRentalHousDetailsView extends BaseView {

    void LongRentalHousDetailsSuc(LongRentalHousDetailsBean bean);

    void AddCollectionSuc(JsonElement bean);

    void CancelCollectionSuc(JsonElement bean);
}
