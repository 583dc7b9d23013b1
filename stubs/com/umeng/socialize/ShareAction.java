// Stand-in for UMeng share (com.umeng.socialize): share() hands the text, link and image to the
// platform's app (ACTION_SEND with setPackage) and reports onStart then onResult, or onError when
// that app is missing or will not take the intent.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMImage image;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (platform == null || !UMShareAPI.isInstalled(activity, platform)) {
            if (listener != null) {
                listener.onError(platform, new IllegalStateException("app for " + platform + " is not installed"));
            }
            return;
        }
        if (listener != null) {
            listener.onStart(platform);
        }
        try {
            activity.startActivity(buildIntent());
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
            return;
        }
        if (listener != null) {
            final UMShareListener l = listener;
            final SHARE_MEDIA p = platform;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onResult(p);
                }
            });
        }
    }

    private Intent buildIntent() {
        StringBuilder body = new StringBuilder();
        append(body, text);
        Uri picture = image == null ? null : image.asUri();
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (web != null) {
            append(body, web.getDescription());
            append(body, web.toUrl());
            if (web.getTitle() != null) {
                intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            }
            if (picture == null && web.getThumbImage() != null) {
                picture = web.getThumbImage().asUri();
            }
        }
        if (body.length() > 0) {
            intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        }
        if (picture != null) {
            intent.putExtra(Intent.EXTRA_STREAM, picture);
        }
        intent.setType(body.length() == 0 && picture != null ? "image/*" : "text/plain");
        intent.setPackage(platform.getAppPackage());
        return intent;
    }

    private static void append(StringBuilder sb, String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        if (sb.length() > 0) {
            sb.append('\n');
        }
        sb.append(s);
    }
}
