/*
 * View contract that receives the results list of a successful welfare request.
 */
package com.torvelio.yijiawang.ui.effect.mvp;

import com.torvelio.yijiawang.ui.effect.bean.WelfareBean;
import com.yang.base.mvp.BaseView;

import java.util.List;

public interface TestView extends BaseView {

    void getWelfareSucc(List<WelfareBean.ResultsBean> list);

}
