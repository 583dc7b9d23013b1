package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class SelfPurchaseGoodsBean {

    private ListBean list;
    private StoreBean store;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public static class ListBean {

        private List<ListBean.ImagesBean> images;
        private String info_url;

        public List<ListBean.ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ListBean.ImagesBean> images) {
            this.images = images;
        }

        public String getInfo_url() {
            return info_url;
        }

        public void setInfo_url(String info_url) {
            this.info_url = info_url;
        }

        public static class ImagesBean {

            private String image_url;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }
        }
    }

    public static class StoreBean {

        private String address;
        private String id;
        private String logo;
        private String name;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
