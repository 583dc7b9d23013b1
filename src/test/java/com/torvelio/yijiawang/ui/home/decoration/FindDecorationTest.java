/*
 * Robolectric tests for the decoration screens: the find-decoration home, the company list for one
 * category, and the merchant search. They run against the shared TestServer. Each test waits
 * through TestServer.until for a load to settle before it reads rows. It drives the screen with
 * the statically imported Screens helpers and checks the intents the screens start. The paging
 * test appends companies to the StubServer data by reflection and removes them in a finally block,
 * so the additions stay within that test.
 */
package com.torvelio.yijiawang.ui.home.decoration;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvelio.stubserver.StubServer;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.ui.home.DecorationCompanyDetailsActivity;
import com.torvelio.yijiawang.ui.home.LookingForDecorationActivity;
import com.torvelio.yijiawang.ui.home.RefinedDecorationActivity;
import com.torvelio.yijiawang.ui.home.SearchActivity;
import com.torvelio.yijiawang.ui.home.SelfPurchaseActivity;
import com.torvelio.yijiawang.ui.login.LoginActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yang.base.utils.system.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static com.torvelio.yijiawang.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Find decoration, companies by category, search decoration merchants. */
@RunWith(RobolectricTestRunner.class)
public class FindDecorationTest {

    /**
     * Runs before every test, so each screen starts with a device location set and "1" stored as
     * city_id in SPUtil. The companies added by the paging test carry the same city_id.
     */
    @Before
    public void setUp() {
        placeDeviceInNanning();
        SPUtil.put("city_id", "1");
    }

    /**
     * Gets the company title of the row at a position by way of the Screens row and text helpers.
     * It is often called inside until conditions, so it is polled while a reload is still pending.
     */
    private static String name(RecyclerView rv, int position) {
        return text(row(rv, position), R.id.item_common_company_title_tv);
    }

