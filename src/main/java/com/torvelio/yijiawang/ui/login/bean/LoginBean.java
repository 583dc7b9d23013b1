/*
 * Holds the same three read-only strings as BindMobileBean (type, uid and user_id), each null
 * unless assigned from outside the class.
 */
package com.torvelio.yijiawang.ui.login.bean;

public class LoginBean {

    private String type;
    private String uid;
    private String user_id;

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_id() {
        return user_id;
    }
}
