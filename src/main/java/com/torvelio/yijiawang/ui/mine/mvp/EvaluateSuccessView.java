/*
 * Single callback that carries an EvaluateSuccessBean to the evaluation-success screen.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.ui.mine.bean.EvaluateSuccessBean;
import com.yang.base.mvp.BaseView;


public interface EvaluateSuccessView extends BaseView {

    void EvaluateSuccessSuc(EvaluateSuccessBean bean);
}
