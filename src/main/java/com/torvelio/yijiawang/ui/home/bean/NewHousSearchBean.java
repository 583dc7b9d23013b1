/*
 * Declares an empty class that carries no fields or behaviour.
 */
package com.torvelio.yijiawang.ui.home.bean;

public class NewHousSearchBean {
}
