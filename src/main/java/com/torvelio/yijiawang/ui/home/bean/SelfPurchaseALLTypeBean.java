/*
 * Holds two lists: id/name pairs and id/image/name entries, each item read through getters only.
 */
package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class SelfPurchaseALLTypeBean {

    private List<BrandBean> brand;
    private List<ListBean> list;

    public List<BrandBean> getBrand() {
        return brand;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Ids are strings here, so equality checks must use equals, not ==.
     */
    public static class BrandBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Differs from BrandBean only by the extra image field, yet the two are separate types.
     */
    public static class ListBean {

        private String id;
        private String image;
        private String name;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }
    }
}
