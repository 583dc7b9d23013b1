/*
 * Pairs two nested records, a merchant and an order, each read-only through getters; either getter
 * returns null when its record was not filled.
 */
package com.torvelio.yijiawang.ui.mine.bean;

public class MyAppointmentDetailsBean {

    private MerchantBean merchant;
    private OrderedBean ordered;

    public MerchantBean getMerchant() {
        return merchant;
    }

    public OrderedBean getOrdered() {
        return ordered;
    }

    /**
     * Merchant side: name, logo, address and start and end time strings, with no parsing here.
     */
    public static class MerchantBean {

        private String address;
        private String end_time;
        private String logo;
        private String name;
        private String start_time;

        public String getAddress() {
            return address;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getStart_time() {
            return start_time;
        }
    }

    /**
     * Order side: address plus house name, type and acreage, the acreage kept as a String rather
     * than a number.
     */
    public static class OrderedBean {

        private String address;
        private String house_acreage;
        private String house_name;
        private String house_type;

        public String getAddress() {
            return address;
        }

        public String getHouse_acreage() {
            return house_acreage;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getHouse_type() {
            return house_type;
        }
    }
}
