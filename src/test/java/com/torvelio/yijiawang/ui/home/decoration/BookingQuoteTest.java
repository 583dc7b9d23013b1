/*
 * Tests the free-booking dialog, opened from a company or from a case, and the quotation budget
 * screen. Helpers build screens from explicit intents, fill EditTexts and confirm the address
 * picker, while mobile() supplies a fresh eleven-digit number on each call. Three tests place the
 * device in Nanning and log in a fresh user first. The last runs logged out to show that the field
 * checks come before the login gate. Inputs are filled in the order the screens validate them, so
 * each toast checked belongs to the one field still wrong.
 */
package com.torvelio.yijiawang.ui.home.decoration;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.ui.home.DecorationCaseDetailsActivity;
import com.torvelio.yijiawang.ui.home.DecorationCompanyDetailsActivity;
import com.torvelio.yijiawang.ui.home.DecorationQuotationBudgetActivity;
import com.torvelio.yijiawang.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.Random;

import static com.torvelio.yijiawang.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Free booking dialog, quotation budget. */
@RunWith(RobolectricTestRunner.class)
public class BookingQuoteTest {

    private static String mobile() {
        // Builds 137 plus the random value zero-padded to eight digits, so the result always has
        // eleven digits; for example, nextInt returning 42 gives 13700000042.
        return "137" + String.format(Locale.ROOT, "%08d", new Random().nextInt(100000000));
    }

    /** Confirms the address picker on its first rows (北京市 北京市 东城区). */
    private static void pickAddress() {
        Dialog picker = dialog();
        // The picker's confirm view is found by its tag rather than an id, and tapping it without
        // scrolling keeps the first row of each column.
        tap(picker.getWindow().getDecorView().findViewWithTag("submit"));
    }

