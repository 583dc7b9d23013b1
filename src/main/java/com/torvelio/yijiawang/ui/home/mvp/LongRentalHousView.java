/*
 * Receives the success results of LongRentalHousPresenter's three requests, each delivered after
 * its dialog is dismissed: the house list, a city's areas and the getHouseScreen bean.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.HouseAreaBean;
import com.torvelio.yijiawang.ui.home.bean.HouseScreenBean;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousBean;
import com.yang.base.mvp.BaseView;

public interface LongRentalHousView extends BaseView {

    void LongRentalHousSuc(LongRentalHousBean bean);

    void HouseAreaSuc(HouseAreaBean bean);

    void HouseScreenSuc(HouseScreenBean bean);


}
