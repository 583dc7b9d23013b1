package com.torvelio.yijiawang.ui.mine.bean;

import java.util.List;

public class MyQuantityRoomDetailsBean {

    private MerchantBean merchant;
    private OrderedBean ordered;

    public MerchantBean getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantBean merchant) {
        this.merchant = merchant;
    }

    public OrderedBean getOrdered() {
        return ordered;
    }

    public void setOrdered(OrderedBean ordered) {
        this.ordered = ordered;
    }

    public static class MerchantBean {

        private String address;
        private String end_time;
        private String logo;
        private String name;
        private String start_time;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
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

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }
    }

    public static class OrderedBean {

        private String address;
        private String house_acreage;
        private String house_name;
        private String house_type;
        private String id;
        private List<String> photo;
        private String report;
        private String status;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getHouse_acreage() {
            return house_acreage;
        }

        public void setHouse_acreage(String house_acreage) {
            this.house_acreage = house_acreage;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public String getHouse_type() {
            return house_type;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<String> getPhoto() {
            return photo;
        }

        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }

        public String getReport() {
            return report;
        }

        public void setReport(String report) {
            this.report = report;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
