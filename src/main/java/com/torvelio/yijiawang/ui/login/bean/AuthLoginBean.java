/*
 * Declares no fields or methods, so it carries no data yet.
 */
package com.torvelio.yijiawang.ui.login.bean;

public class AuthLoginBean {
}
