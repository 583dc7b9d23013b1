/*
 * Holds one string value, salse, which is read and written through its getter and setter.
 */
package com.torvelio.yijiawang.ui.home.bean;

public class SecondHousConsignedSaleWebBean {


    private String salse;

    public String getSalse() {
        return salse;
    }

    public void setSalse(String salse) {
        this.salse = salse;
    }
}
