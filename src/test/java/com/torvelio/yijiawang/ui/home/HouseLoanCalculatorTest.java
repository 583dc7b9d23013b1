/*
 * Drives the house loan calculator against the test server. The first test carries one combined
 * loan from the total price through to the result screen. The second trips each input check. Each
 * sub-screen is built by hand from the intent the calculator last started, and its result is
 * delivered back through the shadow. Every pick therefore runs tap, child, act, back. Total, down
 * payment, loans and rates carry across these round trips, so later assertions depend on earlier
 * picks.
 */
package com.torvelio.yijiawang.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.widget.xppiechart.Bean.CakeValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static com.torvelio.yijiawang.Screens.*;
import static com.torvelio.yijiawang.ui.home.HouseKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HouseLoanCalculatorTest {

    /** Opens the screen the calculator started for a result, lets the step act, and hands its answer back. */
    private static <T extends Activity> T child(HouseLoanCalculatorActivity a, Class<T> screen) {
        // Takes the intent the calculator most recently started, so the tap that launches the
        // sub-screen must come just before this call.
        Intent i = nextStarted(a);
        // Fails at once if the tap launched a screen other than the one the test expects to drive.
        assertEquals(screen.getName(), i.getComponent().getClassName());
        // Builds the sub-screen with the calculator's own intent, so it sees the same extras the
        // calculator passed.
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    private static void back(HouseLoanCalculatorActivity a, Activity child) {
        // The sub-screen must already have finished, which is what the confirm or row tap is
        // expected to do; otherwise no result would be ready.
        assertTrue(child.isFinishing());
        // Delivers the child's result code and data to the calculator as the platform would on
        // return, so its labels update.
        shadowOf(a).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * setText fires the screen's text watchers, so labels that depend on the field update right
     * away without a separate tap.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** 100万, 50 % down, 20万 fund over 20 years, business at 9折, then both repayment types. */
    @Test
    public void computeACombinedLoan() {
        // Both labels are filled from the server's rate answer, so the wait comes before any
        // input.
        HouseLoanCalculatorActivity a = startInNanning(HouseLoanCalculatorActivity.class);
        untilText(a, R.id.house_loan_business_rate_tv, "最新基准利率(4.90)");
        assertEquals("最新基准利率(3.25)", text(a, R.id.house_loan_fund_rate_tv));
        type(a, R.id.all_price_et, "100");
        // With no ratio chosen yet, the default 25% applies: 100万 × 25% = 25万 down, leaving 75万 to
        // borrow.
        assertEquals("(25%)25万", text(a, R.id.house_loan_frsit_tv));
        assertEquals("贷款总额75万", text(a, R.id.house_loan_all_price_tv));

        tap(a, R.id.house_loan_frsit_tv);
        HouseLoanCalculatorFirstActivity first = child(a, HouseLoanCalculatorFirstActivity.class);
        RecyclerView ratios = first.findViewById(R.id.first_rate_rv);
        // Row 5 of the ratio list reads 50%; the second test shows row 6 is 55%.
        assertEquals("50%", rowText(ratios, 5, R.id.item_selcet_rate_tv));
        tapRow(ratios, 5);
        back(a, first);
        // 50% of 100万 is 50万 down, so the loan falls to 50万.
        assertEquals("(50%)50万", text(a, R.id.house_loan_frsit_tv));
        assertEquals("贷款总额50万", text(a, R.id.house_loan_all_price_tv));

        // The fund picker takes an amount in options1 and a term in options2; value 19 shows as
        // 20年.
        tap(a, R.id.house_loan_fund_tv);
        ((NumberPicker) tagged(dialog(), "options1")).setValue(20);
        ((NumberPicker) tagged(dialog(), "options2")).setValue(19);
        tap(tagged(dialog(), "submit"));
        assertEquals("20万 年限20年", text(a, R.id.house_loan_fund_tv));
        // The business part is the rest of the loan: 50万 − 20万 = 30万. Its term of 30年 is what the
        // screen shows.
        assertEquals("30万 年限30年", text(a, R.id.house_loan_business_tv));

        tap(a, R.id.house_loan_business_rate_tv);
        HouseLoanCalculatorBusinessActivity rates = child(a, HouseLoanCalculatorBusinessActivity.class);
        RecyclerView list = rates.findViewById(R.id.first_rate_rv);
        assertEquals("基准利率9折", rowText(list, 1, R.id.item_selcet_rate_tv));
        tapRow(list, 1);
        back(a, rates);
        assertEquals("基准利率9折(4.41)", text(a, R.id.house_loan_business_rate_tv));

        tap(a, R.id.house_loan_calculation_tv);
        // The calculate tap hands the amounts to the result screen in yuan: 30万 → "300000", 20万 →
        // "200000", and 20 years → 240 months.
        Intent i = nextStarted(a);
        assertEquals("300000", i.getStringExtra("business_loan"));
        assertEquals("200000", i.getStringExtra("fund_loan"));
        assertEquals("240", i.getStringExtra("fund_month_number"));
        HouseLoanCalculatorDataActivity data = Robolectric.buildActivity(HouseLoanCalculatorDataActivity.class, i).setup().get();
        // The first figure is the monthly payment under the default repayment type.
        untilText(data, R.id.caculator_data_moth_money_tv, "¥2638.45");
        assertEquals("月供", text(data, R.id.caculator_data_moth_tv));
        RecyclerView rows = data.findViewById(R.id.caculator_data_rv);
        assertEquals("首付", rowText(rows, 0, R.id.basics_item_key_tv));
        assertEquals("50万", rowText(rows, 0, R.id.basics_item_value_tv));
        assertEquals("贷款总额", rowText(rows, 1, R.id.basics_item_key_tv));
        assertEquals("50.00万", rowText(rows, 1, R.id.basics_item_value_tv));
        // mValues is read by reflection because the chart exposes no getter; three slices are
        // expected.
        List<CakeValue> pie = ReflectionHelpers.getField(data.findViewById(R.id.assets_pie_chart), "mValues");
        assertEquals(3, pie.size());
        assertEquals(313700, pie.get(2).getItemValue(), 0.1);

        // Switching to the principal-based type changes the figure to the first month's payment
        // and the label to 首月月供.
        tap(data, R.id.caculator_data_principal_liner);
        untilText(data, R.id.caculator_data_moth_money_tv, "¥3310.83");
        assertEquals("首月月供", text(data, R.id.caculator_data_moth_tv));
        // 重新计算 simply finishes the result screen, returning to the calculator.
        tap(data, R.id.again_sum_tv);
        assertTrue(data.isFinishing());
    }

    /** The calculator's own checks, a ratio's exact down payment, and the rate screens refused before the rates arrive. */
    @Test
    public void calculatorChecks() {
        // The server's real base URL is saved first so it can be restored in the finally block.
        String host = TestServer.get().baseUrl();
        System.setProperty("yijiawang.host", "http://127.0.0.1:9/");
        // Api.reset drops the built client so the next request uses the changed host property.
        Api.reset();
        try {
            HouseLoanCalculatorActivity offline = startInNanning(HouseLoanCalculatorActivity.class);
            // Waits for any toast, which marks that the failed rate request has come back.
            TestServer.until(() -> ShadowToast.getTextOfLatestToast() != null);
            // Without rates, the calculator refuses to open the business rate screen and asks the
            // user to re-enter.
            tap(offline, R.id.house_loan_business_rate_tv);
            untilToast("获取利率数据失败,请重新进入");
        } finally {
            System.setProperty("yijiawang.host", host);
            Api.reset();
        }
        HouseLoanCalculatorActivity a = startInNanning(HouseLoanCalculatorActivity.class);
        // No total entered yet, so calculating is refused.
        tap(a, R.id.house_loan_calculation_tv);
        untilToast("请输入总价");
        // A total of 0 is accepted as text but rejected when the down payment screen is asked for.
        type(a, R.id.all_price_et, "0");
        tap(a, R.id.house_loan_frsit_tv);
        untilToast("总价要大于0");
        type(a, R.id.all_price_et, "100");

        tap(a, R.id.house_loan_frsit_tv);
        HouseLoanCalculatorFirstActivity ratio = child(a, HouseLoanCalculatorFirstActivity.class);
        tapRow(ratio.findViewById(R.id.first_rate_rv), 6);
        back(a, ratio);
        // Row 6 picks 55%: 100万 → 55万.
        assertEquals("(55%)55万", text(a, R.id.house_loan_frsit_tv));
        type(a, R.id.all_price_et, "200");
        // The ratio is kept and the amount recomputed from the new total: 200万 × 55% = 110万.
        assertEquals("(55%)110万", text(a, R.id.house_loan_frsit_tv));
        type(a, R.id.all_price_et, "100");

        tap(a, R.id.house_loan_frsit_tv);
        HouseLoanCalculatorFirstActivity first = child(a, HouseLoanCalculatorFirstActivity.class);
        // Eleven digits are rejected as an invalid down payment.
        type(first, R.id.input_first_price_et, "12345678901");
        tap(first, R.id.select_frist_confirm_tv);
        untilToast("请输入正确的首付金额");
        type(first, R.id.input_first_price_et, "0");
        tap(first, R.id.select_frist_confirm_tv);
        untilToast("首付不能为0");
        type(first, R.id.input_first_price_et, "101");
        tap(first, R.id.select_frist_confirm_tv);
        untilToast("首付不能大于总价");
        // A custom amount equal to the total is accepted; the label then shows 自定义 instead of a
        // percentage.
        type(first, R.id.input_first_price_et, "100");
        tap(first, R.id.select_frist_confirm_tv);
        back(a, first);
        assertEquals("(自定义)100万", text(a, R.id.house_loan_frsit_tv));
        // Clears recorded toasts so a toast left from the earlier steps cannot satisfy the wait
        // below.
        ShadowToast.reset();
        tap(a, R.id.house_loan_calculation_tv);
        // With 100万 down on a 100万 total the loan is 0, which calculating refuses.
        untilToast("贷款额度不能等于0,请重新输入");

        // The rate screens are refused until rates arrive, so the test waits for the fund rate
        // label to be filled.
        TestServer.until(() -> text(a, R.id.house_loan_fund_rate_tv).length() > 0);
        tap(a, R.id.house_loan_fund_rate_tv);
        HouseLoanCalculatorFundsActivity funds = child(a, HouseLoanCalculatorFundsActivity.class);
        type(funds, R.id.input_first_price_et, "0");
        tap(funds, R.id.select_frist_confirm_tv);
        // An input of 0 is refused.
        untilToast("利率不能小于0");
        type(funds, R.id.input_first_price_et, "300");
        tap(funds, R.id.select_frist_confirm_tv);
        back(a, funds);
        // The input 300 comes back shown as 3.00 with the 自定义 prefix.
        assertEquals("自定义(3.00)", text(a, R.id.house_loan_fund_rate_tv));
    }
}
