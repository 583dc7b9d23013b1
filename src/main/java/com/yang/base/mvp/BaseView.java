/*
 * The view side of a presenter, which shows failure messages.
 */
package com.yang.base.mvp;

public interface BaseView {

    void showErrorMsg(String msg);
}
