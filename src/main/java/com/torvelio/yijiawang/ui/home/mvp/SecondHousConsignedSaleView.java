/*
 * Declares one success callback for each SecondHousConsignedSalePresenter request: filter options,
 * the map-based consigned-sale result, and the web content bean.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.HouseScreenBean;
import com.torvelio.yijiawang.ui.home.bean.SecondHousConsignedSaleBean;
import com.torvelio.yijiawang.ui.home.bean.SecondHousConsignedSaleWebBean;
import com.yang.base.mvp.BaseView;

public interface SecondHousConsignedSaleView extends BaseView {
    void HouseScreenSuc(HouseScreenBean bean);
    void SecondHousConsignedSaleSuc(SecondHousConsignedSaleBean bean);
    void SecondHousConsignedSaleWebSuc(SecondHousConsignedSaleWebBean bean);
}
