package com.torvelio.yijiawang.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.login.bean.LoginBean;
import com.torvelio.yijiawang.util.UserBiz;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static org.robolectric.Shadows.shadowOf;

/** Steps the start, home, city, headline, message and loan tests share. */
public final class MainKit {

    private MainKit() {
    }

    /** Starts the server stand-in and puts the device at (lat, lng) in city, for the AMap stand-in. */
    public static void device(double lat, double lng, String city) {
        TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        Address a = new Address(Locale.CHINA);
        a.setLocality(city);
        a.setAddressLine(0, city);
        shadowOf(AMapLocationClient.getGeocoder(app)).setFromLocation(Collections.singletonList(a));
    }

    /** Registers a new account on the server stand-in, logs it in as the login screen does; its user_id. */
    public static String freshUser() {
        TestServer.get();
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
        m.remove("code");
        m.remove("password_confirm");
        m.put("type", "1");
        LoginBean b = Api.getInstance().mService.login(m).blockingFirst().getData();
        UserBiz.loginSuccess(b.getUser_id(), b.getUid(), b.getType());
        return b.getUser_id();
    }

    /** Row count of a list once the looper has run, after laying it out on a tall screen. */
    public static int rows(RecyclerView rv) {
        idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    public static View row(RecyclerView rv, int position) {
        rows(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap on a view: ButterKnife drops a tap until the looper has run after the last one. */
    public static void click(View v) {
        idle();
        v.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        idle();
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Class name of the next activity the screen started ("" if none). */
    public static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? "" : i.getComponent().getClassName();
    }

    public static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Text of the view with this id under root (View.NO_ID: root itself). */
    public static String text(View root, int id) {
        return ((TextView) (id == View.NO_ID ? root : root.findViewById(id))).getText().toString();
    }

    /** Texts of the shown TextViews under view, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
