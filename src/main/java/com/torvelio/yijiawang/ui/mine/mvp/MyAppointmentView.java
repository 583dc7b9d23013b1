/*
 * Callback for a successfully loaded appointment list, called by MyAppointmentPresenter with the
 * MyAppointmentBean.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.ui.mine.bean.MyAppointmentBean;
import com.yang.base.mvp.BaseView;

public interface MyAppointmentView extends BaseView {

    // 约满分
    void MyAppointmentSuc(MyAppointmentBean bean);

}
