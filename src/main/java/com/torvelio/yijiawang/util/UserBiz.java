/*
 * Keeps the login session in the SPUtil key-value store and the UserBean profile in SPClassUtil.
 * Every getter is gated on the login_state flag, so logged-out reads yield empty or null whatever
 * keys remain. Login and logout post events and register or delete the uId alias through MyApp.
 * Each field updater reads the stored bean, changes one field and saves it back, skipping when the
 * value is empty or no one is logged in.
 */
package com.torvelio.yijiawang.util;

import com.torvelio.yijiawang.app.MyApp;
import com.torvelio.yijiawang.ui.login.bean.UserBean;
import com.torvelio.yijiawang.util.event.ExitLoginEvent;
import com.torvelio.yijiawang.util.event.LoginSucEvent;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.eventbus.EventBusUtil;
import com.yang.base.utils.system.SPClassUtil;
import com.yang.base.utils.system.SPUtil;

public class UserBiz {
    /**
     * 登入成功之后需要存储的东西
     *
     * @param userId
     * @param uId
     * @param userType
     */
    public static void loginSuccess(String userId, String uId, String userType) {
        // login_state and the ids are written before the event is posted, so subscribers calling
        // getUserId or getUId see the new values; the UserBean itself is saved separately by
        // updateUserData.
        SPUtil.put("login_state", true);
        SPUtil.put("User_Id", userId);
        SPUtil.put("Uid", uId);
        SPUtil.put("User_Type", userType);

        EventBusUtil.post(new LoginSucEvent());
        MyApp.setAlias(uId);
    }

    /**
     * 退出登录
     */
    public static void exitLogin() {
        // 清除登录数据前先取出 uid, 用于删除推送别名
        String uId = UserBiz.getUId();
        // Must run while login_state is still true, because clearUserData clears the stored
        // UserBean only when logged in.
        UserBiz.clearUserData();
        SPUtil.remove("login_state");
        SPUtil.remove("User_Id");
        SPUtil.remove("Uid");
        SPUtil.remove("User_Type");
        SPUtil.remove("Mobile");
        SPUtil.remove("Approve_Status");

        EventBusUtil.post(new ExitLoginEvent());
        MyApp.deleteAlias(uId);
    }

    /**
     * 返回登录的状态, 未登录为false, 登录为 true
     */
    public static boolean getLoginState() {
        // A missing key reads as false, which is how a fresh install or a logged-out user appears.
        return (boolean) SPUtil.get("login_state", false);
    }

    public static void updateUserData(UserBean data) {
        // Saves without checking login state, and also copies Approve_Status to its own key
        // besides the saved bean.
        SPClassUtil.save(data);

        SPUtil.put("Approve_Status", data.getApprove_status());
    }

    /**
     * 获取账号
     */
    public static String getUserId() {
        // Returns "" whenever logged out, so a left-over User_Id key is not read.
        return getLoginState() ? (String) SPUtil.get("User_Id", "") : "";
    }

    public static String getUId() {
        return getLoginState() ? (String) SPUtil.get("Uid", "") : "";
    }

    public static UserBean getUserData() {
        // Null when logged out, which makes every update method below do nothing in that state.
        return getLoginState() ? SPClassUtil.get(UserBean.class) : null;
    }

    private static void clearUserData() {
        if (UserBiz.getLoginState()) {
            SPClassUtil.clear(UserBean.class);
        }
    }

    /**
     * 更新手机号
     */
    public static void updateMobile(String mobile) {
        // An empty mobile, or no stored bean because the user is logged out, leaves everything
        // unchanged.
        if (CheckUtil.isNotEmpty(mobile)) {
            UserBean data = UserBiz.getUserData();
            if (data != null) {
                data.setMobile(mobile);
                UserBiz.updateUserData(data);
            }
        }
    }

    /**
     * 更新头像
     */
    public static void updateAvatar(String head) {
        if (CheckUtil.isNotEmpty(head)) {
            UserBean data = UserBiz.getUserData();
            if (data != null) {
                data.setAvatar(head);
                UserBiz.updateUserData(data);
            }
        }
    }

    /**
     * 更新用户昵称
     */
    public static void updateNickname(String nickname) {
        if (CheckUtil.isNotEmpty(nickname)) {
            UserBean data = UserBiz.getUserData();
            if (data != null) {
                data.setNickname(nickname);
                UserBiz.updateUserData(data);
            }
        }
    }

    /**
     * 更新认证状态
     */
    public static void updateApproveStatus(String approve_status) {
        if (CheckUtil.isNotEmpty(approve_status)) {
            UserBean data = UserBiz.getUserData();
            if (data != null) {
                data.setApprove_status(approve_status);
                UserBiz.updateUserData(data);
            }
        }
    }

    /**
     * 更新用户性别
     */
    public static void updateSex(String sex) {
        if (CheckUtil.isNotEmpty(sex)) {
            UserBean data = UserBiz.getUserData();
            if (data != null) {
                data.setSex(sex);
                UserBiz.updateUserData(data);
            }
        }
    }

    /**
     * 更新用户生日
     */
    public static void updateBirthday(String birthday) {
        if (CheckUtil.isNotEmpty(birthday)) {
            UserBean data = UserBiz.getUserData();
            if (data != null) {
                data.setBirthday(birthday);
                UserBiz.updateUserData(data);
            }
        }
    }

    /**
     * 更新支付密码
     */
    public static void updatePayPwd(String password) {
        if (CheckUtil.isNotEmpty(password)) {
            UserBean data = UserBiz.getUserData();
            if (data != null) {
                data.setZf_password(password);
                UserBiz.updateUserData(data);
            }
        }
    }

    /**
     * 更新登录密码状态
     */
    public static void updateLoginPwdStatus(int passwordStatus) {
            // The value is an int, so there is no emptiness check; any value, including 0, is
            // written whenever a bean exists.
            UserBean  data = UserBiz.getUserData();
            if (data != null) {
                data.setPass_status(passwordStatus);
                UserBiz.updateUserData(data);
            }
    }

}
