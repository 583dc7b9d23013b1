/*
 * Declares an empty bean type with no fields or methods.
 */
package com.torvelio.yijiawang.ui.main.bean;

public class MainBean {
}
