/*
 * Covers the real-name form, its checks and the screens behind the status label on the 我的 tab.
 * mineTab opens MainActivity on that tab and waits until both the user's nickname and the expected
 * status label have loaded. The form's two ID photos come through the album and camera result
 * callbacks, not through real pickers. The tests walk a fresh user through submission to "认证中",
 * step the form through each failing field, and follow the label for a failed user and a verified
 * user.
 */
package com.torvelio.yijiawang.ui.mine;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.ui.main.MainActivity;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;
import com.yanzhenjie.album.app.camera.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import static com.torvelio.yijiawang.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Real-name submission and its status screens. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    /**
     * The path is absolute so that the form reads the file whatever the current directory.
     */
    private static final String PHOTO = new File("stubs/server/img/room1.png").getAbsolutePath();

    /**
     * Child 2 of the bottom bar is the 我的 tab. Waiting until the nickname is no longer the login
     * prompt and the label matches makes sure the status has loaded.
     */
    private MainActivity mineTab(String status) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.act_main_bnb)).getChildAt(2).performClick();
        TestServer.until(() -> !"点击登录".equals(text(main, R.id.frg_mine_nickname)) && status.equals(text(main, R.id.frg_mine_authentication)));
        return main;
    }

    /**
     * performItemClick needs a row view, so one is built from the adapter at that position.
     */
    private static void pick(int position) {
        Dialog sheet = dialog();
        ListView list = sheet.findViewById(R.id.dialog_common_lv);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Each call overwrites all three fields, so a case with empty strings clears what an earlier
     * case typed.
     */
    private static void type(RealNameAuthenticationActivity form, String name, String mobile, String id) {
        ((EditText) form.findViewById(R.id.act_apply_merchant_contact)).setText(name);
        ((EditText) form.findViewById(R.id.act_apply_merchant_mobile)).setText(mobile);
        ((EditText) form.findViewById(R.id.act_apply_merchant_id_card)).setText(id);
    }

    /**
     * Row 1 of the sheet opens the album, and its result callback is given the one photo.
     */
    private static void albumPhoto(RealNameAuthenticationActivity form, int slot) {
        tap(form, slot);
        pick(1);
        AlbumFile photo = new AlbumFile();
        photo.setPath(PHOTO);
        ArrayList<AlbumFile> chosen = new ArrayList<>();
        chosen.add(photo);
        AlbumActivity.sResult.onAction(chosen);
    }

    @Test
    public void submissionPutsTheAccountUnderReview() {
        String mobile = loginFreshUser();
        MainActivity main = mineTab("未实名认证");
        tap(main, R.id.frg_mine_authentication);
        RealNameAuthenticationActivity form = nextScreen(main, RealNameAuthenticationActivity.class);

        // This number passes the form's check, while the one ending in 4 in
        // formChecksEachFieldInTurn fails. The two differ only in the last, check digit.
        type(form, "王五", mobile, "450102199505051237");
        albumPhoto(form, R.id.act_apply_merchant_sfzzm);
        tap(form, R.id.act_apply_merchant_sfzfm);
        // Row 0 takes a photo, and CameraActivity.sResult receives the path as if the camera had
        // saved it.
        pick(0);
        CameraActivity.sResult.onAction(PHOTO);
        tap(form, R.id.title_bar_right_tv);
        TestServer.until(form::isFinishing);
        assertEquals("提交成功", toast());

        // The 我的 page already open updates its label without being rebuilt.
        TestServer.until(() -> "认证中".equals(text(main, R.id.frg_mine_authentication)));
        tap(main, R.id.frg_mine_authentication);
        AuthenticationStatusActivity status = nextScreen(main, AuthenticationStatusActivity.class);
        assertEquals("提交审核中，请等待管理员审核", text(status, R.id.act_authentication_status_title));
        assertEquals(View.GONE, status.findViewById(R.id.act_authentication_status_confirm).getVisibility());
    }

    @Test
    public void formChecksEachFieldInTurn() {
        loginFreshUser();
        RealNameAuthenticationActivity form = Robolectric.buildActivity(RealNameAuthenticationActivity.class).setup().get();
        // Each row holds a name, mobile and ID number plus the toast expected. Each row adds one
        // valid field, which shows the checks run in this order and stop at the first failure.
        String[][] cases = {
                {"", "", "", "真实姓名不能为空"},
                {"王五", "", "", "手机号码不能为空"},
                {"王五", "1234567", "", "手机号码格式错误"},
                {"王五", "13712345678", "", "身份证号不能为空"},
                {"王五", "13712345678", "450102199505051234", "身份证号格式错误"},
                {"王五", "13712345678", "450102199505051237", "身份证头像照未设置"},
        };
        for (String[] c : cases) {
            type(form, c[0], c[1], c[2]);
            tap(form, R.id.title_bar_right_tv);
            assertEquals(c[3], toast());
        }
        // With the front photo set, the missing back photo is the last check left.
        albumPhoto(form, R.id.act_apply_merchant_sfzzm);
        tap(form, R.id.title_bar_right_tv);
        assertEquals("身份证国徽照未设置", toast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void statusLabelOpensFailureOrVerifiedIdentity() {
        // Starts the stub server and points the app at it before user 2 logs in.
        TestServer.get();
        loginAs("2", "yj10002", "1");
        // User 2's status on the server is a failed review.
        MainActivity failed = mineTab("认证失败");
        tap(failed, R.id.frg_mine_authentication);
        AuthenticationStatusActivity status = nextScreen(failed, AuthenticationStatusActivity.class);
        assertEquals("很抱歉，您的审核未通过", text(status, R.id.act_authentication_status_title));
        tap(status, R.id.act_authentication_status_confirm);
        assertNotNull(nextScreen(status, RealNameAuthenticationActivity.class));
        // Retrying opens a new form and closes the status screen.
        assertTrue(status.isFinishing());

        loginUser1();
        MainActivity verified = mineTab("已实名认证");
        tap(verified, R.id.frg_mine_authentication);
        AuthenticationActivity identity = nextScreen(verified, AuthenticationActivity.class);
        TestServer.until(() -> "张三".equals(text(identity, R.id.real_name)));
        // The ID number shows only its first three and last four digits.
        assertEquals("450***********1234", text(identity, R.id.real_idcard));
    }
}
