/*
 * Loads an image source into an ImageView through Glide, and skips the load when the context is
 * null or belongs to a finishing or destroyed activity.
 */
package com.yang.base.glide;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a url, File or drawable into an ImageView; the placeholder also stands for a failed or
 * empty source.
 */
public final class GlideUtil {

    private GlideUtil() {
    }

    public static void loadImg(Context context, Object model, ImageView iv) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(model).into(iv);
    }

    public static void loadImg(Context context, Object model, ImageView iv, @DrawableRes int placeholder) {
        if (isGone(context)) {
            return;
        }
        // An empty string is turned into null, so Glide treats it as a missing model and shows the
        // fallback image.
        if (model instanceof String && ((String) model).length() == 0) {
            model = null;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder);
        Glide.with(context).load(model).apply(options).into(iv);
    }

    /**
     * Glide refuses to start a load for a destroyed activity, so such contexts return early.
     */
    private static boolean isGone(Context context) {
        return context == null
                || (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()));
    }
}
