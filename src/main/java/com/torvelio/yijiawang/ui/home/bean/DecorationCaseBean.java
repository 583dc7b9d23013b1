/*
 * Holds a page of decoration case summaries as a list of ListBean items. Each item extends
 * ViewTypeModel, so it can be passed wherever that type is expected. Every value, including the
 * fare and image count, is a String, so callers must parse numbers themselves, and an absent list
 * is null rather than empty.
 */
package com.torvelio.yijiawang.ui.home.bean;

import com.torvelio.yijiawang.adapter.ViewTypeModel;

import java.util.List;

public class DecorationCaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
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

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getImgs_num() {
            return imgs_num;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getTitle() {
            return title;
        }
    }
}
