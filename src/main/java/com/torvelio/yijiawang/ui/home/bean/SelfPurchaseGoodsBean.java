/*
 * Holds one goods record and one store record. The goods record has a list of image-url wrappers
 * and an info url; the store has address, id, logo and name.
 */
package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class SelfPurchaseGoodsBean {

    private ListBean list;
    private StoreBean store;

    public ListBean getList() {
        return list;
    }

    public StoreBean getStore() {
        return store;
    }

    public static class ListBean {

        /**
         * Each image is wrapped in ImagesBean, so getting the url strings means mapping each
         * element through getImage_url.
         */
        private List<ListBean.ImagesBean> images;
        private String info_url;

        public List<ListBean.ImagesBean> getImages() {
            return images;
        }

        public String getInfo_url() {
            return info_url;
        }

        public static class ImagesBean {

            private String image_url;

            public String getImage_url() {
                return image_url;
            }
        }
    }

    /**
     * Read-only store summary whose fields stay null if not filled.
     */
    public static class StoreBean {

        private String address;
        private String id;
        private String logo;
        private String name;

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }
}
