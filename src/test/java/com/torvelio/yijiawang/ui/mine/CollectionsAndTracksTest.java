/*
 * Robolectric tests for the collection and footprint screens. Each test logs in a new user, places
 * the device in Nanning, seeds server data through MineTestSupport.post, and then builds the
 * activity and reads the lists on its ViewPager tabs. The helpers reach a tab's fragment view
 * through the pager's BaseFragmentAdapter and its list by the shared mPullRefreshView id. They
 * also read a row's text after laying out the screen, and join the short class name of the next
 * started activity with one of its string extras. Lists fill from the server, so each check first
 * waits on TestServer.until for the expected item count.
 */
package com.torvelio.yijiawang.ui.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.util.UserBiz;
import com.yang.base.adapter.BaseFragmentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.torvelio.yijiawang.Screens.*;
import static com.torvelio.yijiawang.ui.mine.MineTestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My collections and my footprints with clearing them. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsAndTracksTest {

    /**
     * Returns the view of the fragment that the adapter gives for the tab. Later findViewById
     * calls search only that view, so the tab's fragment must already have one.
     */
    private static View page(ViewPager pager, int tab) {
        Fragment fragment = ((BaseFragmentAdapter) pager.getAdapter()).getItem(tab);
        return fragment.getView();
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.mPullRefreshView);
    }

    /**
     * The whole screen is laid out first because RecyclerView.findViewHolderForAdapterPosition
     * only finds holders for rows that have been laid out. The position must therefore be on
     * screen.
     */
    private static String rowText(RecyclerView rv, int position, int id) {
        layOutScreen(rv.getRootView());
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Each call takes the next started intent from the Robolectric shadow, which consumes it. For
     * extra house_id this gives, for example, ".ui.home.NewsHousDetailsActivity 301".
     */
    private static String opened(android.app.Activity from, String extra) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent.getComponent().getShortClassName() + " " + intent.getStringExtra(extra);
    }

    @Test
    public void collectionsShowPerTabAndOpenTheirDetails() {
        loginFreshUser();
        placeDeviceInNanning();
        String user = UserBiz.getUserId();
        // Seeds collections with type codes 1, 4 and 2. The tab checks below expect 1 on tab 0
        // (companies), 4 on tab 1 (new houses) and 2 on tab 3 (rentals), so tab 2 stays empty.
        post("collect", "add", "user_id", user, "type", "1", "all_id", "1");
        post("collect", "add", "user_id", user, "type", "4", "all_id", "301");
        post("collect", "add", "user_id", user, "type", "2", "all_id", "101");

        MyCollectionActivity screen = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.act_my_collection_vp);
        RecyclerView companies = list(page(pager, 0));
        TestServer.until(() -> companies.getAdapter().getItemCount() == 1);
        assertEquals("南宁匠心装饰", rowText(companies, 0, R.id.item_common_company_title_tv));
        tapRow(companies, 0);
        // Company rows pass their id in the extra "id", while the house rows below use "house_id".
        assertEquals(".ui.home.DecorationCompanyDetailsActivity 1", opened(screen, "id"));

        RecyclerView newHouses = list(page(pager, 1));
        TestServer.until(() -> newHouses.getAdapter().getItemCount() == 1);
        assertEquals("凤岭北·翡翠园", rowText(newHouses, 0, R.id.long_rental_hous_title_tv));
        tapRow(newHouses, 0);
        assertEquals(".ui.home.NewsHousDetailsActivity 301", opened(screen, "house_id"));

        // Tab 2 has nothing seeded, so instead of counting rows the wait polls for the shared
        // empty-state view to exist and be shown.
        View secondHand = page(pager, 2);
        TestServer.until(() -> secondHand.findViewById(R.id.base_empty_tv) != null
                && secondHand.findViewById(R.id.base_empty_tv).isShown());
        assertEquals("还没有收藏，快去收藏一波吧~", ((TextView) secondHand.findViewById(R.id.base_empty_tv)).getText().toString());

        RecyclerView rentals = list(page(pager, 3));
        TestServer.until(() -> rentals.getAdapter().getItemCount() == 1);
        tapRow(rentals, 0);
        assertEquals(".ui.home.LongRentalHousDetailsActivity 101", opened(screen, "house_id"));
    }

    @Test
    public void footprintsShowByDayAndTheShownTabIsCleared() {
        loginFreshUser();
        placeDeviceInNanning();
        String user = UserBiz.getUserId();
        // Requesting the merchant and rent details as this user leaves the footprints that the
        // tracks screen lists.
        post("merchant", "merchant", "user_id", user, "id", "1");
        post("House", "rent", "user_id", user, "id", "101");

        MyTracksActivity screen = Robolectric.buildActivity(MyTracksActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.act_my_tracks_vp);
        // Footprint tabs list day rows. Each day row holds a nested item_tracks_rv with that day's
        // visits, so the visited company is read from inside row 0.
        RecyclerView days = list(page(pager, 0));
        TestServer.until(() -> days.getAdapter().getItemCount() == 1);
        layOutScreen(days.getRootView());
        RecyclerView visited = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_tracks_rv);
        assertEquals("南宁匠心装饰", rowText(visited, 0, R.id.item_common_company_title_tv));
        tapRow(visited, 0);
        assertEquals(".ui.home.DecorationCompanyDetailsActivity 1", opened(screen, "id"));

        // The title bar's right text starts clearing, and it must be confirmed in the prompt
        // dialog before anything is removed.
        tap(screen, R.id.title_bar_right_tv);
        assertEquals("确定清空足迹吗？", ((TextView) dialog().findViewById(R.id.dlg_prompt_content)).getText().toString());
        tap(dialog().findViewById(R.id.dlg_prompt_confirm));
        // After confirming, the day list of the shown tab drops to zero rows and the empty text
        // appears.
        TestServer.until(() -> days.getAdapter().getItemCount() == 0);
        assertEquals("还没有浏览过，快去逛一逛吧~", ((TextView) page(pager, 0).findViewById(R.id.base_empty_tv)).getText().toString());

        // The rental tab still lists its one day after the clear, which shows the clear covered
        // only the tab on screen.
        pager.setCurrentItem(3);
        RecyclerView rentalDays = list(page(pager, 3));
        TestServer.until(() -> rentalDays.getAdapter().getItemCount() == 1);
        layOutScreen(rentalDays.getRootView());
        RecyclerView rentals = rentalDays.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_tracks_rv);
        assertEquals("青秀·万象城 精装一房", rowText(rentals, 0, R.id.long_rental_hous_title_tv));
        tapRow(rentals, 0);
        assertEquals(".ui.home.LongRentalHousDetailsActivity 101", opened(screen, "house_id"));
    }
}
