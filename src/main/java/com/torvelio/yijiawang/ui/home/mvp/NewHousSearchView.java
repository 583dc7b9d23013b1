/*
 * Callbacks that NewHousSearchPresenter invokes on success: search info as a SearchBean, house
 * results as a LongRentalHousSearchBean, and the raw JsonElement from clearing history.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousSearchBean;
import com.torvelio.yijiawang.ui.home.bean.SearchBean;
import com.yang.base.mvp.BaseView;

public interface NewHousSearchView extends BaseView {
    void SearchSuc(SearchBean searchBean);
    void NewHousSearchSuc(LongRentalHousSearchBean longRentalHousSearchBean);
    void cleanSearchHistorySuc(JsonElement jsonElement);
}
