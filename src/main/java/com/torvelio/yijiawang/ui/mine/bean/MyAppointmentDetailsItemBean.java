/*
 * Mutable pair of an image and a title; the image is a boxed Integer, so it stays null until
 * setImg is called.
 */
package com.torvelio.yijiawang.ui.mine.bean;

public class MyAppointmentDetailsItemBean {

    private Integer img;
    private String title;

    public Integer getImg() {
        return img;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
