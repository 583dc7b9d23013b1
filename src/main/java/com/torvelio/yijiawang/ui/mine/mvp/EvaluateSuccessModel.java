/*
 * Empty BaseModel subclass that fills EvaluateSuccessPresenter's model type argument.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.yang.base.mvp.BaseModel;


public class EvaluateSuccessModel extends BaseModel {

}
