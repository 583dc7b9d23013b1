/*
 * Checks the app's update flow against the version the TestServer offers. Starting the main page
 * shows an update dialog, and its update button hands a downloaded package to an installer intent.
 * From the settings, the same check shows the dialog while the installed version is older. After
 * the package's versionName is raised to the offered one, the check shows a toast instead. Each
 * wait goes through TestServer.until, because the dialog, the download and the toast arrive
 * asynchronously.
 */
package com.torvelio.yijiawang.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.ui.login.bean.UserBean;
import com.torvelio.yijiawang.ui.main.fragment.MineFragment;
import com.torvelio.yijiawang.ui.mine.SettingActivity;
import com.torvelio.yijiawang.util.UserBiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.torvelio.yijiawang.Screens.*;
import static com.torvelio.yijiawang.ui.main.MainKit.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The update check on the main page's start and from the settings. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void mainPageOffersTheNewVersionAndHandsTheDownloadToTheInstaller() {
        // Uses the same coordinates and city as the other main-page tests.
        placeDevice(22.817, 108.366, "南宁市");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        View v = update.getWindow().getDecorView();
        assertEquals("版本: V1.1.0  大小: 12.6M", text(v, R.id.dialog_version_code));
        assertEquals("1. 新增装修分期申请\n2. 优化房源筛选\n3. 修复已知问题", text(v, R.id.dialog_version_content));
        // The update button closes the dialog and shows the downloading toast at once.
        tap(v.findViewById(R.id.dialog_tv_updata));
        assertFalse(update.isShowing());
        assertEquals("正在下载新版本", toast());
        // The installer intent is started from the application context, so it is read from the
        // application's shadow and not from an activity's.
        TestServer.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The APK MIME type, which marks the intent as one that installs a package.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void settingsShowTheVersionAndSayWhenItIsTheLatest() {
        placeDevice(22.817, 108.366, "南宁市");
        UserBiz.loginSuccess("1", "yj1", "1");
        // Stores a user with pass_status 1 next to the login state above, before the main page is
        // built.
        UserBiz.updateUserData(new Gson().fromJson("{\"id\":\"1\",\"pass_status\":1}", UserBean.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.until(() -> ShadowDialog.getLatestDialog() != null);
        // Starting the main page shows the update dialog too, so it is dismissed before the
        // settings are reached.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_dismiss));
        tap(fragment(main, MineFragment.class).getView().findViewById(R.id.frg_mine_setting));
        Intent toSettings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), toSettings.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, toSettings).setup().get();
        // The installed version appears with a "V" in front of it.
        assertEquals("V1.0.0", text(settings.getWindow().getDecorView(), R.id.act_setting_version_name));

        // The last dialog is kept so the wait below can tell a new one apart. The extra check on
        // dialog_version_code makes sure the new dialog is the version dialog and not some other
        // one.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(settings.findViewById(R.id.act_setting_check_version_layout));
        TestServer.until(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_version_code) != null);
        assertEquals("版本: V1.1.0  大小: 12.6M", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_version_code));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_dismiss));

        // Sets the installed versionName to "1.1.0", the same as the offered V1.1.0, so the next
        // check finds nothing newer.
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionName = "1.1.0";
        tap(settings.findViewById(R.id.act_setting_check_version_layout));
        TestServer.until(() -> "已是最新版本".equals(toast()));
    }
}
