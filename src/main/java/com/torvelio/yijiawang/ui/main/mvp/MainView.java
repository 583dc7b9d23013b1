/*
 * Receives the VersionBean returned by the version check.
 */
package com.torvelio.yijiawang.ui.main.mvp;

import com.torvelio.yijiawang.ui.mine.bean.VersionBean;
import com.yang.base.mvp.BaseView;

public interface MainView extends BaseView{

    void CheckVersionSuc(VersionBean bean);
}
