/*
 * Holds four strings, an area, a version name, a size and a url, each read through a getter and
 * none parsed here.
 */
package com.torvelio.yijiawang.ui.mine.bean;

public class VersionBean {

    private String area;
    private String new_version;
    private String size;
    private String url;

    public String getArea() {
        return area;
    }

    public String getNew_version() {
        return new_version;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }
}
