/*
 * Exercises the second-hand housing screens opened through startInNanning. It covers the list with
 * its 销售状态 filter and the login-gated 委托出售 button, the keyword search with its history, and the
 * details page with its loan calculator link. Each step waits on TestServer.until for the
 * server-backed adapter or text to reach the expected state before asserting. Started screens are
 * read back through nextStarted, so each tap that starts a screen is checked before the next such
 * tap.
 */
package com.torvelio.yijiawang.ui.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.torvelio.yijiawang.Screens.*;
import static com.torvelio.yijiawang.ui.home.HouseKit.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SecondHouseTest {

    /** The second-hand list, narrowed by 销售状态 在售, opens the details; 委托出售 asks for login first. */
    @Test
    public void secondHandListFiltersAndOpensDetails() {
        SecondHousActivity a = startInNanning(SecondHousActivity.class);
        RecyclerView rv = a.findViewById(R.id.mPullRefreshView);
        // Unfiltered, the list holds three houses; the first row joins price, layout and area into
        // one line.
        TestServer.until(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("168万 | 3室2厅 | 105㎡", rowText(rv, 0, R.id.long_rental_hous_size_tv));

        tap(a, R.id.long_rental_hous_screen_layout);
        RecyclerView groups = a.findViewById(R.id.hous_screen_rv);
        // The filter panel loads three groups; group 1 holds the sale states, and its fourth row
        // is the one picked.
        TestServer.until(() -> groups.getAdapter().getItemCount() == 3);
        tapRow((RecyclerView) holder(groups, 1).itemView.findViewById(R.id.hous_screen_child_rv), 3); // 待售
        tap(a, R.id.sure_screen_tv);
        // After 确定 only one house, id 203, matches, so the drop from three rows to one shows the
        // filter took effect.
        TestServer.until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("良庆·五象新区 四房", rowText(rv, 0, R.id.long_rental_hous_title_tv));
        assertEquals("待售", rowText(rv, 0, R.id.house_type_tv));
        tapRow(rv, 0);
        Intent i = nextStarted(a);
        assertEquals(SecondHousDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("203", i.getStringExtra("house_id"));

        // Tapped before any login, the button only leads to LoginActivity; the same tap after
        // loginUser1 opens the consignment form, so the order of these steps matters.
        tap(a, R.id.secondary_sell_img);
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        loginUser1();
        tap(a, R.id.secondary_sell_img);
        assertEquals(SecondHousConsignedSaleActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    /** A typed keyword finds the house; the history it left is cleared. */
    @Test
    public void secondHandSearchAndClearHistory() {
        loginUser1();
        SecondHousSearchActivity a = startInNanning(SecondHousSearchActivity.class);
        ((EditText) a.findViewById(R.id.search_edit_et)).setText("金湖");
        tap(a, R.id.search_confirm_tv);
        RecyclerView rv = a.findViewById(R.id.search_rv);
        TestServer.until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("民族大道·金湖花园 三房", rowText(rv, 0, R.id.long_rental_hous_title_tv));
        tapRow(rv, 0);
        Intent i = nextStarted(a);
        assertEquals(SecondHousDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("201", i.getStringExtra("house_id"));

        ViewGroup history = a.findViewById(R.id.search_history_flowlayout);
        // The keyword just searched is expected as the first history tag before the history is
        // cleared.
        untilFirstTag(history, "金湖");
        tap(a, R.id.search_history_delete_tv);
        // Clearing asks for confirmation; the flow layout is emptied only after the dialog's
        // confirm button.
        tap(dialog().findViewById(R.id.dlg_prompt_confirm));
        untilToast("清除成功");
        assertEquals(0, history.getChildCount());
    }

    /** Price in 万, type, area, address and basic facts; 房贷计算 opens the calculator. */
    @Test
    public void secondHandDetailsOpenLoanCalculator() {
        SecondHousDetailsActivity a = startInNanning(SecondHousDetailsActivity.class, "house_id", "201");
        untilText(a, R.id.hous_details_titile, "民族大道·金湖花园 三房");
        assertEquals("168万", text(a, R.id.hous_details_price));
        assertEquals("3室2厅2卫", text(a, R.id.hous_details_type_info));
        assertEquals("105㎡", text(a, R.id.hous_details_acreage));
        RecyclerView basic = a.findViewById(R.id.hous_details_basic_rv);
        assertEquals("朝向：", rowText(basic, 1, R.id.basics_item_key_tv));
        assertEquals("南北", rowText(basic, 1, R.id.basics_item_value_tv));
        // The picture indicator starts at the first of two images.
        assertEquals("1/2", text(a, R.id.hous_details_indocator_tv));
        tap(a, R.id.hous_sum_tv);
        assertEquals(HouseLoanCalculatorActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }
}
