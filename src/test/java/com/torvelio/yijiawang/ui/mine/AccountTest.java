/*
 * Exercises the account screens reached from the mine tab and the settings: log out, the two-step
 * change of the bound mobile, and setting or changing the login password. Users are created on the
 * TestServer through LoginTest.account and then stored locally with UserBiz, so the screens see a
 * logged-in user whose pass_status says whether a login password exists. The tap and type helpers
 * from LoginTest drive the fields, and TestServer.until covers steps that finish asynchronously.
 * LoginTest.closeAll runs after every test.
 */
package com.torvelio.yijiawang.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.ui.login.LoginTest;
import com.torvelio.yijiawang.ui.login.bean.LoginBean;
import com.torvelio.yijiawang.ui.login.bean.UserBean;
import com.torvelio.yijiawang.ui.main.MainActivity;
import com.torvelio.yijiawang.util.UserBiz;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.torvelio.yijiawang.ui.login.LoginTest.account;
import static com.torvelio.yijiawang.ui.login.LoginTest.freshMobile;
import static com.torvelio.yijiawang.ui.login.LoginTest.next;
import static com.torvelio.yijiawang.ui.login.LoginTest.open;
import static com.torvelio.yijiawang.ui.login.LoginTest.tap;
import static com.torvelio.yijiawang.ui.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        // Obtains the shared server before each test, because every test sends requests to it.
        TestServer.get();
    }

    @After
    public void tearDown() {
        LoginTest.closeAll();
    }

    /**
     * Marks a user as logged in locally. The user data, including pass_status, is stored before
     * the login state is set.
     */
    private static void logIn(String userId, String uid, int passStatus) {
        UserBean user = new UserBean();
        user.setId(userId);
        user.setPass_status(passStatus);
        UserBiz.updateUserData(user);
        UserBiz.loginSuccess(userId, uid, "1");
    }

    /**
     * Creates a server account for a new number and logs in as that user. A null password gives
     * pass_status 0 and any other value gives 1, which decides which password screen the settings
     * open. It returns the number, for screens that need the current mobile.
     */
    private static String freshLogin(String password) {
        String mobile = freshMobile();
        LoginBean bean = account(mobile, password);
        logIn(bean.getUser_id(), bean.getUid(), password == null ? 0 : 1);
        return mobile;
    }

    @Test
    public void logOutFromSettingsResetsMine() {
        logIn("1", "yj10001", 1);
        MainActivity main = open(MainActivity.class, null);
        ((LinearLayout) main.findViewById(R.id.act_main_bnb)).getChildAt(2).performClick();
        TextView nickname = main.findViewById(R.id.frg_mine_nickname);
        // The nickname is filled in from the server, so it has to arrive before the logout is
        // checked.
        TestServer.until(() -> "益家用户".contentEquals(nickname.getText()));
        main.findViewById(R.id.frg_mine_setting).performClick();
        SettingActivity setting = next(main, SettingActivity.class);
        setting.findViewById(R.id.act_setting_out_login).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗？", ((TextView) prompt.findViewById(R.id.dlg_prompt_content)).getText().toString());
        prompt.findViewById(R.id.dlg_prompt_confirm).performClick();
        // Settings close only after the logout finishes, which is why the test waits here.
        TestServer.until(() -> setting.isFinishing());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UserBiz.getLoginState());
        // The mine tab still showing in the main page is reset to the logged-out texts.
        assertEquals("点击登录", nickname.getText().toString());
        assertEquals("未实名认证", ((TextView) main.findViewById(R.id.frg_mine_authentication)).getText().toString());
    }

    @Test
    public void changeBoundMobileInTwoSteps() {
        String old = freshLogin(null);
        // Step 0 carries the current number, which the screen shows in a disabled field so that
        // only the code is entered.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyBindMobileActivity.class)
                .putExtras(ModifyBindMobileActivity.getBundle(0, old));
        ModifyBindMobileActivity step1 = open(ModifyBindMobileActivity.class, intent);
        EditText oldMobile = step1.findViewById(R.id.act_modify_mobile);
        assertEquals(old, oldMobile.getText().toString());
        assertFalse(oldMobile.isEnabled());
        tap(step1, R.id.act_modify_mobile_get_code, "验证码发送成功");
        type(step1, R.id.act_modify_mobile_code, TestServer.get().lastCode(old));
        step1.findViewById(R.id.act_modify_mobile_confirm).performClick();
        // Confirming step 1 checks the code on the server, and step 2 is started only after that
        // reply.
        TestServer.until(() -> shadowOf(step1).peekNextStartedActivity() != null);
        ModifyBindMobileActivity step2 = next(step1, ModifyBindMobileActivity.class);
        // The same activity class serves step 2, told apart by the confirm button's text.
        assertEquals("绑定新手机号", ((TextView) step2.findViewById(R.id.act_modify_mobile_confirm)).getText().toString());
        String mobile = freshMobile();
        type(step2, R.id.act_modify_mobile, mobile);
        tap(step2, R.id.act_modify_mobile_get_code, "验证码发送成功");
        type(step2, R.id.act_modify_mobile_code, TestServer.get().lastCode(mobile));
        tap(step2, R.id.act_modify_mobile_confirm, "绑定新手机号成功");
        // A successful bind finishes both steps, and the new number is written into the stored
        // user data.
        assertTrue(step1.isFinishing());
        assertTrue(step2.isFinishing());
        assertEquals(mobile, UserBiz.getUserData().getMobile());
    }

    @Test
    public void bindMobileChecks() {
        String old = freshLogin(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyBindMobileActivity.class)
                .putExtras(ModifyBindMobileActivity.getBundle(0, old));
        ModifyBindMobileActivity step1 = open(ModifyBindMobileActivity.class, intent);
        tap(step1, R.id.act_modify_mobile_confirm, "验证码不能为空");
        type(step1, R.id.act_modify_mobile_code, "000000");
        // "000000" is a well-formed code that the server rejects, so this message comes from the
        // server and not from a local check.
        tap(step1, R.id.act_modify_mobile_confirm, "验证码错误");
        intent = new Intent(RuntimeEnvironment.getApplication(), ModifyBindMobileActivity.class)
                .putExtras(ModifyBindMobileActivity.getBundle(1));
        ModifyBindMobileActivity step2 = open(ModifyBindMobileActivity.class, intent);
        tap(step2, R.id.act_modify_mobile_get_code, "手机号不能为空");
        type(step2, R.id.act_modify_mobile, "1390013900");
        tap(step2, R.id.act_modify_mobile_confirm, "手机号格式错误");
        // The fixed number 13900139000 is already bound to another account on the server, so
        // binding it is refused even before the wrong code is checked.
        type(step2, R.id.act_modify_mobile, "13900139000");
        type(step2, R.id.act_modify_mobile_code, "000000");
        tap(step2, R.id.act_modify_mobile_confirm, "该手机号已被其他账号绑定");
    }

    @Test
    public void setLoginPasswordFromSettings() {
        // A null password gives pass_status 0, so settings open the screen that sets a first
        // password and not the one that changes it.
        freshLogin(null);
        SettingActivity setting = open(SettingActivity.class, null);
        setting.findViewById(R.id.act_setting_login_pwd_manger).performClick();
        SetLoginPwdActivity a = next(setting, SetLoginPwdActivity.class);
        tap(a, R.id.act_set_login_pwd_confirm_btn, "密码不能为空");
        type(a, R.id.act_set_login_pwd_password, "abc12");
        // "abc12" has five characters, one under the minimum.
        tap(a, R.id.act_set_login_pwd_confirm_btn, "密码长度不能少于6个字符");
        type(a, R.id.act_set_login_pwd_password, "abc123");
        tap(a, R.id.act_set_login_pwd_confirm_btn, "确认密码不能为空");
        type(a, R.id.act_set_login_pwd_confirm_password, "abc124");
        tap(a, R.id.act_set_login_pwd_confirm_btn, "两次输入的密码不一致");
        type(a, R.id.act_set_login_pwd_confirm_password, "abc123");
        tap(a, R.id.act_set_login_pwd_confirm_btn, "设置登录密码成功");
        assertTrue(a.isFinishing());
        // Setting a password updates the stored pass_status to 1.
        assertEquals(1, UserBiz.getUserData().getPass_status());
    }

    @Test
    public void changeLoginPasswordFromSettings() {
        freshLogin("abc123");
        SettingActivity setting = open(SettingActivity.class, null);
        setting.findViewById(R.id.act_setting_login_pwd_manger).performClick();
        ModifyLoginPwdActivity a = next(setting, ModifyLoginPwdActivity.class);
        tap(a, R.id.act_set_login_pwd_comfirm, "旧密码不能为空");
        // A wrong old password passes the local checks; the server reports it only after the new
        // and confirm fields are valid.
        type(a, R.id.act_modify_login_pwd_old_password, "abc124");
        tap(a, R.id.act_set_login_pwd_comfirm, "新密码不能为空");
        type(a, R.id.act_modify_login_pwd_new_password, "xyz78");
        tap(a, R.id.act_set_login_pwd_comfirm, "新密码长度不能少于6个字符");
        type(a, R.id.act_modify_login_pwd_new_password, "xyz789");
        tap(a, R.id.act_set_login_pwd_comfirm, "确认密码不能为空");
        type(a, R.id.act_modify_login_pwd_confirm_password, "xyz788");
        tap(a, R.id.act_set_login_pwd_comfirm, "新密码与确认密码不一致");
        type(a, R.id.act_modify_login_pwd_confirm_password, "xyz789");
        tap(a, R.id.act_set_login_pwd_comfirm, "旧密码错误");
        type(a, R.id.act_modify_login_pwd_old_password, "abc123");
        // With the right old password "abc123", the change succeeds and the screen finishes.
        tap(a, R.id.act_set_login_pwd_comfirm, "修改登录密码成功");
        assertTrue(a.isFinishing());
    }
}
