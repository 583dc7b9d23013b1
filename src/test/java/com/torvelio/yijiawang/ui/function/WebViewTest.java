/*
 * Follows the three info entries of the setting screen into WebViewActivity, checks how that
 * activity drives its WebView, and checks what it shows when started with no extras. The first
 * test logs in user "1" and stores a user bean before it builds SettingActivity. It then taps each
 * entry, checks each captured intent and keeps the last one, the about page, to build the
 * WebViewActivity. ShadowWebView loads nothing: it records the URLs, clients and back calls, so
 * the test calls the clients by hand to stand in for a page title, a link tap and the back key.
 */
package com.torvelio.yijiawang.ui.function;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.ui.login.bean.UserBean;
import com.torvelio.yijiawang.ui.mine.SettingActivity;
import com.torvelio.yijiawang.util.UserBiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static com.torvelio.yijiawang.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agreement, policy and about pages in WebViewActivity. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    @Test
    public void settingsOpenTheirPagesWhichFollowLinksInPlaceAndGoBackThroughThem() {
        // Called first so the host property is set before the settings screen builds any page URL.
        TestServer.get();
        UserBiz.loginSuccess("1", "yj1", "1");
        // Users are built from JSON with pass_status 1; any field not in the JSON keeps its Gson
        // default.
        UserBiz.updateUserData(new Gson().fromJson("{\"id\":\"1\",\"pass_status\":1}", UserBean.class));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int[] ids = {R.id.act_setting_privacy_policy, R.id.act_setting_terms_of_service, R.id.act_setting_about_us};
        String[] titles = {"隐私政策", "服务条款", "关于我们"};
        String[] actions = {"a=privacy&type=1", "a=service&type=2", "a=abouts&type=4"};
        Intent page = null;
        for (int i = 0; i < ids.length; i++) {
            tap(settings.findViewById(ids[i]));
            page = shadowOf(settings).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(titles[i], page.getStringExtra("title"));
            // Only the end of each URL is compared, because the start comes from the host the stub
            // server runs on.
            assertTrue(page.getStringExtra("url").endsWith(actions[i]));
        }

        WebViewActivity about = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        View root = about.getWindow().getDecorView();
        WebView web = about.findViewById(R.id.act_webview_cwv);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("关于我们", text(root, R.id.title_bar_title));
        assertEquals(page.getStringExtra("url"), shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // A page title sent through the chrome client is expected to replace the title that came
        // in the intent extra.
        shadow.getWebChromeClient().onReceivedTitle(web, "关于益家网");
        assertEquals("关于益家网", text(root, R.id.title_bar_title));
        // The client is called as WebView would call it for a link; expecting that link as the
        // last loaded URL means the page opens in the same WebView.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://site.example/contact");
        assertEquals("http://site.example/contact", shadow.getLastLoadedUrl());
        // With canGoBack set to true, the back key must step back in the WebView, recording
        // exactly one goBack, instead of closing the activity.
        shadow.setCanGoBack(true);
        about.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadow.getGoBackInvocations());
    }

    @Test
    public void withoutExtrasThePageShowsTheSampleHtml() {
        // Built without an intent, so there is no title or url extra and the activity falls back
        // to its sample HTML.
        WebViewActivity sample = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertEquals("WebView", text(sample.getWindow().getDecorView(), R.id.title_bar_title));
        ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) sample.findViewById(R.id.act_webview_cwv)).getLastLoadDataWithBaseURL();
        assertTrue(data.data.contains("加载Html页面的一小段内容"));
    }
}
