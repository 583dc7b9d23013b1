/*
 * Wraps a result holding three integer counts named system, ordered and active. The outer class
 * only holds the nested result, which stays null until it is set.
 */
package com.torvelio.yijiawang.ui.home.bean;

public class MessageBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Each count is a primitive int, so a count that was never set reads as 0 rather than
         * null.
         */
        private int system_number;
        private int ordered_number;
        private int active_number;

        public int getSystem_number() {
            return system_number;
        }

        public void setSystem_number(int system_number) {
            this.system_number = system_number;
        }

        public int getOrdered_number() {
            return ordered_number;
        }

        public void setOrdered_number(int ordered_number) {
            this.ordered_number = ordered_number;
        }

        public int getActive_number() {
            return active_number;
        }

        public void setActive_number(int active_number) {
            this.active_number = active_number;
        }
    }
}
