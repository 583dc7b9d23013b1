/*
 * Empty type with no fields or methods, so it carries no data.
 */
package com.torvelio.yijiawang.ui.login.bean;

public class RegisterBean {
}
