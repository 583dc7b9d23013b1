/*
 * Holds a status code plus type, uid and user_id with getters only, so status reads 0 and the
 * strings null unless they are filled from outside.
 */
package com.torvelio.yijiawang.ui.login.bean;

public class CheckAuthorizationBean {

    private int status;
    private String type;
    private String uid;
    private String user_id;

    public int getStatus() {
        return status;
    }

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
