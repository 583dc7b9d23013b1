/*
 * Adds nothing to Umeng's WXCallbackActivity, so all handling comes from the parent.
 */
package com.torvelio.yijiawang.ui.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
