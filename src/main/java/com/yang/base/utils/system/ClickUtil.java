package com.yang.base.utils.system;

public final class ClickUtil {

    private static final long MIN_INTERVAL = 500;
    private static long mLastClickTime;

    private ClickUtil() {
    }

    /**
     * True for a tap that comes within 500 ms of the last accepted one.
     */
    public static boolean isNoCanClick() {
        long now = System.currentTimeMillis();
        if (now >= mLastClickTime && now - mLastClickTime < MIN_INTERVAL) {
            return true;
        }
        mLastClickTime = now;
        return false;
    }
}
