/*
 * Holds a list of goods entries with name, id, market price, shop price and image strings. These
 * are the same fields as SelfPurchaseBean.ListBean, but in a class of its own, so items from one
 * list cannot be added to the other.
 */
package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class SelfPurchaseSearchDataBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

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
}
