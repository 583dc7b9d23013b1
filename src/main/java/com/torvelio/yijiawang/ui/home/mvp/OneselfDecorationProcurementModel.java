/*
 * Model with no requests of its own; only inherited BaseModel behaviour applies.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.yang.base.mvp.BaseModel;

public class OneselfDecorationProcurementModel extends BaseModel {
}
