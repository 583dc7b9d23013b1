/*
 * Checks a decoration company's details page, its merchant info page and its evaluation list
 * against the test server. The details test logs in and waits for company 2's name. It then taps
 * each entry point and reads the started intent through started(), which asserts the target class
 * and returns the named extra. The second test uses company 3, which has neither features nor
 * comments, and runs logged out, so collection and booking lead to login. The evaluation test
 * parses the count in each level tag and checks the list sizes against those numbers, then opens
 * company 3's list to reach the empty view.
 */
package com.torvelio.yijiawang.ui.home.decoration;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.ui.home.CompanyInfoActivity;
import com.torvelio.yijiawang.ui.home.DecorationCaseActivity;
import com.torvelio.yijiawang.ui.home.DecorationCaseDetailsActivity;
import com.torvelio.yijiawang.ui.home.DecorationCompanyDetailsActivity;
import com.torvelio.yijiawang.ui.home.DecorationQuotationBudgetActivity;
import com.torvelio.yijiawang.ui.home.EvaluateListActivity;
import com.torvelio.yijiawang.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.torvelio.yijiawang.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Company details and merchant info, a company's evaluations. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDetailsTest {

    @Before
    public void setUp() {
        placeDeviceInNanning();
    }

    private static String started(android.app.Activity a, Class<?> screen, String key) {
        Intent i = nextStarted(a);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        // A null key means only the target class is checked, and no extra is read.
        return key == null ? null : i.getStringExtra(key);
    }

    @Test
    public void companyDetailsShowAndLeadOn() {
        loginFreshUser();
        final DecorationCompanyDetailsActivity a = start(DecorationCompanyDetailsActivity.class, "id", "2");
        final View v = a.getWindow().getDecorView();
        TestServer.until(() -> "绿城美家装饰".equals(text(v, R.id.company_details_name_tv)));
        // Company 2 has one case and a rating of 5.0, in line with the single evaluation checked
        // below.
        assertEquals("案例: 1 | 好评度: 5.0", text(v, R.id.company_details_information_tv));
        assertEquals("西乡塘区友爱南路22号", text(v, R.id.company_details_address_tv));
        assertEquals("设计师驻店", text(v, R.id.company_details_characteristic_service_tv));
        assertEquals("全包 软装", text(v, R.id.company_details_types_of_undertaking_tv));
        assertEquals("8万-50万", text(v, R.id.company_details_undertake_price_tv));
        assertEquals("共1个", text(v, R.id.company_details_cases_count_tv));
        assertEquals("评价(1)", text(v, R.id.company_details_evaluate_title_count_tv));
        assertEquals("周先生", text(v, R.id.company_details_evaluate_name_tv));
        assertEquals("软装搭配很出彩。", text(v, R.id.company_details_evaluate_content_tv));

        tap(v.findViewById(R.id.company_details_characteristic_service_layout));
        ListView features = dialog().findViewById(R.id.dialog_pp_lv);
        // The first feature row is built straight from the dialog's ListView adapter, so no layout
        // pass is needed to read it.
        View feature = features.getAdapter().getView(0, null, features);
        assertEquals("资深设计师一对一服务", text(feature, R.id.item_lv_dialog_characterstic_service_info));
        dialog().dismiss();

        row((RecyclerView) v.findViewById(R.id.company_details_cases_rv), 0).performClick();
        assertEquals("4", started(a, DecorationCaseDetailsActivity.class, "id"));
        tap(v.findViewById(R.id.company_details_cases_layout));
        assertEquals("2", started(a, DecorationCaseActivity.class, "id"));
        tap(v.findViewById(R.id.company_details_view_all_evaluate_btn));
        assertEquals("2", started(a, EvaluateListActivity.class, "id"));
        tap(v.findViewById(R.id.company_details_merchant_information_more_layout));
        assertEquals("2", started(a, CompanyInfoActivity.class, "store_id"));
        tap(v.findViewById(R.id.company_detail_quote_for_me_btn));
        // Logged in, the quote button goes straight to the budget screen; only the class is
        // checked, so no key is passed.
        started(a, DecorationQuotationBudgetActivity.class, null);
        tap(v.findViewById(R.id.company_details_mobile_layout));
        assertEquals("拨打0771-5550002", text(dialog().getWindow().getDecorView(), R.id.dlg_prompt_content));

        final CheckBox collect = v.findViewById(R.id.company_details_collection_cbx);
        assertTrue(!collect.isChecked());
        // Collection toggles: the first tap turns it on with 收藏成功, and the second turns it off
        // with 已取消收藏, so these two taps must run in this order.
        tap(v.findViewById(R.id.company_details_collection_layout));
        TestServer.until(collect::isChecked);
        assertEquals("收藏成功", toast());
        tap(v.findViewById(R.id.company_details_collection_layout));
        TestServer.until(() -> !collect.isChecked());
        assertEquals("已取消收藏", toast());

        // The merchant info screen is given both the company id and store_id.
        final CompanyInfoActivity info = start(CompanyInfoActivity.class, "id", "2", "store_id", "2");
        final View iv = info.getWindow().getDecorView();
        TestServer.until(() -> "08:30-17:30".equals(text(iv, R.id.company_business_hours_tv)));
        assertEquals("商家信息", text(iv, R.id.title_bar_title));
        assertTrue(text(iv, R.id.company_introduce_tv).length() > 0);
        tap(iv.findViewById(R.id.company_business_license_iv));
        // One licence image gives an indicator of 1/1, and the indicator is found by its tag.
        assertEquals("1/1", ((TextView) dialog().getWindow().getDecorView().findViewWithTag("indicator")).getText().toString());
    }

    @Test
    public void companyWithoutFeaturesOrCommentsAndTheLoginGate() {
        final DecorationCompanyDetailsActivity a = start(DecorationCompanyDetailsActivity.class, "id", "3");
        final View v = a.getWindow().getDecorView();
        TestServer.until(() -> "桂派软装设计".equals(text(v, R.id.company_details_name_tv)));
        assertEquals("暂无", text(v, R.id.company_details_characteristic_service_tv));
        // With no comments, the empty-evaluation button shows and the evaluation body is gone.
        assertEquals(View.VISIBLE, v.findViewById(R.id.company_details_view_null_evaluate_btn).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.company_details_evaluate_body_layout).getVisibility());
        tap(v.findViewById(R.id.company_details_characteristic_service_layout));
        assertEquals("暂无特色服务", toast());
        tap(v.findViewById(R.id.company_details_evaluate_layout));
        // Tapping the evaluation row of a company without comments starts nothing.
        assertNull(nextStarted(a));
        tap(v.findViewById(R.id.company_details_collection_layout));
        // No user is logged in in this test, so collection and free booking both only open
        // LoginActivity.
        started(a, LoginActivity.class, null);
        tap(v.findViewById(R.id.company_detail_free_booking_btn));
        started(a, LoginActivity.class, null);
    }

    @Test
    public void evaluationsFilterByLevel() {
        final EvaluateListActivity a = start(EvaluateListActivity.class, "id", "1");
        final ViewGroup tags = a.findViewById(R.id.evaluate_flowlayout);
        final RecyclerView rv = a.findViewById(R.id.mPullRefreshView);
        TestServer.until(() -> tags.getChildCount() == 4);
        int[] n = new int[4];
        String[] names = {"全部", "好评", "中评", "差评"};
        for (int i = 0; i < 4; i++) {
            // Each tag's first child holds text of the form name(count); the pattern fixes the
            // level name and captures the count.
            Matcher m = Pattern.compile(names[i] + "\\((\\d+)\\)").matcher(((TextView) ((ViewGroup) tags.getChildAt(i)).getChildAt(0)).getText());
            assertTrue(m.matches());
            n[i] = Integer.parseInt(m.group(1));
        }
        // The 全部 count must equal good plus middle plus bad. Company 1 needs at least one bad
        // review so that the filter step below has rows to read.
        assertEquals(n[0], n[1] + n[2] + n[3]);
        assertTrue(n[3] >= 1);
        assertEquals("评价", text(a.getWindow().getDecorView(), R.id.title_bar_title));
        // The adapter holds one item more than the evaluations, so the expected count is the total
        // plus one; the same offset applies after filtering.
        assertEquals(n[0] + 1, rv.getAdapter().getItemCount());

        tags.getChildAt(3).performClick();
        // Tapping the fourth tag, 差评, narrows the list to the bad count plus that one extra item.
        TestServer.until(() -> rv.getAdapter().getItemCount() == n[3] + 1);
        List<String> bad = new ArrayList<>();
        // Only the first n[3] rows are read as evaluations.
        for (int i = 0; i < n[3]; i++) {
            bad.add(text(row(rv, i), R.id.item_evaluate_name_tv));
        }
        assertTrue(bad.contains("赵女士"));

        EvaluateListActivity none = start(EvaluateListActivity.class, "id", "3");
        final View empty = none.getWindow().getDecorView();
        // The null check stops isShown from being called before the empty view exists.
        TestServer.until(() -> empty.findViewById(R.id.base_empty_tv) != null
                && empty.findViewById(R.id.base_empty_tv).isShown());
        assertEquals("暂无评价", text(empty, R.id.base_empty_tv));
    }
}
