package com.torvelio.yijiawang.ui.mine.bean;

import java.util.List;

public class MyYesOwnerBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String acreage;
        private String decora;
        private String floor;
        private String house_name;
        private String house_status;
        private String house_type_info;
        private String id;
        private String price;
        private String status;

        public String getAcreage() {
            return acreage;
        }

        public void setAcreage(String acreage) {
            this.acreage = acreage;
        }

        public String getDecora() {
            return decora;
        }

        public void setDecora(String decora) {
            this.decora = decora;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public String getHouse_status() {
            return house_status;
        }

        public void setHouse_status(String house_status) {
            this.house_status = house_status;
        }

        public String getHouse_type_info() {
            return house_type_info;
        }

        public void setHouse_type_info(String house_type_info) {
            this.house_type_info = house_type_info;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
