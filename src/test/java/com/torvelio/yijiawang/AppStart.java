/*
 * One test walks the first launch end to end. The server is started and its URL set as Api's host
 * property, and the device position is set. Then each screen is built from the intent the previous
 * one started, with the main looper run in between so posted and delayed work happens. Once the
 * main page's feed has rows, texts() collects the visible text of the screen, and of any other
 * dialog over it, into one report. The finally block stops the server whichever step fails.
 */
package com.torvelio.yijiawang;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.amap.api.location.AMapLocationClient;
import com.torvelio.stubserver.StubServer;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.main.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not part of the normal test run: the name matches no surefire default include):
 * {@code mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}.
 * Starts the server stand-in, runs the app from the manifest's launcher activity under Robolectric
 * (the host here) as a first-time user does: grant the permissions, accept the consent dialog, leave
 * the guide; then writes what the main page shows to ${build.dir}/start-output.txt (target/ by
 * default) and to the console. The host's device is placed in Nanning (last known GPS position).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty(Api.HOST_PROPERTY, server.baseUrl());
        Api.reset();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Set before any activity starts, so the position is already there when the launcher
            // screen comes up.
            placeDevice(app);

            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
            // Exactly one launcher activity must match; its name is reused for the intent and the
            // report.
            assertEquals(1, launchers.size());
            launch.setClassName(app, launchers.get(0).activityInfo.name);
            Activity screen = start(launch);

            ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            // Null when the screen asked for nothing. Otherwise every requested permission is
            // granted and the screen is told so, since a zeroed result array means
            // PERMISSION_GRANTED for each entry.
            if (request != null) {
                shadowOf(app).grantPermissions(request.requestedPermissions);
                screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
            }
            // Moves the looper clock 2.1 s forward, so main-thread tasks posted with delays up to
            // then run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            Dialog consent = ShadowDialog.getLatestDialog();
            // The consent dialog is accepted through its confirm view only if it is showing.
            if (consent != null && consent.isShowing()) {
                consent.findViewById(R.id.dialog_quan_confirm).performClick();
            }
            screen = start(shadowOf(screen).getNextStartedActivity());
            if (screen instanceof GuideActivity) {
                ViewPager pages = screen.findViewById(R.id.act_guide_vp);
                // Shows the last guide page, then taps its start view and builds the screen that
                // tap opened.
                pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                screen.findViewById(R.id.act_guide_start).performClick();
                screen = start(shadowOf(screen).getNextStartedActivity());
            }

            final View root = screen.getWindow().getDecorView();
            final RecyclerView feed = root.findViewById(R.id.mPullRefreshView);
            // TestServer.until is handed the condition that the feed adapter has at least one row;
            // the half second of looper time after it lets posted updates run.
            TestServer.until(() -> feed.getAdapter().getItemCount() > 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

            StringBuilder out = new StringBuilder();
            out.append("Server stand-in: ").append(server.baseUrl()).append('\n');
            out.append("Launcher: ").append(launchers.get(0).activityInfo.name).append('\n');
            out.append("Screen: ").append(screen.getClass().getName()).append('\n');
            texts(root, out, "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The consent dialog is left out of the report because it was already answered.
            if (dialog != null && dialog.isShowing() && dialog != consent) {
                out.append("Dialog over it:\n");
                texts(dialog.getWindow().getDecorView(), out, "  ");
            }

            // build.dir may override the folder; mkdirs leaves an existing folder as it is.
            File dir = new File(System.getProperty("build.dir", "target"));
            dir.mkdirs();
            File file = new File(dir, "start-output.txt");
            // Written as UTF-8, so non-ASCII texts keep their characters.
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
            System.out.println("==== what the app shows (" + file.getAbsolutePath() + ") ====");
            System.out.print(out);
        } finally {
            server.stop();
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The component's class must be an Activity; asSubclass throws ClassCastException
        // otherwise.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible; idle then runs the
        // tasks they posted.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void placeDevice(Application app) {
        // Gives the location manager a GPS last known position. The shadow of the geocoder from
        // AMapLocationClient.getGeocoder then answers reverse lookups with this one address.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.817);
        here.setLongitude(108.366);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("广西壮族自治区");
        address.setLocality("南宁市");
        address.setSubLocality("青秀区");
        address.setAddressLine(0, "广西壮族自治区南宁市青秀区民族大道");
        shadowOf(AMapLocationClient.getGeocoder(app)).setFromLocation(Collections.singletonList(address));
    }

    /**
     * Texts of the views that are shown, in tree order: a scrolling page is listed whole, a pager or
     * a flipper only with its current page.
     */
    private static void texts(View view, StringBuilder out, String indent) {
        // A hidden or gone view drops out together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Empty texts are skipped, and line breaks become " / " so each text stays on one
            // report line.
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                out.append(indent).append(text.replace("\n", " / ")).append('\n');
            }
        } else if (view instanceof ViewAnimator) {
            // Checked before the ViewGroup case, which a ViewAnimator also matches, so only the
            // child on show is listed.
            if (((ViewAnimator) view).getCurrentView() != null) {
                texts(((ViewAnimator) view).getCurrentView(), out, indent);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // In a ViewPager only the child whose left edge equals the scroll position, the
                // page in view, is listed. With 1080 px pages and scrollX 2160, that is only the
                // child at left 2160.
                if (!(group instanceof ViewPager) || child.getLeft() == group.getScrollX()) {
                    texts(child, out, indent);
                }
            }
        }
    }
}
