/*
 * Holds a list of entries with id, name, logo and an image list, read through getters only.
 */
package com.torvelio.yijiawang.ui.home.bean;

import com.torvelio.yijiawang.adapter.ViewTypeModel;

import java.util.List;

public class SelfPurchaseSearchSellerDataBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Extends ViewTypeModel, so entries can be passed where that type is required.
     */
    public static class ListBean extends ViewTypeModel {

        private String id;
        /**
         * May be null or empty, so check both before reading element 0.
         */
        private List<String> images;
        private String logo;
        private String name;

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
    }
}
