/*
 * Wraps one list of house rows; each row holds acreage, floor, price, type info, statuses, name
 * and id, all as strings.
 */
package com.torvelio.yijiawang.ui.mine.bean;

import java.util.List;

public class MyYesOwnerBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Unlike MyAppointmentBean.ListBean, this row does not extend ViewTypeModel, so it cannot go
     * where that type is required.
     */
    public static class ListBean {

        private String acreage;
        private String decora;
        private String floor;
        private String house_name;
        private String house_status;
        private String house_type_info;
        private String id;
        /**
         * Price and acreage are strings, so any arithmetic on them needs parsing first.
         */
        private String price;
        private String status;

        public String getAcreage() {
            return acreage;
        }

        public String getDecora() {
            return decora;
        }

        public String getFloor() {
            return floor;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getHouse_status() {
            return house_status;
        }

        public String getHouse_type_info() {
            return house_type_info;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }
    }
}
