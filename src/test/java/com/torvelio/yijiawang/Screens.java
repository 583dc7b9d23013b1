package com.torvelio.yijiawang;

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
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.login.bean.LoginBean;
import com.torvelio.yijiawang.ui.login.bean.UserBean;
import com.torvelio.yijiawang.util.UserBiz;
import com.yang.base.bean.BaseBean;
import com.yang.base.utils.system.ClickUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The test steps every area shares: start a screen against the server stand-in, tap views and list rows,
 * read what shows, wait for it, follow the screen a tap opened, log a user in, place the device.
 */
public final class Screens {

    private Screens() {
    }

    /** Starts a screen with the given extra pairs (key, value), against the server stand-in. */
    public static <T extends Activity> T start(Class<T> screen, String... extras) {
        TestServer.get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tap as a user makes it: ButterKnife drops a tap until the looper has run after the last one, and
     * ClickUtil drops one within 500 ms of the last it let through.
     */
    public static void tap(View view) {
        waitOutClickInterval();
        idle();
        view.performClick();
        idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps row position of a list once the list holds it. */
    public static void tapRow(RecyclerView list, int position) {
        TestServer.until(() -> list.getAdapter().getItemCount() > position && holder(list, position) != null);
        tap(holder(list, position).itemView);
    }

    private static void waitOutClickInterval() {
        long last;
        try {
            Field field = ClickUtil.class.getDeclaredField("mLastClickTime");
            field.setAccessible(true);
            last = field.getLong(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        long now = System.currentTimeMillis();
        if (now >= last && now - last < 500) {
            try {
                Thread.sleep(510 - (now - last));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lays a list out on a tall screen, so each row has its view holder. */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    /** Lays a screen's view tree out at phone size (1080 x 1920). */
    public static void layOutScreen(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The holder of row position after laying the list out; null if there is none. */
    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Row count of a list once the looper has run. */
    public static int rows(RecyclerView list) {
        idle();
        layOut(list);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at position once the looper has run; null if there is none. */
    public static View row(RecyclerView list, int position) {
        idle();
        RecyclerView.ViewHolder h = holder(list, position);
        return h == null ? null : h.itemView;
    }

    /** Text of the view id in row position, once the list holds that row. */
    public static String rowText(RecyclerView list, int position, int id) {
        TestServer.until(() -> list.getAdapter().getItemCount() > position && holder(list, position) != null);
        return text(holder(list, position).itemView, id);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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

    public static void untilText(Activity activity, int id, String expected) {
        TestServer.until(() -> expected.equals(text(activity, id)));
    }

    /** The latest toast's text once the looper has run ("null" if none). */
    public static String toast() {
        idle();
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    public static void untilToast(String expected) {
        TestServer.until(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The next activity the screen started, or null. */
    public static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Class name of the next activity the screen started ("" if none). */
    public static String nextStartedClass(Activity from) {
        Intent intent = nextStarted(from);
        return intent == null ? "" : intent.getComponent().getClassName();
    }

    /** Builds and shows the activity that from started last, checking its class. */
    public static <T extends Activity> T nextScreen(Activity from, Class<T> screen) {
        Intent intent = nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Logs server user 1 (13800138000) in the way the app stores a login. */
    public static void loginUser1() {
        TestServer.get();
        loginAs("1", "yj10001", "1");
    }

    public static void loginAs(String userId, String uid, String type) {
        UserBean user = new UserBean();
        user.setId(userId);
        UserBiz.updateUserData(user);
        UserBiz.loginSuccess(userId, uid, type);
    }

    /** A new account on the server (SMS-code login of a fresh mobile), logged in; returns its mobile. */
    public static String loginFreshUser() {
        TestServer.get();
        Api.reset();
        String mobile = "137" + String.format(Locale.ROOT, "%08d", new Random().nextInt(100000000));
        Map<String, String> code = new HashMap<>();
        code.put("mobile", mobile);
        Api.getInstance().mService.getVerificationCode(code).blockingFirst();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", TestServer.get().lastCode(mobile));
        map.put("type", "2");
        BaseBean<LoginBean> bean = Api.getInstance().mService.login(map).blockingFirst();
        assertEquals(bean.getMsg(), "200", bean.getCode());
        loginAs(bean.getData().getUser_id(), bean.getData().getUid(), bean.getData().getType());
        return mobile;
    }

    /** Puts the device in 南宁 青秀区 (location permission granted) for the AMap stand-in. */
    public static void placeDeviceInNanning() {
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("广西壮族自治区");
        address.setLocality("南宁市");
        address.setSubLocality("青秀区");
        address.setAddressLine(0, "广西壮族自治区南宁市青秀区民族大道");
        placeDevice(22.817, 108.366, address);
    }

    /** Puts the device at (latitude, longitude) in city (location permission granted) for the AMap stand-in. */
    public static void placeDevice(double latitude, double longitude, String city) {
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        address.setAddressLine(0, city);
        placeDevice(latitude, longitude, address);
    }

    /** Location off, as a device has it: no position is known. */
    public static void locationOff() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
    }

    private static void placeDevice(double latitude, double longitude, Address address) {
        TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(AMapLocationClient.getGeocoder(app)).setFromLocation(Collections.singletonList(address));
    }
}
