/*
 * Holds two string lists, search_history and search_hot; either may be null, not just empty.
 */
package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class SearchBean {

    private List<String> search_history;
    private List<String> search_hot;

    public List<String> getSearch_history() {
        return search_history;
    }

    public List<String> getSearch_hot() {
        return search_hot;
    }
}
