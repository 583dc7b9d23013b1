/*
 * Holds a response with two lists, plus an int new_message count, a page count and a tel string.
 * The first list holds image-only ad entries; the second holds records with name, logo, score,
 * distance and images. Only getters exist, so every field keeps its default (null, or 0 for
 * new_message) unless filled reflectively.
 */
package com.torvelio.yijiawang.ui.home.bean;

import com.torvelio.yijiawang.adapter.ViewTypeModel;

import java.util.List;

public class LookingForDecorationBean {

    private List<AdsBean> ads;
    private List<ListBean> list;
    private int new_message;
    /**
     * Page count is text, not an int, so paging code must parse it before comparing it with a page
     * number.
     */
    private String pageCount;
    private String tel;

    public List<AdsBean> getAds() {
        return ads;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getNew_message() {
        return new_message;
    }

    public String getPageCount() {
        return pageCount;
    }

    public String getTel() {
        return tel;
    }

    public static class AdsBean {

        private String image;

        public String getImage() {
            return image;
        }
    }

    /**
     * Extends ViewTypeModel, so these records can be handed to code that takes that type; the
     * fields below are its own additions.
     */
    public static class ListBean extends ViewTypeModel {

        private String case_number;
        private String distance;
        private String id;
        private List<String> images;
        private String logo;
        private String name;
        private String score;

        public String getCase_number() {
            return case_number;
        }

        public String getDistance() {
            return distance;
        }

        public String getId() {
            return id;
        }

        public List<String> getImages() {
            return images;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }
    }
}
