/*
 * Receives the MyQuantityRoomDetailsBean that MyQuantityRoomDetailsPresenter gets from a
 * successful details request.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.ui.mine.bean.MyQuantityRoomDetailsBean;
import com.yang.base.mvp.BaseView;

public interface MyQuantityRoomDetailsView extends BaseView {

    //量房详情
    void MyQuantityRoomDetailsSuc(MyQuantityRoomDetailsBean bean);

}
