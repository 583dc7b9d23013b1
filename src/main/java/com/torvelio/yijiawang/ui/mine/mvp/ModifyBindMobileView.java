/*
 * Declares three success callbacks, one for each bound-mobile request, and each receives the
 * generic JsonElement reply.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.yang.base.mvp.BaseView;


public interface ModifyBindMobileView extends BaseView {
    void CheckMobileSuc(JsonElement bean);

    void ModifyBindMobileSuc(JsonElement bean);

    void getCodeSuc(JsonElement bean);
}
