/*
 * Empty class whose instances carry no state of their own.
 */
package com.torvelio.yijiawang.ui.mine.bean;

public class PersonDataBean {
}
