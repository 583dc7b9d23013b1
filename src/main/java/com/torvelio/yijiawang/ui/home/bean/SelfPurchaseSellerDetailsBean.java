/*
 * Holds a store record and a list of goods entries. The store carries address, hours, id, logo,
 * name, an image list, and latitude and longitude as text. Goods entries carry name, id, two
 * prices and an image. Only getters exist, so any field not filled reflectively stays null.
 */
package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class SelfPurchaseSellerDetailsBean {

    private List<ListBean> list;
    private StoreBean store;

    public List<ListBean> getList() {
        return list;
    }

    public StoreBean getStore() {
        return store;
    }

    /**
     * Has the same five fields as the other goods entry classes, but is a separate type.
     */
    public static class ListBean {

        private String goods_name;
        private String id;
        private String market_price;
        private String original_img;
        private String shop_price;

        public String getGoods_name() {
            return goods_name;
        }

        public String getId() {
            return id;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public String getShop_price() {
            return shop_price;
        }
    }

    public static class StoreBean {

        private String address;
        private String business_hours;
        private String id;
        private List<String> images;
        /**
         * Coordinates are strings, and Double.parseDouble on a null or non-numeric value throws,
         * so map code must guard both latitude and longitude.
         */
        private String latitude;
        private String logo;
        private String longitude;
        private String name;

        public String getAddress() {
            return address;
        }

        public String getBusiness_hours() {
            return business_hours;
        }

        public String getId() {
            return id;
        }

        public List<String> getImages() {
            return images;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLogo() {
            return logo;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }
    }
}
