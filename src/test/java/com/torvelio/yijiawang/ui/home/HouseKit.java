package com.torvelio.yijiawang.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvelio.yijiawang.Screens;
import com.torvelio.yijiawang.TestServer;
import com.yang.base.utils.system.SPUtil;

/** Steps of the house tests beyond the shared {@link Screens}: the home city, search history tags, picker parts. */
final class HouseKit {
    private HouseKit() {
    }

    /** Starts a screen with 南宁 as the chosen city and the given extra pairs (key, value). */
    static <T extends Activity> T startInNanning(Class<T> screen, String... extras) {
        TestServer.get();
        SPUtil.put("city_id", "1");
        return Screens.start(screen, extras);
    }

    /** Waits for the history tags that are fetched again after a search, newest first. */
    static void untilFirstTag(ViewGroup tags, String word) {
        TestServer.until(() -> tags.getChildCount() > 0
                && word.equals(((TextView) ((ViewGroup) tags.getChildAt(0)).getChildAt(0)).getText().toString()));
    }

    static View tagged(Dialog d, String tag) {
        return d.getWindow().getDecorView().findViewWithTag(tag);
    }
}
