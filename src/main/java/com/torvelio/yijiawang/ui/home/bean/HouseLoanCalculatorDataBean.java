/*
 * Holds a loan calculation result: data_value, with interest as a double and month as a String,
 * plus the result map. A missing interest reads as 0.0, and an absent map or data_value is null.
 */
package com.torvelio.yijiawang.ui.home.bean;

import java.util.Map;

public class HouseLoanCalculatorDataBean {

    private DataValueBean data_value;
    /**
     * Label to value, in the order the server sent them.
     */
    private Map<String, String> result;

    public DataValueBean getData_value() {
        return data_value;
    }

    public Map<String, String> getResult() {
        return result;
    }

    public static class DataValueBean {

        private double interest;
        private String month;

        public double getInterest() {
            return interest;
        }

        public String getMonth() {
            return month;
        }
    }
}
