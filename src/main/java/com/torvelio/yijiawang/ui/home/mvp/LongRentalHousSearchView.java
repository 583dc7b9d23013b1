/*
 * Receives the success results of LongRentalHousSearchPresenter's three requests: the search info
 * bean, the search results bean and the raw JsonElement from clearing history.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousSearchBean;
import com.torvelio.yijiawang.ui.home.bean.SearchBean;
import com.yang.base.mvp.BaseView;

public interface LongRentalHousSearchView extends BaseView {

    void SearchSuc(SearchBean bean);

    void LongRentalHousSearchSuc(LongRentalHousSearchBean bean);

    void cleanSearchHistorySuc(JsonElement bean);

}
