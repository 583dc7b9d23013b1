/*
 * Stand-in for UMeng share (com.umeng.socialize): sign-in and share through the WeChat and QQ apps.
 *
 * isInstall asks the PackageManager for com.tencent.mm (WEIXIN, WEIXIN_CIRCLE) or
 * com.tencent.mobileqq (QQ, QZONE).
 *
 * getPlatformInfo answers with the account that the Java system property
 * "umeng.account.<PLATFORM>" names (PLATFORM is the SHARE_MEDIA name, e.g. umeng.account.WEIXIN,
 * umeng.account.QQ; the lower-case name is read too). Its value is either
 *   "uid,name,iconurl,gender"             (positional, trailing parts may be left out), or
 *   "uid=...,name=...,iconurl=...,gender=..." (key=value pairs).
 * onStart is called at once; onComplete(platform, 0, {uid, name, iconurl, gender}) follows on the
 * main thread, or onCancel(platform, 0) when the property is not set or has no uid.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final String[] KEYS = {"uid", "name", "iconurl", "gender"};
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isInstalled(activity, platform);
    }

    static boolean isInstalled(Context context, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        final Map<String, String> account = readAccount(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    listener.onCancel(platform, 0);
                } else {
                    listener.onComplete(platform, 0, account);
                }
            }
        });
    }

    private static Map<String, String> readAccount(SHARE_MEDIA platform) {
        String value = System.getProperty("umeng.account." + platform.name());
        if (value == null) {
            value = System.getProperty("umeng.account." + platform.name().toLowerCase());
        }
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        String[] parts = value.split(",");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            int eq = part.indexOf('=');
            if (eq > 0) {
                map.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
            } else if (i < KEYS.length) {
                map.put(KEYS[i], part);
            }
        }
        String uid = map.get("uid");
        return uid == null || uid.isEmpty() ? null : map;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
