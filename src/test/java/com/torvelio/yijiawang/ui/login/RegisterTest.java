/*
 * Drives the register and forgot-password screens under Robolectric against the shared TestServer,
 * using the LoginTest helpers. Two tests walk a full success path that starts from the login
 * screen and then log in with the new credentials. The other two fill one field at a time, so the
 * expected message at each step fixes the order in which the screen checks its fields.
 * Verification codes are read back from the server with lastCode, so the get-code tap must come
 * before it. LoginTest.closeAll runs after every test.
 */
package com.torvelio.yijiawang.ui.login;

import android.widget.CheckBox;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.ui.function.WebViewActivity;
import com.torvelio.yijiawang.util.UserBiz;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.torvelio.yijiawang.ui.login.LoginTest.account;
import static com.torvelio.yijiawang.ui.login.LoginTest.freshMobile;
import static com.torvelio.yijiawang.ui.login.LoginTest.next;
import static com.torvelio.yijiawang.ui.login.LoginTest.open;
import static com.torvelio.yijiawang.ui.login.LoginTest.tap;
import static com.torvelio.yijiawang.ui.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() {
        // Obtains the shared server before any screen is opened, because every test here sends
        // requests to it.
        TestServer.get();
    }

    @After
    public void tearDown() {
        LoginTest.closeAll();
    }

    @Test
    public void registerFromLogin() {
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.frg_login_pwd_go_register).performClick();
        RegisterActivity a = next(login, RegisterActivity.class);
        // A number the server has not seen yet, so sending the code succeeds. The fixed
        // 13800138000 used below is answered with the already-registered message instead.
        String mobile = freshMobile();
        type(a, R.id.act_register_mobile, mobile);
        // The expected text passed to tap is the message this step should produce.
        tap(a, R.id.act_register_get_code, "验证码发送成功");
        // The code the server issued for this number, so this line only works after the get-code
        // tap above.
        type(a, R.id.act_register_code, TestServer.get().lastCode(mobile));
        // Six characters, which is the shortest password the checks below accept; "abc12" is
        // refused.
        type(a, R.id.act_register_pwd, "abc123");
        type(a, R.id.act_register_once_pwd, "abc123");
        // The agreement box is not touched here, yet registration goes through, so the box starts
        // out checked.
        tap(a, R.id.act_register_confirm, "注册成功");
        assertTrue(a.isFinishing());
        // Registering finishes the screen but does not log the user in; the login screen stays
        // open underneath and is used next.
        assertFalse(UserBiz.getLoginState());
        type(login, R.id.frg_login_pwd_edt_mobile, mobile);
        type(login, R.id.frg_login_pwd_edt_pwd, "abc123");
        // Logging in with the same number and password shows that the account was created on the
        // server.
        tap(login, R.id.frg_login_pwd_submit, "登录成功");
    }

    @Test
    public void registerChecks() {
        RegisterActivity a = open(RegisterActivity.class, null);
        tap(a, R.id.act_register_confirm, "手机号不能为空");
        type(a, R.id.act_register_mobile, "138001380001");
        // Twelve digits, one too many, so the number fails the format check before any request is
        // made.
        tap(a, R.id.act_register_confirm, "手机号格式错误");
        type(a, R.id.act_register_mobile, "13800138000");
        tap(a, R.id.act_register_get_code, "该手机号已注册");
        // Confirm gets past the mobile check even though sending the code failed, so this step
        // needs only a non-empty code field, not a code that was sent.
        tap(a, R.id.act_register_confirm, "验证码不能为空");
        type(a, R.id.act_register_code, "123456");
        tap(a, R.id.act_register_confirm, "密码不能为空");
        type(a, R.id.act_register_pwd, "abc12");
        tap(a, R.id.act_register_confirm, "密码长度不少于6个字符");
        type(a, R.id.act_register_pwd, "abc123");
        tap(a, R.id.act_register_confirm, "再次输入密码不能为空");
        type(a, R.id.act_register_once_pwd, "abc124");
        tap(a, R.id.act_register_confirm, "两次输入的密码不一致");
        type(a, R.id.act_register_once_pwd, "abc123");
        ((CheckBox) a.findViewById(R.id.act_register_agreement_cbx)).setChecked(false);
        tap(a, R.id.act_register_confirm, "请阅读服务协议");
        a.findViewById(R.id.act_register_agreement).performClick();
        // The agreement link opens the web page screen and passes its title as the "title" extra.
        assertEquals("用户协议", next(a, WebViewActivity.class).getIntent().getStringExtra("title"));
        a.findViewById(R.id.act_register_go_login).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void resetForgottenPassword() {
        String mobile = freshMobile();
        // Creates an account for the fresh number first, because a number the server does not know
        // is refused for a reset, as forgetPasswordChecks shows.
        account(mobile, "abc123");
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.frg_login_pwd_forget).performClick();
        ForgetPwdActivity a = next(login, ForgetPwdActivity.class);
        type(a, R.id.act_forget_pwd_mobile, mobile);
        tap(a, R.id.act_forget_pwd_get_code, "验证码发送成功");
        type(a, R.id.act_forget_pwd_code, TestServer.get().lastCode(mobile));
        type(a, R.id.act_forget_pwd_pwd, "xyz789");
        type(a, R.id.act_forget_pwd_once_pwd, "xyz789");
        tap(a, R.id.act_forget_pwd_confirm, "找回密码成功");
        assertTrue(a.isFinishing());
        type(login, R.id.frg_login_pwd_edt_mobile, mobile);
        type(login, R.id.frg_login_pwd_edt_pwd, "xyz789");
        // The reset password now logs in, so the server replaced "abc123".
        tap(login, R.id.frg_login_pwd_submit, "登录成功");
    }

    @Test
    public void forgetPasswordChecks() {
        ForgetPwdActivity a = open(ForgetPwdActivity.class, null);
        // Both get-code and confirm check the mobile field first.
        tap(a, R.id.act_forget_pwd_get_code, "手机号不能为空");
        tap(a, R.id.act_forget_pwd_confirm, "手机号不能为空");
        // Ten digits, one short of a valid number.
        type(a, R.id.act_forget_pwd_mobile, "1380013800");
        tap(a, R.id.act_forget_pwd_confirm, "手机号格式错误");
        // A fresh number passes the format check but is not registered, so the server refuses to
        // send a code.
        type(a, R.id.act_forget_pwd_mobile, freshMobile());
        tap(a, R.id.act_forget_pwd_get_code, "该手机号未注册");
        tap(a, R.id.act_forget_pwd_confirm, "验证码不能为空");
        type(a, R.id.act_forget_pwd_code, "123456");
        tap(a, R.id.act_forget_pwd_confirm, "密码不能为空");
        type(a, R.id.act_forget_pwd_pwd, "abc12");
        tap(a, R.id.act_forget_pwd_confirm, "密码长度不能少于6个字符");
        type(a, R.id.act_forget_pwd_pwd, "abc123");
        tap(a, R.id.act_forget_pwd_confirm, "再次输入密码不能为空");
        type(a, R.id.act_forget_pwd_once_pwd, "abc321");
        tap(a, R.id.act_forget_pwd_confirm, "两次输入的密码不一致");
    }
}
