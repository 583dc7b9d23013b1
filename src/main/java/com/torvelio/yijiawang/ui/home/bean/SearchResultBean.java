/*
 * Holds a list of records with the same seven fields as LookingForDecorationBean.ListBean. It is a
 * separate class that does not extend ViewTypeModel, so the two cannot be used in place of each
 * other.
 */
package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class SearchResultBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String case_number;
        /**
         * Distance is text, so sorting by it needs parsing first.
         */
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
