// Stand-in for UMeng share (com.umeng.socialize): sign-in options; accepted, with no effect on the
// stand-in's getPlatformInfo.
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
