/*
 * Three success callbacks, one for each SearchPresenter request: search info, search results, and
 * the raw JsonElement returned by clearing the history.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.SearchBean;
import com.torvelio.yijiawang.ui.home.bean.SearchResultBean;
import com.yang.base.mvp.BaseView;

public interface SearchView extends BaseView {
    void SearchSuc(SearchBean bean);
    void SearchResultSuc(SearchResultBean bean);
    void cleanSearchHistorySuc(JsonElement bean);
}
