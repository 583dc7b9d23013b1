/*
 * Receives the MyYesOwnerBean that MyYesOwnerPresenter loads for a parameter map.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.ui.mine.bean.MyYesOwnerBean;
import com.yang.base.mvp.BaseView;

public interface MyYesOwnerView extends BaseView {
//    约主卧色
    void MyYesOwnerSuc(MyYesOwnerBean bean);

}
