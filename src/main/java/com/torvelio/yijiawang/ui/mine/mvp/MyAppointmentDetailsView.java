/*
 * Single callback through which MyAppointmentDetailsPresenter delivers a successfully loaded
 * MyAppointmentDetailsBean.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.ui.mine.bean.MyAppointmentDetailsBean;
import com.yang.base.mvp.BaseView;

public interface MyAppointmentDetailsView extends BaseView {

    //约满分详情
    void MyAppointmentDetailsSuc(MyAppointmentDetailsBean bean);

}
