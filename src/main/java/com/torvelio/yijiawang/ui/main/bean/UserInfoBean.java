/*
 * Read-only reply shape made of a nested InfoBean with profile fields plus a top-level tel, each
 * null or 0 until filled from outside. InfoBean has the same profile fields that UserBean has
 * setters for, except id and zf_password.
 */
package com.torvelio.yijiawang.ui.main.bean;

public class UserInfoBean {

    private InfoBean info;
    private String tel;

    public InfoBean getInfo() {
        return info;
    }

    public String getTel() {
        return tel;
    }

    /**
     * Declared static, so it needs no enclosing UserInfoBean instance; getInfo returns null
     * whenever the outer object's info was never set.
     */
    public static class InfoBean {

        private String approve_status;
        private String avatar;
        private String birthday;
        private String mobile;
        private String nickname;
        private int pass_status;
        private String sex;

        public String getApprove_status() {
            return approve_status;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPass_status() {
            return pass_status;
        }

        public String getSex() {
            return sex;
        }
    }
}
