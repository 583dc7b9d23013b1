/*
 * Callback for MyQuantityRoomPresenter; it receives the list as a MyAppointmentBean rather than a
 * room-specific bean.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.ui.mine.bean.MyAppointmentBean;
import com.yang.base.mvp.BaseView;

public interface MyQuantityRoomView extends BaseView {

    //量房
    void MyQuantityRoomSuc(MyAppointmentBean bean);

}
