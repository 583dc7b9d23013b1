/*
 * Receives search results, and the raw JSON answer to a history-clear request, from the search
 * presenter.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.SearchBean;
import com.yang.base.mvp.BaseView;

public interface SelfPurchaseSearchView extends BaseView {

    void SearchSuc(SearchBean bean);
    void cleanSearchHistorySuc(JsonElement bean);

}
