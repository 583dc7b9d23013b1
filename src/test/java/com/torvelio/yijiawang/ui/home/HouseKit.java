package com.torvelio.yijiawang.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.util.UserBiz;
import com.yang.base.utils.system.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the house tests: start a screen against the server stand-in, tap rows, read what shows. */
final class HouseKit {
    private HouseKit() {
    }

    /** Starts a screen in 南宁 with the given extra pairs (key, value) and waits for its first load. */
    static <T extends Activity> T start(Class<T> screen, String... extras) {
        TestServer.get();
        SPUtil.put("city_id", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Logs user 1 (13800138000) in the way the login screen leaves it. */
    static void login() {
        UserBiz.loginSuccess("1", "yj10001", "1");
    }

    static void tap(View v) {
        TestServer.until(() -> true);
        v.performClick();
        TestServer.until(() -> true);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Taps row pos of a list once the list holds more than pos rows. */
    static void tapRow(RecyclerView rv, int pos) {
        TestServer.until(() -> rv.getAdapter().getItemCount() > pos && holder(rv, pos) != null);
        tap(holder(rv, pos).itemView);
    }

    static RecyclerView.ViewHolder holder(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos);
    }

    static String rowText(RecyclerView rv, int pos, int id) {
        TestServer.until(() -> rv.getAdapter().getItemCount() > pos && holder(rv, pos) != null);
        return ((TextView) holder(rv, pos).itemView.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void untilText(Activity a, int id, String expected) {
        TestServer.until(() -> expected.equals(text(a, id)));
    }

    /** Waits for the history tags that are fetched again after a search, newest first. */
    static void untilFirstTag(ViewGroup tags, String word) {
        TestServer.until(() -> tags.getChildCount() > 0
                && word.equals(((TextView) ((ViewGroup) tags.getChildAt(0)).getChildAt(0)).getText().toString()));
    }

    static void untilToast(String expected) {
        TestServer.until(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static View tagged(Dialog d, String tag) {
        return d.getWindow().getDecorView().findViewWithTag(tag);
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
