/*
 * Holds two plain string lists, decorate and house. Each is null when absent.
 */
package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class HouseScreenBean {

    private List<String> decorate;
    private List<String> house;

    public List<String> getDecorate() {
        return decorate;
    }

    public List<String> getHouse() {
        return house;
    }
}