    @Test
    public void findDecorationSortsCompaniesAndLeadsOn() {
        final LookingForDecorationActivity a = Robolectric.buildActivity(LookingForDecorationActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.mPullRefreshView);
        // The first load is asynchronous, so the test waits for exactly three rows before reading
        // the first one. Reading earlier would find an empty adapter.
        TestServer.until(() -> rv.getAdapter().getItemCount() == 3);
        View first = row(rv, 0);
        assertEquals("南宁匠心装饰", text(first, R.id.item_common_company_title_tv));
        // The information line starts with the case count (3) and then the rating label. Only the
        // prefix is checked, so the rating value may vary.
        assertTrue(text(first, R.id.item_common_company_information_tv).startsWith("案例：3  |  好评度："));
        assertTrue(text(first, R.id.item_common_company_distance_tv).endsWith("km"));

        // Within two minutes the sorts reuse the position just found.
        locationOff();
        // Row 0 is 南宁匠心装饰 both before and after the distance sort, so the wait is on row 1. A
        // change there is the only sign that the sorted page has replaced the old one.
        tap(a.findViewById(R.id.decor_distance_tv));
        TestServer.until(() -> "桂派软装设计".equals(name(rv, 1)));
        assertEquals("南宁匠心装饰", name(rv, 0));
        tap(a.findViewById(R.id.decor_public_praise_tv));
        // Sorting by public praise moves 绿城美家装饰 to the top, and 桂派软装设计 stays second.
        TestServer.until(() -> "绿城美家装饰".equals(name(rv, 0)));
        assertEquals("桂派软装设计", name(rv, 1));

        tap(a.findViewById(R.id.decor_synthetical_layout));
        // The filter panel has to be visible before its list is clicked, so the test waits for
        // decor_maxview to become VISIBLE.
        TestServer.until(() -> a.findViewById(R.id.decor_maxview).getVisibility() == View.VISIBLE);
        ListView panel = a.findViewById(R.id.decor_screen_lv);
        // This picks list position 1 (id 1) with no row view. The panel label then reads 案例 and
        // 南宁匠心装饰 returns to the top.
        panel.performItemClick(null, 1, 1);
        TestServer.until(() -> "南宁匠心装饰".equals(name(rv, 0)));
        assertEquals("案例", text(a.getWindow().getDecorView(), R.id.decor_synthetical_tv));

        row(rv, 0).performClick();
        Intent details = nextStarted(a);
        assertEquals(DecorationCompanyDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The company id travels as a String extra, so it is read with getStringExtra, not as an
        // int.
        assertEquals("1", details.getStringExtra("id"));

        // The grid and types arrays are parallel, so index i pairs a grid cell with the type extra
        // it must send. Refined maps to 1, half pack to 2 and soft design to 4. Each cell opens
        // RefinedDecorationActivity.
        int[] grid = {R.id.decor_grid_refined_decoration, R.id.decor_grid_half_pack_construction, R.id.decor_grid_soft_loading_design};
        int[] types = {1, 2, 4};
        for (int i = 0; i < grid.length; i++) {
            tap(a.findViewById(grid[i]));
            Intent refined = nextStarted(a);
            assertEquals(RefinedDecorationActivity.class.getName(), refined.getComponent().getClassName());
            assertEquals(types[i], refined.getIntExtra("type", -1));
        }
        tap(a.findViewById(R.id.decor_grid_self_purchase));
        assertEquals(SelfPurchaseActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        tap(a.findViewById(R.id.decor_search_tv));
        assertEquals(SearchActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        tap(a.findViewById(R.id.decor_message));
        // No user is logged in during this test, so the message icon opens LoginActivity instead
        // of a message screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        tap(a.findViewById(R.id.decor_customer_service));
        // Customer service shows a prompt dialog rather than starting an activity, so the text is
        // read from the latest dialog's window.
        assertEquals("拨打400-800-1234", text(dialog().getWindow().getDecorView(), R.id.dlg_prompt_content));
    }

    @Test
    public void companiesByCategoryAndWithoutExtras() {
        // Type 4 is the soft-design category. This screen lists two companies and shows the
        // category name in its title bar.
        Intent soft = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RefinedDecorationActivity.class).putExtra("type", 4);
        final RefinedDecorationActivity a = Robolectric.buildActivity(RefinedDecorationActivity.class, soft).setup().get();
        final RecyclerView rv = a.findViewById(R.id.mPullRefreshView);
        TestServer.until(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("软装设计", text(a.getWindow().getDecorView(), R.id.title_bar_title));
        assertEquals("绿城美家装饰", name(rv, 0));
        assertEquals("桂派软装设计", name(rv, 1));
        row(rv, 1).performClick();
        // Row 1 in the default order is 桂派软装设计, which opens details with id "3".
        assertEquals("3", nextStarted(a).getStringExtra("id"));

        locationOff();
        tap(a.findViewById(R.id.refined_distance_tv));
        // With location off, the distance sort puts 桂派软装设计 first. That reverses the default order
        // of the two rows.
        TestServer.until(() -> "桂派软装设计".equals(name(rv, 0)));
        tap(a.findViewById(R.id.refined_synthetical_layout));
        ((ListView) a.findViewById(R.id.refined_screen_lv)).performItemClick(null, 1, 1);
        // Picking the 案例 entry brings 绿城美家装饰 back to the top.
        TestServer.until(() -> "绿城美家装饰".equals(name(rv, 0)));
        assertEquals("案例", text(a.getWindow().getDecorView(), R.id.refined_synthetical_tv));

        // Built with no intent extras, the screen shows the init-failure toast and finishes
        // itself.
        RefinedDecorationActivity none = Robolectric.buildActivity(RefinedDecorationActivity.class).setup().get();
        assertEquals("初始化失败，请稍后重试", toast());
        assertTrue(none.isFinishing());
    }

    /** The server stand-in's companies, which a test may add to for the time it runs. */
    private static JsonArray companies() throws ReflectiveOperationException {
        // Reflection reaches the private store field of the StubServer instance that
        // TestServer.get() returns, and then the data JsonObject inside it.
        Field field = StubServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(TestServer.get());
        Field data = store.getClass().getDeclaredField("data");
        data.setAccessible(true);
        // Gson's getAsJsonArray returns the member array itself, not a copy. So adds and removes
        // on it change what the server answers.
        return ((JsonObject) data.get(store)).getAsJsonArray("companies");
    }

    @Test
    public void aSortAfterLoadMoreAsksForPageOneAgain() throws ReflectiveOperationException {
        JsonArray companies = companies();
        // The size before the additions marks where the appended tail starts, so the finally block
        // can remove exactly those entries.
        int before = companies.size();
        for (int i = 0; i < 10; i++) {
            JsonObject c = new JsonObject();
            // The ids run "900" to "909" and the scores run "4.0" to "4.9". The score is kept as a
            // string, like the other fields.
            c.addProperty("id", "90" + i);
            c.addProperty("city_id", "1");
            c.addProperty("name", "半包测试" + i);
            c.addProperty("logo", "img/logo1.png");
            JsonArray cate = new JsonArray();
            // Category "2" matches the type 2 extra used below, so all ten companies join the
            // half-pack list.
            cate.add("2");
            c.add("cate", cate);
            c.addProperty("score", "4." + i);
            companies.add(c);
        }
        try {
            Intent half = new Intent(RuntimeEnvironment.getApplication(), RefinedDecorationActivity.class).putExtra("type", 2);
            final RefinedDecorationActivity a = Robolectric.buildActivity(RefinedDecorationActivity.class, half).setup().get();
            final RecyclerView rv = a.findViewById(R.id.mPullRefreshView);
            // Eleven companies match type 2, but the first page holds only ten rows. autoLoadmore
            // must return true and append the remaining one, 半包测试9, at position 10.
            TestServer.until(() -> rv.getAdapter().getItemCount() == 10);
            assertTrue(((RefreshLayout) a.findViewById(R.id.mPullRefreshLayout)).autoLoadmore());
            TestServer.until(() -> rv.getAdapter().getItemCount() == 11);
            assertEquals("半包测试9", name(rv, 10));

            // 口碑 reloads page 1 by score, in place of the 11 rows; the lowest-scored company drops out.
            tap(a.findViewById(R.id.refined_public_praise_tv));
            TestServer.until(() -> "半包测试9".equals(name(rv, 0)));
            // The sort asks for page 1 again and replaces the rows instead of appending. So the
            // count falls from 11 back to 10, running from 4.9 at row 0 down to 4.0 at row 9.
            assertEquals(10, rows(rv));
            assertEquals("半包测试0", name(rv, 9));
        } finally {
            // Removing index before again and again pops the appended tail, whether the assertions
            // passed or failed.
            while (companies.size() > before) {
                companies.remove(before);
            }
        }
    }

    @Test
    public void searchMerchantsByHotTagHistoryAndText() {
        // A logged-in user is needed here, because the history flow layout gains an entry after
        // each search.
        loginFreshUser();
        final SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        final ViewGroup hot = a.findViewById(R.id.search_hot_flowlayout);
        final ViewGroup history = a.findViewById(R.id.search_history_flowlayout);
        TestServer.until(() -> hot.getChildCount() == 3);
        // A fresh user has no history, so the history section starts out GONE.
        assertEquals(View.GONE, a.findViewById(R.id.search_history_layout).getVisibility());

        // Tapping the second hot tag fills the search box with 软装设计 and runs the search. That
        // gives one result and the first history entry.
        hot.getChildAt(1).performClick();
        final RecyclerView rv = a.findViewById(R.id.search_rv);
        TestServer.until(() -> rv.getAdapter().getItemCount() == 1 && history.getChildCount() == 1);
        assertEquals("软装设计", ((EditText) a.findViewById(R.id.search_edit_et)).getText().toString());
        assertEquals("桂派软装设计", name(rv, 0));
        row(rv, 0).performClick();
        assertEquals("3", nextStarted(a).getStringExtra("id"));

        ((EditText) a.findViewById(R.id.search_edit_et)).setText("没有这家公司");
        tap(a.findViewById(R.id.search_confirm_tv));
        // A query with no match empties the list, shows the empty view and still adds a second
        // history entry.
        TestServer.until(() -> rv.getAdapter().getItemCount() == 0 && history.getChildCount() == 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.mLinearEmpty).getVisibility());
        // The details intent was already taken from the queue above, so null means the empty
        // search started nothing.
        assertNull(nextStarted(a));
    }
}
