/*
 * Covers the decoration case list, for the whole city and for one company, and a single case's
 * details page. setUp stores city_id 1 in SPUtil before each test. cases() copies the all and id
 * extras into an explicit intent, and the list screen uses them to choose which cases to show.
 * Switching city_id to 3 mid-test changes the next screen built, which then shows the empty view.
 * The details test runs logged out, so its quote button leads to login; it then reuses its intent
 * with an unknown id to reach the not-found toast.
 */
package com.torvelio.yijiawang.ui.home.decoration;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.ui.home.DecorationCaseActivity;
import com.torvelio.yijiawang.ui.home.DecorationCaseDetailsActivity;
import com.torvelio.yijiawang.ui.home.DecorationCompanyDetailsActivity;
import com.torvelio.yijiawang.ui.login.LoginActivity;
import com.yang.base.utils.system.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.torvelio.yijiawang.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cases of the city and of one company, one case. */
@RunWith(RobolectricTestRunner.class)
public class CasesTest {

    @Before
    public void setUp() {
        placeDeviceInNanning();
        // The city-wide list follows this stored city; the later switch to 3 shows it is read
        // again when each new screen is built.
        SPUtil.put("city_id", "1");
    }

    private static DecorationCaseActivity cases(Intent extras) {
        // putExtras copies every extra of the bare intent, so callers pass only the flags and id.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DecorationCaseActivity.class).putExtras(extras);
        return Robolectric.buildActivity(DecorationCaseActivity.class, i).setup().get();
    }

    @Test
    public void casesOfTheCityAndOfOneCompany() {
        DecorationCaseActivity all = cases(new Intent().putExtra("all", true));
        final RecyclerView rv = all.findViewById(R.id.mPullRefreshView);
        // City 1 has five cases, and the fourth carries id 4.
        TestServer.until(() -> rv.getAdapter().getItemCount() == 5);
        assertEquals("装修案例", text(all.getWindow().getDecorView(), R.id.title_bar_title));
        View first = row(rv, 0);
        assertEquals("翡翠园三居室 现代简约", text(first, R.id.item_decoration_case_title_tv));
        assertEquals("120㎡ 三室两厅 现代简约风", text(first, R.id.item_decoration_case_subtitle_tv));
        assertEquals("¥ 12.8万", text(first, R.id.item_decoration_case_price_tv));
        // Only the shape, digits followed by 图, is asserted, not the image count itself.
        assertTrue(text(first, R.id.item_decoration_case_img_count_tv).matches("\\d+图"));
        row(rv, 3).performClick();
        assertEquals("4", nextStarted(all).getStringExtra("id"));

        // With all false and id 2, the list narrows to company 2's single case.
        DecorationCaseActivity one = cases(new Intent().putExtra("id", "2").putExtra("all", false));
        final RecyclerView rv2 = one.findViewById(R.id.mPullRefreshView);
        TestServer.until(() -> rv2.getAdapter().getItemCount() == 1);
        assertEquals("山语湖别墅 轻奢整装", text(row(rv2, 0), R.id.item_decoration_case_title_tv));

        SPUtil.put("city_id", "3");
        final View none = cases(new Intent().putExtra("all", true)).getWindow().getDecorView();
        // findViewById can return null until the empty view is in the hierarchy, so the null test
        // keeps the isShown call from throwing.
        TestServer.until(() -> none.findViewById(R.id.base_empty_tv) != null && none.findViewById(R.id.base_empty_tv).isShown());
        assertEquals("暂无案例", text(none, R.id.base_empty_tv));
    }

    @Test
    public void oneCaseShowsItsCompany() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DecorationCaseDetailsActivity.class).putExtra("id", "2");
        DecorationCaseDetailsActivity a = Robolectric.buildActivity(DecorationCaseDetailsActivity.class, i).setup().get();
        final View v = a.getWindow().getDecorView();
        TestServer.until(() -> "金湖花园两居室 北欧风".equals(text(v, R.id.case_details_case_name_tv)));
        assertEquals("青秀区", text(v, R.id.case_details_residential_area_tv));
        assertEquals("7.5万", text(v, R.id.case_details_decoration_cost_tv));
        assertEquals("89㎡", text(v, R.id.case_details_area_of_use_tv));
        assertEquals("北欧", text(v, R.id.case_details_style_tv));
        assertEquals("两室一厅", text(v, R.id.case_details_apartment_tv));
        assertEquals("半包", text(v, R.id.case_details_decoration_method_tv));
        assertEquals("南宁匠心装饰", text(v, R.id.case_details_name_tv));
        // Only the prefix is fixed; the rating after 好评度 is not asserted.
        assertTrue(text(v, R.id.case_details_information_tv).startsWith("案例: 3 | 好评度: "));
        assertTrue(shadowOf((WebView) v.findViewById(R.id.case_details_webview)).getLastLoadedUrl().endsWith("page/case-2"));

        tap(v.findViewById(R.id.case_details_company_layout));
        Intent company = nextStarted(a);
        assertEquals(DecorationCompanyDetailsActivity.class.getName(), company.getComponent().getClassName());
        // Case 2 belongs to company 1, and that company's id is passed on.
        assertEquals("1", company.getStringExtra("id"));
        tap(v.findViewById(R.id.case_details_mobile_layout));
        assertEquals("拨打0771-5550001", text(dialog().getWindow().getDecorView(), R.id.dlg_prompt_content));
        tap(v.findViewById(R.id.case_detail_quote_for_me_btn));
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        // putExtra replaces the old id, so the second screen asks for a case the server does not
        // have.
        i.putExtra("id", "999");
        Robolectric.buildActivity(DecorationCaseDetailsActivity.class, i).setup();
        TestServer.until(() -> "案例不存在".equals(toast()));
    }
}
