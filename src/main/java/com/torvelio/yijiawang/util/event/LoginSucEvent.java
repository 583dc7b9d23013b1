package com.torvelio.yijiawang.util.event;

import com.torvelio.yijiawang.ui.login.bean.UserBean;
import com.torvelio.yijiawang.util.UserBiz;

/**
 * 登录成功 / 用户资料刷新事件
 */

public class LoginSucEvent {

    private String realNameStatus;

    /**
     * The real-name status is taken from the stored user data when the event is made:
     * approve_status "1" is status_success, "2" status_failure, anything else (review, none,
     * logged out) status_img.
     */
    public LoginSucEvent() {
        UserBean user = UserBiz.getUserData();
        String approve = user == null ? null : user.getApprove_status();
        if ("1".equals(approve)) {
            realNameStatus = "status_success";
        } else if ("2".equals(approve)) {
            realNameStatus = "status_failure";
        } else {
            realNameStatus = "status_img";
        }
    }

    public String getRealNameStatus() {
        return realNameStatus;
    }
}
