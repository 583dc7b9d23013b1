/*
 * Callback that EvaluateListPresenter invokes with the response bean once its request succeeds.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.EvaluateListBean;
import com.yang.base.mvp.BaseView;

public interface EvaluateListView extends BaseView {

    void EvaluateListSuc(EvaluateListBean bean);

}
