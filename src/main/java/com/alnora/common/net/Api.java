/*
 * Builds Retrofit services over one shared OkHttpClient with a 15s connect timeout and a 30s read
 * timeout. An interceptor passes every request's URL through ApiType.redirect. Cookies from
 * responses are kept in a static in-memory list and sent back on matching requests, so they last
 * only as long as the process. getApi creates a new Retrofit for the given ApiType base URL each
 * time, with Gson conversion, RxJava2 call adapters and callbacks delivered on the main thread.
 */
package com.alnora.common.net;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 接口工厂，所有请求共用一个 OkHttpClient（保存服务器下发的 cookie，如 JSESSIONID）
 */
public class Api {

    /**
     * Shared by every request; all access synchronizes on the list, because OkHttp calls the
     * cookie jar from its worker threads.
     */
    private static final List<Cookie> cookies = new ArrayList<>();

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                Request request = chain.request();
                // Rewrites the whole URL, so requests built from a base URL or from an absolute
                // URL can both be pointed at the configured server.
                String url = ApiType.redirect(request.url().toString());
                return chain.proceed(request.newBuilder().url(url).build());
            })
            .cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> list) {
                    synchronized (cookies) {
                        for (Cookie cookie : list) {
                            // A new cookie replaces any stored one with the same name, domain and
                            // path; iterating backwards keeps indexes valid while removing.
                            for (int i = cookies.size() - 1; i >= 0; i--) {
                                Cookie old = cookies.get(i);
                                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                                        && old.path().equals(cookie.path())) {
                                    cookies.remove(i);
                                }
                            }
                            cookies.add(cookie);
                        }
                    }
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    synchronized (cookies) {
                        List<Cookie> result = new ArrayList<>();
                        long now = System.currentTimeMillis();
                        for (int i = cookies.size() - 1; i >= 0; i--) {
                            Cookie cookie = cookies.get(i);
                            // Expired cookies are dropped when found. result.add(0, …) undoes the
                            // backward walk, so matches come back in stored order: stored a, b, c
                            // that all match return a, b, c.
                            if (cookie.expiresAt() < now) {
                                cookies.remove(i);
                            } else if (cookie.matches(url)) {
                                result.add(0, cookie);
                            }
                        }
                        return result;
                    }
                }
            })
            .build();

    public static OkHttpClient getClient() {
        return client;
    }

    public static <T> T getApi(ApiType type, Class<T> service) {
        // Builds a new Retrofit and service on each call; callers who want reuse must keep the
        // result.
        return new Retrofit.Builder()
                .baseUrl(type.getUrl())
                .client(client)
                // Call.enqueue 的回调在主线程（与 Android 上的 Retrofit 相同）
                .callbackExecutor(runnable -> new Handler(Looper.getMainLooper()).post(runnable))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
