/*
 * Covers the loan tab on the main page. Its fragment loads an apply URL from the API, and the
 * apply button opens that URL in the web page screen, or the login screen when nobody is logged
 * in. The second test points the API at a host where requests fail, checks that the button then
 * asks for a refresh, restores the real host and refreshes. Because the Api host is changed and
 * restored through a system property followed by Api.reset, the restore sits in a finally block so
 * that later tests reach the TestServer again.
 */
package com.torvelio.yijiawang.ui.main.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.function.WebViewActivity;
import com.torvelio.yijiawang.ui.login.LoginActivity;
import com.torvelio.yijiawang.ui.main.MainActivity;
import com.torvelio.yijiawang.util.UserBiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.torvelio.yijiawang.Screens.*;
import static com.torvelio.yijiawang.ui.main.MainKit.fragment;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 金服 tab's banner and apply button. */
@RunWith(RobolectricTestRunner.class)
public class LoanTest {

    @Test
    public void applyOpensTheInstallmentPageForALoggedInUser() {
        placeDevice(22.817, 108.366, "南宁市");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second item of the bottom bar switches the pager to page 1, the loan tab.
        tap(((ViewGroup) main.findViewById(R.id.act_main_bnb)).getChildAt(1));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.act_main_vp)).getCurrentItem());
        final LoanFragment loan = fragment(main, LoanFragment.class);
        // applyUrl stays null until the load succeeds, so the test waits for it before tapping.
        TestServer.until(() -> loan.applyUrl != null);
        View apply = loan.getView().findViewById(R.id.apply_btn);
        assertEquals(View.VISIBLE, apply.getVisibility());

        tap(apply);
        assertEquals(LoginActivity.class.getName(), nextStartedClass(main));
        UserBiz.loginSuccess("1", "yj1", "1");
        tap(apply);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("装修分期", page.getStringExtra("title"));
        // The URL opened is the server's base URL plus "page/loan", so it comes from the load and
        // not from the app itself.
        assertEquals(TestServer.get().baseUrl() + "page/loan", page.getStringExtra("url"));
    }

    @Test
    public void withoutDataTheButtonAsksForARefreshThatLoadsIt() {
        placeDevice(22.817, 108.366, "南宁市");
        UserBiz.loginSuccess("1", "yj1", "1");
        // Sends API calls to a local address where they fail, as the error toast awaited below
        // shows. Api.reset makes the new host take effect.
        System.setProperty(Api.HOST_PROPERTY, "http://127.0.0.1:9/");
        Api.reset();
        final LoanFragment loan;
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            loan = fragment(main, LoanFragment.class);
            TestServer.until(() -> toast().contains("异常"));
            tap(loan.getView().findViewById(R.id.apply_btn));
            assertEquals("数据获取失败,请下拉刷新试试~", toast());
            // An empty class name means no activity was started.
            assertEquals("", nextStartedClass(main));
        } finally {
            // Restores the TestServer host even if an assertion above failed, so no later test is
            // left with the failing address.
            System.setProperty(Api.HOST_PROPERTY, TestServer.get().baseUrl());
            Api.reset();
        }
        ((RefreshLayout) loan.getView().findViewById(R.id.mPullRefreshLayout)).autoRefresh();
        TestServer.until(() -> loan.applyUrl != null);
        tap(loan.getView().findViewById(R.id.apply_btn));
        assertEquals(WebViewActivity.class.getName(), nextStartedClass(loan.getActivity()));
    }
}
