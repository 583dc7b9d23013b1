/*
 * Mutable profile record in which every field except id and zf_password has both a getter and a
 * setter, while those two can only be written. Implementing Serializable lets an instance be
 * written out and read back as bytes. pass_status is an int that defaults to 0, and the other
 * fields are strings that default to null.
 */
package com.torvelio.yijiawang.ui.login.bean;

import java.io.Serializable;

/**
 * The signed-in user's profile as kept on the device (SPClassUtil), not a server reply.
 */
public class UserBean implements Serializable {

    /**
     * Assigned through setId but never read back by anything in this class.
     */
    private String id;
    private String avatar;
    private String nickname;
    private String sex;
    private String birthday;
    private String mobile;
    private String approve_status;
    private int pass_status;
    /**
     * Has only a setter, so nothing in this class ever returns it.
     */
    private String zf_password;

    /**
     * Leaves every field at its default, so callers build the profile through the setters one
     * value at a time.
     */
    public UserBean() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getApprove_status() {
        return approve_status;
    }

    public void setApprove_status(String approve_status) {
        this.approve_status = approve_status;
    }

    public int getPass_status() {
        return pass_status;
    }

    public void setPass_status(int pass_status) {
        this.pass_status = pass_status;
    }

    public void setZf_password(String zf_password) {
        this.zf_password = zf_password;
    }
}
