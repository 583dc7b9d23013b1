/*
 * Callbacks that MessageListPresenter invokes after a successful list fetch, single delete or
 * delete-all; the two delete callbacks get the raw JsonElement response.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.MessageListBean;
import com.yang.base.mvp.BaseView;

public interface MessageListView extends BaseView {
    void MessageListSuc(MessageListBean messageListBean);
    void DeleteOneSuc(JsonElement jsonElement);
    void DeleteALLSuc(JsonElement jsonElement);
}
