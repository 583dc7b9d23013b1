/*
 * Receives the parsed VersionBean once the version check succeeds.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.ui.mine.bean.VersionBean;
import com.yang.base.mvp.BaseView;

public interface SettingView extends BaseView {

    void CheckVersionSuc(VersionBean bean);
}
