package com.torvelio.yijiawang.ui.home.bean;

import com.torvelio.yijiawang.adapter.ViewTypeModel;

import java.util.List;

public class DecorationCaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends ViewTypeModel {

        private String decorate_fare;
        private String id;
        private String img;
        private String imgs_num;
        private String introduction;
        private String title;

        public String getDecorate_fare() {
            return decorate_fare;
        }

        public void setDecorate_fare(String decorate_fare) {
            this.decorate_fare = decorate_fare;
        }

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

        public String getImgs_num() {
            return imgs_num;
        }

        public void setImgs_num(String imgs_num) {
            this.imgs_num = imgs_num;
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
}
