package com.torvelio.yijiawang.api;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit ApiService of the app.
 * The server address is the system property "yijiawang.host" (a base URL ending in "/"), or
 * UrlParam.Base.HOST when it is not set. It is read when the instance is built; reset() drops the
 * instance so that the next getInstance() reads it again.
 */
public class Api {

    public static final String HOST_PROPERTY = "yijiawang.host";

    private static volatile Api sInstance;

    public final ApiService mService;

    private Api() {
        final HttpUrl base = HttpUrl.get(System.getProperty(HOST_PROPERTY, UrlParam.Base.HOST));

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // An absolute path of ApiService (the welfare list) goes to the same server
                        // as the rest, keeping its path and query.
                        Request request = chain.request();
                        HttpUrl url = request.url();
                        if (!url.host().equals(base.host()) || url.port() != base.port()
                                || !url.scheme().equals(base.scheme())) {
                            HttpUrl moved = url.newBuilder()
                                    .scheme(base.scheme())
                                    .host(base.host())
                                    .port(base.port())
                                    .build();
                            request = request.newBuilder().url(moved).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(base)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mService = retrofit.create(ApiService.class);
    }

    public static Api getInstance() {
        if (sInstance == null) {
            synchronized (Api.class) {
                if (sInstance == null) {
                    sInstance = new Api();
                }
            }
        }
        return sInstance;
    }

    /**
     * Drops the instance; the next getInstance() builds a new one from the current setting.
     */
    public static void reset() {
        synchronized (Api.class) {
            sInstance = null;
        }
    }
}
