/*
 * Only wires an AuthenticationStatusView to a new, empty AuthenticationStatusModel; it issues no
 * requests of its own.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.yang.base.mvp.BasePresenter;


public class AuthenticationStatusPresenter extends BasePresenter<AuthenticationStatusView, AuthenticationStatusModel> {

    public AuthenticationStatusPresenter(AuthenticationStatusView mView) {
        super.setVM(mView, new AuthenticationStatusModel());
    }
}
