/*
 * Holds a list of city entries, each an id and a name as Strings. The list is null, not empty,
 * when nothing filled it.
 */
package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class HouseAreaBean {

    private List<CityBean> city;

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
