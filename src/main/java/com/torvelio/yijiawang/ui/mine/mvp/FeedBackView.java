/*
 * Callback that receives the generic JsonElement after feedback is accepted.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.yang.base.mvp.BaseView;


public interface FeedBackView extends BaseView {
    void FeedBackSuc(JsonElement bean);
}
