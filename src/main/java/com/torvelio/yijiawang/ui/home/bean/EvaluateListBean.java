/*
 * Holds one page of reviews with summary counts (all_number, good_number, mid_number, bad_number),
 * pageCount and the review list. The counts are Strings and must be parsed before any arithmetic.
 * For example, good "8" of all "10" gives 8 / 10 = 80 percent once both are converted to numbers.
 */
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

    public String getBad_number() {
        return bad_number;
    }

    public String getGood_number() {
        return good_number;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getMid_number() {
        return mid_number;
    }

    public String getPageCount() {
        return pageCount;
    }

    /**
     * Review items extend ViewTypeModel, so they can be used wherever that type is expected. Every
     * field, score included, is a String.
     */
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

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }

        public String getNickname() {
            return nickname;
        }

        public String getScore() {
            return score;
        }
    }
}
