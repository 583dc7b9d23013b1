/*
 * Tests the long-term rental screens against the test server with 南宁 as the chosen city. They
 * cover the list and its 筛选 panel, the search screen with hot and history tags, and the details
 * screen. Each step waits on the server's answer before asserting. Rentals are identified by the
 * house_id extra, a string such as "102", which both the list and the details test use.
 */
package com.torvelio.yijiawang.ui.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.torvelio.yijiawang.Screens.*;
import static com.torvelio.yijiawang.ui.home.HouseKit.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LongRentalHouseTest {

    /** The rental list, narrowed by the 筛选 type 合租, opens the rental details. */
    @Test
    public void rentalListFiltersAndOpensDetails() {
        LongRentalHousActivity a = startInNanning(LongRentalHousActivity.class);
        RecyclerView rv = a.findViewById(R.id.mPullRefreshView);
        // The unfiltered list holds three rentals from the test server; rows are checked only
        // after they arrive.
        TestServer.until(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("3200元/月 | 1室1厅 | 48㎡", rowText(rv, 0, R.id.long_rental_hous_size_tv));
        assertEquals("整租", rowText(rv, 0, R.id.rental_type_tv));

        tap(a, R.id.long_rental_hous_screen_layout);
        // The 筛选 panel's groups load on demand, so the test waits for its three groups.
        RecyclerView groups = a.findViewById(R.id.hous_screen_rv);
        TestServer.until(() -> groups.getAdapter().getItemCount() == 3);
        // Each group row holds its own child list; row 1 of group 1 is the 合租 choice.
        tapRow((RecyclerView) holder(groups, 1).itemView.findViewById(R.id.hous_screen_child_rv), 1); // 合租
        tap(a, R.id.sure_screen_tv);
        // Confirming reloads the list, which narrows from three rentals to the single shared one.
        TestServer.until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("西乡塘·广西大学旁 合租主卧", rowText(rv, 0, R.id.long_rental_hous_title_tv));
        tapRow(rv, 0);
        Intent i = nextStarted(a);
        assertEquals(LongRentalHousDetailsActivity.class.getName(), i.getComponent().getClassName());
        // The details screen receives the id as a string extra.
        assertEquals("102", i.getStringExtra("house_id"));
    }

    /** A hot tag searches and opens the rental; the history it left is cleared. */
    @Test
    public void rentalSearchByHotTagAndClearHistory() {
        // A logged-in user is needed so the search is recorded and the history can be cleared.
        loginUser1();
        LongRentalHousSearchActivity a = startInNanning(LongRentalHousSearchActivity.class);
        ViewGroup hot = a.findViewById(R.id.search_hot_flowlayout);
        TestServer.until(() -> hot.getChildCount() == 3);
        // Tapping a hot tag copies its word into the search field and runs the search.
        tap(hot.getChildAt(0)); // 万象城
        assertEquals("万象城", text(a, R.id.search_edit_et));
        RecyclerView rv = a.findViewById(R.id.search_rv);
        TestServer.until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("青秀·万象城 精装一房", rowText(rv, 0, R.id.long_rental_hous_title_tv));
        tapRow(rv, 0);
        Intent i = nextStarted(a);
        assertEquals(LongRentalHousDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("101", i.getStringExtra("house_id"));

        ViewGroup history = a.findViewById(R.id.search_history_flowlayout);
        // The history is fetched again after the search, so the newest word is expected as the
        // first tag.
        untilFirstTag(history, "万象城");
        tap(a, R.id.search_history_delete_tv);
        // Clearing asks for confirmation in a dialog; the clear runs only after 确定.
        tap(dialog().findViewById(R.id.dlg_prompt_confirm));
        untilToast("清除成功");
        // The tags are removed once the server confirms the clear.
        assertEquals(0, history.getChildCount());
    }

    /** Price, type, area, address, the basic facts and the facilities (missing ones dimmed). */
    @Test
    public void rentalDetails() {
        // Opens the details directly with the house_id extra, as the list tap would.
        LongRentalHousDetailsActivity a = startInNanning(LongRentalHousDetailsActivity.class, "house_id", "102");
        untilText(a, R.id.hous_details_titile, "西乡塘·广西大学旁 合租主卧");
        assertEquals("900元/月", text(a, R.id.hous_details_price));
        assertEquals("3室1厅1卫(主卧)", text(a, R.id.hous_details_type_info));
        assertEquals("18㎡", text(a, R.id.hous_details_acreage));
        assertEquals("西乡塘区秀灵路55号", text(a, R.id.hous_details_quarters_name));
        RecyclerView basic = a.findViewById(R.id.hous_details_basic_rv);
        assertEquals("押付：", rowText(basic, 2, R.id.basics_item_key_tv));
        assertEquals("押一付一", rowText(basic, 2, R.id.basics_item_value_tv));
        RecyclerView devices = a.findViewById(R.id.hous_details_matching_rv);
        assertEquals("洗衣机", rowText(devices, 1, R.id.matching_item_name_tv));
        // A facility the rental lacks is shown at alpha 0.3, while one it has stays at full
        // opacity.
        assertEquals(0.3f, holder(devices, 1).itemView.findViewById(R.id.matching_item_name_tv).getAlpha(), 0.01f);
        assertEquals(1f, holder(devices, 0).itemView.findViewById(R.id.matching_item_name_tv).getAlpha(), 0.01f);
    }
}
