/*
 * Immutable carrier of an updated avatar (header) and nickname. Either value may be empty, so
 * receivers use the two isHave checks to apply only the fields that were actually set.
 */
package com.torvelio.yijiawang.util.event;

import com.yang.base.utils.check.CheckUtil;

/**
 * 修改账户资料成功
 */

public class UserDataUpdateSucEvent {

    private String header;
    private String nickname;

    public UserDataUpdateSucEvent(String header, String nickname) {
        this.header = header;
        this.nickname = nickname;
    }

    public String getHeader() {
        return header;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Each check uses CheckUtil.isNotEmpty, letting a receiver skip fields that were not changed.
     */
    public boolean isHaveHeader() {
        return CheckUtil.isNotEmpty(this.header);
    }

    public boolean isHaveNickname() {
        return CheckUtil.isNotEmpty(this.nickname);
    }

}
