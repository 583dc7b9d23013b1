/*
 * Wraps one record holding status, dates and area text plus four groups of key/value pairs: three
 * are flat lists and one is a list of lists. Each group has its own nested pair type with the same
 * key and value strings. Only PropertyInfoBean adds setters, and it is the pair type reused by
 * NewsHousPropertiesInfoDataBean.
 */
package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class NewsHousPropertiesInfoBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private String acreage;
        private List<ListBean.BuildPlanInfoBean> build_plan_info;
        private String hand_time;
        /**
         * Nested twice: each inner list is one group of pairs inside the outer list, so a reader
         * needs two loops and a null check at each level.
         */
        private List<List<ListBean.LicencesInfoBean>> licences_info;
        private String open_time;
        private List<ListBean.PropertyInfoBean> property_info;
        private List<ListBean.SalesInfoBean> sales_info;
        private String status;

        public String getAcreage() {
            return acreage;
        }

        public List<ListBean.BuildPlanInfoBean> getBuild_plan_info() {
            return build_plan_info;
        }

        public String getHand_time() {
            return hand_time;
        }

        public List<List<ListBean.LicencesInfoBean>> getLicences_info() {
            return licences_info;
        }

        public String getOpen_time() {
            return open_time;
        }

        public List<ListBean.PropertyInfoBean> getProperty_info() {
            return property_info;
        }

        public List<ListBean.SalesInfoBean> getSales_info() {
            return sales_info;
        }

        public String getStatus() {
            return status;
        }

        /**
         * The four pair types hold the same two fields but are distinct classes, so a list of one
         * cannot be assigned to a field typed with another.
         */
        public static class BuildPlanInfoBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class LicencesInfoBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * Has setters, so pairs of this type can be created and filled in code as well as read.
         */
        public static class PropertyInfoBean {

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

        public static class SalesInfoBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
