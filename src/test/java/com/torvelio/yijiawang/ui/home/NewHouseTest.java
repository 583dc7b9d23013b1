/*
 * Tests the new house screens against the test server with 南宁 as the city. The list test applies
 * each filter in turn: price order, room type, area and the 筛选 panel. After each one it undoes it
 * and waits for the list to return to its three entries, so later steps start from the full list.
 * The search tests depend on login for the history to be recorded or cleared. The details test
 * follows 更多 into the building info screen with the same house_id extra.
 */
package com.torvelio.yijiawang.ui.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.torvelio.yijiawang.Screens.*;
import static com.torvelio.yijiawang.ui.home.HouseKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class NewHouseTest {

    /** Area, price order, room count and the 筛选 panel narrow the list; a card opens its details. */
    @Test
    public void newHouseListFiltersAndOpensDetails() {
        NewHousActivity a = startInNanning(NewHousActivity.class);
        RecyclerView rv = a.findViewById(R.id.mPullRefreshView);
        // Three new houses come from the server; 凤岭北·翡翠园 leads in the default order.
        TestServer.until(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("凤岭北·翡翠园", rowText(rv, 0, R.id.long_rental_hous_title_tv));
        assertEquals("在售", rowText(rv, 0, R.id.house_type_tv));

        // The first price tap reorders the list so 西乡塘·大学城公寓 comes first.
        tap(a, R.id.long_rental_hous_price_layout);
        TestServer.until(() -> "西乡塘·大学城公寓".equals(rowText(rv, 0, R.id.long_rental_hous_title_tv)));
        assertEquals("9800元/㎡", rowText(rv, 0, R.id.long_rental_hous_size_tv));
        // A second tap restores 凤岭北·翡翠园 to the top.
        tap(a, R.id.long_rental_hous_price_layout);
        TestServer.until(() -> "凤岭北·翡翠园".equals(rowText(rv, 0, R.id.long_rental_hous_title_tv)));

        // The type, area and other drop-down choices share this one ListView, refilled for
        // whichever header was tapped.
        ListView lv = a.findViewById(R.id.long_rental_hous_screen_lv);
        tap(a, R.id.long_rental_hous_type_layout);
        // Position 4 in the type list narrows the list to one house.
        lv.performItemClick(null, 4, 4);
        TestServer.until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("五象·山语湖", rowText(rv, 0, R.id.long_rental_hous_title_tv));
        tap(a, R.id.long_rental_hous_type_layout);
        // Position 0 removes the type filter, so all three houses return.
        lv.performItemClick(null, 0, 0);
        TestServer.until(() -> rv.getAdapter().getItemCount() == 3);

        tap(a, R.id.long_rental_hous_area_layout);
        // The area list is filled from the server with four entries; position 2 is 西乡塘区.
        TestServer.until(() -> lv.getAdapter().getCount() == 4);
        lv.performItemClick(null, 2, 2);
        assertEquals("西乡塘区", text(a, R.id.long_rental_hous_area_tv));
        TestServer.until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("西乡塘·大学城公寓", rowText(rv, 0, R.id.long_rental_hous_title_tv));
        tap(a, R.id.long_rental_hous_area_layout);
        // Position 0 drops the area filter.
        lv.performItemClick(null, 0, 0);
        TestServer.until(() -> rv.getAdapter().getItemCount() == 3);

        tap(a, R.id.long_rental_hous_screen_layout);
        RecyclerView groups = a.findViewById(R.id.hous_screen_rv);
        TestServer.until(() -> groups.getAdapter().getItemCount() == 3);
        assertEquals("销售状态", rowText(groups, 1, R.id.house_type_name_tv));
        // Group 1 is 销售状态; row 3 of its child list is 待售.
        tapRow((RecyclerView) holder(groups, 1).itemView.findViewById(R.id.hous_screen_child_rv), 3); // 待售
        tap(a, R.id.sure_screen_tv);
        TestServer.until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("五象·山语湖", rowText(rv, 0, R.id.long_rental_hous_title_tv));

        tapRow(rv, 0);
        Intent i = nextStarted(a);
        assertEquals(NewsHousDetailsActivity.class.getName(), i.getComponent().getClassName());
        // The card passes its id as a string extra; 302 is the 待售 house.
        assertEquals("302", i.getStringExtra("house_id"));

        // 重置 drops the sale status too: 装修 精装 alone finds 301 (在售).
        tap(a, R.id.long_rental_hous_screen_layout);
        // 重置 clears the earlier 待售 choice, so only the next pick applies.
        tap(a, R.id.reset_screen_tv);
        // Row 2 of group 2 is 精装, which matches only 301.
        tapRow((RecyclerView) holder(groups, 2).itemView.findViewById(R.id.hous_screen_child_rv), 2); // 精装
        tap(a, R.id.sure_screen_tv);
        TestServer.until(() -> "凤岭北·翡翠园".equals(rowText(rv, 0, R.id.long_rental_hous_title_tv)));
        // Exactly one house remains, confirming the sale status filter was dropped.
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    /** The 筛选 panel refuses 确定 with nothing chosen, also after 重置. */
    @Test
    public void screenPanelNeedsAChoice() {
        NewHousActivity a = startInNanning(NewHousActivity.class);
        tap(a, R.id.long_rental_hous_screen_layout);
        RecyclerView groups = a.findViewById(R.id.hous_screen_rv);
        TestServer.until(() -> groups.getAdapter().getItemCount() == 3);
        // Confirming with nothing chosen is refused with a toast.
        tap(a, R.id.sure_screen_tv);
        untilToast("请选择筛选条件");
        // A choice is made and then reset, so the panel should again have nothing chosen.
        tapRow((RecyclerView) holder(groups, 0).itemView.findViewById(R.id.hous_screen_child_rv), 2);
        tap(a, R.id.reset_screen_tv);
        // Clears recorded toasts so the second wait cannot be met by the first identical toast.
        ShadowToast.reset();
        tap(a, R.id.sure_screen_tv);
        untilToast("请选择筛选条件");
    }

    /** Search by keyword, open a result, then clear the history the search left. */
    @Test
    public void newHouseSearchAndClearHistory() {
        loginUser1();
        NewHousSearchActivity a = startInNanning(NewHousSearchActivity.class);
        EditText et = a.findViewById(R.id.search_edit_et);
        // The search button stays disabled until the field has text.
        assertFalse(a.findViewById(R.id.search_confirm_tv).isEnabled());
        et.setText("山语");
        tap(a, R.id.search_confirm_tv);
        RecyclerView rv = a.findViewById(R.id.search_rv);
        TestServer.until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("五象·山语湖", rowText(rv, 0, R.id.long_rental_hous_title_tv));
        tapRow(rv, 0);
        assertEquals("302", nextStarted(a).getStringExtra("house_id"));

        // A word with no match shows the empty view but is still added to the history.
        et.setText("没有的楼盘");
        tap(a, R.id.search_confirm_tv);
        TestServer.until(() -> a.findViewById(R.id.mLinearEmpty).getVisibility() == View.VISIBLE);
        View history = a.findViewById(R.id.search_history_layout);
        TestServer.until(() -> history.getVisibility() == View.VISIBLE);
        // The new word is expected as the first history tag.
        untilFirstTag(a.findViewById(R.id.search_history_flowlayout), "没有的楼盘");

        tap(a, R.id.search_history_delete_tv);
        tap(dialog().findViewById(R.id.dlg_prompt_confirm));
        untilToast("清除成功");
        // Clearing hides the whole history section, not just its tags.
        assertEquals(View.GONE, history.getVisibility());
    }

    /** Clearing the search history without login: the server is not asked, the screen says so. */
    @Test
    public void clearHistoryNeedsLogin() {
        // Without login, the clear is refused on the screen with 用户未登录.
        NewHousSearchActivity a = startInNanning(NewHousSearchActivity.class);
        tap(a, R.id.search_history_delete_tv);
        tap(dialog().findViewById(R.id.dlg_prompt_confirm));
        untilToast("用户未登录");
    }

    /** The details screen shows the building, 更多 opens the building info groups. */
    @Test
    public void newHouseDetailsAndBuildingInfo() {
        // The house_id extra selects 301, the 在售 building from the list.
        NewsHousDetailsActivity a = startInNanning(NewsHousDetailsActivity.class, "house_id", "301");
        untilText(a, R.id.hous_details_titile, "凤岭北·翡翠园");
        assertEquals("在售", text(a, R.id.hous_detail_sales_tv));
        assertEquals("均价约：15800元/㎡", text(a, R.id.house_details_avg_price_tv));
        assertEquals("青秀区凤岭北路18号", text(a, R.id.hous_details_address_name));
        RecyclerView basic = a.findViewById(R.id.hous_details_basic_rv);
        assertEquals("120㎡", rowText(basic, 0, R.id.basics_item_value_tv));
        // The image indicator starts on the first of three pictures.
        assertEquals("1/3", text(a, R.id.hous_details_indocator_tv));

        tap(a, R.id.hous_detail_more);
        Intent i = nextStarted(a);
        assertEquals("301", i.getStringExtra("house_id"));
        // The info screen is built from the intent the 更多 tap started, so it gets the same
        // house_id.
        NewsHousPropertiesInfoActivity info = Robolectric.buildActivity(NewsHousPropertiesInfoActivity.class, i).setup().get();
        RecyclerView groups = info.findViewById(R.id.properties_info_basic_rv);
        // The info groups arrive from the server; group 2 is 建筑规划.
        TestServer.until(() -> groups.getAdapter().getItemCount() == 4);

        assertEquals("建筑规划", rowText(groups, 2, R.id.house_properties_info_title_tv));
        // Each group row carries its own key and value list.
        RecyclerView plan = holder(groups, 2).itemView.findViewById(R.id.house_properties_info_child_rv);
        assertEquals("占地面积：", rowText(plan, 0, R.id.basics_item_key_tv));
        assertEquals("52000㎡", rowText(plan, 0, R.id.basics_item_value_tv));
        RecyclerView licences = info.findViewById(R.id.properties_info_sale_licence_rv);
        // The sale licence list loads separately, so the test waits only for it to be non-empty.
        TestServer.until(() -> licences.getAdapter().getItemCount() > 0);
    }
}
