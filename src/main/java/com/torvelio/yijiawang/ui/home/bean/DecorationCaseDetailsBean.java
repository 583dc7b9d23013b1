/*
 * Holds the detail of one decoration case. info describes the case: acreage, fare, house data,
 * style, title, type, an image list and an info_url. merchant describes the firm behind it: case
 * count, phone, id, logo, name and score. Both parts are read-only, and every value is kept as a
 * String, so numbers arrive unparsed.
 */
package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class DecorationCaseDetailsBean {

    private InfoBean info;
    private MerchantBean merchant;

    public InfoBean getInfo() {
        return info;
    }

    public MerchantBean getMerchant() {
        return merchant;
    }

    public static class InfoBean {

        private String acreage;
        private String decorate_fare;
        private String house_areas;
        private String house_type;
        /**
         * imgs is null, not empty, when it was not filled, since nothing here creates the list.
         * Check it before looping.
         */
        private List<String> imgs;
        private String info_url;
        private String style;
        private String title;
        private String type;

        public String getAcreage() {
            return acreage;
        }

        public String getDecorate_fare() {
            return decorate_fare;
        }

        public String getHouse_areas() {
            return house_areas;
        }

        public String getHouse_type() {
            return house_type;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getInfo_url() {
            return info_url;
        }

        public String getStyle() {
            return style;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }

    public static class MerchantBean {

        /**
         * cases_number and score stay Strings. A score such as "4.5" must be parsed to 4.5 before
         * it is compared or averaged.
         */
        private String cases_number;
        private String contact_number;
        private String id;
        private String logo;
        private String name;
        private String score;

        public String getCases_number() {
            return cases_number;
        }

        public String getContact_number() {
            return contact_number;
        }

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }
    }
}
