/*
 * Tracks live activities in creation order through the lifecycle callbacks, adding on create and
 * removing on destroy. It uses that shared list to find the activity below a given one and to
 * finish groups of activities. Class matches are exact, so subclasses of the given class are not
 * affected. Finish calls only request closing; each activity leaves the list later, in
 * onActivityDestroyed.
 */
package com.yang.base.swipeBack;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities, oldest first, fed by the application's lifecycle callbacks.
 */
public class ActivityLifecycleManage implements Application.ActivityLifecycleCallbacks {

    private static final ActivityLifecycleManage INSTANCE = new ActivityLifecycleManage();

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityLifecycleManage() {
    }

    public static ActivityLifecycleManage getInstance() {
        return INSTANCE;
    }

    /**
     * The duplicate check keeps a manual add and the create callback from listing one activity
     * twice.
     */
    public void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * The activity under the given one, or null.
     */
    public Activity getPreActivity(Activity activity) {
        int index = mActivities.indexOf(activity);
        // Index 0 is the oldest activity and -1 means not listed; both give null.
        return index > 0 ? mActivities.get(index - 1) : null;
    }

    /**
     * Finishes every activity above the newest live instance of cls; nothing when there is none.
     */
    public void returnToActivity(Class<?> cls) {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            if (mActivities.get(i).getClass() == cls) {
                // Example: with [A, B, C, D] and cls of B, C and D are finished. The sublist is
                // copied so the loop does not read a view of the live list.
                List<Activity> above = new ArrayList<>(mActivities.subList(i + 1, mActivities.size()));
                for (Activity activity : above) {
                    activity.finish();
                }
                return;
            }
        }
    }

    /**
     * Finishes every live instance of cls.
     */
    public void finishActivity(Class<?> cls) {
        // Iterating a copy keeps the loop independent of changes to the shared list.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    /**
     * 退出应用: finishes every activity and ends the process.
     */
    public void AppExit(Context context) {
        finishAllActivity();
        // The process is ended right after the finish requests, without waiting for the activities
        // to be destroyed.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeActivity(activity);
    }
}
