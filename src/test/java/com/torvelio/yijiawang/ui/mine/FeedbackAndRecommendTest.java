/*
 * Robolectric tests for sending feedback and for the mine-tab entry that shares a download
 * message. The feedback tests log in user 1, type into the content field and tap submit, then
 * check the live character counter, the toast and whether the screen finishes. The share test
 * opens the third bottom-bar tab of MainActivity and taps row 5 of the options list. It then uses
 * the shadow package manager to try the WeChat choice first without and then with the WeChat
 * package installed.
 */
package com.torvelio.yijiawang.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.torvelio.yijiawang.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback and recommending the app. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndRecommendTest {

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        loginUser1();
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.feed_back_content_tv)).setText("房源图片加载有点慢");
        // The counter shows the typed length over the 200 limit, so the nine-character text gives
        // 9/200.
        assertEquals("9/200", text(screen, R.id.feed_back_content_count_tv));
        tap(screen, R.id.feed_back_submit_btn);
        TestServer.until(screen::isFinishing);
        assertEquals("提交成功", toast());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        loginUser1();
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        tap(screen, R.id.feed_back_submit_btn);
        assertEquals("请输入反馈内容", toast());
        ((EditText) screen.findViewById(R.id.feed_back_content_tv)).setText(" \n ");
        tap(screen, R.id.feed_back_submit_btn);
        assertEquals("请输入反馈内容", toast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void recommendSharesTheDownloadLinkThroughWeChat() {
        TestServer.get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.act_main_bnb)).getChildAt(2).performClick();
        RecyclerView rows = main.findViewById(R.id.frg_mine_option_rv);

        tapRow(rows, 5);
        Dialog share = dialog();
        tap(share.findViewById(R.id.home_ll_vx_friend));
        assertEquals("未安装微信客户端", toast());
        // Without the package installed, the dialog closes and no activity starts, so nothing is
        // sent.
        assertFalse(share.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Registering a PackageInfo with the WeChat package name is all the test does to make the
        // app treat the client as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(main.getPackageManager()).installPackage(weChat);
        tapRow(rows, 5);
        tap(dialog().findViewById(R.id.home_ll_vx_friend));
        // The share goes out as an ACTION_SEND intent bound to the WeChat package, carrying a
        // subject and a text that holds both the slogan and the download link.
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("翌家网", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("找不到房子信息，下载益家网APP。"));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("http://app.example/download/index.html"));
        // The success toast is awaited rather than read at once.
        TestServer.until(() -> "分享成功".equals(toast()));
    }
}
