/*
 * Holds a list of records, each with id, data, data_id, title, image, send time and url strings,
 * all read through getters only.
 */
package com.torvelio.yijiawang.ui.home.bean;

import com.torvelio.yijiawang.adapter.ViewTypeModel;

import java.util.List;

public class MessageListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Extends ViewTypeModel, so items can go wherever that type is expected.
     */
    public static class ListBean extends ViewTypeModel {

        private String data;
        private String data_id;
        private String id;
        private String img;
        /**
         * Send time is raw text, so ordering by time must parse it; string order matches time
         * order only for fixed-width formats.
         */
        private String send_time;
        private String title;
        private String url;

        public String getData() {
            return data;
        }

        public String getData_id() {
            return data_id;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getSend_time() {
            return send_time;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
