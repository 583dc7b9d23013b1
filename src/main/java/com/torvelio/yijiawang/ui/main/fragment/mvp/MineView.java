/*
 * Receives the UserInfoBean loaded for the mine screen.
 */
package com.torvelio.yijiawang.ui.main.fragment.mvp;

import com.torvelio.yijiawang.ui.main.bean.UserInfoBean;
import com.yang.base.mvp.BaseView;

public interface MineView extends BaseView{

    void MineSuc(UserInfoBean bean);
}
