/*
 * Declares a bean holding one app telephone string, returned by both getApp_telephone and
 * getPlatformTel.
 */
package com.torvelio.yijiawang.ui.main.bean;

public class ContactUsBean {
    private String app_telephone;

    public String getApp_telephone() {
        return app_telephone;
    }

    public void setApp_telephone(String app_telephone) {
        this.app_telephone = app_telephone;
    }

    public String getPlatformTel() {
        return app_telephone;
    }
}
