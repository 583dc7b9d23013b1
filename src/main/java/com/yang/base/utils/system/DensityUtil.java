/*
 * Converts between dp and px with the system display density, rounding by adding 0.5 before
 * truncation: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
 */
package com.yang.base.utils.system;

import android.content.Context;
import android.content.res.Resources;

public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Screen width in px.
     */
    public static int getMobileWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
