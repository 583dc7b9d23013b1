// Stand-in for UMeng share (com.umeng.socialize): the platforms the app shares to or signs in with,
// each with the package of the app that serves it.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    /** Package name of the app that serves this platform. */
    public String getAppPackage() {
        return appPackage;
    }
}
