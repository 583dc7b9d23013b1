/*
 * Success callbacks for NewHousPresenter's three requests, one per result type. Errors never reach
 * these methods and go through the presenter's showErrorMsg instead.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.HouseAreaBean;
import com.torvelio.yijiawang.ui.home.bean.HouseScreenBean;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousBean;
import com.yang.base.mvp.BaseView;

public interface NewHousView extends BaseView {
    void NewHousSuc(LongRentalHousBean longRentalHousBean);
    void HouseAreaSuc(HouseAreaBean houseAreaBean);
    void HouseScreenSuc(HouseScreenBean houseScreenBean);

}
