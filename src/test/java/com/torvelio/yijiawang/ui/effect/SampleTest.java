/*
 * Drives SampleActivity and the screens its sample lists start under Robolectric, checking toasts,
 * dialogs, started intents and downloaded files against the stub server that TestServer starts.
 * Each test gets a fresh SampleActivity, built in start() after TestServer.get() has set the host
 * property, so the activity's first requests reach the stub server. Taps go through tap(), which
 * waits past the tap debounce, lays the list out so the row has a view holder, then runs the main
 * looper. open() adds a check that the tapped row started the expected activity, and builds that
 * activity from the captured intent. To make network failures, tests point Api.HOST_PROPERTY at a
 * local port that was bound and then closed, and restore the property in a finally block.
 */
package com.torvelio.yijiawang.ui.effect;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.function.DialogActivity;
import com.torvelio.yijiawang.ui.function.EventBusActivity;
import com.torvelio.yijiawang.ui.function.PermissionActivity;
import com.torvelio.yijiawang.ui.function.VersionUpdateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SampleTest {

    private SampleActivity sample;

    @Before
    public void start() {
        // This must run before the activity is built: on first use it sets the host property, and
        // on every call it turns ButterKnife clicks back on in case an earlier test left them off.
        TestServer.get();
        // setup() takes the activity through create, start and resume, so any load the activity
        // begins in its lifecycle is already under way when a test body runs.
        sample = Robolectric.buildActivity(SampleActivity.class).setup().get();
    }

    /** Runs what the taps posted (ButterKnife re-enables its clicks by a post). */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row `position` of a sample list; ClickUtil drops taps within 500 ms of the last one. */
    private static void tap(Activity activity, int rvId, int position) {
        try {
            // 510 ms is just past the 500 ms window, so a second tap in the same test is not
            // dropped as a repeat; each tap costs about half a second.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        RecyclerView rv = (RecyclerView) activity.findViewById(rvId);
        // Without a layout pass no row has a view holder, and findViewHolderForAdapterPosition
        // returns null, which fails on the next line.
        layout(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the work the click posted, so the toasts and started intents it causes are visible
        // to the assertions that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays all rows out, so each has its view holder. */
    private static RecyclerView layout(RecyclerView rv) {
        // The exact 720 by 5000 pixel size makes every row above 5000 pixels get a holder; a row
        // below that height would still have none.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 5000);
        return rv;
    }

    /**
     * Taps only the function list. getNextStartedActivity consumes the intent, so later checks no
     * longer see it; if nothing was started it returns null and the next line throws.
     */
    private <T extends Activity> T open(int position, Class<T> cls) {
        tap(sample, R.id.frg_function_rv, position);
        Intent intent = shadowOf(sample).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Reads a TextView inside an activity's content; the overload below takes any root view, such
     * as a dialog's decor view or a list item view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void welfareListShowsTheServersPictures() {
        RecyclerView rv = (RecyclerView) sample.findViewById(R.id.act_sample_welfare_rv);
        // The list fills asynchronously from the stub server; until idles the main looper every 20
        // ms, for up to 20 seconds, until the adapter holds the 3 rows the test expects.
        TestServer.until(() -> rv.getAdapter().getItemCount() == 3);
        // Lays the list out only after the data has arrived, because view holders exist only for
        // rows that are present during layout.
        layout(rv);
        TextView first = (TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.act_sample_welfare_item_tv);
        assertEquals("示例图片一", first.getText().toString());
    }

    @Test
    public void welfareFailuresShowTheNetworkMessages() throws Exception {
        int deadPort;
        // Binding port 0 gets a free port, and closing it leaves nothing listening there, so a
        // request to it should take the connection-failure path.
        try (ServerSocket s = new ServerSocket(0)) {
            deadPort = s.getLocalPort();
        }
        String host = System.getProperty(Api.HOST_PROPERTY);
        System.setProperty(Api.HOST_PROPERTY, "http://127.0.0.1:" + deadPort + "/");
        // Every change to the host property is followed by Api.reset(), here and again in the
        // finally block, so later tests run with the original host.
        Api.reset();
        try {
            // A second SampleActivity is needed because the one from start() already made its
            // request against the working host.
            Robolectric.buildActivity(SampleActivity.class).setup();
            TestServer.until(() -> "连接异常,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));

            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            // With no active network, the same screen is expected to take the no-network branch,
            // which shows a different toast from the refused connection.
            shadowOf(cm).setActiveNetworkInfo(null);
            Robolectric.buildActivity(SampleActivity.class).setup();
            TestServer.until(() -> "网络不可用,请检查你的网络".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty(Api.HOST_PROPERTY, host);
            Api.reset();
        }
    }

    @Test
    public void listEntriesWithoutScreenToastTheirTitles() {
        tap(sample, R.id.frg_function_rv, 0);
        assertEquals("照片选择器和图片压缩", ShadowToast.getTextOfLatestToast());
        tap(sample, R.id.frg_platform_rv, 6);
        assertEquals("二维码扫描", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(sample).getNextStartedActivity());
    }

    @Test
    public void permissionRequestGranted() {
        PermissionActivity activity = open(1, PermissionActivity.class);
        activity.findViewById(R.id.act_permission_btn).performClick();
        // Robolectric records the permission request instead of showing a system dialog, so the
        // test answers it by calling onRequestPermissionsResult itself.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
        // A new int array holds only zeros, and PERMISSION_GRANTED is 0, so every requested
        // permission counts as granted.
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertEquals("授权成功,继续执行操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionDeniedLeadsToSettingsAndExit() {
        PermissionActivity activity = open(1, PermissionActivity.class);
        activity.findViewById(R.id.act_permission_btn).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Only the first result is denied and the rest stay at 0 (granted); that one denial is
        // expected to bring up the prompt dialog.
        results[0] = PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("抱歉，需允许权限才能正常使用APP，是否退出应用并前往设置？", text(dialog.getWindow().getDecorView(), R.id.dlg_prompt_content));
        dialog.findViewById(R.id.dlg_prompt_confirm).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
        // ShadowProcess records the kill without ending the test JVM, so the test can check both
        // the kill and that the activity is finishing.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertTrue(activity.isFinishing());

        // Already granted: no request, success at once.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        PermissionActivity again = open(1, PermissionActivity.class);
        again.findViewById(R.id.act_permission_btn).performClick();
        assertEquals(null, shadowOf(again).getLastRequestedPermission());
        assertEquals("授权成功,继续执行操作", ShadowToast.getTextOfLatestToast());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void dialogsPromptAndCommon() {
        DialogActivity activity = open(4, DialogActivity.class);
        // The count of earlier dialogs is taken first because ShadowDialog's list can already hold
        // dialogs shown earlier; the prompt button is expected to add two.
        int before = ShadowDialog.getShownDialogs().size();
        activity.findViewById(R.id.act_dialog_prompt).performClick();
        assertEquals(before + 2, ShadowDialog.getShownDialogs().size());
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.dlg_prompt_title).getVisibility());
        assertEquals("是否确定删除该商品，删除后将不能恢复，删除后将不能恢复？？？", text(prompt.getWindow().getDecorView(), R.id.dlg_prompt_content));
        prompt.findViewById(R.id.dlg_prompt_confirm).performClick();
        assertTrue(!prompt.isShowing());

        activity.findViewById(R.id.act_dialog_common).performClick();
        android.app.Dialog common = ShadowDialog.getLatestDialog();
        ListView lv = (ListView) common.findViewById(R.id.dialog_common_lv);
        // getView(1, null, lv) builds a fresh item view for the second row, and performItemClick
        // passes it to the listener with position 1 and id 1.
        assertEquals("编辑", text(lv.getAdapter().getView(1, null, lv), R.id.dialog_common_item_title));
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        assertEquals("1", ShadowToast.getTextOfLatestToast());
        assertTrue(!common.isShowing());
    }

    @Test
    public void versionUpdateDownloadsAndOpensTheInstaller() throws Exception {
        VersionUpdateActivity activity = open(5, VersionUpdateActivity.class);
        activity.findViewById(R.id.act_version_update_btn).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent[] install = new Intent[1];
        // The one-element array lets the lambda keep the intent it found. Because
        // getNextStartedActivity consumes the intent, the value from the call that first returns
        // non-null has to be kept.
        TestServer.until(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "update.apk");
        // The downloaded file must match, byte for byte, the file the stub server serves from
        // stubs/server/files; the path is resolved against the test run's working directory.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/yijiawang-1.1.0.apk")), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void versionUpdateFailureToasts() throws Exception {
        VersionUpdateActivity activity = open(5, VersionUpdateActivity.class);
        int deadPort;
        try (ServerSocket s = new ServerSocket(0)) {
            deadPort = s.getLocalPort();
        }
        String host = System.getProperty(Api.HOST_PROPERTY);
        System.setProperty(Api.HOST_PROPERTY, "http://127.0.0.1:" + deadPort + "/");
        try {
            activity.findViewById(R.id.act_version_update_btn).performClick();
        } finally {
            // The property is restored straight after the click, before the wait, so later tests
            // get the original host even if the toast never comes.
            System.setProperty(Api.HOST_PROPERTY, host);
        }
        TestServer.until(() -> "APK下载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void eventBusPostIsReceived() {
        EventBusActivity activity = open(6, EventBusActivity.class);
        activity.findViewById(R.id.act_event_bus_post).performClick();
        // The first post on a fresh EventBusActivity is numbered 1.
        assertEquals("收到事件：第1条事件", text(activity, R.id.act_event_bus_result));
    }
}
