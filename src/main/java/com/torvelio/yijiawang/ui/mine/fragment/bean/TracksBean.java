/*
 * Holds a list of entries, each with an add time, an untyped browse payload and two typed lists
 * that callers fill through setters. Getting typed rows takes two steps outside this class:
 * interpret browse as company or house rows by tab, then store them with setCompanylist or
 * setHouselist. Nothing here performs that conversion, so both typed getters return null until a
 * caller sets them.
 */
package com.torvelio.yijiawang.ui.mine.fragment.bean;

import java.util.List;

public class TracksBean {

    /**
     * Null until filled from outside, since nothing in the class assigns it.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Kept as a String with no parsing, so any ordering by time must parse it first.
         */
        private String add_time;
        /**
         * Left untyped: read as a list of BrowseBean (companies) or HouseBean (houses) by tab.
         */
        private Object browse;
        /**
         * companylist and houselist are filled on the client from browse.
         */
        private List<ResultBean.BrowseBean> companylist;
        private List<ResultBean.HouseBean> houselist;

        public String getAdd_time() {
            return add_time;
        }

        public Object getBrowse() {
            return browse;
        }

        /**
         * Returns whatever the last setCompanylist stored, or null if it was never called; the
         * list is returned by reference.
         */
        public List<ResultBean.BrowseBean> getCompanylist() {
            return companylist;
        }

        /**
         * Stores the reference given, so later changes to that list show through getCompanylist.
         */
        public void setCompanylist(List<ResultBean.BrowseBean> companylist) {
            this.companylist = companylist;
        }

        public List<ResultBean.HouseBean> getHouselist() {
            return houselist;
        }

        /**
         * Stores the given reference as setCompanylist does; nothing prevents calling both setters
         * on one entry.
         */
        public void setHouselist(List<ResultBean.HouseBean> houselist) {
            this.houselist = houselist;
        }

        /**
         * Field for field the same as CollectionBean.ResultBean, but a separate type.
         */
        public static class BrowseBean {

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

        /**
         * Field for field the same as CollectionHouseBean.ResultBean, again a separate type, so
         * code shared by both needs an overload per type or a copy.
         */
        public static class HouseBean {

            private String acreage;
            private String address;
            private String area;
            private String decora;
            private String house_type;
            private String id;
            private String image;
            private String price;
            private String property;
            private String rental_type;
            private String status;
            private String title;
            private String video;

            public String getAcreage() {
                return acreage;
            }

            public String getAddress() {
                return address;
            }

            public String getArea() {
                return area;
            }

            public String getDecora() {
                return decora;
            }

            public String getHouse_type() {
                return house_type;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getPrice() {
                return price;
            }

            public String getProperty() {
                return property;
            }

            public String getRental_type() {
                return rental_type;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getVideo() {
                return video;
            }
        }
    }
}
