// Stand-in for UMeng share (com.umeng.socialize): the screen WeChat opens to return to the app;
// the stand-in has no WeChat reply to read, so it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
