/*
 * Holds a list of records, each with add time, image, title and url strings; only getters exist,
 * so every value stays null unless filled reflectively.
 */
package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class NewsListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String add_time;
        private String img;
        private String title;
        private String url;

        public String getAdd_time() {
            return add_time;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
