package com.torvelio.yijiawang.ui.home.bean;

/**
 * One choice of a filter drop-down; the title is what the request sends back.
 */
public class ScreenBean {

    private String id;
    private String title;
    private boolean checked;

    public ScreenBean(String id, String title, boolean checked) {
        this.id = id;
        this.title = title;
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
