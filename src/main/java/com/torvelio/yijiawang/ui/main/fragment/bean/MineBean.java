package com.torvelio.yijiawang.ui.main.fragment.bean;

/**
 * One menu row of the mine page: title and icon resource.
 */
public class MineBean {

    private String title;
    private int icon;

    public MineBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
