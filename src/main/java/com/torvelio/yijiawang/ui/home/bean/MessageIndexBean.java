/*
 * Holds three int counters, an Integer icon and a title, each with a getter and setter, so
 * instances can be built and updated in code rather than only read.
 */
package com.torvelio.yijiawang.ui.home.bean;

public class MessageIndexBean {

    private int active_number;
    /**
     * Integer rather than int, so it can be null when unset, and unboxing it into an int would
     * then throw NullPointerException.
     */
    private Integer icon;
    private int ordered_number;
    private int system_number;
    private String title;

    public int getActive_number() {
        return active_number;
    }

    public void setActive_number(int active_number) {
        this.active_number = active_number;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public int getOrdered_number() {
        return ordered_number;
    }

    public void setOrdered_number(int ordered_number) {
        this.ordered_number = ordered_number;
    }

    public int getSystem_number() {
        return system_number;
    }

    public void setSystem_number(int system_number) {
        this.system_number = system_number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
