/*
 * Declares an empty type with no fields or methods, so instances carry no data.
 */
package com.torvelio.yijiawang.ui.home.bean;

public class ShareBean {
}
