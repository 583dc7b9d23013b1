/*
 * Starts the app from its launcher activity under Robolectric and follows it through the
 * permission request, a delay on the main looper, the first-run consent dialog, the guide pages
 * and the main page. The first test grants every permission and accepts the consent, then starts
 * the launcher again to show that the second launch skips both and goes straight to the main page.
 * The second test denies the permissions, which brings up a prompt that can open the app's system
 * settings or close the app, and it checks the two terms links in the consent text. Looper time is
 * advanced by hand, because the launcher continues only after its delay.
 */
package com.torvelio.yijiawang.ui.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.ui.function.WebViewActivity;
import com.torvelio.yijiawang.widget.BottomNavBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import static com.torvelio.yijiawang.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher's splash, permissions, first-run consent and guide, then the main page.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartGoesThroughConsentAndGuideLaterStartsGoStraightToMain() {
        TestServer.get();
        // setup() runs the activity through create, start and resume, and the permission request
        // is made during that time, so grantAll can read it straight away.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        grantAll(welcome);
        // Advances the paused main looper by just over two seconds, so that the launcher's delayed
        // step runs before the consent dialog is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        TextView content = consent.findViewById(R.id.dialog_quan_content);
        assertTrue(content.getText().toString().contains("《服务协议》和《隐私政策》"));
        consent.findViewById(R.id.dialog_quan_confirm).performClick();
        // Accepting the consent finishes the launcher and starts the guide.
        assertTrue(welcome.isFinishing());

        Intent toGuide = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        ((ViewPager) guide.findViewById(R.id.act_guide_vp)).setCurrentItem(2);
        // The start button is checked after moving the pager to its third page, index 2, where it
        // is visible.
        View start = guide.findViewById(R.id.act_guide_start);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();

        Intent toMain = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertEquals(Arrays.asList("首页", "金服", "我的"), texts((BottomNavBar) main.findViewById(R.id.act_main_bnb)));

        // A second launch in the same test requests no permission, because grantAll granted them
        // on the shadow application, and shows no consent dialog. After the same delay it goes
        // straight to the main page.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(shadowOf(again).getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void deniedPermissionsAndDeclinedConsentCloseTheAppAndTheLinksOpenTheTerms() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        // -1 is PackageManager.PERMISSION_DENIED, so every requested permission is reported as
        // refused.
        Arrays.fill(denied, -1);
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("权限请求失败，要正常使用需前往设置同意权限?",
                ((TextView) prompt.findViewById(R.id.dlg_prompt_content)).getText().toString());
        prompt.findViewById(R.id.dlg_prompt_confirm).performClick();
        Intent settings = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.torvelio.yijiawang", settings.getDataString());
        // Going to the settings keeps the launcher open, so the denial can be reported again
        // below.
        assertFalse(welcome.isFinishing());
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // Cancel on the prompt closes the app by finishing the launcher.
        prompt.findViewById(R.id.dlg_prompt_cancel).performClick();
        assertTrue(welcome.isFinishing());

        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        grantAll(second);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView content = consent.findViewById(R.id.dialog_quan_content);
        // Collects the clickable spans in the consent text. The first covers the service agreement
        // title and the second opens the privacy policy.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals("《服务协议》", content.getText().subSequence(((Spanned) content.getText()).getSpanStart(links[0]),
                ((Spanned) content.getText()).getSpanEnd(links[0])).toString());
        links[1].onClick(content);
        Intent policy = shadowOf(second).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("隐私政策", policy.getStringExtra("title"));
        // Opening a policy page leaves the launcher open; only the dialog's cancel button finishes
        // it.
        assertFalse(second.isFinishing());
        consent.findViewById(R.id.dialog_quan_cancel).performClick();
        assertTrue(second.isFinishing());
    }

    /**
     * Answers the launcher's permission request with a grant. It first checks that fine location
     * is among the permissions requested, then grants them on the shadow application so that later
     * permission checks pass. Last, it reports the result with an all-zero array, because 0 is
     * PackageManager.PERMISSION_GRANTED.
     */
    private static void grantAll(WelcomeActivity welcome) {
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
    }
}
