/*
 * Immutable pair: both strings are set once in the constructor and only read afterwards. Null is
 * accepted for either.
 */
package com.torvelio.yijiawang.ui.home.bean;

/**
 * One label/value row of the loan result list.
 */
public class HouseLoanCalculatorDataAaginBean {

    private String key;
    private String value;

    public HouseLoanCalculatorDataAaginBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
