/*
 * Read-only holder for company info in two parts: res, with business hours and an info text, and
 * url, with one link string. Nothing here sets the fields, so each getter returns null until they
 * are filled from outside.
 */
package com.torvelio.yijiawang.ui.home.bean;

public class CompanyInfoBean {

    private ResBean res;
    private UrlBean url;

    public ResBean getRes() {
        return res;
    }

    public UrlBean getUrl() {
        return url;
    }

    public static class ResBean {

        private String business_hours;
        private String info;

        public String getBusiness_hours() {
            return business_hours;
        }

        public String getInfo() {
            return info;
        }
    }

    public static class UrlBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
