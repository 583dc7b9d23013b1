/*
 * Shows a custom centred toast with an icon, a main text and an optional sub-message through the
 * static normal, success and error entry points, which pick an icon and pass the application
 * context to showToast. One Toast is kept in a static field along with the time it was last shown.
 * showToast reuses that toast, or cancels and rebuilds it if the previous one is probably still on
 * screen, then fills its views and shows it.
 */
package com.yang.base.utils.toast;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yang.base.R;
import com.yang.base.base.BaseApp;
import com.yang.base.utils.check.CheckUtil;

/**
 * 自定义Toast
 */
public final class ToastUtil {

    /**
     * Wall-clock milliseconds of the last show call, compared against limitTime on the next call.
     */
    private static long mShowTime;
    private static Toast mToast;

    private ToastUtil() {

    }

    private static void show(@NonNull Context context, @DrawableRes int res, CharSequence text) {

        // Passes an empty sub-message rather than null, because showToast calls toString on it.
        showToast(context, res, text, "");
    }

    private static void show(@NonNull Context context, @DrawableRes int res, CharSequence text, CharSequence subMessage) {

        showToast(context, res, text, subMessage);
    }

    private static void showToast(@NonNull Context context, @DrawableRes int res, CharSequence text, CharSequence subMessage) {
        // Null or empty text shows nothing and leaves mToast and mShowTime untouched.
        if (text != null && text.length() != 0) {
            if (mToast == null) {
                mToast = getToast(context);
            } else {
                // 上一个Toast仍在显示时，取消并重新创建
                int limitTime;
                // 3500 and 2000 ms match how long the system shows long and short toasts.
                if (mToast.getDuration() == Toast.LENGTH_LONG) {
                    limitTime = 3500;
                } else {
                    limitTime = 2000;
                }
                long currTime = System.currentTimeMillis();
                // limitTime comes from the previous toast's duration. For example, a short toast
                // shown at 1000 and a new call at 2500 gives 1500 <= 2000, so it is cancelled and
                // rebuilt. A call at 3500 gives 2500, so the toast is reused.
                if (currTime - mShowTime <= limitTime) {
                    mToast.cancel();
                    mToast = getToast(context);
                }
            }

            // An 11-character text gets LENGTH_LONG, while a 10-character text gets LENGTH_SHORT.
            if (text.length() > 10) {
                mToast.setDuration(Toast.LENGTH_LONG);
            } else {
                mToast.setDuration(Toast.LENGTH_SHORT);
            }
            // Toast.setText writes into the view's TextView with the platform message id, so
            // toast_layout must provide one.
            mToast.setText(text);
            // The icon is set on every call because a reused toast still holds the previous icon.
            ImageView img = mToast.getView().findViewById(R.id.toast_layout_img);
            img.setBackgroundResource(res);
            TextView subMessageTv = mToast.getView().findViewById(R.id.sub_message);
            subMessageTv.setText(subMessage);
            if (CheckUtil.isEmpty(subMessage.toString())) {
                subMessageTv.setVisibility(View.GONE);
            } else {
                subMessageTv.setVisibility(View.VISIBLE);
            }

            // Recorded just before showing so the next call measures from this toast.
            mShowTime = System.currentTimeMillis();
            mToast.show();

        }
    }


    private static Toast getToast(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);

        return toast;
    }


    private static String getString(@StringRes int textRes) {

        return BaseApp.getAppContext().getString(textRes);
    }

    /**
     * 普通的Toast
     */
    public static void normal(CharSequence text) {
        show(BaseApp.getAppContext(), R.mipmap.toast_info, text);
    }

    public static void normal(@StringRes int textRes) {
        normal(getString(textRes));
    }

    /**
     * Same as normal, with the info icon.
     */
    public static void TextToast(CharSequence text) {
        normal(text);
    }


    /**
     * 成功的Toast
     */
    public static void success(CharSequence text) {
        show(BaseApp.getAppContext(), R.mipmap.toast_suc, text);
    }

    /**
     * 成功的Toast
     */
    public static void success(CharSequence text, CharSequence subMessage) {
        // Uses a different icon from the one-argument success and shows the sub-message line.
        show(BaseApp.getAppContext(), R.mipmap.feedback_successful, text, subMessage);
    }

    public static void success(@StringRes int textRes) {
        success(getString(textRes));
    }

    /**
     * 错误的Toast
     */
    public static void error(CharSequence text) {
        show(BaseApp.getAppContext(), R.mipmap.toast_err, text);
    }

    public static void error(@StringRes int textRes) {
        error(getString(textRes));
    }
}
