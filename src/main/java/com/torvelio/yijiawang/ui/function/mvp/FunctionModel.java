/*
 * Model for the function screen; it adds nothing to BaseModel.
 */
package com.torvelio.yijiawang.ui.function.mvp;

import com.yang.base.mvp.BaseModel;

public class FunctionModel extends BaseModel {

}
