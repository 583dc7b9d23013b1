/*
 * Holds one avatar string with a getter and no setter.
 */
package com.torvelio.yijiawang.ui.mine.bean;

public class AvatarBean {

    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
