/*
 * Robolectric tests of the mine tab in MainActivity, once logged in as user 1 and once logged out.
 * openMineTab builds MainActivity and clicks the third child of the bottom navigation bar. open
 * and openRow tap a view or an options-list row and return the short class name of the activity
 * that tap started. Each tap consumes one started intent, so every assertion is paired with the
 * screen its own tap launched.
 */
package com.torvelio.yijiawang.ui.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.app.ConstantApp;
import com.torvelio.yijiawang.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.torvelio.yijiawang.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab, its account summary and where each entry leads. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Index 2 of the bottom bar is the mine tab, and later lookups such as frg_mine_option_rv need
     * its views.
     */
    private MainActivity openMineTab() {
        TestServer.get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.act_main_bnb)).getChildAt(2).performClick();
        return main;
    }

    private String open(MainActivity main, int id) {
        tap(main, id);
        return shortName(nextStarted(main));
    }

    private String openRow(MainActivity main, int position) {
        tapRow((RecyclerView) main.findViewById(R.id.frg_mine_option_rv), position);
        return shortName(nextStarted(main));
    }

    /** Class name of the started screen short of the app package (".ui.mine.X"), or null. */
    private static String shortName(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getShortClassName();
    }

    @Test
    public void loggedInTabShowsAccountAndOpensEveryEntry() {
        loginUser1();
        MainActivity main = openMineTab();
        // The nickname shows the account only after the profile arrives from the server, so the
        // test waits for it before reading the other fields.
        TestServer.until(() -> "益家用户".equals(text(main, R.id.frg_mine_nickname)));
        assertEquals("已实名认证", text(main, R.id.frg_mine_authentication));

        assertEquals(".ui.mine.PersonDataActivity", open(main, R.id.frg_mine_userdata_layout));
        assertEquals(".ui.mine.AuthenticationActivity", open(main, R.id.frg_mine_authentication));
        assertEquals(".ui.mine.MyYesOwnerActivity", open(main, R.id.frg_mine_grid_owner));
        assertEquals(".ui.mine.MyQuantityRoomActivity", open(main, R.id.frg_mine_grid_my_measuring_room));
        assertEquals(".ui.mine.MyAppointmentActivity", open(main, R.id.frg_mine_grid_my_appointment));
        assertEquals(".ui.mine.SettingActivity", open(main, R.id.frg_mine_setting));
        assertEquals(".ui.mine.MyCollectionActivity", openRow(main, 0));
        assertEquals(".ui.home.MessageActivity", openRow(main, 1));
        assertEquals(".ui.mine.MyTracksActivity", openRow(main, 2));
        assertEquals(".ui.mine.FeedBackActivity", openRow(main, 3));
        // Row 4 opens a call prompt instead of a screen, so its return value is ignored.
        // Confirming starts an ACTION_DIAL intent with a tel: URI, which the check joins with the
        // action into one string.
        openRow(main, 4);
        assertEquals("拨打400-800-1234", ((TextView) dialog().findViewById(R.id.dlg_prompt_content)).getText().toString());
        tap(dialog().findViewById(R.id.dlg_prompt_confirm));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:400-800-1234", dial.getAction() + " " + dial.getData());
    }

    @Test
    public void loggedOutTabSendsEveryGatedEntryToLogin() {
        // With no login, the tab shows the logged-out state and its "click to log in" nickname.
        MainActivity main = openMineTab();
        TestServer.until(() -> true);
        assertEquals("点击登录", text(main, R.id.frg_mine_nickname));
        String login = ".ui.login.LoginActivity";
        assertEquals(login, open(main, R.id.frg_mine_userdata_layout));
        assertEquals(login, open(main, R.id.frg_mine_authentication));
        assertEquals(login, open(main, R.id.frg_mine_grid_owner));
        assertEquals(login, open(main, R.id.frg_mine_grid_my_measuring_room));
        assertEquals(login, open(main, R.id.frg_mine_grid_my_appointment));
        assertEquals(login, open(main, R.id.frg_mine_setting));
        // Rows 0 to 3 are gated and lead to login. Row 4, the customer service call, stays open
        // and shows the prompt built from ConstantApp.CustomerServiceTel.
        for (int row = 0; row < 4; row++) {
            assertEquals(login, openRow(main, row));
        }
        openRow(main, 4);
        assertEquals("拨打" + ConstantApp.CustomerServiceTel, ((TextView) dialog().findViewById(R.id.dlg_prompt_content)).getText().toString());
    }
}
