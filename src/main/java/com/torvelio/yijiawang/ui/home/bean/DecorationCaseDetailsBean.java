package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class DecorationCaseDetailsBean {

    private InfoBean info;
    private MerchantBean merchant;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public MerchantBean getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantBean merchant) {
        this.merchant = merchant;
    }

    public static class InfoBean {

        private String acreage;
        private String decorate_fare;
        private String house_areas;
        private String house_type;
        private List<String> imgs;
        private String info_url;
        private String style;
        private String title;
        private String type;

        public String getAcreage() {
            return acreage;
        }

        public void setAcreage(String acreage) {
            this.acreage = acreage;
        }

        public String getDecorate_fare() {
            return decorate_fare;
        }

        public void setDecorate_fare(String decorate_fare) {
            this.decorate_fare = decorate_fare;
        }

        public String getHouse_areas() {
            return house_areas;
        }

        public void setHouse_areas(String house_areas) {
            this.house_areas = house_areas;
        }

        public String getHouse_type() {
            return house_type;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public String getInfo_url() {
            return info_url;
        }

        public void setInfo_url(String info_url) {
            this.info_url = info_url;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class MerchantBean {

        private String cases_number;
        private String contact_number;
        private String id;
        private String logo;
        private String name;
        private String score;

        public String getCases_number() {
            return cases_number;
        }

        public void setCases_number(String cases_number) {
            this.cases_number = cases_number;
        }

        public String getContact_number() {
            return contact_number;
        }

        public void setContact_number(String contact_number) {
            this.contact_number = contact_number;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
