package com.torvelio.yijiawang.ui.home.bean;

import com.torvelio.yijiawang.adapter.ViewTypeModel;

import java.util.List;

public class EvaluateListBean {

    private String all_number;
    private String bad_number;
    private String good_number;
    private List<ListBean> list;
    private String mid_number;
    private String pageCount;

    public String getAll_number() {
        return all_number;
    }

    public void setAll_number(String all_number) {
        this.all_number = all_number;
    }

    public String getBad_number() {
        return bad_number;
    }

    public void setBad_number(String bad_number) {
        this.bad_number = bad_number;
    }

    public String getGood_number() {
        return good_number;
    }

    public void setGood_number(String good_number) {
        this.good_number = good_number;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getMid_number() {
        return mid_number;
    }

    public void setMid_number(String mid_number) {
        this.mid_number = mid_number;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public static class ListBean extends ViewTypeModel {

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
