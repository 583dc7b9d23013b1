/*
 * Holds the detail of one rental listing under list, which is a single object, not a collection.
 * It carries price, acreage, address, coordinates, contact, share link, title, video and house
 * type info. It also has an image list, a list of key/value basic info rows, and a list of
 * devices, each with an image, name and status. collect_status is the only int; every other scalar
 * is a String.
 */
package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class LongRentalHousDetailsBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private String acreage;
        private String address;
        /**
         * basic_info keeps key/value rows in list order, so new attributes appear without any
         * change to this class.
         */
        private List<ListBean.BasicInfoBean> basic_info;
        /**
         * As an int, collect_status reads as 0 when it was not filled.
         */
        private int collect_status;
        private String contact;
        private List<ListBean.DeviceBean> device;
        private String house_type_info;
        private List<String> images;
        /**
         * latitude and longitude must be parsed before use as coordinates. Parsing null or an
         * empty string throws.
         */
        private String latitude;
        private String longitude;
        private String price;
        private String share_url;
        private String title;
        private String video;

        public String getAcreage() {
            return acreage;
        }

        public String getAddress() {
            return address;
        }

        public List<ListBean.BasicInfoBean> getBasic_info() {
            return basic_info;
        }

        public int getCollect_status() {
            return collect_status;
        }

        public String getContact() {
            return contact;
        }

        public List<ListBean.DeviceBean> getDevice() {
            return device;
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

        public String getPrice() {
            return price;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo() {
            return video;
        }

        public static class BasicInfoBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class DeviceBean {

            private String img;
            private String name;
            /**
             * status is a String, so any check against it compares text, not a number.
             */
            private String status;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
