package com.yang.base.utils.log;

import android.util.Log;

public final class LogUtil {

    private static final String TAG = "LogUtil";
    // Logcat cuts a line at about 4000 characters, so longer messages go out in pieces.
    private static final int MAX_LENGTH = 3000;

    private LogUtil() {
    }

    public static void eSuper(String msg) {
        if (msg == null) {
            msg = "null";
        }
        for (int i = 0; i < msg.length(); i += MAX_LENGTH) {
            Log.e(TAG, msg.substring(i, Math.min(msg.length(), i + MAX_LENGTH)));
        }
        if (msg.length() == 0) {
            Log.e(TAG, msg);
        }
    }
}
