/*
 * Declares an empty class with no fields, methods or constructor.
 */
package com.torvelio.yijiawang.ui.home.bean;

public class SecondHousConsignedSaleBean {
}
