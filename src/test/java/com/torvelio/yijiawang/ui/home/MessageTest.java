/*
 * Tests the message centre and its per-kind lists against the test server. MessageListActivity is
 * built directly from an intent carrying MESSAGE_TYPE, and open waits until the list either has
 * rows or shows its empty text. That lets the same helper serve empty and filled kinds. Rows are
 * located by text with find because their order is not asserted. Deletions go through a confirm
 * dialog and are checked again by reopening the kind, so the server's state is tested and not only
 * the on-screen list.
 */
package com.torvelio.yijiawang.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.ui.function.WebViewActivity;
import com.torvelio.yijiawang.ui.mine.AuthenticationStatusActivity;
import com.torvelio.yijiawang.ui.mine.MyAppointmentDetailsActivity;
import com.torvelio.yijiawang.util.UserBiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.torvelio.yijiawang.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre, its lists, their tap targets and deleting messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Test
    public void messageCentreCountsEachKindAndItsListsOpenTheirTargets() {
        // A freshly made user gets its own messages, so counts and deletions here are not changed
        // by other tests.
        loginFreshUser();
        // Kept for the activity page URL, which carries the user id.
        String userId = UserBiz.getUserId();
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        final RecyclerView kinds = centre.findViewById(R.id.message_rv);
        // The centre shows three kinds once the server answers.
        TestServer.until(() -> rows(kinds) == 3);
        assertEquals("消息中心", text(centre.getWindow().getDecorView(), R.id.title_bar_title));
        assertEquals("系统消息", text(row(kinds, 0), R.id.message_title_tv));
        assertEquals("1", text(row(kinds, 0), R.id.message_count_tv));
        // A kind with no unread messages hides its count view and shows 暂无数据 instead.
        assertEquals(View.GONE, row(kinds, 1).findViewById(R.id.message_count_tv).getVisibility());
        assertEquals("暂无数据", text(row(kinds, 1), R.id.message_empty_tv));
        assertEquals("1", text(row(kinds, 2), R.id.message_count_tv));

        tap(row(kinds, 0));
        // The list is opened with the exact intent the centre started, so it receives the centre's
        // type extra.
        MessageListActivity system = open(shadowOf(centre).getNextStartedActivity());
        assertEquals("系统消息", text(system.getWindow().getDecorView(), R.id.title_bar_title));
        assertEquals("清空", text(system.getWindow().getDecorView(), R.id.title_bar_right_tv));
        RecyclerView list = system.findViewById(R.id.mPullRefreshView);
        assertEquals("欢迎加入益家网", text(row(list, 0), R.id.message_list_item_title_tv));
        tap(row(list, 0));
        // A system message of an unrecognised type only raises a toast and starts nothing.
        assertEquals("未知类型系统消息", toast());

        tap(row(kinds, 2));
        MessageListActivity active = open(shadowOf(centre).getNextStartedActivity());
        assertEquals("活动消息", text(active.getWindow().getDecorView(), R.id.title_bar_title));
        list = active.findViewById(R.id.mPullRefreshView);
        assertEquals("春季家装节", text(row(list, 0), R.id.item_message_title_tv));
        assertEquals("预约量房享好礼", text(row(list, 0), R.id.item_message_subtitle_tv));
        tap(row(list, 0));
        Intent page = shadowOf(active).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("详情", page.getStringExtra("title"));
        // The detail URL is the server's base URL plus page/activity with the activity id and the
        // logged-in user id.
        assertEquals(TestServer.get().baseUrl() + "page/activity?id=1&user_id=" + userId, page.getStringExtra("url"));
    }

    @Test
    public void authenticationAndAppointmentMessagesOpenTheirScreens() {
        // Starts the test server before logging in directly with a fixed user.
        TestServer.get();
        UserBiz.loginSuccess("1", "yj1", "1");
        MessageListActivity system = open(kind(1));
        RecyclerView list = system.findViewById(R.id.mPullRefreshView);
        // Tapping a successful authentication message opens the status screen with status_success.
        tap(row(list, find(list, "恭喜您，实名认证成功")));
        Intent status = shadowOf(system).getNextStartedActivity();
        assertEquals(AuthenticationStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals("status_success", status.getStringExtra(AuthenticationStatusActivity.STATUS));

        MessageListActivity ordered = open(kind(2));
        list = ordered.findViewById(R.id.mPullRefreshView);
        // The appointment row is found by its time text and opens the appointment details with id
        // "1".
        tap(row(list, find(list, "2025-01-10 16:20")));
        Intent appointment = shadowOf(ordered).getNextStartedActivity();
        assertEquals(MyAppointmentDetailsActivity.class.getName(), appointment.getComponent().getClassName());
        assertEquals("1", appointment.getStringExtra("id"));

        // User 2 has a failed authentication message, which leads to status_failure.
        UserBiz.loginSuccess("2", "yj2", "1");
        MessageListActivity failed = open(kind(1));
        list = failed.findViewById(R.id.mPullRefreshView);
        tap(row(list, find(list, "很抱歉，实名认证失败")));
        assertEquals("status_failure", shadowOf(failed).getNextStartedActivity().getStringExtra(AuthenticationStatusActivity.STATUS));
    }

    @Test
    public void longPressDeletesOneMessageAndClearEmptiesAKind() {
        loginFreshUser();
        MessageListActivity system = open(kind(1));
        RecyclerView list = system.findViewById(R.id.mPullRefreshView);
        // performLongClick returns true only if the row's long-press listener handled the press.
        assertTrue(row(list, 0).performLongClick());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定清空该条消息记录吗？", text(confirm.getWindow().getDecorView(), R.id.dlg_prompt_content));
        tap(confirm.findViewById(R.id.dlg_prompt_confirm));
        // The row disappears only after the server confirms the delete.
        TestServer.until(() -> rows(list) == 0);
        // Reopening reloads from the server, proving the message is gone there too.
        MessageListActivity reopened = open(kind(1));
        assertEquals(0, rows((RecyclerView) reopened.findViewById(R.id.mPullRefreshView)));
        assertTrue(texts(reopened.getWindow().getDecorView()).contains("还没有消息，快去逛逛吧~"));

        MessageListActivity active = open(kind(3));
        final RecyclerView activeList = active.findViewById(R.id.mPullRefreshView);
        // The title bar's right button clears the whole kind after its own confirmation.
        tap(active.findViewById(R.id.title_bar_right_tv));
        confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定清空所有记录吗？", text(confirm.getWindow().getDecorView(), R.id.dlg_prompt_content));
        tap(confirm.findViewById(R.id.dlg_prompt_confirm));
        TestServer.until(() -> rows(activeList) == 0
                && texts(active.getWindow().getDecorView()).contains("还没有消息，快去逛逛吧~"));
    }

    @Test
    public void deletingAfterLogoutSaysTheUserIsNotLoggedIn() {
        loginFreshUser();
        MessageListActivity active = open(kind(3));
        RecyclerView list = active.findViewById(R.id.mPullRefreshView);
        // Logs out after the list has loaded, so the rows are still on screen when delete is
        // tried.
        UserBiz.exitLogin();
        row(list, 0).performLongClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_prompt_confirm));
        // The delete is refused with a toast and the row stays.
        assertEquals("用户未登录", toast());
        assertEquals(1, rows(list));
        // Remembers the toast count so the wait below is met only by a new toast raised by opening
        // another kind.
        final int shown = ShadowToast.shownToastCount();
        open(kind(2));
        TestServer.until(() -> ShadowToast.shownToastCount() > shown && "用户未登录".equals(toast()));
    }

    /**
     * MessageListActivity reads its kind from MESSAGE_TYPE in the extras bundle.
     */
    private static Intent kind(int type) {
        Bundle extras = new Bundle();
        extras.putInt(MessageListActivity.MESSAGE_TYPE, type);
        return new Intent().putExtras(extras);
    }

    /** Opens the list as the message centre does and waits for its first answer. */
    private static MessageListActivity open(Intent intent) {
        final MessageListActivity screen = Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
        final RecyclerView list = screen.findViewById(R.id.mPullRefreshView);
        // Waits for either rows or the empty message, so opening works for kinds with no messages.
        TestServer.until(() -> rows(list) > 0 || texts(screen.getWindow().getDecorView()).contains("还没有消息，快去逛逛吧~"));
        return screen;
    }

    private static int find(RecyclerView list, String text) {
        // Returns the first row whose texts contain the given text.
        for (int i = 0; i < rows(list); i++) {
            if (texts(row(list, i)).contains(text)) {
                return i;
            }
        }
        // Fails the calling test when no row matches, instead of returning a bad index.
        throw new AssertionError("no row " + text);
    }
}
