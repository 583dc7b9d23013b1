package com.torvelio.yijiawang.ui.mine.fragment.bean;

import java.util.List;

public class TracksBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String add_time;
        /**
         * Left untyped: read as a list of BrowseBean (companies) or HouseBean (houses) by tab.
         */
        private Object browse;
        /**
         * companylist and houselist are filled on the client from browse.
         */
        private List<ResultBean.BrowseBean> companylist;
        private List<ResultBean.HouseBean> houselist;

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public Object getBrowse() {
            return browse;
        }

        public void setBrowse(Object browse) {
            this.browse = browse;
        }

        public List<ResultBean.BrowseBean> getCompanylist() {
            return companylist;
        }

        public void setCompanylist(List<ResultBean.BrowseBean> companylist) {
            this.companylist = companylist;
        }

        public List<ResultBean.HouseBean> getHouselist() {
            return houselist;
        }

        public void setHouselist(List<ResultBean.HouseBean> houselist) {
            this.houselist = houselist;
        }

        public static class BrowseBean {

            private String case_number;
            private String distance;
            private String id;
            private List<String> images;
            private String logo;
            private String name;
            private String score;

            public String getCase_number() {
                return case_number;
            }

            public void setCase_number(String case_number) {
                this.case_number = case_number;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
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

        public static class HouseBean {

            private String acreage;
            private String address;
            private String area;
            private String decora;
            private String house_type;
            private String id;
            private String image;
            private String price;
            private String property;
            private String rental_type;
            private String status;
            private String title;
            private String video;

            public String getAcreage() {
                return acreage;
            }

            public void setAcreage(String acreage) {
                this.acreage = acreage;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getDecora() {
                return decora;
            }

            public void setDecora(String decora) {
                this.decora = decora;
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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getProperty() {
                return property;
            }

            public void setProperty(String property) {
                this.property = property;
            }

            public String getRental_type() {
                return rental_type;
            }

            public void setRental_type(String rental_type) {
                this.rental_type = rental_type;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }
        }
    }
}
