/*
 * Holds one payload of the home screen as plain fields: three lists of nested row types, a city
 * id, an int message count and a phone string. Each is exposed by a getter, and nothing in this
 * class assigns any of them.
 */
package com.torvelio.yijiawang.ui.main.fragment.bean;

import com.torvelio.yijiawang.adapter.ViewTypeModel;

import java.util.List;

public class HomePagerBean {

    private List<AdBean> ad;
    private String city_id;
    private List<ListBean> list;
    /**
     * A primitive, so when the field is never filled it reads as 0 rather than null.
     */
    private int new_message;
    private List<NewsBean> news;
    private String tel;

    public List<AdBean> getAd() {
        return ad;
    }

    public String getCity_id() {
        return city_id;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getNew_message() {
        return new_message;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public String getTel() {
        return tel;
    }

    public static class AdBean {

        private String content;

        public String getContent() {
            return content;
        }
    }

    /**
     * Rows of the list field; as a ViewTypeModel subclass it can be passed to code that takes that
     * type, with the decoration fare kept as a String.
     */
    public static class ListBean extends ViewTypeModel {

        private String decorate_fare;
        private String id;
        private String img;
        private String introduction;
        private String merchants_logo;
        private String title;

        public String getDecorate_fare() {
            return decorate_fare;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getMerchants_logo() {
            return merchants_logo;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class NewsBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
