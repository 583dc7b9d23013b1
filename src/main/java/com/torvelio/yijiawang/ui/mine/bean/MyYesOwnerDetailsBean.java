/*
 * Holds a single house record under the field list despite its singular type. The record adds
 * address and user name to the fields of a MyYesOwnerBean row and has no id.
 */
package com.torvelio.yijiawang.ui.mine.bean;

public class MyYesOwnerDetailsBean {

    /**
     * One object, not a List: getList returns a ListBean or null.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    /**
     * Separate from MyYesOwnerBean.ListBean even though most fields match, so a list row cannot be
     * passed where a details record is expected.
     */
    public static class ListBean {

        private String acreage;
        private String address;
        private String decora;
        private String floor;
        private String house_name;
        private String house_status;
        private String house_type_info;
        private String price;
        private String status;
        private String user_name;

        public String getAcreage() {
            return acreage;
        }

        public String getAddress() {
            return address;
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

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
