/*
 * Pairs a title with a list of NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean key/value
 * entries, both settable, so code can assemble a titled group of pairs itself.
 */
package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class NewsHousPropertiesInfoDataBean {

    private List<NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean> basicList;
    private String title;

    public List<NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean> getBasicList() {
        return basicList;
    }

    public void setBasicList(List<NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean> basicList) {
        this.basicList = basicList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
