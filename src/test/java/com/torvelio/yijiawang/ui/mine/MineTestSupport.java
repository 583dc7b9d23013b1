package com.torvelio.yijiawang.ui.mine;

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
import com.torvelio.yijiawang.ui.login.bean.UserBean;
import com.torvelio.yijiawang.util.UserBiz;
import com.yang.base.bean.BaseBean;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the 我的 tests: log a user in, follow the screen a tap opened, read toasts. */
final class MineTestSupport {

    private MineTestSupport() {
    }

    /** Logs server user 1 (13800138000) in the way the app stores a login. */
    static void loginUser1() {
        TestServer.get();
        login("1", "yj10001", "1");
    }

    /** A new account on the server (SMS-code login of a fresh mobile), logged in; returns its mobile. */
    static String loginFreshUser() {
        TestServer.get();
        Api.reset();
        String mobile = "137" + String.format("%08d", new Random().nextInt(100000000));
        Map<String, String> code = new HashMap<>();
        code.put("mobile", mobile);
        Api.getInstance().mService.getVerificationCode(code).blockingFirst();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", TestServer.get().lastCode(mobile));
        map.put("type", "2");
        BaseBean<LoginBean> bean = Api.getInstance().mService.login(map).blockingFirst();
        assertEquals(bean.getMsg(), "200", bean.getCode());
        login(bean.getData().getUser_id(), bean.getData().getUid(), bean.getData().getType());
        return mobile;
    }

    static void login(String userId, String uid, String type) {
        UserBean user = new UserBean();
        user.setId(userId);
        UserBiz.updateUserData(user);
        UserBiz.loginSuccess(userId, uid, type);
    }

    /** What another job of the app leaves on the server (a collection, a footprint...), posted as the app posts it. */
    static void post(String c, String a, String... keysAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        Request request = new Request.Builder().url(TestServer.get().baseUrl() + "app.php?m=App&c=" + c + "&a=" + a)
                .post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            assertTrue(body, body.contains("\"code\":\"200\""));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The device stands in 南宁 (青秀区) with location permission granted, for the lists that measure distances. */
    static void locateInNanning() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.8170);
        here.setLongitude(108.3665);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("广西壮族自治区");
        address.setLocality("南宁市");
        address.setSubLocality("青秀区");
        address.setAddressLine(0, "广西壮族自治区南宁市青秀区民族大道");
        shadowOf(AMapLocationClient.getGeocoder(app)).setFromLocation(Collections.singletonList(address));
    }

    /** Builds and shows the activity that {@code from} started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static String nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getShortClassName();
    }

    /** A tap as a user makes it: ButterKnife drops a second tap until the main looper has run. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Taps row {@code position} of a list after laying it out. */
    static void clickRow(RecyclerView rv, int position) {
        layout(rv.getRootView());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        click(holder.itemView);
    }
}
