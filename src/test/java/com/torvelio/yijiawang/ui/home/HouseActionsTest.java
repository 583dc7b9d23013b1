/*
 * Covers actions on house and company detail screens and on the new-house list: collecting,
 * sharing, map routes, calling customer service and viewing pictures full screen, all against stub
 * server data looked up by id. Screens start through startInNanning with an id extra, and most
 * tests wait for the title the stub returns before they tap, so each action runs with its data
 * loaded. The stub server is started only once per run, so collect state can outlast a test, and
 * the collect checks work from whatever state they find. Third-party apps count as missing until
 * one is installed through the package manager shadow.
 */
package com.torvelio.yijiawang.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.app.ConstantApp;
import com.torvelio.yijiawang.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.torvelio.yijiawang.Screens.*;
import static com.torvelio.yijiawang.ui.home.HouseKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HouseActionsTest {

    /** Taps 收藏 twice and checks it toggles either way, whatever the server held before. */
    private static void toggleTwice(Activity a, int layout, int box) {
        CheckBox cb = a.findViewById(box);
        boolean was = cb.isChecked();
        // Each pass reads the current state and expects the matching toast and a flip of the box.
        // After two passes the box is back where it started, so the server is left as it was
        // found.
        for (int i = 0; i < 2; i++) {
            boolean on = cb.isChecked();
            ShadowToast.reset();
            tap(a, layout);
            untilToast(on ? "已取消收藏" : "收藏成功");
            assertEquals(!on, cb.isChecked());
        }
        assertEquals(was, cb.isChecked());
    }

    /** 收藏 asks for login, then adds and removes a new, rental and second-hand house and a company. */
    @Test
    public void collectAndUncollect() {
        NewsHousDetailsActivity guest = startInNanning(NewsHousDetailsActivity.class, "house_id", "301");
        untilText(guest, R.id.hous_details_titile, "凤岭北·翡翠园");
        tap(guest, R.id.hous_details_collection_layout);
        // Not logged in yet, so tapping collect sends the guest to LoginActivity instead of
        // calling the server.
        assertEquals(LoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());

        loginUser1();
        NewsHousDetailsActivity a = startInNanning(NewsHousDetailsActivity.class, "house_id", "302");
        untilText(a, R.id.hous_details_titile, "五象·山语湖");
        CheckBox cb = a.findViewById(R.id.hous_details_collection_cbx);
        // If an earlier run of this check left house 302 collected, it is uncollected first so
        // that the next tap has to report 收藏成功.
        if (cb.isChecked()) {
            tap(a, R.id.hous_details_collection_layout);
            TestServer.until(() -> !cb.isChecked());
        }
        tap(a, R.id.hous_details_collection_layout);
        untilToast("收藏成功");
        // A new screen for the same house shows that its checked state comes from the server when
        // the screen loads, not just from the earlier tap.
        NewsHousDetailsActivity again = startInNanning(NewsHousDetailsActivity.class, "house_id", "302");
        untilText(again, R.id.hous_details_titile, "五象·山语湖");
        assertTrue(((CheckBox) again.findViewById(R.id.hous_details_collection_cbx)).isChecked());
        toggleTwice(again, R.id.hous_details_collection_layout, R.id.hous_details_collection_cbx);

        LongRentalHousDetailsActivity rent = startInNanning(LongRentalHousDetailsActivity.class, "house_id", "103");
        untilText(rent, R.id.hous_details_titile, "良庆·五象湖 两房");
        toggleTwice(rent, R.id.hous_details_collection_layout, R.id.hous_details_collection_cbx);
        SecondHousDetailsActivity second = startInNanning(SecondHousDetailsActivity.class, "house_id", "202");
        untilText(second, R.id.hous_details_titile, "大学路·相思湖小区 两房");
        toggleTwice(second, R.id.hous_details_collection_layout, R.id.hous_details_collection_cbx);
        DecorationCompanyDetailsActivity company = startInNanning(DecorationCompanyDetailsActivity.class, "id", "2");
        // The company has no fixed title to wait for, so any non-empty title counts as loaded.
        TestServer.until(() -> text(company, R.id.company_details_title_tv).length() > 0);
        toggleTwice(company, R.id.company_details_collection_layout, R.id.company_details_collection_cbx);
    }

    /** The share sheet; WeChat missing says so, installed it gets the house link. */
    @Test
    public void shareAHouse() {
        SecondHousDetailsActivity a = startInNanning(SecondHousDetailsActivity.class, "house_id", "201");
        untilText(a, R.id.hous_details_titile, "民族大道·金湖花园 三房");
        tap(a, R.id.hous_details_share_layout);
        tap(dialog().findViewById(R.id.home_ll_vx_friend));
        untilToast("未安装微信客户端");
        tap(a, R.id.hous_details_share_layout);
        tap(dialog().findViewById(R.id.home_ll_qq_zone));
        untilToast("未安装QQ客户端");

        // A minimal package under WeChat's package name is enough for the app to treat WeChat as
        // installed; pkg sets the same name on PackageInfo and its ApplicationInfo.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pkg("com.tencent.mm"));
        tap(a, R.id.hous_details_share_layout);
        Dialog sheet = dialog();
        tap(sheet.findViewById(R.id.home_ll_vx_friendCircle));
        // The sheet closes as soon as an option is chosen, before the share result toast.
        assertFalse(sheet.isShowing());
        untilToast("分享成功");
        Intent sent = nextStarted(a);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("翌家网", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the house title, a newline, then the base URL followed by
        // page/share?house=201.
        assertEquals("民族大道·金湖花园 三房\n" + TestServer.get().baseUrl() + "page/share?house=201",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static PackageInfo pkg(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }

    /** 看路线 offers both map apps; a missing one is named and its store page opened. */
    @Test
    public void navigateWithAMapApp() {
        NewsHousDetailsActivity a = startInNanning(NewsHousDetailsActivity.class, "house_id", "301");
        untilText(a, R.id.hous_details_titile, "凤岭北·翡翠园");
        tap(a, R.id.hous_details_look_route);
        ListView maps = dialog().findViewById(R.id.dialog_common_lv);
        assertEquals("百度地图", maps.getAdapter().getItem(0));
        // The item click passes a null view, so the map listener works from the position alone;
        // position 0 is Baidu Maps.
        maps.performItemClick(null, 0, 0);
        untilToast("未安装百度地图");
        // For a missing map app, its store page is opened through a market URI naming its package.
        assertEquals(Uri.parse("market://details?id=com.baidu.BaiduMap"), nextStarted(a).getData());
        tap(a, R.id.hous_details_look_route);
        ((ListView) dialog().findViewById(R.id.dialog_common_lv)).performItemClick(null, 1, 1);
        untilToast("未安装高德地图");
        assertEquals(Uri.parse("market://details?id=com.autonavi.minimap"), nextStarted(a).getData());
    }

    /** A house the server no longer has: no share data, no route end point. */
    @Test
    public void detailsWithoutData() {
        // House id 999 is not on the stub server, so the screen has no house data.
        LongRentalHousDetailsActivity a = startInNanning(LongRentalHousDetailsActivity.class, "house_id", "999");
        untilToast("房源不存在或已下架");
        tap(a, R.id.hous_details_share_layout);
        untilToast("获取分享数据失败,请重新进入");
        tap(a, R.id.hous_details_look_route);
        ((ListView) dialog().findViewById(R.id.dialog_common_lv)).performItemClick(null, 1, 1);
        untilToast("终点信息获取失败");
    }

    /** 客服 on the list dials the server's number after the prompt; details dial the stored one, none stored is refused. */
    @Test
    public void callCustomerService() {
        NewsHousDetailsActivity fresh = startInNanning(NewsHousDetailsActivity.class, "house_id", "301");
        tap(fresh, R.id.hous_detail_phone_layout);
        // On this first details screen no customer service number is stored yet, so the call is
        // refused with 手机号错误.
        untilToast("手机号错误");

        NewHousActivity list = startInNanning(NewHousActivity.class);
        RecyclerView rv = list.findViewById(R.id.mPullRefreshView);
        // The list's data has to arrive first, because the customer service number shown in the
        // prompt comes from the server with it.
        TestServer.until(() -> rv.getAdapter().getItemCount() > 0);
        tap(list, R.id.long_rental_hous_customer_service);
        Dialog prompt = dialog();
        assertEquals("拨打400-800-1234", ((TextView) prompt.findViewById(R.id.dlg_prompt_content)).getText().toString());
        tap(prompt.findViewById(R.id.dlg_prompt_confirm));
        Intent dial = nextStarted(list);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-800-1234"), dial.getData());

        NewsHousDetailsActivity a = startInNanning(NewsHousDetailsActivity.class, "house_id", "301");
        tap(a, R.id.hous_detail_phone_layout);
        // After the list has loaded, ConstantApp.CustomerServiceTel holds the number, and a
        // details screen now prompts with it.
        assertEquals("拨打" + ConstantApp.CustomerServiceTel,
                ((TextView) dialog().findViewById(R.id.dlg_prompt_content)).getText().toString());
        tap(dialog().findViewById(R.id.dlg_prompt_cancel));
        // Cancelling the prompt must start no dial intent.
        assertNull(nextStarted(a));
    }

    /** The details pager counts the pictures; a tapped picture opens full screen at its place. */
    @Test
    public void picturesFullScreen() {
        NewsHousDetailsActivity a = startInNanning(NewsHousDetailsActivity.class, "house_id", "301");
        untilText(a, R.id.hous_details_titile, "凤岭北·翡翠园");
        ViewPager pager = a.findViewById(R.id.hous_detils_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Item index 1 is shown as 2/3: the indicator is the index plus one, over the picture
        // count.
        pager.setCurrentItem(1, false);
        // A condition that is always true makes until idle the main looper once, which lets the
        // page change reach the indicator.
        TestServer.until(() -> true);
        assertEquals("2/3", text(a, R.id.hous_details_indocator_tv));
        tap(pager.getChildAt(1));
        Dialog viewer = dialog();
        assertTrue(viewer.isShowing());
        assertEquals("2/3", ((TextView) tagged(viewer, "indicator")).getText().toString());
        ((ViewPager) tagged(viewer, "pager")).setCurrentItem(2, false);
        // The viewer's indicator updates right away on setCurrentItem, with no looper idle in
        // between.
        assertEquals("3/3", ((TextView) tagged(viewer, "indicator")).getText().toString());
    }
}
