package com.torvelio.yijiawang.ui.main.fragment.bean;

import com.torvelio.yijiawang.adapter.ViewTypeModel;

import java.util.List;

public class HomePagerBean {

    private List<AdBean> ad;
    private String city_id;
    private List<ListBean> list;
    private int new_message;
    private List<NewsBean> news;
    private String tel;

    public List<AdBean> getAd() {
        return ad;
    }

    public void setAd(List<AdBean> ad) {
        this.ad = ad;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getNew_message() {
        return new_message;
    }

    public void setNew_message(int new_message) {
        this.new_message = new_message;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public static class AdBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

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

        public void setDecorate_fare(String decorate_fare) {
            this.decorate_fare = decorate_fare;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getMerchants_logo() {
            return merchants_logo;
        }

        public void setMerchants_logo(String merchants_logo) {
            this.merchants_logo = merchants_logo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class NewsBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
