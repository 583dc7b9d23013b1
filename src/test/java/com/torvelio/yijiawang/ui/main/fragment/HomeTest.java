/*
 * Builds the main page for a device placed in a served city and checks the home tab: what it
 * stores about the location, its banner, news marquee and feed of cases, and where each shortcut
 * leads. The second test logs in a fresh user to get the unread-message icon. It then sets a city
 * the server does not serve, which hides the content, and finally clears the city and switches
 * location off to get the failure toast. Screens helpers do the placing, tapping and reading, and
 * TestServer.until waits for the asynchronous feed and replies.
 */
package com.torvelio.yijiawang.ui.main.fragment;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.ui.home.DecorationCaseActivity;
import com.torvelio.yijiawang.ui.home.DecorationCaseDetailsActivity;
import com.torvelio.yijiawang.ui.home.DecorationQuotationBudgetActivity;
import com.torvelio.yijiawang.ui.home.LongRentalHousActivity;
import com.torvelio.yijiawang.ui.home.LookingForDecorationActivity;
import com.torvelio.yijiawang.ui.home.MessageActivity;
import com.torvelio.yijiawang.ui.home.NewHousActivity;
import com.torvelio.yijiawang.ui.home.NewsListActivity;
import com.torvelio.yijiawang.ui.home.RefinedDecorationActivity;
import com.torvelio.yijiawang.ui.home.SecondHousActivity;
import com.torvelio.yijiawang.ui.home.SelectCityActivity;
import com.torvelio.yijiawang.ui.home.SelfPurchaseActivity;
import com.torvelio.yijiawang.ui.login.LoginActivity;
import com.torvelio.yijiawang.ui.main.MainActivity;
import com.torvelio.yijiawang.util.LocationSPUtil;
import com.yang.base.utils.system.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.torvelio.yijiawang.Screens.*;
import static com.torvelio.yijiawang.ui.main.MainKit.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page of the located city, its feed and its shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsTheLocatedCitysFeedAndItsShortcutsOpenTheirScreens() {
        placeDevice(22.817, 108.366, "南宁市");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View home = fragment(main, HomePagerFragment.class).getView();
        final RecyclerView cases = home.findViewById(R.id.mPullRefreshView);
        // The feed is loaded asynchronously, so the later checks wait until it has six rows.
        TestServer.until(() -> rows(cases) == 6);

        // The located city "南宁市" is shown and stored without its trailing "市". Its latitude is
        // kept as the string "22.817", and the city id from the server is saved under "city_id".
        assertEquals("南宁", text(home, R.id.frg_home_city_tv));
        assertEquals("南宁", LocationSPUtil.getCity());
        assertEquals("22.817", LocationSPUtil.getLatitude());
        assertEquals("1", SPUtil.get("city_id", ""));
        ViewGroup banner = home.findViewById(R.id.frg_home_banner);
        // The banner's second child holds one child for each of the three banner items.
        assertEquals(3, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        ViewGroup marquee = home.findViewById(R.id.frg_home_marqueeView);
        assertEquals(5, marquee.getChildCount());
        assertEquals("南宁出台新政 支持刚需购房", ((TextView) marquee.getChildAt(0)).getText().toString());
        View first = row(cases, 0);
        assertEquals("翡翠园三居室 现代简约", text(first, R.id.frg_home_item_title));
        assertEquals("¥12.8万", text(first, R.id.frg_home_item_price));
        // A logged-out user sees the plain message icon, not the unread variant that the second
        // test waits for.
        assertEquals(R.mipmap.home_top_message,
                shadowOf(((ImageView) home.findViewById(R.id.frg_home_message)).getDrawable()).getCreatedFromResId());

        tap(first);
        // peek leaves the intent queued, so the next line can read the id extra of the same
        // intent.
        assertEquals(DecorationCaseDetailsActivity.class.getName(), shadowOf(main).peekNextStartedActivity().getComponent().getClassName());
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
        tap(home.findViewById(R.id.frg_home_design_sketch));
        assertTrue(shadowOf(main).peekNextStartedActivity().getBooleanExtra("all", false));
        assertEquals(DecorationCaseActivity.class.getName(), nextStartedClass(main));
        tap(home.findViewById(R.id.frg_home_decoration_company));
        assertEquals(0, shadowOf(main).peekNextStartedActivity().getIntExtra("type", -1));
        assertEquals(RefinedDecorationActivity.class.getName(), nextStartedClass(main));
        // The ids and screens arrays are parallel: tapping ids[i] should start screens[i]. The
        // three search shortcuts all open the budget screen, and the message icon opens login
        // because no user is logged in.
        int[] ids = {R.id.frg_home_city_tv, R.id.frg_home_search_layout, R.id.frg_home_search_reckon_tv,
                R.id.frg_home_tender_offer, R.id.self_img, R.id.frg_home_marqueeView_layout, R.id.frg_home_grid_new_house,
                R.id.frg_home_grid_long_house, R.id.frg_home_grid_second_house, R.id.frg_home_grid_renovation,
                R.id.frg_home_message};
        Class<?>[] screens = {SelectCityActivity.class, DecorationQuotationBudgetActivity.class,
                DecorationQuotationBudgetActivity.class, DecorationQuotationBudgetActivity.class, SelfPurchaseActivity.class,
                NewsListActivity.class, NewHousActivity.class, LongRentalHousActivity.class, SecondHousActivity.class,
                LookingForDecorationActivity.class, LoginActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(home.findViewById(ids[i]));
            assertEquals(screens[i].getName(), nextStartedClass(main));
        }
        tap(marquee.getChildAt(0));
        assertEquals(NewsListActivity.class.getName(), nextStartedClass(main));
        tap(home.findViewById(R.id.frg_home_customer_service));
        Dialog call = ShadowDialog.getLatestDialog();
        // The customer service shortcut asks for confirmation before calling the hotline number.
        assertEquals("拨打400-800-1234", text(call.getWindow().getDecorView(), R.id.dlg_prompt_content));
    }

    @Test
    public void unreadMessagesMarkTheIconAClosedCityEmptiesThePageAndAFailedLocationIsShown() {
        placeDevice(22.817, 108.366, "南宁市");
        loginFreshUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View home = fragment(main, HomePagerFragment.class).getView();
        final ImageView message = home.findViewById(R.id.frg_home_message);
        // After loginFreshUser the icon switches to its unread variant once the message count
        // arrives.
        TestServer.until(() -> shadowOf(message.getDrawable()).getCreatedFromResId() == R.mipmap.home_top_message_have);
        tap(message);
        assertEquals(MessageActivity.class.getName(), nextStartedClass(main));

        // A city the server does not serve. A new main page built for it hides the content, shows
        // a toast and the empty-data text, and keeps the city name shown.
        LocationSPUtil.setCity("北京");
        MainActivity closed = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View page = fragment(closed, HomePagerFragment.class).getView();
        TestServer.until(() -> page.findViewById(R.id.frg_home_content_layout).getVisibility() == View.GONE);
        assertEquals("该城市未开通", toast());
        assertEquals("北京", text(page, R.id.frg_home_city_tv));
        assertTrue(texts(page).contains("暂无数据"));

        LocationSPUtil.setCity("");
        // With the stored city cleared and location off, the home page has no city to use and
        // reports that the position could not be found.
        locationOff();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.until(() -> toast().startsWith("无法获取当前位置"));
    }
}
