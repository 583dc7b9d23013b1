/*
 * Wraps one list of rows; each row is a ViewTypeModel carrying address, name, logo, id and start
 * and end times, all kept as strings.
 */
package com.torvelio.yijiawang.ui.mine.bean;

import com.torvelio.yijiawang.adapter.ViewTypeModel;

import java.util.List;

public class MyAppointmentBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Nothing here assigns these fields, so each is null until filled from outside, and times and
     * id stay unparsed strings.
     */
    public static class ListBean extends ViewTypeModel {

        private String address;
        private String end_time;
        private String id;
        private String logo;
        private String name;
        private String start_time;

        public String getAddress() {
            return address;
        }

        public String getEnd_time() {
            return end_time;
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

        public String getStart_time() {
            return start_time;
        }
    }
}
