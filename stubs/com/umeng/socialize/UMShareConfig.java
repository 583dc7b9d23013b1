// Stand-in for UMeng share (com.umeng.socialize): sign-in options; kept, with no effect on the
// stand-in's getPlatformInfo.
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
