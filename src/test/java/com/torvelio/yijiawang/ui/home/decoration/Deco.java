package com.torvelio.yijiawang.ui.home.decoration;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.login.bean.LoginBean;
import com.torvelio.yijiawang.util.UserBiz;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the decoration tests: the device's position, a fresh user, list rows, toasts. */
final class Deco {

    private Deco() {
    }

    /** Puts the device in 南宁 青秀区 for the AMap stand-in and starts the server stand-in. */
    static void here() {
        TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(22.817);
        l.setLongitude(108.366);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        Address a = new Address(Locale.CHINA);
        a.setAdminArea("广西壮族自治区");
        a.setLocality("南宁市");
        a.setSubLocality("青秀区");
        a.setAddressLine(0, "广西壮族自治区南宁市青秀区民族大道");
        shadowOf(AMapLocationClient.getGeocoder(app)).setFromLocation(Collections.singletonList(a));
    }

    /** Registers a new account on the server stand-in and logs it in the way the login screen does. */
    static void freshUser() {
        String mobile = "137" + String.format(Locale.ROOT, "%08d", new Random().nextInt(100000000));
        Map<String, String> m = new HashMap<>();
        m.put("mobile", mobile);
        m.put("is_reg", "2");
        Api.getInstance().mService.getVerificationCode(m).blockingFirst();
        m.remove("is_reg");
        m.put("code", TestServer.get().lastCode(mobile));
        m.put("password", "123456");
        m.put("password_confirm", "123456");
        Api.getInstance().mService.register(m).blockingFirst();
        m.clear();
        m.put("mobile", mobile);
        m.put("type", "1");
        m.put("password", "123456");
        LoginBean b = Api.getInstance().mService.login(m).blockingFirst().getData();
        UserBiz.loginSuccess(b.getUser_id(), b.getUid(), b.getType());
    }

    /** The row at position, after laying the list out; null if there is none. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** A tap on a bound view: ButterKnife drops a tap until the looper has run after the last one. */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The next activity the screen started, or null. */
    static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
