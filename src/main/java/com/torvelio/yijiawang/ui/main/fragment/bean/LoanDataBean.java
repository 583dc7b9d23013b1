/*
 * Carries one image, type string and url, read-only through getters; no field is assigned here.
 */
package com.torvelio.yijiawang.ui.main.fragment.bean;

public class LoanDataBean {

    private String img;
    private String type;
    private String url;

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
