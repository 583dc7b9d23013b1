/*
 * Robolectric tests for password login, code login, WeChat and QQ login, and mobile binding
 * against TestServer. Every screen is opened through open, which records its controller in the
 * static OPEN list. closeAll destroys those screens around each test, so countdown timers stop
 * before the next test starts. tap clicks a view, waits for a given toast text, then resets
 * toasts. account creates users through direct blocking Api calls, reading the SMS code from
 * TestServer.lastCode. The WeChat and QQ tests install fake client packages and set umeng.account
 * system properties, which are cleared before and after every test.
 */
package com.torvelio.yijiawang.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.login.bean.LoginBean;
import com.torvelio.yijiawang.ui.main.MainActivity;
import com.torvelio.yijiawang.util.UserBiz;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Runs the same cleanup before each test as after it, so properties or screens left over from
     * earlier are gone before this test begins.
     */
    @Before
    public void setUp() {
        TestServer.get();
        tearDown();
    }

    @After
    public void tearDown() {
        System.clearProperty("umeng.account.WEIXIN");
        System.clearProperty("umeng.account.QQ");
        closeAll();
    }

    /**
     * Holds the controllers in opening order. The list is static, so only closeAll empties it.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Builds and shows a screen; {@link #closeAll} destroys it, which stops its code countdown. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // The controller is recorded before setup() runs. So a screen whose setup throws is still
        // closed later.
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        OPEN.add(c);
        return c.setup().get();
    }

    /** Destroys the screens a test opened, so no timer of theirs reaches the next test's main looper. */
    public static void closeAll() {
        // Closes in reverse order, so a screen opened on top, such as the bind screen over login,
        // is destroyed first.
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            OPEN.get(i).close();
        }
        OPEN.clear();
        // Idling after the close runs whatever the destroyed screens posted now, instead of during
        // the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new account on the server stand-in (code login of {@code mobile}), given a password unless null. */
    public static LoginBean account(String mobile, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        Api.getInstance().mService.getVerificationCode(map).blockingFirst();
        map.put("type", "2");
        map.put("code", TestServer.get().lastCode(mobile));
        LoginBean bean = Api.getInstance().mService.login(map).blockingFirst().getData();
        if (password != null) {
            // Cleared so the password request carries only user_id, both passwords and type, not
            // the mobile and code from the login.
            map.clear();
            map.put("user_id", bean.getUser_id());
            map.put("new_pwd", password);
            map.put("new_again_pwd", password);
            map.put("type", "1");
            assertEquals("200", Api.getInstance().mService.setLoginPassword(map).blockingFirst().getCode());
        }
        return bean;
    }

    public static String freshMobile() {
        // Produces an 11-digit number: nextInt(100000000) is zero-padded to eight digits, so 42
        // gives "13700000042". The random part makes it unlikely that two tests reuse a number.
        return "137" + String.format("%08d", new Random().nextInt(100000000));
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a view and waits until the latest toast reads {@code toast}. */
    public static void tap(Activity a, int id, String toast) {
        // An until whose condition is already true runs before the click. Whatever until processes
        // on each call is then done before the tap, not mixed into the wait for this toast.
        TestServer.until(() -> true);
        a.findViewById(id).performClick();
        try {
            TestServer.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // Rethrows with both the expected text and the shown text, so a failure names both.
            throw new AssertionError("expected toast " + toast + ", shown " + ShadowToast.getTextOfLatestToast());
        }
        // Resetting matters when the same toast comes twice in a row. In codeLoginChecks, 手机号不能为空
        // follows itself, and without the reset the second tap would match the old toast.
        ShadowToast.reset();
    }

    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Opens the started screen through open, so closeAll also destroys it.
        return open(cls, intent);
    }

    private LoginActivity login() {
        return open(LoginActivity.class, null);
    }

    @Test
    public void passwordLoginFromMineTabReloadsMine() {
        MainActivity main = open(MainActivity.class, null);
        ((LinearLayout) main.findViewById(R.id.act_main_bnb)).getChildAt(2).performClick();
        TestServer.until(() -> true);
        main.findViewById(R.id.frg_mine_userdata_layout).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.frg_login_pwd_edt_mobile, "13800138000");
        type(login, R.id.frg_login_pwd_edt_pwd, "123456");
        tap(login, R.id.frg_login_pwd_submit, "登录成功");
        assertTrue(login.isFinishing());
        assertEquals("1", UserBiz.getUserId());
        TextView nickname = main.findViewById(R.id.frg_mine_nickname);
        // After login finishes, the mine tab reloads its data. The test waits for the nickname of
        // user 1.
        TestServer.until(() -> "益家用户".contentEquals(nickname.getText()));
    }

    @Test
    public void passwordLoginChecks() {
        LoginActivity a = login();
        // The checks run in order: empty mobile, a 10-digit mobile, a missing password, then a
        // wrong password. Each toast comes from a different check, and none of them logs the user
        // in.
        tap(a, R.id.frg_login_pwd_submit, "手机号不能为空");
        type(a, R.id.frg_login_pwd_edt_mobile, "1380013800");
        tap(a, R.id.frg_login_pwd_submit, "手机号格式错误");
        type(a, R.id.frg_login_pwd_edt_mobile, "13800138000");
        tap(a, R.id.frg_login_pwd_submit, "密码不能为空");
        type(a, R.id.frg_login_pwd_edt_pwd, "654321");
        tap(a, R.id.frg_login_pwd_submit, "密码错误");
        assertFalse(UserBiz.getLoginState());
    }

    @Test
    public void codeLoginWithCountdown() {
        LoginActivity a = login();
        String mobile = freshMobile();
        type(a, R.id.frg_login_mobile_edt_mobile, mobile);
        tap(a, R.id.frg_login_mobile_get_code, "验证码发送成功");
        TextView getCode = a.findViewById(R.id.frg_login_mobile_get_code);
        // The button reads 60秒 and is not clickable right after sending. Waiting for 59秒 shows the
        // countdown ticks on the main looper.
        assertEquals("60秒", getCode.getText().toString());
        assertFalse(getCode.isClickable());
        TestServer.until(() -> "59秒".contentEquals(getCode.getText()));
        // The code is read from TestServer for this mobile, so the login uses the code the server
        // just issued.
        type(a, R.id.frg_login_mobile_edt_code, TestServer.get().lastCode(mobile));
        tap(a, R.id.frg_login_mobile_login, "登录成功");
        assertTrue(a.isFinishing());
        assertTrue(UserBiz.getLoginState());
    }

    @Test
    public void codeLoginChecks() {
        LoginActivity a = login();
        tap(a, R.id.frg_login_mobile_get_code, "手机号不能为空");
        tap(a, R.id.frg_login_mobile_login, "手机号不能为空");
        // An 11-digit number starting with 2 is rejected as a format error. The same check runs
        // for both the get-code button and the login button.
        type(a, R.id.frg_login_mobile_edt_mobile, "23800138000");
        tap(a, R.id.frg_login_mobile_get_code, "手机号格式错误");
        tap(a, R.id.frg_login_mobile_login, "手机号格式错误");
        type(a, R.id.frg_login_mobile_edt_mobile, freshMobile());
        tap(a, R.id.frg_login_mobile_login, "验证码不能为空");
        type(a, R.id.frg_login_mobile_edt_code, "000000");
        // 000000 is not the code issued for the fresh mobile, so login reports a wrong code.
        tap(a, R.id.frg_login_mobile_login, "验证码错误");
    }

    @Test
    public void weChatLoginOfNewAccountBindsMobile() {
        // Installing a package named com.tencent.mm makes the WeChat client check pass.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pkg("com.tencent.mm"));
        // The openid is built from freshMobile, so it is new on every run and leads to the bind
        // screen rather than a login.
        System.setProperty("umeng.account.WEIXIN", "wx-" + freshMobile() + ",微信用户,,1");
        LoginActivity login = login();
        tap(login, R.id.act_login_wx, "授权成功");
        // Authorization and the account lookup finish asynchronously, so the test waits until an
        // activity has been started.
        TestServer.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindMobileActivity bind = next(login, BindMobileActivity.class);
        // The password row is hidden on the bind screen in this flow.
        assertEquals(View.GONE, bind.findViewById(R.id.bing_mobile_password).getVisibility());
        String mobile = freshMobile();
        type(bind, R.id.act_forget_pwd_mobile, mobile);
        tap(bind, R.id.act_forget_pwd_get_code, "验证码发送成功");
        type(bind, R.id.act_forget_pwd_code, TestServer.get().lastCode(mobile));
        tap(bind, R.id.act_forget_pwd_confirm, "绑定成功");
        assertTrue(bind.isFinishing());
        // A successful bind finishes both the bind screen and the login screen beneath it, and
        // leaves the user logged in.
        assertTrue(login.isFinishing());
        assertTrue(UserBiz.getLoginState());
    }

    @Test
    public void knownWeChatAccountLogsInAndMissingClientsAreNamed() {
        LoginActivity a = login();
        // With neither client installed, each button only shows a toast naming its missing client.
        tap(a, R.id.act_login_wx, "请安装微信客户端");
        tap(a, R.id.act_login_qq, "请安装QQ客户端");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pkg("com.tencent.mobileqq"));
        // With QQ installed and no umeng.account.QQ property set, the QQ tap ends with the
        // cancelled-authorization toast.
        tap(a, R.id.act_login_qq, "已取消QQ授权");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pkg("com.tencent.mm"));
        System.setProperty("umeng.account.WEIXIN", "wx-openid-10001,益家用户");
        tap(a, R.id.act_login_wx, "登录成功");
        assertTrue(a.isFinishing());
        assertEquals("1", UserBiz.getUserId());
        // A known openid logs user 1 straight in, and the null shows the bind screen was never
        // started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void bindMobileChecks() {
        BindMobileActivity noExtras = open(BindMobileActivity.class, null);
        // Opened with no extras, the bind screen shows the init-failure toast and finishes.
        assertEquals("初始化失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(noExtras.isFinishing());
        Intent intent = new Intent().putExtra("authtype", "1").putExtra("openid", "wx-check");
        BindMobileActivity a = open(BindMobileActivity.class, intent);
        tap(a, R.id.act_forget_pwd_confirm, "手机号不能为空");
        type(a, R.id.act_forget_pwd_mobile, "1380013800a");
        // A letter at the end of the mobile fails the format check before the code is checked.
        tap(a, R.id.act_forget_pwd_confirm, "手机号格式错误");
        type(a, R.id.act_forget_pwd_mobile, freshMobile());
        tap(a, R.id.act_forget_pwd_confirm, "验证码不能为空");
    }

    private static android.content.pm.PackageInfo pkg(String name) {
        // A PackageInfo with only its package name set is enough for installPackage, and the
        // client checks above find it.
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        return info;
    }
}
