/*
 * Holds a list of entries, each an area name and a checked flag. Both are settable, so selection
 * state can be flipped in place on the received objects.
 */
package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class SelectCityBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String area_name;
        private boolean checked;

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
