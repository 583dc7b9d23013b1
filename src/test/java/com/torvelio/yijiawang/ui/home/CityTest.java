/*
 * Tests city choice across the home page of MainActivity and SelectCityActivity: home shows the
 * city of the placed device location, the picker lists cities with the current one checked, and a
 * choice is stored through LocationSPUtil and SPUtil for home to pick up when it resumes. The
 * device location is set with placeDevice, and in the second test locationOff, before any activity
 * is built. Every wait goes through TestServer.until, because lists and the location label fill in
 * asynchronously.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.ui.main.MainActivity;
import com.torvelio.yijiawang.ui.main.fragment.HomePagerFragment;
import com.torvelio.yijiawang.util.LocationSPUtil;
import com.yang.base.utils.system.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.torvelio.yijiawang.Screens.*;
import static com.torvelio.yijiawang.ui.main.MainKit.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the city of the home page. */
@RunWith(RobolectricTestRunner.class)
public class CityTest {

    @Test
    public void aChosenOpenCityIsStoredAndTheHomeReloadsForIt() {
        // The location is reported as 柳州市 and home is expected to show it without the 市 suffix.
        placeDevice(24.326, 109.428, "柳州市");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        final View home = fragment(main, HomePagerFragment.class).getView();
        final RecyclerView cases = home.findViewById(R.id.mPullRefreshView);
        // Two cases are expected for the located city before any choice is made.
        TestServer.until(() -> rows(cases) == 2);
        assertEquals("柳州", text(home, R.id.frg_home_city_tv));

        tap(home.findViewById(R.id.frg_home_city_tv));
        final SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        final RecyclerView cities = select.findViewById(R.id.select_city_rv);
        // Waits both for the three cities and for the location label to show the located city,
        // since these arrive separately.
        TestServer.until(() -> rows(cities) == 3 && "柳州".equals(text(select.findViewById(R.id.select_city_location_tv), View.NO_ID)));
        assertEquals("选择城市", text(select.getWindow().getDecorView(), R.id.title_bar_title));
        CheckBox nanning = row(cities, 0).findViewById(R.id.item_city);
        assertEquals("南宁", nanning.getText().toString());
        assertFalse(nanning.isChecked());
        // Row 1 is the current city, so it starts checked and row 0 does not.
        assertTrue(((CheckBox) row(cities, 1).findViewById(R.id.item_city)).isChecked());
        // Tapping a row both stores the city and finishes the picker.
        tap(row(cities, 0));
        assertTrue(select.isFinishing());
        assertEquals("南宁", LocationSPUtil.getCity());

        // The controller takes MainActivity back through stop, restart and resume, as when
        // returning from the picker. Home is then expected to reload for 南宁, showing 6 cases and
        // storing a city_id of "1".
        controller.pause().stop().restart().start().resume();
        TestServer.until(() -> rows(cases) == 6);
        assertEquals("南宁", text(home, R.id.frg_home_city_tv));
        assertEquals("1", SPUtil.get("city_id", ""));

        // A picker built without an intent; tapping its location label chooses the device's own
        // city, which stores the placed latitude again as the string "24.326".
        final SelectCityActivity again = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        TestServer.until(() -> "柳州".equals(text(again.findViewById(R.id.select_city_location_tv), View.NO_ID)));
        tap(again.findViewById(R.id.select_city_location_tv));
        assertTrue(again.isFinishing());
        assertEquals("柳州", LocationSPUtil.getCity());
        assertEquals("24.326", LocationSPUtil.getLatitude());
    }

    @Test
    public void aFailedLocationIsShownAndATapOnTheLabelTriesAgain() {
        placeDevice(24.326, 109.428, "柳州市");
        // The coordinates are placed but location is then switched off, so the picker is expected
        // to fail to locate.
        locationOff();
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        TestServer.until(() -> toast().startsWith("无法获取当前位置"));
        View label = select.findViewById(R.id.select_city_location_tv);
        // After a failure the label keeps its loading text rather than showing a city.
        assertEquals("定位中...", text(label, View.NO_ID));
        // The retry shows the same toast text as the first failure, so only a higher toast count
        // proves that a new toast appeared.
        final int shown = ShadowToast.shownToastCount();
        tap(label);
        assertFalse(select.isFinishing());
        TestServer.until(() -> ShadowToast.shownToastCount() > shown && toast().startsWith("无法获取当前位置"));
    }
}
