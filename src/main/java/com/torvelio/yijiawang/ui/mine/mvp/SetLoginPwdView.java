/*
 * Success callback that receives the password reply as raw JSON.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.yang.base.mvp.BaseView;

public interface SetLoginPwdView extends BaseView {

    void SetLoginPwdSuc(JsonElement bean);
}
