/*
 * Declares an empty class: no fields, methods or constructors beyond the default.
 */
package com.torvelio.yijiawang.api;

public class CommonBean {
}
