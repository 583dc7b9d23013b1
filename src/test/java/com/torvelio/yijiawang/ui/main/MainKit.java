package com.torvelio.yijiawang.ui.main;

import android.support.v4.app.Fragment;

/** Steps of the start, home, city, headline, message and loan tests beyond the shared Screens. */
public final class MainKit {

    private MainKit() {
    }

    public static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
