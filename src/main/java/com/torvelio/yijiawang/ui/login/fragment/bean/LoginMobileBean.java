/*
 * Declares no fields or methods, so it carries no data yet.
 */
package com.torvelio.yijiawang.ui.login.fragment.bean;

public class LoginMobileBean {
}
