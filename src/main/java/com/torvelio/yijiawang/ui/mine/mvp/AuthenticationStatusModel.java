/*
 * Empty model that only supplies AuthenticationStatusPresenter's BaseModel type argument.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.yang.base.mvp.BaseModel;


public class AuthenticationStatusModel extends BaseModel {
}
