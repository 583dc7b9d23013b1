/*
 * Application that holds a static reference to itself for code with no Context, set in
 * attachBaseContext so it exists before onCreate, and connects ActivityLifecycleManage to every
 * activity's lifecycle.
 */
package com.yang.base.base;

import android.app.Application;
import android.content.Context;

import com.yang.base.swipeBack.ActivityLifecycleManage;

public class BaseApp extends Application {

    private static Context sAppContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sAppContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = this;
        registerActivityLifecycleCallbacks(ActivityLifecycleManage.getInstance());
    }

    public static Context getAppContext() {
        return sAppContext;
    }
}
