/*
 * Runs one runtime permission request at a time through a single shared instance: init sets the
 * activity and empties the list, addPermission collects names, and requestPermissions either
 * reports success at once or asks the system for the missing ones. The result arrives through
 * onRequestPermissionsResult, which the activity must forward. The stored activity and callback
 * are released as soon as an outcome is reported.
 */
package com.yang.base.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions: init(activity).addPermission(..).requestPermissions(view); the
 * activity forwards its onRequestPermissionsResult here.
 */
public class PermissionPresenter {

    /**
     * Only results that carry this code are handled; others are ignored.
     */
    private static final int REQUEST_CODE = 0x1001;
    private static final PermissionPresenter INSTANCE = new PermissionPresenter();

    private Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();
    private PermissionView mPermissionView;

    private PermissionPresenter() {
    }

    public static PermissionPresenter getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a new request for this activity; permissions added before are dropped.
     */
    public PermissionPresenter init(Activity activity) {
        mActivity = activity;
        mPermissions.clear();
        return this;
    }

    public PermissionPresenter addPermission(String permission) {
        // Duplicates are skipped, so each permission is asked for once.
        if (!mPermissions.contains(permission)) {
            mPermissions.add(permission);
        }
        return this;
    }

    /**
     * Reports success at once when everything is granted, else asks the user for the rest.
     */
    public void requestPermissions(PermissionView permissionView) {
        mPermissionView = permissionView;
        List<String> denied = new ArrayList<>();
        // Below Android M permissions are granted at install, so the denied list stays empty and
        // success is reported immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : mPermissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        // The references are cleared before the callback, so the callback can start a new request
        // through init.
        if (denied.isEmpty()) {
            mActivity = null;
            mPermissionView = null;
            permissionView.onAuthSuccess();
        } else {
            ActivityCompat.requestPermissions(mActivity, denied.toArray(new String[denied.size()]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mPermissionView == null) {
            return;
        }
        // A null or empty result, as when the request is interrupted, counts as failure; one
        // denied permission also fails the whole request.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        // The callback is kept locally because the fields are cleared before it is called.
        PermissionView permissionView = mPermissionView;
        mActivity = null;
        mPermissionView = null;
        if (granted) {
            permissionView.onAuthSuccess();
        } else {
            permissionView.onAuthFailure();
        }
    }

    /**
     * Opens this app's page in the system settings.
     */
    public void gotoPermissionSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // Starting an activity from a context that is not an activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
