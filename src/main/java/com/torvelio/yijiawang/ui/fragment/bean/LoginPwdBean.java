/*
 * Declares an empty bean class with no fields or methods.
 */
package com.torvelio.yijiawang.ui.fragment.bean;

public class LoginPwdBean {
}