    private static void set(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    /** Opens the booking dialog from a case, as the logged-in user does. */
    private static Dialog booking() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DecorationCaseDetailsActivity.class).putExtra("id", "4");
        final DecorationCaseDetailsActivity a = Robolectric.buildActivity(DecorationCaseDetailsActivity.class, i).setup().get();
        // Waiting for case 4's name ensures the details have loaded before the quote button is
        // tapped.
        TestServer.until(() -> "山语湖别墅 轻奢整装".equals(text(a.getWindow().getDecorView(), R.id.case_details_case_name_tv)));
        tap(a.findViewById(R.id.case_detail_quote_for_me_btn));
        return dialog();
    }

    @Test
    public void freeBookingFromCompanyDetails() {
        placeDeviceInNanning();
        loginFreshUser();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DecorationCompanyDetailsActivity.class).putExtra("id", "1");
        final DecorationCompanyDetailsActivity a = Robolectric.buildActivity(DecorationCompanyDetailsActivity.class, i).setup().get();
        TestServer.until(() -> "南宁匠心装饰".equals(text(a.getWindow().getDecorView(), R.id.company_details_name_tv)));
        tap(a.findViewById(R.id.company_detail_free_booking_btn));
        final Dialog d = dialog();
        View v = d.getWindow().getDecorView();
        View submit = v.findViewById(R.id.dialog_free_booking_submit_btn);
        // Submit stays disabled until city, community and mobile are all filled; the asserts below
        // show it turns on only once the mobile is set.
        assertFalse(submit.isEnabled());
        tap(v.findViewById(R.id.dialog_free_booking_city_tv));
        pickAddress();
        // The dialog shows city plus district, 北京市东城区, while the budget screen for the same pick
        // shows only 东城区.
        assertEquals("北京市东城区", text(v, R.id.dialog_free_booking_city_tv));
        set(v, R.id.dialog_free_booking_community_et, "翡翠园");
        assertFalse(submit.isEnabled());
        set(v, R.id.dialog_free_booking_mobile_et, mobile());
        assertTrue(submit.isEnabled());
        tap(submit);
        TestServer.until(() -> !d.isShowing());
        assertEquals("提交成功", toast());
        // The success toast carries a custom view whose sub_message line is checked apart from its
        // main text.
        assertEquals("我们将尽快为您回电", text(ShadowToast.getLatestToast().getView(), R.id.sub_message));
    }

    @Test
    public void freeBookingChecksAndLocationError() {
        placeDeviceInNanning();
        loginFreshUser();
        Dialog d = booking();
        View v = d.getWindow().getDecorView();
        tap(v.findViewById(R.id.dialog_free_booking_city_tv));
        pickAddress();
        // Each row holds community, mobile and the expected toast: a community of only spaces, a
        // mobile of only spaces, and a seven-digit mobile. The city is already picked, so each
        // case fails on a single field.
        String[][] cases = {{"  ", mobile(), "请输入小区名称"}, {"金湖花园", "  ", "请输入手机号码"}, {"金湖花园", "1371234", "请输入正取手机号码"}};
        for (String[] c : cases) {
            set(v, R.id.dialog_free_booking_community_et, c[0]);
            set(v, R.id.dialog_free_booking_mobile_et, c[1]);
            tap(v.findViewById(R.id.dialog_free_booking_submit_btn));
            assertEquals(c[2], toast());
        }
        set(v, R.id.dialog_free_booking_mobile_et, mobile());
        // With valid fields but location switched off, submission now fails on position instead.
        locationOff();
        // Resetting drops the loop's toasts, so the wait below ends only on the toast this tap
        // raises.
        ShadowToast.reset();
        tap(v.findViewById(R.id.dialog_free_booking_submit_btn));
        TestServer.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("无法获取当前位置.13", toast());
        // The failed submit leaves the dialog open for another try.
        assertTrue(d.isShowing());
    }

    @Test
    public void quotationBudgetShowsTheEstimateAndStartsAgain() {
        placeDeviceInNanning();
        loginFreshUser();
        final DecorationQuotationBudgetActivity a = Robolectric.buildActivity(DecorationQuotationBudgetActivity.class).setup().get();
        final View v = a.getWindow().getDecorView();
        assertEquals("装修报价预算", text(v, R.id.title_bar_title));
        set(v, R.id.budget_community_et, "翡翠园");
        tap(v.findViewById(R.id.budget_city_tv));
        pickAddress();
        assertEquals("东城区", text(v, R.id.budget_city_tv));
        set(v, R.id.budget_home_area_et, "100");
        // Counts start at 1. Two room taps, one hall tap and one toilet tap give 3室2厅2卫, and the
        // balcony stays at 1, which matches the house info checked below.
        int[] taps = {R.id.budget_room_add_tv, R.id.budget_room_add_tv, R.id.budget_hall_add_tv, R.id.budget_toilet_add_tv};
        for (int id : taps) {
            tap(v.findViewById(id));
        }
        set(v, R.id.budget_mobile_et, mobile());
        tap(v.findViewById(R.id.budget_submit_btn));
        TestServer.until(() -> "预估报价".equals(text(v, R.id.budget_title_tv)));
        // The total splits 30 to 70: 22710 labour plus 52990 material makes 75700, and 75700 × 0.3
        // = 22710.
        assertEquals("75700元", text(v, R.id.budget_result_totle_price_tv));
        assertEquals("3室2厅2卫1阳台 100㎡", text(v, R.id.budget_result_house_info_tv));
        assertEquals("22710元", text(v, R.id.budget_result_artificial_price_tv));
        assertEquals("52990元", text(v, R.id.budget_result_material_price_tv));
        assertEquals(View.GONE, v.findViewById(R.id.budget_edit_layout).getVisibility());
        assertEquals("重新报价", text(v, R.id.budget_submit_btn));

        // The same button now reads 重新报价, and tapping it resets the form instead of submitting.
        tap(v.findViewById(R.id.budget_submit_btn));
        assertEquals("我家的户型", text(v, R.id.budget_title_tv));
        assertEquals("免费获取报价明细", text(v, R.id.budget_submit_btn));
        assertEquals(View.VISIBLE, v.findViewById(R.id.budget_edit_layout).getVisibility());
        assertFalse(v.findViewById(R.id.budget_result_totle_price_tv).isShown());
        for (int id : new int[]{R.id.budget_community_et, R.id.budget_city_tv, R.id.budget_home_area_et, R.id.budget_mobile_et}) {
            // The text fields and the city label all return to empty, while every counter below
            // returns to 1.
            assertEquals("", text(v, id));
        }
        for (int id : new int[]{R.id.budget_room_num_tv, R.id.budget_hall_num_tv, R.id.budget_toilet_num_tv, R.id.budget_balcony_num_tv}) {
            assertEquals("1", text(v, id));
        }
    }

    @Test
    public void quotationBudgetChecksInOrderThenAsksForLogin() {
        TestServer.get();
        DecorationQuotationBudgetActivity a = Robolectric.buildActivity(DecorationQuotationBudgetActivity.class).setup().get();
        View v = a.getWindow().getDecorView();
        // Two taps from the starting 1 still show 0, so the balcony count stops at zero.
        tap(v.findViewById(R.id.budget_balcony_reduce_tv));
        tap(v.findViewById(R.id.budget_balcony_reduce_tv));
        assertEquals("0", text(v, R.id.budget_balcony_num_tv));
        // Checks run community, city, area, mobile presence, then mobile format, with one toast
        // per tap.
        tap(v.findViewById(R.id.budget_submit_btn));
        assertEquals("请输入您所在的小区名称", toast());
        set(v, R.id.budget_community_et, "翡翠园");
        tap(v.findViewById(R.id.budget_submit_btn));
        assertEquals("请选择您所在的城市", toast());
        tap(v.findViewById(R.id.budget_city_tv));
        pickAddress();
        tap(v.findViewById(R.id.budget_submit_btn));
        assertEquals("请输入面积", toast());
        set(v, R.id.budget_home_area_et, "90");
        tap(v.findViewById(R.id.budget_submit_btn));
        assertEquals("请输入手机号码", toast());
        set(v, R.id.budget_mobile_et, "1380013");
        tap(v.findViewById(R.id.budget_submit_btn));
        assertEquals("请输入正确的手机号码", toast());
        // A malformed number starts no screen. Only a valid one reaches the login gate, since no
        // user is logged in here.
        assertNull(nextStarted(a));
        set(v, R.id.budget_mobile_et, mobile());
        tap(v.findViewById(R.id.budget_submit_btn));
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }
}
