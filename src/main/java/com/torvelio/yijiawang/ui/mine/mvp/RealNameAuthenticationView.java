/*
 * Callback the real-name presenter invokes with the raw JSON reply on success.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.yang.base.mvp.BaseView;

public interface RealNameAuthenticationView extends BaseView {

    void RealNameAuthenticationSuc(JsonElement bean);
}
