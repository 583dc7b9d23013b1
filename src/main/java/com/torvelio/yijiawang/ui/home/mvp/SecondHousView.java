/*
 * Callback contract for a house listing screen: the house list, the areas of a city and the
 * screening options each have their own callback.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.HouseAreaBean;
import com.torvelio.yijiawang.ui.home.bean.HouseScreenBean;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousBean;
import com.yang.base.mvp.BaseView;

public interface SecondHousView extends BaseView {
    void SecondHousSuc(LongRentalHousBean bean);

    void HouseAreaSuc(HouseAreaBean bean);

    void HouseScreenSuc(HouseScreenBean bean);
}
