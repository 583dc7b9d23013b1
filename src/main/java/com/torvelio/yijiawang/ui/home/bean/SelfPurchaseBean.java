/*
 * Holds a page response with three lists (ad images, categories and goods entries), an int message
 * count and a tel string. Goods entries carry name, id, two price strings and an image. Categories
 * are the only nested type with setters, and only on id and name.
 */
package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class SelfPurchaseBean {

    private List<AdBean> ad;
    private List<CategoryBean> category;
    private List<ListBean> list;
    /**
     * Plain int, so a missing value reads as 0.
     */
    private int message;
    private String tel;

    public List<AdBean> getAd() {
        return ad;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getMessage() {
        return message;
    }

    public String getTel() {
        return tel;
    }

    public static class AdBean {

        private String image;

        public String getImage() {
            return image;
        }
    }

    /**
     * Only id and name are settable; image can be read but not changed through this class.
     */
    public static class CategoryBean {

        private String id;
        private String image;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class ListBean {

        private String goods_name;
        private String id;
        /**
         * Market and shop prices are both text, so a discount figure needs both parsed; for
         * example, 120 and 99 give 21.
         */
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
}
