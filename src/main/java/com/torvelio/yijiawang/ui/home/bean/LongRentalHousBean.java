/*
 * Holds a page of rental listings plus two extra values, an int message and a tel string. Each
 * listing extends ViewTypeModel and keeps all its data, price and acreage included, as Strings.
 * Numbers need parsing, and any value not filled in is null.
 */
package com.torvelio.yijiawang.ui.home.bean;

import com.torvelio.yijiawang.adapter.ViewTypeModel;

import java.util.List;

public class LongRentalHousBean {

    private List<ListBean> list;
    /**
     * message is an int, so when absent it reads as 0 and cannot be told apart from a sent 0.
     */
    private int message;
    private String tel;

    public List<ListBean> getList() {
        return list;
    }

    public int getMessage() {
        return message;
    }

    public String getTel() {
        return tel;
    }

    public static class ListBean extends ViewTypeModel {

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
        /**
         * image and video are separate strings per listing, and either is null if it was not
         * filled.
         */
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
