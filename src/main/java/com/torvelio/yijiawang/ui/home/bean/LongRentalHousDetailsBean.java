package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class LongRentalHousDetailsBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private String acreage;
        private String address;
        private List<ListBean.BasicInfoBean> basic_info;
        private int collect_status;
        private String contact;
        private List<ListBean.DeviceBean> device;
        private String house_type_info;
        private List<String> images;
        private String latitude;
        private String longitude;
        private String price;
        private String share_url;
        private String title;
        private String video;

        public String getAcreage() {
            return acreage;
        }

        public void setAcreage(String acreage) {
            this.acreage = acreage;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<ListBean.BasicInfoBean> getBasic_info() {
            return basic_info;
        }

        public void setBasic_info(List<ListBean.BasicInfoBean> basic_info) {
            this.basic_info = basic_info;
        }

        public int getCollect_status() {
            return collect_status;
        }

        public void setCollect_status(int collect_status) {
            this.collect_status = collect_status;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public List<ListBean.DeviceBean> getDevice() {
            return device;
        }

        public void setDevice(List<ListBean.DeviceBean> device) {
            this.device = device;
        }

        public String getHouse_type_info() {
            return house_type_info;
        }

        public void setHouse_type_info(String house_type_info) {
            this.house_type_info = house_type_info;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public static class BasicInfoBean {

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

        public static class DeviceBean {

            private String img;
            private String name;
            private String status;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
