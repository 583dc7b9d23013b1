/*
 * Mutable model for one named group of options, each option a type_name with a checked flag.
 * Unlike the read-only beans beside it, every field has a setter, so code can build and toggle
 * groups locally.
 */
package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class HouseScreenDataBean {

    private String name;
    private List<ListBean> typelist;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListBean> getTypelist() {
        return typelist;
    }

    public void setTypelist(List<ListBean> typelist) {
        this.typelist = typelist;
    }

    public static class ListBean {

        /**
         * checked defaults to false, so a newly created option starts unselected.
         */
        private boolean checked;
        private String type_name;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
