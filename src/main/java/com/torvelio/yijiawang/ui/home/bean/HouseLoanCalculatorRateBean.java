/*
 * Pairs a loan rate with a check flag. The single constructor takes both values, so every instance
 * starts fully set, though the setters can change either value later.
 */
package com.torvelio.yijiawang.ui.home.bean;

public class HouseLoanCalculatorRateBean {

    double rate;
    boolean check_status;

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public boolean isCheck_status() {
        return check_status;
    }

    public void setCheck_status(boolean check_status) {
        this.check_status = check_status;
    }

    public HouseLoanCalculatorRateBean(double rate, boolean check_status) {
        this.rate = rate;
        this.check_status = check_status;
    }
}
