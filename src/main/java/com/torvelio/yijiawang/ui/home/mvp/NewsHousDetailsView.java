/*
 * Receives from NewsHousDetailsPresenter, only on success, the details bean and the raw
 * JsonElement responses from adding and cancelling a collection.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.NewsHousDetailsBean;
import com.yang.base.mvp.BaseView;

public interface NewsHousDetailsView extends BaseView {
    void NewsHousDetailsSuc(NewsHousDetailsBean newsHousDetailsBean);
    void AddCollectionSuc(JsonElement jsonElement);
    void CancelCollectionSuc(JsonElement jsonElement);
}
