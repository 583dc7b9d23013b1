/*
 * Callback contract for a house search screen: search info, house search results and the reply to
 * clearing the search history.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousSearchBean;
import com.torvelio.yijiawang.ui.home.bean.SearchBean;
import com.yang.base.mvp.BaseView;

public interface SecondHousSearchView extends BaseView {
    void SearchSuc(SearchBean bean);
    void SecondHousSearchSuc(LongRentalHousSearchBean bean);

    void cleanSearchHistorySuc(JsonElement bean);
}
