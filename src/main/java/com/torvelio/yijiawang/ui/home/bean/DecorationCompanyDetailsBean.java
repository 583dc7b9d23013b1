package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class DecorationCompanyDetailsBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private String accept_price;
        private String accept_type;
        private String address;
        private List<InfoBean.AttrListBean> attr_list;
        private String case_number;
        private List<InfoBean.CasesBean> cases;
        private List<InfoBean.CommentBean> comment;
        private String comment_number;
        private String contact_number;
        private String id;
        private List<String> images;
        private int is_collect;
        private String latitude;
        private String logo;
        private String longitude;
        private String merchant_id;
        private String name;
        private String score;
        private String service_area;

        public String getAccept_price() {
            return accept_price;
        }

        public void setAccept_price(String accept_price) {
            this.accept_price = accept_price;
        }

        public String getAccept_type() {
            return accept_type;
        }

        public void setAccept_type(String accept_type) {
            this.accept_type = accept_type;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<InfoBean.AttrListBean> getAttr_list() {
            return attr_list;
        }

        public void setAttr_list(List<InfoBean.AttrListBean> attr_list) {
            this.attr_list = attr_list;
        }

        public String getCase_number() {
            return case_number;
        }

        public void setCase_number(String case_number) {
            this.case_number = case_number;
        }

        public List<InfoBean.CasesBean> getCases() {
            return cases;
        }

        public void setCases(List<InfoBean.CasesBean> cases) {
            this.cases = cases;
        }

        public List<InfoBean.CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<InfoBean.CommentBean> comment) {
            this.comment = comment;
        }

        public String getComment_number() {
            return comment_number;
        }

        public void setComment_number(String comment_number) {
            this.comment_number = comment_number;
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

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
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

        public String getService_area() {
            return service_area;
        }

        public void setService_area(String service_area) {
            this.service_area = service_area;
        }

        public static class AttrListBean {

            private String content;
            private String name;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class CasesBean {

            private String id;
            private String img;
            private String introduction;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class CommentBean {

            private String add_time;
            private String avatar;
            private String content;
            private List<String> images;
            private String nickname;
            private String score;

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
