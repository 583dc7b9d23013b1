/*
 * Wraps a single record, not a list, under the list field. The record holds text for address,
 * price, dates, coordinates, contact and share url, plus an int collect status and a list of image
 * strings. Everything is exposed through getters only, so fields stay at null or 0 unless filled
 * reflectively. A nested key/value type with setters sits inside the record type.
 */
package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class NewsHousDetailsBean {

    /**
     * Despite its name, this holds one ListBean, not a collection.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private String acreage;
        private String address;
        /**
         * An int, so an absent value reads as 0 and cannot be told apart from an explicit 0.
         */
        private int collect_status;
        private String contact;
        private String decora;
        private String hand_time;
        private String house_type_info;
        private List<String> images;
        /**
         * Latitude and longitude are strings, so map code must parse both, and Double.parseDouble
         * on a null or malformed value throws.
         */
        private String latitude;
        private String longitude;
        private String open_time;
        private String price;
        private String property;
        private String share_url;
        private String status;
        private String title;
        private String video;

        public String getAcreage() {
            return acreage;
        }

        public String getAddress() {
            return address;
        }

        public int getCollect_status() {
            return collect_status;
        }

        public String getContact() {
            return contact;
        }

        public String getDecora() {
            return decora;
        }

        public String getHand_time() {
            return hand_time;
        }

        public String getHouse_type_info() {
            return house_type_info;
        }

        public List<String> getImages() {
            return images;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getOpen_time() {
            return open_time;
        }

        public String getPrice() {
            return price;
        }

        public String getProperty() {
            return property;
        }

        public String getShare_url() {
            return share_url;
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

        /**
         * Mutable key/value pair with setters; no field of ListBean has this type.
         */
        public static class SalesInfoBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
