/*
 * Wraps one record, not a list, under the list field, holding business hours, info and url text
 * through getters only.
 */
package com.torvelio.yijiawang.ui.home.bean;

public class SelfPuchaseSellerInfoBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private String business_hours;
        private String info;
        private String url;

        public String getBusiness_hours() {
            return business_hours;
        }

        public String getInfo() {
            return info;
        }

        public String getUrl() {
            return url;
        }
    }
}
