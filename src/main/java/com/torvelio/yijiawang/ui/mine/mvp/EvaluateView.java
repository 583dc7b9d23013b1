/*
 * Receives the generic JsonElement reply after an evaluation is submitted.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.yang.base.mvp.BaseView;


public interface EvaluateView extends BaseView {
    void EvaluateSuc(JsonElement bean);
}
