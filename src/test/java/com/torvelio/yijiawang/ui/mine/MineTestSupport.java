package com.torvelio.yijiawang.ui.mine;

import com.torvelio.yijiawang.TestServer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import static org.junit.Assert.assertTrue;

/** Steps of the 我的 tests beyond the shared Screens: leave data on the server as other jobs of the app do. */
final class MineTestSupport {

    private MineTestSupport() {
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
}
