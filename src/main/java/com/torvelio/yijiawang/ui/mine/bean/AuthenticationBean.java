/*
 * Carries an id number and real name as strings, read back only through getters.
 */
package com.torvelio.yijiawang.ui.mine.bean;

public class AuthenticationBean {

    private String id_number;
    private String real_name;

    public String getId_number() {
        return id_number;
    }

    public String getReal_name() {
        return real_name;
    }
}
