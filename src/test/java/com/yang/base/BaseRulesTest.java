package com.yang.base;

import android.net.ConnectivityManager;

import com.google.gson.JsonSyntaxException;
import com.yang.base.bean.BaseBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.utils.check.CheckUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules of the base library that the jobs rest on: RxObserver's outcomes and CheckUtil's checks. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    @Test
    public void rxObserverHandsOnServerMessagesAndNetworkErrors() {
        final List<String> shown = new ArrayList<>();
        RxObserver<String> observer = new RxObserver<String>() {
            @Override
            public void onDisposable(Disposable d) {
            }

            @Override
            public void onSuccess(String data) {
                shown.add("data " + data);
            }

            @Override
            public void onError(String msg) {
                shown.add(msg);
            }
        };
        observer.onNext(bean("200", "成功", "x"));
        observer.onNext(bean("401", "用户未登录", null));
        observer.onError(new SocketTimeoutException());
        observer.onError(new ConnectException());
        observer.onError(new HttpException(Response.error(500, ResponseBody.create(null, ""))));
        observer.onError(new JsonSyntaxException("bad"));
        observer.onError(new IOException());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        observer.onError(new SocketTimeoutException());
        assertEquals(Arrays.asList("data x", "用户未登录", "请求超时,请稍后再试", "连接异常,请稍后再试", "服务器异常,请稍后再试",
                "数据解析错误", "网络访问错误,请稍后再试", "网络不可用,请检查你的网络"), shown);
    }

    private static BaseBean<String> bean(String code, String msg, String data) {
        BaseBean<String> bean = new BaseBean<>();
        bean.setCode(code);
        bean.setMsg(msg);
        bean.setData(data);
        return bean;
    }

    @Test
    public void checkUtilMobileAndIdNumberRules() {
        for (String ok : new String[]{"13800138000", "19912345678"}) {
            assertFalse(ok, CheckUtil.isNotMobileNo(ok));
        }
        for (String bad : new String[]{null, "", "12800138000", "1380013800", "138001380001", "1380013800a", "+8613800138000"}) {
            assertTrue(bad, CheckUtil.isNotMobileNo(bad));
        }
        for (String ok : new String[]{"11010519491231002X", "11010519491231002x", "440524188001010014"}) {
            assertTrue(ok, CheckUtil.isIdNo(ok));
        }
        // wrong check digit, month 13, 15-digit old form, letter inside, empty
        for (String bad : new String[]{"110105194912310021", "110105194913310024", "110105491231002", "11010519491231A02X", "", null}) {
            assertFalse(bad, CheckUtil.isIdNo(bad));
        }
    }
}
